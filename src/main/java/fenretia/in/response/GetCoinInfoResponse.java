/*
 * Coin info reply: a status flag and a nested result holding the coin count.
 */
package fenretia.in.response;

public class GetCoinInfoResponse {
    private Boolean status;
    private Result result;

    public Boolean getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Integer actualCoin;

        public Integer getActualCoin() {
            return actualCoin;
        }

        /**
         * Lets the coin count be replaced after the reply is read.
         */
        public void setActualCoin(Integer actualCoin) {
            this.actualCoin = actualCoin;
        }
    }
}
