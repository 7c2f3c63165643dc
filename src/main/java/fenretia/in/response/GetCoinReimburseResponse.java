/*
 * Coin reimburse reply: a status flag, a message and a list of transfer rows, each a wallet row
 * with a conversion rate.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class GetCoinReimburseResponse {
    private Boolean status;
    private String message;
    /**
     * No initialiser, unlike the other lists here, so a reply without "result" leaves null.
     */
    private ArrayList<Result> result;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    /** A wallet transfer's row plus the coin conversion rate. */
    public static class Result extends GetWalletReimburse.Result {
        private String conversionRate;

        public String getConversionRate() {
            return conversionRate;
        }
    }
}
