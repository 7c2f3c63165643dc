/*
 * One coin history entry: the title or bonus it came from, the coin mode, date, picture and coin
 * count, each as text.
 */
package fenretia.in.response;

/**
 * name is null for a bonus; a bonus has movie_id "-1" or "-2".
 */
public class CoinDetailResponseData {
    private String name;
    /**
     * Compare as text: "-1" and "-2" are strings here, not numbers.
     */
    private String movie_id;
    private String coin_mode;
    private String date;
    private String image;
    private String total_coin;

    public String getName() {
        return name;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public String getCoin_mode() {
        return coin_mode;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getTotal_coin() {
        return total_coin;
    }
}
