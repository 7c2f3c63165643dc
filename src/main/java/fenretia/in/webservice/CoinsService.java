/*
 * Holds one coin record as seven string fields, set together by the constructor and read or
 * replaced one at a time through getters and setters; no field is parsed or checked, so numeric
 * values such as coin totals stay as text and may be null.
 */
package fenretia.in.webservice;

public class CoinsService {
    private String movie_id;
    private String total_coin;
    private String coin_mode;
    private String date;
    private String name;
    private String total_coin_balance;
    private String current_page;

    /**
     * Arguments bind by position and all are String, so swapping two, such as total_coin and
     * total_coin_balance, still compiles but stores values in the wrong fields.
     */
    public CoinsService(String movie_id, String total_coin, String coin_mode, String date, String name, String total_coin_balance, String current_page) {
        this.movie_id = movie_id;
        this.total_coin = total_coin;
        this.coin_mode = coin_mode;
        this.date = date;
        this.name = name;
        this.total_coin_balance = total_coin_balance;
        this.current_page = current_page;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    /**
     * Returns the text as stored; a caller needing a number can convert it with MathUtils.getInt.
     */
    public String getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public String getCoin_mode() {
        return coin_mode;
    }

    public void setCoin_mode(String coin_mode) {
        this.coin_mode = coin_mode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal_coin_balance() {
        return total_coin_balance;
    }

    public void setTotal_coin_balance(String total_coin_balance) {
        this.total_coin_balance = total_coin_balance;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }
}
