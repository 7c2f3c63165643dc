package fenretia.in.response;

/** The same fields as DownloadDetails. */
public class SearchDetail extends DownloadDetails {
}
