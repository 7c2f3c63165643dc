/*
 * Downloads reply: a result code as text and the entry list, which starts empty if "data" is
 * absent.
 */
package fenretia.in.response;

import java.util.ArrayList;

public class DownloadResponse {
    private String result_code;
    ArrayList<DownloadDetails> data = new ArrayList<>();

    public String getResult_code() {
        return result_code;
    }

    public ArrayList<DownloadDetails> getDownloadDetails() {
        return data;
    }
}
