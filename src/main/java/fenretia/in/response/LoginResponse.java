/*
 * Holds the login reply as strings only, is_success included, with the session cookie and user
 * identity; AccountTest reads the cookie from it to open a second session the app never stores.
 */
package fenretia.in.response;

public class LoginResponse {
    private String is_success;
    private String msg;
    private String cookie;
    private String user_id;
    private String user_name;
    private String name;
    private String mobile;

    public String getIs_success() {
        return is_success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCookie() {
        return cookie;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
