package fenretia.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Jobs reads the category list through the public field, so it is named apart from its key.
 */
public class JobsCategoryResponse {
    private String result_code;
    @Expose
    @SerializedName("data")
    public ArrayList<JobCategoriesDetails> jobscategoryDetails = new ArrayList<>();

    public String getResult_code() {
        return result_code;
    }
}
