package fenretia.in.response;

/**
 * An entry of the "hollywood" section; no caller reads a member.
 */
public class HollywoodDetails {
}
