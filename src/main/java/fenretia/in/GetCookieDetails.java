/*
 * Holds a server reply carrying a success flag, result code, message, the user's IP and a list of
 * user records, with plain getters and setters; only the user list is bound to an explicitly named
 * JSON key.
 */
package fenretia.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCookieDetails {

    private String is_success;
    private String result_code;
    private String msg;
    private String user_ip;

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


    /**
     * The JSON key "user_data" maps to this field. It starts as an empty list until it is replaced
     * by parsing or by setUserDataDetails.
     */
    @SerializedName("user_data")
   @Expose
    ArrayList<ExistingUserDataDetails> userDataDetails = new ArrayList<ExistingUserDataDetails>();



    public ArrayList<ExistingUserDataDetails> getUserDataDetails() {
        return userDataDetails;
    }

    public void setUserDataDetails(ArrayList<ExistingUserDataDetails> userDataDetails) {
        this.userDataDetails = userDataDetails;
    }

    public String getUser_ip() {
        return user_ip;
    }

    public void setUser_ip(String user_ip) {
        this.user_ip = user_ip;
    }

}
