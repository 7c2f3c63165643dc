package fenretia.in;

/**
 * Reply of check_ip_address; no caller reads a member.
 */
public class IPResponse {
}
