/*
 * Holds only string identifiers, the video's two ids and a web-series id, with no display fields.
 */
package fenretia.in.response;

public class PlayDetails {
    private String unique_video_id;
    private String video_id;
    private String webseries_id;

    public String getUnique_video_id() {
        return unique_video_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getWebseries_id() {
        return webseries_id;
    }
}
