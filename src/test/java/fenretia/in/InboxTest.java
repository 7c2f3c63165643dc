/*
 * Exercises the notification inbox opened from the drawer and the paged notification feed. Each
 * action is checked against the backend through inbox and isView, not just against the screen.
 * openInbox signs in, keeps the dashboard in a field for later calls, and waits until the Welcome
 * row is listed. row finds a row by its shown title among the list's attached children, and idOf
 * maps a title to its backend id, returning null once the item is gone.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

import org.junit.Test;

import fenretia.in.notification.Notification;
import fenretia.in.notification.NotificationListDetails;
import fenretia.in.response.NotificationListResponse;

import retrofit2.Response;

/** The notification inbox from the drawer, and the paged feed through the application's client. */
public class InboxTest extends DrawerTestCase {

    /**
     * Set by openInbox; the scroll test sends the FCM token through it.
     */
    private DashBoardActivity dashboard;

    private NotificationListDetails openInbox() {
        dashboard = signIn();
        NotificationListDetails inbox = start(NotificationListDetails.class, drawer(dashboard, R.id.nav_notifications));
        settle(() -> shows(inbox.recyclerView, "Welcome"));
        return inbox;
    }

    /**
     * Only attached children are searched, so a row scrolled out of view is not found and raises
     * an AssertionError.
     */
    private static View row(NotificationListDetails inbox, String title) {
        for (int i = 0; i < inbox.recyclerView.getChildCount(); i++) {
            View row = inbox.recyclerView.getChildAt(i);
            if (shows(row, title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private String idOf(String title) {
        for (NotificationListResponse.Notification n : inbox()) {
            if (n.title.equals(title)) {
                return n.notificationId;
            }
        }
        return null;
    }

    @Test
    public void readOneDeleteOneThenReadAll() {
        NotificationListDetails inbox = openInbox();
        // The ids are read before any action, because a deleted item can no longer be looked up by
        // title.
        String release = idOf("New release"), welcome = idOf("Welcome");

        row(inbox, "New release").findViewById(R.id.rootLinarlayout).performClick();
        Intent opened = nextStarted(inbox);
        assertEquals(InfoPage.class.getName(), opened.getComponent().getClassName());
        // The New release item points at movie 102, so tapping it opens that title's info page.
        assertEquals("102", opened.getStringExtra("MovieId"));
        settle(() -> "1".equals(isView(release)));
        // Opening one item marks only that item read; Daily bonus stays "0".
        assertEquals("0", isView(idOf("Daily bonus")));

        row(inbox, "Welcome").findViewById(R.id.delete).performClick();
        settle(() -> !shows(inbox.recyclerView, "Welcome"));
        assertEquals("deleted", isView(welcome));

        // Read all marks the remaining items read, and the deleted Welcome item does not come
        // back.
        inbox.findViewById(R.id.txtreadall).performClick();
        settle(() -> "1".equals(isView(idOf("Daily bonus"))));
        assertFalse(shows(inbox.recyclerView, "Welcome"));
    }

    @Test
    public void itemsWithoutTargetOpenNothingAndLongInboxLoadsOnScroll() {
        NotificationListDetails inbox = openInbox();
        row(inbox, "Welcome").findViewById(R.id.rootLinarlayout).performClick();
        settle(() -> "1".equals(isView(idOf("Welcome"))));
        // Welcome has no target, so tapping it marks it read but starts no activity.
        assertNull(shadowOf(inbox).peekNextStartedActivity());

        dashboard.sendFcmToken(Tasks.forResult("device-token-1"));
        // The wait confirms the backend holds a token for user 1 before the 320 pushes are sent.
        settle(() -> !backend.fcmToken("1").isEmpty());
        for (int i = 0; i < 320; i++) {
            backend.push("1", "Offer " + i, "Watch today", "Watch", "101", "Movie", "No");
        }
        NotificationListDetails big = start(NotificationListDetails.class, new Intent(context, NotificationListDetails.class));
        // The first page holds 300 of the 323 items: the 320 new offers plus the 3 already in the
        // inbox.
        settle(() -> big.recyclerView.getAdapter() != null && big.recyclerView.getAdapter().getItemCount() == 300);
        RecyclerView list = big.recyclerView;
        list.scrollToPosition(299);
        // Scrolling to the last loaded row, position 299, fetches the next page and brings the
        // total to 323.
        settle(() -> list.getAdapter().getItemCount() == 323);
    }

    @Test
    public void pagedFeedThroughApplicationClient() throws IOException {
        // Calls the feed through the client that MyApplication.create builds, without any screen.
        Response<Notification> page = MyApplication.create(context).getRestApi().getNotification("1", "1").execute();
        assertTrue(page.isSuccessful());
        assertNotNull(page.body());
    }
}
