/*
 * One continue-watching entry: the video's ids, name, description, snapshot URL, payment mode and
 * type, plus how far the user has watched.
 */
package fenretia.in.response;

/**
 * watched_second is a number as text and video_info is JSON text holding "movie_min"; the
 * adapters parse both.
 */
public class ContinueWatchingDetails {
    private String video_id;
    private String track_id;
    private String video_name;
    private String video_description;
    private String snap_url;
    private String payment_mode;
    /**
     * Stays null if the reply omits it, so parsing this value needs a null check first.
     */
    private String watched_second;
    /**
     * Text, not a nested object: the JSON inside must be parsed again to reach "movie_min".
     */
    private String video_info;
    private String video_type;

    public String getVideo_id() {
        return video_id;
    }

    public String getTrack_id() {
        return track_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_description() {
        return video_description;
    }

    public String getSnap_url() {
        return snap_url;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getWatched_second() {
        return watched_second;
    }

    public String getVideo_info() {
        return video_info;
    }

    public String getVideo_type() {
        return video_type;
    }
}
