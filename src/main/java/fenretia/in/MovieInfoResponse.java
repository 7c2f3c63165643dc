/*
 * A result code plus the movie_data list of like totals; getInfoDetails returns the list itself,
 * not a copy.
 */
package fenretia.in;

import java.util.ArrayList;

public class MovieInfoResponse {
    private String result_code;
    ArrayList<MovieInfoDetails> movie_data = new ArrayList<>();

    public String getResult_code() {
        return result_code;
    }

    public ArrayList<MovieInfoDetails> getInfoDetails() {
        return movie_data;
    }
}
