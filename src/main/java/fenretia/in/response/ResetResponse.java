/*
 * Serves as the reply type for three calls in VideoService, which read only its success flag,
 * message and result code. The other fields hold coin, hash, notification and trailer values, all
 * as strings. is_success is a string that callers compare with "true", so any other value, null
 * included, counts as failure.
 */
package fenretia.in.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResetResponse {
    private @Expose
    @SerializedName("status")
    Boolean status;
    /**
     * The JSON key continue_watch differs from the field name. The list has no initial value, so
     * it stays null when the key is absent.
     */
    private @Expose
    @SerializedName("continue_watch")
    ArrayList<ContinueWatchingDetails> continue_watching;
    private String is_success;
    private String result_code;
    private String msg;
    private String user_coin;
    private String generated_hash;
    private String payment_related_details_for_mobile_sdk_hash;
    private String coin_status;

    private String notification_count;
    private String upcoming_trailer;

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

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    /**
     * generated_hash, the mobile SDK hash and coin_status have getters but no setters, so only
     * reflection-based deserialization can fill these private fields.
     */
    public String getGenerated_hash() {
        return generated_hash;
    }

    public String getPayment_related_details_for_mobile_sdk_hash() {
        return payment_related_details_for_mobile_sdk_hash;
    }

    public String getCoin_status() {
        return coin_status;
    }

    public String getNotification_count() {
        return notification_count;
    }

    public void setNotification_count(String notification_count) {
        this.notification_count = notification_count;
    }

    public String getUpcoming_trailer() {
        return upcoming_trailer;
    }

    public void setUpcoming_trailer(String upcoming_trailer) {
        this.upcoming_trailer = upcoming_trailer;
    }

    public ArrayList<ContinueWatchingDetails> getContinue_watching() {
        return continue_watching;
    }

    public void setContinue_watching(ArrayList<ContinueWatchingDetails> continue_watching) {
        this.continue_watching = continue_watching;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
