/*
 * One suggested title as read from a server reply: id, name, rating, language, the two payment
 * fields, price, description, poster url and video type. Every field is kept as the string
 * received and is exposed only through a getter, with no checks or conversion.
 */
package fenretia.in;

/**
 * p_mode is the free/paid flag; payment_mode is only shown as text.
 */
public class WebSuggestion {
    /**
     * Each field name matches its reply key, so renaming a field stops it from being filled.
     */
    private String video_id;
    private String video_name;
    private String rating;
    private String language;
    private String p_mode;
    private String payment_mode;
    private String amount;
    private String video_info;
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

    public String getP_mode() {
        return p_mode;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getAmount() {
        return amount;
    }

    public String getVideo_info() {
        return video_info;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_type() {
        return video_type;
    }
}
