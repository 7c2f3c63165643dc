/*
 * Holds only a Boolean status, null when the reply omits it.
 */
package fenretia.in.response;

public class UpdatePaytmDetailResponse {
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
