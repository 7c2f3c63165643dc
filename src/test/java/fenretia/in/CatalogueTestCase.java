package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.Supplier;

import fenretia.in.webservice.ServiceConnectionNewURL;

/** Helpers of the browse and list tests: the client, sign-in through the Login screen, list rows. */
public abstract class CatalogueTestCase extends AppTestCase {

    /**
     * Frames run only as the clock moves: a spinner hidden but never dismissed (SpotsDialog.hide())
     * animates for ever, and idling the main looper would never end.
     */
    @Before
    public void runFramesWithTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    protected static ApiHolder api() {
        return ServiceConnectionNewURL.getClient().create(ApiHolder.class);
    }

    /** Signs the demo user in through the Login screen. */
    protected void signIn() {
        signInThroughLogin("demo@example.com", "demo1234");
    }

    protected DashBoardActivity dashboard() {
        return start(DashBoardActivity.class, new Intent(context, DashBoardActivity.class));
    }

    /** Waits for the item of a shown list under root that shows the text. */
    protected static View row(View root, String text) {
        return row(() -> root, text);
    }

    /** The same for a root that exists only once laid out (pager pages, fragments just added). */
    protected static View row(Supplier<View> root, String text) {
        View[] found = new View[1];
        settle(() -> (found[0] = find(root.get(), text)) != null);
        return found[0];
    }

    private static View find(View view, String text) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = view instanceof RecyclerView ? (shows(child, text) ? child : null) : find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void assertOpens(Class<?> page, String movieId, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(movieId, intent.getStringExtra("MovieId"));
    }

    /** Clicks the view with this id in the row that shows the text; returns the screen it started. */
    protected static Intent open(Activity activity, Supplier<View> root, String text, int id) {
        row(root, text).findViewById(id).performClick();
        return nextStarted(activity);
    }
}
