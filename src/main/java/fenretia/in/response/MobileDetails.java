/*
 * Carries a service name, device type, API version and a list of device records, each field marked
 * @Expose so Gson writes it even when set to skip fields without that annotation. It has only
 * setters and private fields, so its values are read back by reflection, as Gson does when turning
 * it into JSON.
 */
package fenretia.in.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MobileDetails {
    @Expose
    @SerializedName("service_name")
    private String service_name;
    @Expose
    @SerializedName("device_type")
    private String device_type;
    @Expose
    @SerializedName("api_version")
    private String api_version;
    /**
     * Starts empty, so a payload sent without calling setMobileDetailsData serializes
     * mobile_details as [].
     */
    @Expose
    @SerializedName("mobile_details")
    ArrayList<MobileDetailsData> mobileDetailsData = new ArrayList<>();

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public void setMobileDetailsData(ArrayList<MobileDetailsData> mobileDetailsData) {
        this.mobileDetailsData = mobileDetailsData;
    }
}
