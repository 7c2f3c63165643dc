/*
 * Holds three strings for a poster (its name, image address and landing address), each behind a
 * plain getter and setter with no checks, so any of them stays null until set.
 */
package fenretia.in.response;

public class PosterDetail {
    private String poster_name;
    private String image_url;
    private String landing_url;

    public String getPoster_name() {
        return poster_name;
    }

    public void setPoster_name(String poster_name) {
        this.poster_name = poster_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLanding_url() {
        return landing_url;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }
}
