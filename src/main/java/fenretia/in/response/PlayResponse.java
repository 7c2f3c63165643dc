/*
 * Holds one reply: a message, a result code, a success flag kept as a string, six stream addresses
 * named by resolution from 144 to 1080, and a list of PlayDetails entries. Each value has a plain
 * getter and setter with no checks, so any string stays null until set. toString prints every
 * field in one line, which is handy when logging a reply.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class PlayResponse {
    private String msg;
    private String url_360;
    private String url_480;
    private String url_144;
    private String url_240;
    private String url_1080;
    private String url_720;
    private String result_code;
    private String is_success;
    /**
     * Starts as an empty list, so getPlayDetails returns an empty list rather than null unless
     * setPlayDetails is given null. A name-based JSON mapper would match the key movie_data, not
     * the accessor name.
     */
    ArrayList<PlayDetails> movie_data = new ArrayList<>();

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl_360() {
        return url_360;
    }

    public void setUrl_360(String url_360) {
        this.url_360 = url_360;
    }

    public String getUrl_480() {
        return url_480;
    }

    public void setUrl_480(String url_480) {
        this.url_480 = url_480;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getUrl_1080() {
        return url_1080;
    }

    public void setUrl_1080(String url_1080) {
        this.url_1080 = url_1080;
    }

    public String getUrl_720() {
        return url_720;
    }

    public void setUrl_720(String url_720) {
        this.url_720 = url_720;
    }

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }



    public ArrayList<PlayDetails> getPlayDetails() {
        return movie_data;
    }

    public void setPlayDetails(ArrayList<PlayDetails> movie_data) {
        this.movie_data = movie_data;
    }

    public String getUrl_144() {
        return url_144;
    }

    public void setUrl_144(String url_144) {
        this.url_144 = url_144;
    }

    public String getUrl_240() {
        return url_240;
    }

    public void setUrl_240(String url_240) {
        this.url_240 = url_240;
    }

    /**
     * Labels the list playDetails although the field is movie_data, and prints url_1080 before
     * url_720. A null field appears as the text null.
     */
    @Override
    public String toString() {
        return "PlayResponse{" +
                "msg='" + msg + '\'' +
                ", result_code='" + result_code + '\'' +
                ", url_144='" + url_144 + '\'' +
                ", url_240='" + url_240 + '\'' +
                ", url_360='" + url_360 + '\'' +
                ", url_480='" + url_480 + '\'' +
                ", url_1080='" + url_1080 + '\'' +
                ", url_720='" + url_720 + '\'' +
                ", is_success='" + is_success + '\'' +
                ", playDetails=" + movie_data +
                '}';
    }
}
