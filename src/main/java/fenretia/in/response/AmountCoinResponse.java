package fenretia.in.response;

public class AmountCoinResponse {
    private String is_success;
    private String total_amount;
    private String total_coin;

    public String getIs_success() {
        return is_success;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_coin() {
        return total_coin;
    }
}
