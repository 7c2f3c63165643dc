package fenretia.in.response;

/**
 * Each device slot is a JSON object written as text, or "" / "null" for an empty slot.
 */
public class Device_Info {
    private String device1;
    private String device2;
    private String device3;

    public String getDevice1() {
        return device1;
    }

    public String getDevice2() {
        return device2;
    }

    public String getDevice3() {
        return device3;
    }
}
