package fenretia.in;

/**
 * Request interface of the OTP screens. Only declared as a field type; ApiHolder makes the calls.
 */
public interface UserRequestInterface {
}
