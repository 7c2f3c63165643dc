package fenretia.in.response;

/**
 * Reply of the ad server: status is the text "success" when an ad is served.
 */
public class AddResponse {
    private String status;
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
