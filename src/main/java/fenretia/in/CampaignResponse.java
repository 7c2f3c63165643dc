/*
 * Holds a campaign reply as seven strings, with a getter and a setter for each, and nothing is
 * validated or converted.
 */
package fenretia.in;

public class CampaignResponse {

    /**
     * The success flag and result code are text, not boolean or int, so callers compare strings;
     * like every field here, each is null until set.
     */
    private String is_success;
    private String result_code;
    private String campaign_image;
    private String video_id;
    private String campaign_id;
    private String production_id;

    private String msg;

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

    public String getCampaign_image() {
        return campaign_image;
    }

    public void setCampaign_image(String campaign_image) {
        this.campaign_image = campaign_image;
    }
    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public String getProduction_id() {
        return production_id;
    }

    public void setProduction_id(String production_id) {
        this.production_id = production_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
