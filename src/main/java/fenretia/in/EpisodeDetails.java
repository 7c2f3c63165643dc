/*
 * Holds one episode's id, name, production id, image URL and video info as strings; only getters
 * exist, so nothing in this class sets the fields.
 */
package fenretia.in;

public class EpisodeDetails {
    private String episode_id;
    private String episode_name;
    private String production_id;
    private String image_url;
    private String video_info;

    public String getEpisode_id() {
        return episode_id;
    }

    public String getEpisode_name() {
        return episode_name;
    }

    public String getProduction_id() {
        return production_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_info() {
        return video_info;
    }
}
