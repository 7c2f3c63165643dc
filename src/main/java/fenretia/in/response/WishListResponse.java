/*
 * Wraps wish-list entries, shaped like movie-shelf entries, with a result code; the list starts
 * empty.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class WishListResponse {
    private String result_code;
    ArrayList<WishListDetails> data = new ArrayList<>();

    public String getResult_code() {
        return result_code;
    }

    public ArrayList<WishListDetails> getWishListDetails() {
        return data;
    }
}
