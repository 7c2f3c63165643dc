package fenretia.in.response;

/**
 * Reply of movie_shelf_list; its caller reads no member.
 */
public class MovieShelfResponse {
}
