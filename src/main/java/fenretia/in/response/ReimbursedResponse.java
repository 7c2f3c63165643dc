/*
 * Holds a Boolean status and a message, each null when its key is absent.
 */
package fenretia.in.response;

public class ReimbursedResponse {
    private Boolean status;
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
