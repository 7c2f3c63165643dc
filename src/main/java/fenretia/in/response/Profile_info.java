package fenretia.in.response;

/**
 * One entry of "profile_info", and the superclass of ProfileResponse, so it declares none of
 * ProfileResponse's keys. email_status and mobile_status are "0" (not verified) or "1".
 */
public class Profile_info {
    private String name;
    private String email;
    private String mobile;
    private String profile_image;
    private String email_status;
    private String mobile_status;
    private String address;
    private String city;
    private String state;
    private String country;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getEmail_status() {
        return email_status;
    }

    public String getMobile_status() {
        return mobile_status;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}
