/*
 * Reply of a coin conversion: a status flag, a message and a nested result with the total value
 * and rate.
 */
package fenretia.in.response;

public class CoinConversionResponse {
    /**
     * Boxed, so a missing status reads as null rather than false.
     */
    private Boolean status;
    private String message;
    private Result result;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String totalValue;
        private String currentRate;

        public String getTotalValue() {
            return totalValue;
        }

        public String getCurrentRate() {
            return currentRate;
        }
    }
}
