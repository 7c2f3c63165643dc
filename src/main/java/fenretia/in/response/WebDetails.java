package fenretia.in.response;

/** The same fields as ShortDetails. */
public class WebDetails extends ShortDetails {
}
