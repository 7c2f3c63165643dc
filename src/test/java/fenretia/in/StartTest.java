/*
 * Drives the launcher screen against the test backend through three cases: a first launch without
 * a connection, a recreated dashboard, and a later launch. The first test chains the screens by
 * hand. It takes each step's started intent with nextStarted and launches it with start. It reads
 * the session and AppPrefs to confirm the cookie was stored and the first-launch flag was cleared.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import fenretia.in.storage.AppPrefs;

/** The app starts from its launcher: guest cookie (Retry while offline), intro slides on first launch, then the dashboard. */
public class StartTest extends AppTestCase {

    @Test
    public void firstLaunchWithoutConnectionRetriesForCookieShowsSlidesThenDashboardWithCatalogue() {
        // The port is kept so the backend can be restarted where the app already points once the
        // offline part is done.
        int port = backend.port();
        backend.stop();
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class));
        // With the backend down the cookie request fails, and the screen shows a Retry button.
        await(() -> main.findViewById(R.id.angry_btn) != null);
        assertTrue(shows(main.getWindow().getDecorView(), "No internet connection"));

        backend = Backend.start(port);
        main.findViewById(R.id.angry_btn).performClick();
        // Retry must both fetch a non-empty guest cookie and, since this is the first launch,
        // reach the slides.
        await(() -> !session().getString("cookie", "").isEmpty() && main.findViewById(R.id.btn_skip) != null);
        assertTrue(main.findViewById(R.id.view_pager).isShown());

        main.findViewById(R.id.btn_skip).performClick();
        Intent next = nextStarted(main);
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // Skipping clears the first-launch flag, so the next launch goes straight to the
        // dashboard.
        assertFalse(new AppPrefs(context).isFirstLaunch());

        DashBoardActivity dashboard = start(DashBoardActivity.class, next);
        View root = dashboard.getWindow().getDecorView();
        await(() -> shows(root, "The Long Road"));
        assertTrue(shows(root, "Movies"));
    }

    @Test
    public void recreatedDashboardHostsOneHome() {
        ActivityController<DashBoardActivity> controller =
                Robolectric.buildActivity(DashBoardActivity.class, new Intent(context, DashBoardActivity.class)).setup();
        await(() -> shows(controller.get().getWindow().getDecorView(), "The Long Road"));
        // recreate() destroys the activity and creates it again with saved state, which restores
        // the fragments it held; the count shows the dashboard adds no second home beside the
        // restored one.
        controller.recreate();
        DashBoardActivity dashboard = controller.get();
        assertEquals(1, dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardFragment).count());
        await(() -> shows(dashboard.getWindow().getDecorView(), "The Long Road"));
    }

    @Test
    public void laterLaunchGoesStraightToDashboard() {
        // With the flag cleared and a cookie stored, MainActivity moves on without slides and
        // keeps the stored cookie instead of fetching a new one.
        new AppPrefs(context).setisFirstLaunch(false);
        session().edit().putString("cookie", "stored").commit();
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class));
        assertEquals(DashBoardActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("stored", session().getString("cookie", ""));
        assertNotNull(main);
    }
}
