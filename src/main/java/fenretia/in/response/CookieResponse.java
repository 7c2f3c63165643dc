package fenretia.in.response;

/**
 * Reply of check_cookie; no caller reads a member.
 */
public class CookieResponse {
}
