/*
 * Describes one video-song row with string fields; ShortDetails extends it and WebDetails extends
 * ShortDetails, so changes here reach both.
 */
package fenretia.in.response;

public class Video_songs {
    private String video_id;
    private String video_name;
    private String snap_url;
    private String image_url;
    private String payment_mode;

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getSnap_url() {
        return snap_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPayment_mode() {
        return payment_mode;
    }
}
