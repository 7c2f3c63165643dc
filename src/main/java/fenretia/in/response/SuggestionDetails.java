/*
 * Describes one suggested title, with rating, language and amount kept as strings too, so any
 * sorting or arithmetic must parse them first.
 */
package fenretia.in.response;

public class SuggestionDetails {
    private String video_id;
    private String video_name;
    private String rating;
    private String language;
    private String payment_mode;
    /**
     * The amount is text, not a number, and a reply without the key leaves it null, so check for
     * null before converting it.
     */
    private String amount;
    private String video_description;
    private String image_url;
    private String video_type;

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getRating() {
        return rating;
    }

    public String getLanguage() {
        return language;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getAmount() {
        return amount;
    }

    public String getVideo_description() {
        return video_description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_type() {
        return video_type;
    }
}
