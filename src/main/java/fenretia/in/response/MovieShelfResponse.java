/*
 * Wraps a list of movie-shelf entries with a result code; the list getter returns the data key's
 * entries.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class MovieShelfResponse {
    private String result_code;
    ArrayList<MovieshelfDetails> data = new ArrayList<>();

    public String getResult_code() {
        return result_code;
    }

    public ArrayList<MovieshelfDetails> getMovieshelfDetails() {
        return data;
    }
}
