/*
 * Holds shared constants: a process-wide connectivity flag with named true and false values, an
 * image request code, base addresses for remote data, and the string keys and fixed values used in
 * request parameters and response fields.
 */
package fenretia.in.constant;

public class Constant {

    /**
     * Not final and not initialised here, so it starts as false (equal to UNAVAILABLE) until some
     * code assigns it, and every reader in the process sees the same value.
     */
    public static boolean IS_INTERNET_AVAILABLE;
    public static final boolean UNAVAILABLE = false;
    public static final boolean AVAILABLE = true;
    /**
     * Also not final, so any reassignment changes the value seen everywhere.
     */
    public static int PICK_IMAGE = 101;
    /**
     * Ends with an open query parameter, so a video id is appended directly to form the request
     * address; the other base addresses end with a slash for a following path segment.
     */
    public static final String BASE_URL_A = "https://ads.streamapp.example/api/v1/android-vmp-list?video_id=";
    public static final String BASE_URL_EPISODE = "https://data.streamapp.example/video/episode-data/";
    public static final String BASE_URL_TRAILER_FILM = "https://data.streamapp.example/video/trailer/";
    public static final String BASE_URL_UP_COMMING_FILM = "https://data.streamapp.example/video/upcoming/";
    public static final String BASE_URL = "https://data.streamapp.example/video/video-data/";
    public static final String GET_KYC_DETAILS = "get-kyc";
    public static final String GET_ALL_TRANSFER_DETAILS = "get_all_transfer_detail";
    public static final String COOKIES = "cookie";
    public static final String MESSAGEVALUE = "Oops something went wrong...";
    public static final String USER_ID = "user_id";
    public static final String MOVIE_ID = "movie_id";
    public static final String SECONDS = "seconds";
    public static final String PRODUCTIONID = "productionid";
    public static final String UPLOAD_PAN = "upload-pan";
    public static final String UPLOAD_AADHAR = "upload-aadhar";
    public static final String SERVICE_TYPE = "service+_type";
    public static final String DEVICE_TYPE = "device_type";
    public static final String GAMES_URL = "https://504.go.qureka.com/intro";
    public static final String API_VERSION = "api_version";
    public static final String COIN = "coin";
    public static final String STATUS = "status";
    /**
     * STATUS_VALUE and STATUS_CODE_VALUE are strings, so matching them against a response needs a
     * string comparison rather than a boolean or numeric check.
     */
    public static final String STATUS_VALUE = "false";
    public static final String STATUS_CODE = "statusCode";
    public static final String STATUS_CODE_VALUE = "304";
    public static final String MESSAGE = "message";
    public static final String RESULT = "result";


}
