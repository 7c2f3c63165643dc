/*
 * Holds the registration reply: a string success flag and a message.
 */
package fenretia.in.response;

public class RegisterResponse {
    private String is_success;
    private String msg;

    public String getIs_success() {
        return is_success;
    }

    public String getMsg() {
        return msg;
    }
}
