/*
 * Device list reply: success flag, result code and message as text, plus device entries.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class DeviceResponse {
    private String is_success;
    private String result_code;
    private String msg;
    /**
     * Starts empty, so a reply without "device_info" leaves it empty, not null.
     */
    ArrayList<Device_Info> device_info = new ArrayList<>();

    public String getIs_success() {
        return is_success;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Device_Info> getDeviceInfo() {
        return device_info;
    }
}
