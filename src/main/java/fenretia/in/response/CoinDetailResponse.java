/*
 * Coin history reply: success flag, balance as text, entry list.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class CoinDetailResponse {
    private String is_success;
    private String total_coin_balance;
    /**
     * Starts empty, so a reply without "data" leaves an empty list rather than null.
     */
    ArrayList<CoinDetailResponseData> data = new ArrayList<>();

    public String getIs_success() {
        return is_success;
    }

    public String getTotal_coin_balance() {
        return total_coin_balance;
    }

    public ArrayList<CoinDetailResponseData> getCoinDetailResponseData() {
        return data;
    }
}
