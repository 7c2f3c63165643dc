/*
 * Wraps upcoming entries with a result code; the list starts empty, so a reply without data gives
 * no rows.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class UpcomingResponse {
    private String result_code;
    ArrayList<UpcomingDetails> data = new ArrayList<>();

    public String getResult_code() {
        return result_code;
    }

    public ArrayList<UpcomingDetails> getUpcomingDetails() {
        return data;
    }
}
