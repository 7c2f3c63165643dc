/*
 * Gson response model for a reply that carries is_success, result_code, msg, user_ip and a
 * user_data array. All scalar values are kept as strings, so any check on result_code or
 * is_success is a string comparison.
 */
package fenretia.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CookieDetails {

    private String is_success;
    private String result_code;
    private String msg;
    private String user_ip;
    /**
     * SerializedName maps the JSON key user_data onto this field; the list starts out empty rather
     * than null.
     */
    @Expose
    @SerializedName("user_data")
    ArrayList<UserDataDetails>userDataDetails =new ArrayList<UserDataDetails>();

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

    public String getUser_ip() {
        return user_ip;
    }

    public void setUser_ip(String user_ip) {
        this.user_ip = user_ip;
    }

    public ArrayList<UserDataDetails> getUserDataDetails() {
        return userDataDetails;
    }

    public void setUserDataDetails(ArrayList<UserDataDetails> userDataDetails) {
        this.userDataDetails = userDataDetails;
    }
}
