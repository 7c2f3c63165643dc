/*
 * Fills in and submits the job application screen reached from the drawer, covering the success
 * path and the validation that stops a submission. openJobs waits until the category spinner holds
 * 5 entries, so the categories have loaded before fill picks one by position.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Applying for a job from the drawer's "Build Your Career". */
public class JobsTest extends DrawerTestCase {

    private Jobs openJobs() {
        Jobs jobs = start(Jobs.class, drawer(signIn(), R.id.nav_jobs));
        settle(() -> ((Spinner) jobs.findViewById(R.id.spin_category)).getCount() == 5);
        return jobs;
    }

    /**
     * Sets every field, including a fixed email and contact number; the category is chosen by
     * spinner position.
     */
    private static void fill(Jobs jobs, String name, int category) {
        ((EditText) jobs.findViewById(R.id.et_username)).setText(name);
        ((EditText) jobs.findViewById(R.id.email)).setText("demo@example.com");
        ((EditText) jobs.findViewById(R.id.et_contact)).setText("9876543210");
        ((EditText) jobs.findViewById(R.id.et_desc)).setText("Five years of short films");
        ((Spinner) jobs.findViewById(R.id.spin_category)).setSelection(category);
    }

    @Test
    public void applyForJob() {
        Jobs jobs = openJobs();
        fill(jobs, "Demo User", 2);
        // Choosing position 2 sets job_id to "2", which the success toast names as Writer.
        settle(() -> "2".equals(jobs.job_id));
        jobs.findViewById(R.id.save_button).performClick();
        settle(() -> "Your application for Writer has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submission closes the screen.
        assertTrue(jobs.isFinishing());
    }

    @Test
    public void emptyNameIsNotSentAndOtherNeedsDescription() {
        Jobs jobs = openJobs();
        fill(jobs, "", 4);
        // The toast count is taken so the check below can show the empty name produced no toast at
        // all.
        int toasts = ShadowToast.shownToastCount();
        jobs.findViewById(R.id.save_button).performClick();
        assertEquals("Provide Name", ((EditText) jobs.findViewById(R.id.et_username)).getError().toString());
        // Position 4 reveals the extra description section.
        settle(() -> jobs.findViewById(R.id.rel_other).getVisibility() == View.VISIBLE);
        assertEquals(toasts, ShadowToast.shownToastCount());

        ((EditText) jobs.findViewById(R.id.et_username)).setText("Demo User");
        jobs.findViewById(R.id.save_button).performClick();
        // With a name but no description, a toast refuses the request and the screen stays open.
        settle(() -> "Please describe the job you want".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(jobs.isFinishing());
    }
}
