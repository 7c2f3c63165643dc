/*
 * Holds a reply with a status trio and a list of Personal_info records. Its fields carry no
 * annotations, so a mapper that matches by field name needs the keys is_success, msg, result_code
 * and personal_info exactly.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class PersonalResponse {

    private String is_success,msg,result_code;
    /**
     * Starts as an empty list whenever the no-argument constructor runs, so its getter then
     * returns an empty list rather than null.
     */
    ArrayList<Personal_info> personal_info = new ArrayList<>();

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

    public ArrayList<Personal_info> getPersonal_info() {
        return personal_info;
    }

    public void setPersonal_info(ArrayList<Personal_info> personal_info) {
        this.personal_info = personal_info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
