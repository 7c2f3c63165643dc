package fenretia.in.response;

import java.util.ArrayList;

public class GetCoinReimburseResponse {
    private Boolean status;
    private String message;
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

    /**
     * createdAt is an ISO-8601 time such as 2024-01-31T10:00:00.000Z; isTransfer is complete,
     * pending or inprocess.
     */
    public static class Result {
        private String totalAmount;
        private String createdAt;
        private String isTransfer;
        private String message;
        private String transferMedium;
        private String conversionRate;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getIsTransfer() {
            return isTransfer;
        }

        public String getMessage() {
            return message;
        }

        public String getTransferMedium() {
            return transferMedium;
        }

        public String getConversionRate() {
            return conversionRate;
        }
    }
}
