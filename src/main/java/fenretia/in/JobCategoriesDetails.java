/*
 * One job category as the server sends it: an id and a display name.
 */
package fenretia.in;

public class JobCategoriesDetails {
    private String job_id;
    private String name;

    public String getJob_id() {
        return job_id;
    }

    public String getName() {
        return name;
    }
}
