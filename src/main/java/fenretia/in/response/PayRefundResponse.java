/*
 * Holds a refund reply: success flag and wallet balance as strings, plus a list that starts empty,
 * so a reply without data yields no rows.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class PayRefundResponse {
    private String is_success;
    private String total_wallet_balance;
    ArrayList<PayRefundResponseData> data = new ArrayList<>();

    public String getIs_success() {
        return is_success;
    }

    public String getTotal_wallet_balance() {
        return total_wallet_balance;
    }

    public ArrayList<PayRefundResponseData> getPayRefundResponseData() {
        return data;
    }
}
