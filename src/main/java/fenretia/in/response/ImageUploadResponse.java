package fenretia.in.response;

/**
 * Reply of upload-pan and upload-aadhar, read through MyRetrofit. status is a Boolean, as in the
 * other replies of the new backend.
 */
public class ImageUploadResponse {
    private Boolean status;
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
