/*
 * Maps only a result code, success flag and message from JSON into public fields that code reads
 * directly. The field names differ from the keys, for example resultCode for result_code.
 */
package fenretia.in.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewAllNotificationsResponse {
    public @Expose
    @SerializedName("result_code")
    String resultCode;
    public @Expose
    @SerializedName("is_success")
    String isSuccess;
    public @Expose
    @SerializedName("msg")
    String msg;
}
