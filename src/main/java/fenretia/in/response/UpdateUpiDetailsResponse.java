/*
 * Holds only a Boolean status; a missing key leaves it null, not false.
 */
package fenretia.in.response;

public class UpdateUpiDetailsResponse {
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
