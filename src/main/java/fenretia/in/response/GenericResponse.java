package fenretia.in.response;

/**
 * Reply of insert-movie-second and insert-episode-second; callers only log it.
 */
public class GenericResponse {
}
