/*
 * Holds the saved payout method: a Boolean status and a nested result whose method string decides
 * which group of string fields has meaning.
 */
package fenretia.in.response;

public class TransferModeResponse {
    private Boolean status;
    /**
     * Null when the reply has no result key, so check status and this before reading the method.
     */
    private Result result;

    public Boolean getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    /**
     * method is UPI, bank or paytm; only the fields of that method are read.
     */
    public static class Result {
        private String method;
        private String UPIName;
        private String UPINumber;
        private String bankName;
        private String branchName;
        /**
         * Kept as a string, so leading zeros survive and no numeric limit applies.
         */
        private String accountNumber;
        private String ifsc;
        private String paytmName;
        private String paytmNumber;

        public String getMethod() {
            return method;
        }

        public String getUPIName() {
            return UPIName;
        }

        public String getUPINumber() {
            return UPINumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getPaytmName() {
            return paytmName;
        }

        public String getPaytmNumber() {
            return paytmNumber;
        }
    }
}
