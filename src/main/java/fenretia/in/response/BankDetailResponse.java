package fenretia.in.response;

import java.io.Serializable;

/**
 * Serializable because the screens pass it on as an Intent extra. "NA" marks a detail that is not
 * set; isPanVerified and isAadharVerified are NA, Rejected or Verified.
 */
public class BankDetailResponse implements Serializable {
    private Boolean status;
    private Result result;

    public Boolean getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String bankName;
        private String branchName;
        private String ifscCode;
        private String accountNo;
        private String aadharNo;
        private String panNum;
        private String upiId;
        private String upiName;
        private String paytmNumber;
        private String paytmName;
        private String medium;
        private String isPanVerified;
        private String isAadharVerified;
        private String aadharFrontUrl;
        private String aadharBackUrl;
        private String panUrl;

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAadharNo() {
            return aadharNo;
        }

        public String getPanNum() {
            return panNum;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getUpiName() {
            return upiName;
        }

        public String getPaytmNumber() {
            return paytmNumber;
        }

        public String getPaytmName() {
            return paytmName;
        }

        public String getMedium() {
            return medium;
        }

        public String getIsPanVerified() {
            return isPanVerified;
        }

        public String getIsAadharVerified() {
            return isAadharVerified;
        }

        public String getAadharFrontUrl() {
            return aadharFrontUrl;
        }

        public String getAadharBackUrl() {
            return aadharBackUrl;
        }

        public String getPanUrl() {
            return panUrl;
        }
    }
}
