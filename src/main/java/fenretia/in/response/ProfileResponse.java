/*
 * Adds a message, result code and success flag, all strings, to what it inherits from
 * Profile_info. It also keeps a list of Profile_info entries, so one object carries both the
 * inherited fields and any number of nested ones.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class ProfileResponse extends Profile_info {
    /**
     * Starts empty, so getProfile_info returns an empty list rather than null until
     * setProfile_info replaces it.
     */
    ArrayList<Profile_info> profile_info = new ArrayList<>();
    private String msg;
    private String result_code;
    private String is_success;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public ArrayList<Profile_info> getProfile_info() {
        return profile_info;
    }

    public void setProfile_info(ArrayList<Profile_info> profile_info) {
        this.profile_info = profile_info;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
