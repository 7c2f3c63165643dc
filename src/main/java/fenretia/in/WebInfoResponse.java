/*
 * Gson target for a web-series details reply. Besides the is_success, result_code and msg status
 * fields, it carries descriptive text, price and wallet figures, playback values, ad data and
 * three nested lists. Every scalar is a String, so numbers and flags arrive as text that callers
 * must parse or compare, and a key absent from the JSON leaves its String null. Gson can use the
 * default no-argument constructor, so field initializers run and the lists stay empty when their
 * keys are missing, but an explicit JSON null still sets them to null.
 */
package fenretia.in;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WebInfoResponse {
    @SerializedName("is_success")
    private String is_success;
    @SerializedName("result_code")
    private String result_code;

    /**
     * Because this holds text, a success check is a string comparison, as WalletAddActivity does
     * for its own response type. Putting the literal first, "true".equals(getIs_success()), also
     * copes with null.
     */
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

    /**
     * This field is declared between accessors, which is harmless because Gson matches by key and
     * not by the order fields appear in the class.
     */
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @SerializedName("webseries_id")
    private String webseries_id;

    public String getWebseries_id() {
        return webseries_id;
    }

    public void setWebseries_id(String webseries_id) {
        this.webseries_id = webseries_id;
    }

    @SerializedName("payment_mode")
    private String payment_mode;



    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    /**
     * price is text, so arithmetic on it needs a parse that fails on empty or non-numeric values,
     * and this class fixes no currency or unit.
     */
    @SerializedName("price")
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @SerializedName("series_name")
    private String series_name;

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SerializedName("imdb_rating")
    private String imdb_rating;

    public String getImdb_rating() {
        return imdb_rating;
    }

    public void setImdb_rating(String imdb_rating) {
        this.imdb_rating = imdb_rating;
    }

    /**
     * movie_min, view_minute, trial_min and video_play_sec are all strings too, so a value like
     * "90" must be parsed before it is compared or added.
     */
    @SerializedName("movie_min")
    private String movie_min;

    public String getMovie_min() {
        return movie_min;
    }

    public void setMovie_min(String movie_min) {
        this.movie_min = movie_min;
    }

    @SerializedName("relese_year")
    private String relese_year;

    public String getRelese_year() {
        return relese_year;
    }

    public void setRelese_year(String relese_year) {
        this.relese_year = relese_year;
    }

    @SerializedName("directors")
    private String directors;

    public String getDirectors() {
        return directors;
    }

    public void setDirectors(String directors) {
        this.directors = directors;
    }

    @SerializedName("starring")
    private String starring;

    public String getStarring() {
        return starring;
    }

    public void setStarring(String starring) {
        this.starring = starring;
    }

    @SerializedName("presents_by")
    private String presents_by;

    public String getPresents_by() {
        return presents_by;
    }

    public void setPresents_by(String presents_by) {
        this.presents_by = presents_by;
    }

    @SerializedName("subtitles")
    private String subtitles;

    public String getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    @SerializedName("audio_language")
    private String audio_language;

    public String getAudio_language() {
        return audio_language;
    }

    public void setAudio_language(String audio_language) {
        this.audio_language = audio_language;
    }

    /**
     * watch_coin and earn_coin are independent strings, and nothing here relates them to
     * wallet_coin.
     */
    @SerializedName("watch_coin")
    private String watch_coin;

    public String getWatch_coin() {
        return watch_coin;
    }

    public void setWatch_coin(String watch_coin) {
        this.watch_coin = watch_coin;
    }

    @SerializedName("earn_coin")
    private String earn_coin;

    public String getEarn_coin() {
        return earn_coin;
    }

    public void setEarn_coin(String earn_coin) {
        this.earn_coin = earn_coin;
    }

    @SerializedName("view_minute")
    private String view_minute;

    public String getView_minute() {
        return view_minute;
    }

    public void setView_minute(String view_minute) {
        this.view_minute = view_minute;
    }

    @SerializedName("trial_min")
    private String trial_min;

    public String getTrial_min() {
        return trial_min;
    }

    public void setTrial_min(String trial_min) {
        this.trial_min = trial_min;
    }

    @SerializedName("movie_data")
    private String movie_data;

    public String getMovie_data() {
        return movie_data;
    }

    public void setMovie_data(String movie_data) {
        this.movie_data = movie_data;
    }

    /**
     * The element type is the same EpisodeDetails that the episode adapters in this package bind.
     */
    @SerializedName("webseries_episodes")
    ArrayList<EpisodeDetails> webseriesEpisodes = new ArrayList<>();
    public ArrayList<EpisodeDetails> getWebseriesEpisodes() {
        return webseriesEpisodes;
    }
    public void setWebseriesEpisodes(ArrayList<EpisodeDetails> webseriesEpisodes) {
        this.webseriesEpisodes = webseriesEpisodes;
    }

    /**
     * This list follows the same default-empty rule as the episode list: it stays empty unless the
     * reply has a webseries_suggestions array.
     */
    @SerializedName("webseries_suggestions")
    ArrayList<WebSuggestion> seriessuggestion = new ArrayList<>();
    public ArrayList<WebSuggestion> getSeriessuggestion() {
        return seriessuggestion;
    }
    public void setSeriessuggestion(ArrayList<WebSuggestion> seriessuggestion) {
        this.seriessuggestion = seriessuggestion;
    }

    @SerializedName("image_url")
    private String image_url;
    public String getImage_url() {
        return image_url;
    }
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }


    @SerializedName("video_play_sec")
    private String video_play_sec;
    public String getVideo_play_sec() {
        return video_play_sec;
    }
    public void setVideo_play_sec(String video_play_sec) {
        this.video_play_sec = video_play_sec;
    }

    @SerializedName("production_id")
    private String production_id;
    public String getProduction_id() {
        return production_id;
    }
    public void setProduction_id(String production_id) {
        this.production_id = production_id;
    }


    /**
     * wallet_amount and wallet_coin arrive as text in this same reply, and this class does not
     * compare them with price or final_amount.
     */
    @SerializedName("wallet_amount")
    private String wallet_amount;
    public String getWallet_amount() {
        return wallet_amount;
    }
    public void setWallet_amount(String wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    @SerializedName("wallet_coin")
    private String wallet_coin;
    public String getWallet_coin() {
        return wallet_coin;
    }
    public void setWallet_coin(String wallet_coin) {
        this.wallet_coin = wallet_coin;
    }


    /**
     * already_paid is a text flag, and this class does not fix which values it may take.
     */
    @SerializedName("already_paid")
    private String already_paid;
    public String getAlready_paid() {
        return already_paid;
    }
    public void setAlready_paid(String already_paid) {
        this.already_paid = already_paid;
    }

    /**
     * actual_amount, total_discount and final_amount are three separate strings. This class
     * neither computes final_amount from the other two nor checks that they agree.
     */
    @SerializedName("actual_amount")
    private String actual_amount;
    public String getActual_amount() {
        return actual_amount;
    }
    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    @SerializedName("total_discount")
    private String total_discount;
    public String getTotal_discount() {
        return total_discount;
    }
    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    @SerializedName("final_amount")
    private String final_amount;
    public String getFinal_amount() {
        return final_amount;
    }
    public void setFinal_amount(String final_amount) {
        this.final_amount = final_amount;
    }

    @SerializedName("payment_source")
    private String payment_source;
    public String getPayment_source() {
        return payment_source;
    }
    public void setPayment_source(String payment_source) {
        this.payment_source = payment_source;
    }

    @SerializedName("playing_status")
    private String playing_status;
    public String getPlaying_status() {
        return playing_status;
    }
    public void setPlaying_status(String playing_status) {
        this.playing_status = playing_status;
    }

    /**
     * ads_img and ads_clk_url are stored as received, and nothing here checks that they are
     * well-formed URLs.
     */
    @SerializedName("ads_img")
    private String ads_img;
    public String getAds_img() {
        return ads_img;
    }
    public void setAds_img(String ads_img) {
        this.ads_img = ads_img;
    }

    @SerializedName("ads_clk_url")
    private String ads_clk_url;
    public String getAds_clk_url() {
        return ads_clk_url;
    }
    public void setAds_clk_url(String ads_clk_url) {
        this.ads_clk_url = ads_clk_url;
    }

    @SerializedName("maturity_rating")
    private String maturity_rating;
    public String getMaturity_rating() {
        return maturity_rating;
    }
    public void setMaturity_rating(String maturity_rating) {
        this.maturity_rating = maturity_rating;
    }

    @SerializedName("video_advisory")
    private String video_advisory;
    public String getVideo_advisory() {
        return video_advisory;
    }
    public void setVideo_advisory(String video_advisory) {
        this.video_advisory = video_advisory;
    }

    @SerializedName("trailer_url")
    private String trailer_url;
    public String getTrailer_url() {
        return trailer_url;
    }
    public void setTrailer_url(String trailer_url) {
        this.trailer_url = trailer_url;
    }

    /**
     * Gson fills this list from the trailer_and_extra array, turning each element into a
     * TrailerExtra.
     */
    @SerializedName("trailer_and_extra")
    ArrayList<TrailerExtra> trailerExtras = new ArrayList<>();
    public ArrayList<TrailerExtra> getTrailerExtras() {
        return trailerExtras;
    }
    public void setTrailerExtras(ArrayList<TrailerExtra> trailerExtras) {
        this.trailerExtras = trailerExtras;
    }


    public class TrailerExtra {
        private String name;
        private String video_id;
        private String description;
        private String video_unique_id;
        private String snap_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        /**
         * video_id and video_unique_id are stored independently, and nothing in this class links
         * or checks them.
         */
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
    }

}
