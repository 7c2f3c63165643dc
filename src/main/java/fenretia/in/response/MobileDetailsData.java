/*
 * Holds one device record: user id, network addresses, two IMEI slots, OS version, model, Android
 * ID and SIM details, each kept as a string and mapped to a snake_case JSON key. All ten fields
 * carry @Expose and @SerializedName, so Gson reads and writes every one of them even when set to
 * honour only exposed fields. No value is checked or normalized, so whatever the setters receive
 * is what gets serialized. A field that is never set stays null, and Gson leaves nulls out of its
 * output by default.
 */
package fenretia.in.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileDetailsData {

    @Expose
    @SerializedName("u_id")
    private String u_id;

    @Expose
    @SerializedName("ip_addr")
    private String ip_addr;

    @Expose
    @SerializedName("mac_addr")
    private String mac_addr;

    /**
     * The two IMEI slots are separate fields, so one can be filled while the other stays null and
     * drops out of the JSON.
     */
    @Expose
    @SerializedName("imei_no1")
    private String imei_no1;

    @Expose
    @SerializedName("imei_no2")
    private String imei_no2;

    @Expose
    @SerializedName("os_version")
    private String os_version;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("android_id")
    private String android_id;

    /**
     * sim_count is text, so a count of two travels as the JSON string "2" rather than the number
     * 2.
     */
    @Expose
    @SerializedName("sim_count")
    private String sim_count;

    @Expose
    @SerializedName("sim_name")
    private String sim_name;

    public String getIp_addr() {
        return ip_addr;
    }

    public void setIp_addr(String ip_addr) {
        this.ip_addr = ip_addr;
    }

    public String getMac_addr() {
        return mac_addr;
    }

    public void setMac_addr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    public String getImei_no1() {
        return imei_no1;
    }

    public void setImei_no1(String imei_no1) {
        this.imei_no1 = imei_no1;
    }

    public String getImei_no2() {
        return imei_no2;
    }

    public void setImei_no2(String imei_no2) {
        this.imei_no2 = imei_no2;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getSim_count() {
        return sim_count;
    }

    public void setSim_count(String sim_count) {
        this.sim_count = sim_count;
    }

    public String getSim_name() {
        return sim_name;
    }

    public void setSim_name(String sim_name) {
        this.sim_name = sim_name;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }
}
