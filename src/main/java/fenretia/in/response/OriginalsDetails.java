package fenretia.in.response;

/** The same fields as GenreLanguageDetails. */
public class OriginalsDetails extends GenreLanguageDetails {
}
