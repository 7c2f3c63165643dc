package fenretia.in.response;

/**
 * ads_image is "NA" when there is no ad.
 */
public class SingleAdsResponse {
    private String result_code;
    private String ads_image;

    public String getResult_code() {
        return result_code;
    }

    public String getAds_image() {
        return ads_image;
    }
}
