package fenretia.in;

/**
 * An entry of GetCookieDetails "user_data"; no caller reads a member.
 */
public class ExistingUserDataDetails {
}
