package fenretia.in;

import fenretia.in.response.LoginResponse;

/** The session a verified sign-up opens: the fields of a login reply, plus its result code. */
public class RegisterVerifyOTPResponse extends LoginResponse {
    private String result_code;

    public String getResult_code() {
        return result_code;
    }
}
