/*
 * Carries one title's details as plain strings, set only by reflection since there are no setters;
 * each snake_case field name is the JSON key it binds to, so renaming a field drops that value.
 */
package fenretia.in.response;

public class InfoDetail {
    private String movie_name;
    private String snap_url;
    private String description;
    private String tagline;
    private String production_id;
    private String payment_mode;

    public String getMovie_name() {
        return movie_name;
    }

    public String getSnap_url() {
        return snap_url;
    }

    public String getDescription() {
        return description;
    }

    public String getTagline() {
        return tagline;
    }

    public String getProduction_id() {
        return production_id;
    }

    public String getPayment_mode() {
        return payment_mode;
    }
}
