/*
 * One wallet row with every value, balance and date included, kept as a string;
 * TransactionDetailResponseData inherits these fields, so both replies change together.
 */
package fenretia.in.response;

public class PayRefundResponseData {
    private String name;
    private String wallet_mode;
    private String date;
    private String image;
    private String total_balance;

    public String getName() {
        return name;
    }

    public String getWallet_mode() {
        return wallet_mode;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getTotal_balance() {
        return total_balance;
    }
}
