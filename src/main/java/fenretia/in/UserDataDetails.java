/*
 * Holds the cookie that MainActivity takes from the first entry of the get_cookie reply.
 */
package fenretia.in;

public class UserDataDetails {
    private String cookie;

    public String getCookie() {
        return cookie;
    }
}
