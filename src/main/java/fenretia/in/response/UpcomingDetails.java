/*
 * Describes one upcoming title with string fields only, its release date included, so date
 * handling is left to callers.
 */
package fenretia.in.response;

/**
 * release_date is yyyy-MM-dd, or 0000-00-00 when the date is not known.
 */
public class UpcomingDetails {
    private String id;
    private String movie_name;
    private String description;
    private String image_url;
    private String type;
    /**
     * Check for 0000-00-00 before parsing, since month and day 00 are not valid in yyyy-MM-dd and
     * a strict parser rejects them.
     */
    private String release_date;
    private String genre;
    private String language;
    private String content_rating;
    /**
     * Kept apart from id; the reply carries them as two separate keys.
     */
    private String video_unique_id;

    public String getId() {
        return id;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getType() {
        return type;
    }

    public String getRelease_date() {
        return release_date;
    }

    public String getGenre() {
        return genre;
    }

    public String getLanguage() {
        return language;
    }

    public String getContent_rating() {
        return content_rating;
    }

    public String getVideo_unique_id() {
        return video_unique_id;
    }
}
