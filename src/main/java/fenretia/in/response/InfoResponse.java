/*
 * Holds one decoded server reply for a single title: status fields, coin and payment figures,
 * movie metadata, ad settings, rating details and three lists of nested records. Gson fills each
 * field through reflection, using the JSON key in its @SerializedName. The getters and setters
 * only pass those values between the object and the rest of the app. Every scalar is kept as a
 * String, including counts, minutes and amounts, so the caller must parse it. The three list
 * fields start as empty ArrayLists because the implicit no-argument constructor runs first, so a
 * reply that omits one of their keys still gives an empty list rather than null.
 */
package fenretia.in.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfoResponse {
    /**
     * The status trio (is_success, result_code, msg) has no defaults, so each stays null when the
     * reply leaves it out.
     */
    @SerializedName("is_success")
    private String is_success;
    @SerializedName("result_code")
    private String result_code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("taglines")
    private String taglines;
    /**
     * The coin and minute figures are strings. Gson reads a JSON number into such a field as its
     * text, so a reply value of 25 arrives as "25". Callers must parse it with something like
     * Integer.parseInt and must allow for null when the key is missing.
     */
    @SerializedName("watch_coin")
    private String watch_coin;
    @SerializedName("earn_coin")
    private String earn_coin;
    @SerializedName("view_minute")
    private String view_minute;
    @SerializedName("trial_min")
    private String trial_min;
    /**
     * The wallet and payment fields, from wallet_coin down to payment_source, are stored exactly
     * as sent, with no arithmetic here. Any relation between actual_amount, total_discount,
     * already_paid and final_amount is left to the server and to the code that reads them.
     */
    @SerializedName("wallet_coin")
    private String wallet_coin;
    @SerializedName("wallet_amount")
    private String wallet_amount;
    @SerializedName("total_discount")
    private String total_discount;
    @SerializedName("final_amount")
    private String final_amount;
    @SerializedName("already_paid")
    private String already_paid;
    @SerializedName("actual_amount")
    private String actual_amount;
    @SerializedName("payment_source")
    private String payment_source;
    @SerializedName("video_play_sec")
    private String video_play_sec;

    @SerializedName("imdb_rating")
    private String imdb_rating;
    @SerializedName("movie_min")
    private String movie_min;
    @SerializedName("relese_year")
    private String relese_year;
    @SerializedName("directors")
    private String directors;
    @SerializedName("starring")
    private String starring;
    @SerializedName("presents_by")
    private String presents_by;
    @SerializedName("subtitles")
    private String subtitles;
    @SerializedName("audio_language")
    private String audio_language;

    public String getImdb_rating() {
        return imdb_rating;
    }

    public void setImdb_rating(String imdb_rating) {
        this.imdb_rating = imdb_rating;
    }

    public String getMovie_min() {
        return movie_min;
    }

    public void setMovie_min(String movie_min) {
        this.movie_min = movie_min;
    }

    public String getRelese_year() {
        return relese_year;
    }

    public void setRelese_year(String relese_year) {
        this.relese_year = relese_year;
    }

    public String getDirectors() {
        return directors;
    }

    public void setDirectors(String directors) {
        this.directors = directors;
    }

    public String getStarring() {
        return starring;
    }

    public void setStarring(String starring) {
        this.starring = starring;
    }

    public String getPresents_by() {
        return presents_by;
    }

    public void setPresents_by(String presents_by) {
        this.presents_by = presents_by;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    public String getAudio_language() {
        return audio_language;
    }

    public void setAudio_language(String audio_language) {
        this.audio_language = audio_language;
    }

    public String getWatch_coin() {
        return watch_coin;
    }

    public void setWatch_coin(String watch_coin) {
        this.watch_coin = watch_coin;
    }

    public String getEarn_coin() {
        return earn_coin;
    }

    public void setEarn_coin(String earn_coin) {
        this.earn_coin = earn_coin;
    }

    public String getView_minute() {
        return view_minute;
    }

    public void setView_minute(String view_minute) {
        this.view_minute = view_minute;
    }

    public String getTrial_min() {
        return trial_min;
    }

    public void setTrial_min(String trial_min) {
        this.trial_min = trial_min;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTaglines() {
        return taglines;
    }

    public void setTaglines(String taglines) {
        this.taglines = taglines;
    }

    /**
     * Entries under movie_data, each decoded as an InfoDetail. A missing key keeps the initial
     * empty list, while an explicit JSON null replaces it with null. The field is package-private,
     * unlike the scalars, so other classes in this package can reach it directly as well as
     * through the accessors.
     */
    @SerializedName("movie_data")
    ArrayList<InfoDetail> infoDetails = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this
     * response.
     */
    public  ArrayList<InfoDetail> getInfoDetails() {
        return infoDetails;
    }

    public  String getVideo_play_sec() {
        return video_play_sec;
    }

    public void setVideo_play_sec( String video_play_sec) {
        this.video_play_sec = video_play_sec;
    }

    public void setInfoDetails( ArrayList<InfoDetail> infoDetails) {
        this.infoDetails = infoDetails;
    }

    public class TrailerExtra{
        private String name;
        private String description;
        private String snap_url;
        private String video_id;
        private String video_unique_id;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideo_unique_id() {
            return video_unique_id;
        }

        public void setVideo_unique_id(String video_unique_id) {
            this.video_unique_id = video_unique_id;
        }

        public String getSnap_url() {
            return snap_url;
        }

        public void setSnap_url(String snap_url) {
            this.snap_url = snap_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Entries under suggestions, decoded as SuggestionDetails. The list starts empty for the same
     * reason as infoDetails, and its getter likewise returns the live list.
     */
    @SerializedName("suggestions")
    ArrayList<SuggestionDetails> suggestionDetails = new ArrayList<>();

    public ArrayList<SuggestionDetails> getSuggestionDetails() {
        return suggestionDetails;
    }

    public void setSuggestionDetails(ArrayList<SuggestionDetails> suggestionDetails) {
        this.suggestionDetails = suggestionDetails;
    }

    /**
     * Entries under trailer_and_extra, each built from the inner TrailerExtra type above. A reply
     * without this key leaves the list empty.
     */
    @SerializedName("trailer_and_extra")
    ArrayList<TrailerExtra> trailerExtras = new ArrayList<>();

    public ArrayList<TrailerExtra> getTrailerExtras() {
        return trailerExtras;
    }

    public void setTrailerExtras(ArrayList<TrailerExtra> trailerExtras) {
        this.trailerExtras = trailerExtras;
    }

    public String getWallet_amount() {
        return wallet_amount;
    }

    public void setWallet_amount(String wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    public String getWallet_coin() {
        return wallet_coin;
    }

    public void setWallet_coin(String wallet_coin) {
        this.wallet_coin = wallet_coin;
    }

    public String getAlready_paid() {
        return already_paid;
    }

    public void setAlready_paid(String already_paid) {
        this.already_paid = already_paid;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public String getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(String final_amount) {
        this.final_amount = final_amount;
    }

    public String getPayment_source() {
        return payment_source;
    }

    public void setPayment_source(String payment_source) {
        this.payment_source = payment_source;
    }

    /**
     * These fields are declared after many of the accessors but decode the same way, because Gson
     * finds fields by reflection regardless of where they sit in the class.
     */
    @SerializedName("playing_status")
    private String playing_status;

    public String getPlaying_status() {
        return playing_status;
    }

    public void setPlaying_status(String playing_status) {
        this.playing_status = playing_status;
    }

    /**
     * Ad settings arrive as three strings. Nothing here checks that ads_img or ads_clk_url is
     * present or well formed, and ads_time is not parsed, so callers handle null and convert it
     * themselves.
     */
    @SerializedName("ads_img")
    private String ads_img;
    @SerializedName("ads_clk_url")
    private String ads_clk_url;
    @SerializedName("ads_time")
    private String ads_time;

    public String getAds_img() {
        return ads_img;
    }

    public void setAds_img(String ads_img) {
        this.ads_img = ads_img;
    }

    public String getAds_clk_url() {
        return ads_clk_url;
    }

    public void setAds_clk_url(String ads_clk_url) {
        this.ads_clk_url = ads_clk_url;
    }

    public String getAds_time() {
        return ads_time;
    }

    public void setAds_time(String ads_time) {
        this.ads_time = ads_time;
    }

    /**
     * Rating, advisory and trailer link fields. Like every other scalar here, each stays null when
     * its key is absent.
     */
    @SerializedName("maturity_rating")
    private String maturity_rating;
    @SerializedName("video_advisory")
    private String video_advisory;
    @SerializedName("trailer_url")
    private String trailer_url;

    public String getMaturity_rating() {
        return maturity_rating;
    }

    public void setMaturity_rating(String maturity_rating) {
        this.maturity_rating = maturity_rating;
    }

    public String getVideo_advisory() {
        return video_advisory;
    }

    public void setVideo_advisory(String video_advisory) {
        this.video_advisory = video_advisory;
    }

    public String getTrailer_url() {
        return trailer_url;
    }

    public void setTrailer_url(String trailer_url) {
        this.trailer_url = trailer_url;
    }

}
