/*
 * Wraps search hits, which carry DownloadDetails' fields, with a result code; the list starts
 * empty.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class SearchResponse {
    private String result_code;
    ArrayList<SearchDetail> data = new ArrayList<>();

    public String getResult_code() {
        return result_code;
    }

    public ArrayList<SearchDetail> getSearchDetails() {
        return data;
    }
}
