/*
 * The like and dislike totals of one movie, kept as the strings the server sent.
 */
package fenretia.in;

public class MovieInfoDetails {
    private String total_like;
    private String total_dislike;

    public String getTotal_like() {
        return total_like;
    }

    public String getTotal_dislike() {
        return total_dislike;
    }
}
