/*
 * Holds the result of a play request: a message, a result code and a success flag kept as text,
 * one stream URL for each resolution from 144 to 1080, a play-seconds string and a list of
 * PlayDetails. It has no logic beyond getters, setters and toString, so each value is whatever the
 * code that filled it set, and every field but the list starts as null.
 */
package fenretia.in;

import java.util.ArrayList;

import fenretia.in.response.PlayDetails;

public class WebPlayResponse {
    private String msg;
    private String url_144;
    private String url_240;
    private String url_360;
    private String url_480;
    private String result_code;
    private String url_1080;
    private String url_720;
    /**
     * The success flag and result code are Strings, not numbers or booleans, so callers that test
     * them have to compare text.
     */
    private String is_success;
    private String video_play_sec;
    /**
     * Starts as an empty list, so getPlayDetails returns a non-null list unless setPlayDetails is
     * given null; the getter returns this same list object, so a caller that changes it changes
     * this response.
     */
    ArrayList<PlayDetails> movie_data= new ArrayList<>();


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

    /**
     * Stores the passed list itself; the accessor pair is named PlayDetails while the field is
     * movie_data, and toString prints it under the label playDetails.
     */
    public void setPlayDetails(ArrayList<PlayDetails> movie_data) {
        this.movie_data = movie_data;
    }
    public String getVideo_play_sec() {
        return video_play_sec;
    }

    public void setVideo_play_sec(String video_play_sec) {
        this.video_play_sec = video_play_sec;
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

    @Override
    public String toString() {
        // Prints every field, with unset ones shown as null; the list is printed through
        // ArrayList's own toString, which calls toString on each PlayDetails.
        return "WebPlayResponse{" +
                "msg='" + msg + '\'' +
                ", url_144='" + url_144 + '\'' +
                ", url_240='" + url_240 + '\'' +
                ", url_360='" + url_360 + '\'' +
                ", url_480='" + url_480 + '\'' +
                ", result_code='" + result_code + '\'' +
                ", url_1080='" + url_1080 + '\'' +
                ", url_720='" + url_720 + '\'' +
                ", is_success='" + is_success + '\'' +
                ", video_play_sec='" + video_play_sec + '\'' +
                ", playDetails=" + movie_data +
                '}';
    }
}
