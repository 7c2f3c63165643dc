/*
 * Holds the wallet-info reply: a Boolean status and a nested result carrying the amount as an
 * Integer; either is null when its key is absent.
 */
package fenretia.in.response;

public class GetWalletInfoResponse {
    private Boolean status;
    private Result result;

    public Boolean getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Integer actualAmount;

        public Integer getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(Integer actualAmount) {
            this.actualAmount = actualAmount;
        }
    }
}
