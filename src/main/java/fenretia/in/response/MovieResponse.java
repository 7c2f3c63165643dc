/*
 * Holds one decoded server reply made of a status trio, a user coin balance and many named rows of
 * content, each row a JSON array under its own key. Gson fills the fields by their @SerializedName
 * keys, and the accessors just pass the lists through. Most rows share the GenreLanguageDetails
 * element type, while the promotion and feature_films rows reuse PosterDetail and
 * BollywoodDetails, so one element class can back several rows. No list is initialized, so any row
 * the reply omits stays null and callers must check before iterating.
 */
package fenretia.in.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MovieResponse {

    @SerializedName("is_success")
    private String is_success;

    @Expose
    @SerializedName("result_code")
    private String result_code;

    /**
     * The reply key is msg but the Java field is message, so getMessage and setMessage are its
     * accessors.
     */
    @Expose
    @SerializedName("msg")
    private String message;

    /**
     * Poster row, whose element type is also used by promotionDetails below.
     */
    @Expose
    @SerializedName("poster")
    private ArrayList<PosterDetail> posterDetails;

    @Expose
    @SerializedName("hollywood")
    private ArrayList<HollywoodDetails> hollywoodDetails;

    @Expose
    @SerializedName("bhojpuri")
    private ArrayList<BhojpuriDetails> bhojpuriDetails;

    @Expose
    @SerializedName("bollywood")
    private ArrayList<BollywoodDetails> bollywoodDetails;

    @Expose
    @SerializedName("originals")
    private ArrayList<OriginalsDetails> originalsDetails;

    @Expose
    @SerializedName("short-films")
    private ArrayList<ShortDetails> shortDetails;

    /**
     * The key websiries must match the reply exactly. Any other spelling would leave webDetails
     * null.
     */
    @Expose
    @SerializedName("websiries")
    private ArrayList<WebDetails> webDetails;

    @Expose
    @SerializedName("video_songs")
    private ArrayList<Video_songs> video_songs;

    /**
     * The promotion row reuses PosterDetail, so a change to that class changes how both poster and
     * promotion entries decode.
     */
    @Expose
    @SerializedName("promotion")
    private ArrayList<PosterDetail> promotionDetails;

    /**
     * feature_films reuses BollywoodDetails, so a field added to that class affects both this row
     * and bollywoodDetails.
     */
    @Expose
    @SerializedName("feature_films")
    private ArrayList<BollywoodDetails> feature_films;

    /**
     * The coin balance is kept as text, so callers parse it and must allow for null when the key
     * is missing.
     */
    @Expose
    @SerializedName("user_coin")
    private String user_coin;

    /**
     * Every row from recent_added through telugu is a list of GenreLanguageDetails, told apart
     * only by its key. Adding a row means a new field with its own key, plus a getter and setter.
     */
    @Expose
    @SerializedName("recent_added")
    private ArrayList<GenreLanguageDetails> recent_added;



    @Expose
    @SerializedName("hand_picked")
    private ArrayList<GenreLanguageDetails> hand_picked;

    @Expose
    @SerializedName("trending")
    private ArrayList<GenreLanguageDetails> trending;

    @Expose
    @SerializedName("pay_per_view")
    private ArrayList<GenreLanguageDetails> pay_per_view;



    @Expose
    @SerializedName("block_buster")
    private ArrayList<GenreLanguageDetails> block_buster;

    @Expose
    @SerializedName("popular")
    private ArrayList<GenreLanguageDetails> popular;

    @Expose
    @SerializedName("best_hindi_song")
    private ArrayList<GenreLanguageDetails> best_hindi_song;



    @Expose
    @SerializedName("most_watched")
    private ArrayList<GenreLanguageDetails> most_watched;

    @Expose
    @SerializedName("pay_per_view_trailer")
    private ArrayList<GenreLanguageDetails> pay_per_view_trailer;



    /**
     * The JSON key tamil maps to the field tamilDetails, so its accessors are getTamilDetails and
     * setTamilDetails rather than ones named after the key.
     */
    @Expose
    @SerializedName("tamil")
    private ArrayList<GenreLanguageDetails> tamilDetails;

    @Expose
    @SerializedName("garhwal")
    private ArrayList<GenreLanguageDetails> garhwal;

    @Expose
    @SerializedName("love_songs")
    private ArrayList<GenreLanguageDetails> love_songs;

    @Expose
    @SerializedName("marathi")
    private ArrayList<GenreLanguageDetails> marathi;

    @Expose
    @SerializedName("nollywood")
    private ArrayList<GenreLanguageDetails> nollywood;

    @Expose
    @SerializedName("english")
    private ArrayList<GenreLanguageDetails> english;

    @Expose
    @SerializedName("telugu")
    private ArrayList<GenreLanguageDetails> telugu;


    /**
     * The accessors below return and store references directly, with no copying and no null
     * checks. A row the reply left out therefore comes back from its getter as null, and a list
     * passed to a setter is shared with the caller.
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<PosterDetail> getPosterDetails() {
        return posterDetails;
    }

    public void setPosterDetails(ArrayList<PosterDetail> posterDetails) {
        this.posterDetails = posterDetails;
    }

    public ArrayList<HollywoodDetails> getHollywoodDetails() {
        return hollywoodDetails;
    }

    public void setHollywoodDetails(ArrayList<HollywoodDetails> hollywoodDetails) {
        this.hollywoodDetails = hollywoodDetails;
    }

    public ArrayList<BhojpuriDetails> getBhojpuriDetails() {
        return bhojpuriDetails;
    }

    public void setBhojpuriDetails(ArrayList<BhojpuriDetails> bhojpuriDetails) {
        this.bhojpuriDetails = bhojpuriDetails;
    }

    public ArrayList<BollywoodDetails> getBollywoodDetails() {
        return bollywoodDetails;
    }

    public void setBollywoodDetails(ArrayList<BollywoodDetails> bollywoodDetails) {
        this.bollywoodDetails = bollywoodDetails;
    }

    public ArrayList<OriginalsDetails> getOriginalsDetails() {
        return originalsDetails;
    }

    public void setOriginalsDetails(ArrayList<OriginalsDetails> originalsDetails) {
        this.originalsDetails = originalsDetails;
    }

    public ArrayList<ShortDetails> getShortDetails() {
        return shortDetails;
    }

    public void setShortDetails(ArrayList<ShortDetails> shortDetails) {
        this.shortDetails = shortDetails;
    }

    public ArrayList<WebDetails> getWebDetails() {
        return webDetails;
    }

    public void setWebDetails(ArrayList<WebDetails> webDetails) {
        this.webDetails = webDetails;
    }

    public ArrayList<Video_songs> getVideo_songs() {
        return video_songs;
    }

    public void setVideo_songs(ArrayList<Video_songs> video_songs) {
        this.video_songs = video_songs;
    }

    public ArrayList<PosterDetail> getPromotionDetails() {
        return promotionDetails;
    }

    public void setPromotionDetails(ArrayList<PosterDetail> promotionDetails) {
        this.promotionDetails = promotionDetails;
    }

    public ArrayList<BollywoodDetails> getFeature_films() {
        return feature_films;
    }

    public void setFeature_films(ArrayList<BollywoodDetails> feature_films) {
        this.feature_films = feature_films;
    }

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    public ArrayList<GenreLanguageDetails> getRecent_added() {
        return recent_added;
    }

    public void setRecent_added(ArrayList<GenreLanguageDetails> recent_added) {
        this.recent_added = recent_added;
    }

    public ArrayList<GenreLanguageDetails> getPay_per_view() {
        return pay_per_view;
    }

    public void setPay_per_view(ArrayList<GenreLanguageDetails> pay_per_view) {
        this.pay_per_view = pay_per_view;
    }

    public ArrayList<GenreLanguageDetails> getTrending() {
        return trending;
    }

    public void setTrending(ArrayList<GenreLanguageDetails> trending) {
        this.trending = trending;
    }

    public ArrayList<GenreLanguageDetails> getHand_picked() {
        return hand_picked;
    }

    public void setHand_picked(ArrayList<GenreLanguageDetails> hand_picked) {
        this.hand_picked = hand_picked;
    }

    public ArrayList<GenreLanguageDetails> getBlock_buster() {
        return block_buster;
    }

    public void setBlock_buster(ArrayList<GenreLanguageDetails> block_buster) {
        this.block_buster = block_buster;
    }

    public ArrayList<GenreLanguageDetails> getPopular() {
        return popular;
    }

    public void setPopular(ArrayList<GenreLanguageDetails> popular) {
        this.popular = popular;
    }

    public ArrayList<GenreLanguageDetails> getBest_hindi_song() {
        return best_hindi_song;
    }

    public void setBest_hindi_song(ArrayList<GenreLanguageDetails> best_hindi_song) {
        this.best_hindi_song = best_hindi_song;
    }

    public ArrayList<GenreLanguageDetails> getMost_watched() {
        return most_watched;
    }

    public void setMost_watched(ArrayList<GenreLanguageDetails> most_watched) {
        this.most_watched = most_watched;
    }

    public ArrayList<GenreLanguageDetails> getPay_per_view_trailer() {
        return pay_per_view_trailer;
    }

    public void setPay_per_view_trailer(ArrayList<GenreLanguageDetails> pay_per_view_trailer) {
        this.pay_per_view_trailer = pay_per_view_trailer;
    }

    public ArrayList<GenreLanguageDetails> getTamilDetails() {
        return tamilDetails;
    }

    public void setTamilDetails(ArrayList<GenreLanguageDetails> tamilDetails) {
        this.tamilDetails = tamilDetails;
    }

    public ArrayList<GenreLanguageDetails> getGarhwal() {
        return garhwal;
    }

    public void setGarhwal(ArrayList<GenreLanguageDetails> garhwal) {
        this.garhwal = garhwal;
    }

    public ArrayList<GenreLanguageDetails> getLove_songs() {
        return love_songs;
    }

    public void setLove_songs(ArrayList<GenreLanguageDetails> love_songs) {
        this.love_songs = love_songs;
    }

    public ArrayList<GenreLanguageDetails> getMarathi() {
        return marathi;
    }

    public void setMarathi(ArrayList<GenreLanguageDetails> marathi) {
        this.marathi = marathi;
    }

    public ArrayList<GenreLanguageDetails> getNollywood() {
        return nollywood;
    }

    public void setNollywood(ArrayList<GenreLanguageDetails> nollywood) {
        this.nollywood = nollywood;
    }

    public ArrayList<GenreLanguageDetails> getEnglish() {
        return english;
    }

    public void setEnglish(ArrayList<GenreLanguageDetails> english) {
        this.english = english;
    }

    public ArrayList<GenreLanguageDetails> getTelugu() {
        return telugu;
    }

    public void setTelugu(ArrayList<GenreLanguageDetails> telugu) {
        this.telugu = telugu;
    }

}
