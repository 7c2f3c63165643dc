/*
 * Tests the push path from start to finish. A signed-in dashboard sends its device token to the
 * test backend, and the backend builds a push's data map for that token. The app's messaging
 * service is handed the message directly and posts a notification. Each notification is then
 * checked through the intents held by its tap and buttons, or by firing a button's broadcast and
 * watching the toast, the notification tray and the backend's read flag. Every test but the first
 * starts from registered(), because deliver() addresses the push by the token the backend stored
 * for "1".
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import fenretia.in.fcm.FcmMessageService;
import fenretia.in.storage.AppPrefs;

/** Push notifications: the device's token, the host delivering the server's pushes, and their buttons. */
public class PushTest extends DrawerTestCase {

    /**
     * Posted notifications are read back through Robolectric's shadow of this manager.
     */
    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Signs in; Firebase delivers the device's push token to the dashboard as the host does. */
    private DashBoardActivity registered() {
        DashBoardActivity dashboard = signIn();
        // A task that is already complete, holding a fixed token, drives the path the dashboard
        // runs when Firebase answers; the wait below ends once the app marks the token as saved.
        dashboard.sendFcmToken(Tasks.forResult("device-token-1"));
        settle(() -> new AppPrefs(context).isTokenSaved());
        return dashboard;
    }

    /** FCM delivers the server's push to the app's service; returns the notification it posted, or null. */
    private Notification deliver(Map<String, String> data) {
        // setupService creates the service, so onMessageReceived runs on a live instance without
        // any real FCM delivery.
        FcmMessageService service = Robolectric.setupService(FcmMessageService.class);
        // The message is addressed to the token the backend recorded for "1" during registration.
        service.onMessageReceived(new RemoteMessage.Builder(backend.fcmToken("1")).setData(data).build());
        // The notification is looked up under the integer formed by notification_id after its
        // first fifteen characters; getNotification gives null when nothing was posted under it.
        return shadowOf(notifications()).getNotification(Integer.parseInt(data.get("notification_id").substring(15)));
    }

    /**
     * Reads the intent the PendingIntent wraps without firing it, so checking a tap has no side
     * effects.
     */
    private static Intent tap(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    /** A notification button: the host hands its broadcast to the app's receiver. */
    private void press(Notification n, int action) throws Exception {
        // send() really dispatches the broadcast, so the receiver and anything it asks of the
        // backend run; it throws if the intent was cancelled, which is why the method throws.
        n.actions[action].actionIntent.send();
    }

    @Test
    public void registersThisDeviceForPush() {
        DashBoardActivity dashboard = signIn();
        // This host has no Play services, so Firebase issues no token to the dashboard's request.
        assertFalse(new AppPrefs(context).isTokenSaved());
        // Supplying the token by hand then shows it reaching the backend under "1".
        dashboard.sendFcmToken(Tasks.forResult("device-token-1"));
        settle(() -> new AppPrefs(context).isTokenSaved());
        assertEquals("device-token-1", backend.fcmToken("1"));
    }

    @Test
    public void receivedPushShowsNotificationThatOpensTheTitle() {
        registered();
        Map<String, String> push = backend.push("1", "New release", "Midnight Ledger is now streaming.", "Watch", "102", "Movie", "Yes");
        Notification n = deliver(push);
        assertEquals("New release", n.extras.getString(Notification.EXTRA_TITLE));
        // A Watch push's second button is the wishlist button, which addToWishListFromPush presses
        // as index 1.
        assertEquals("Add to WishList", n.actions[1].title.toString());
        Intent open = tap(n.contentIntent);
        assertEquals(InfoPage.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("MovieId"));
        // The notification id travels with the tap, so the opened page can mark that push read.
        assertEquals(push.get("notification_id"), open.getStringExtra("notification_id"));
    }

    @Test
    public void pushTargetsFollowActionTypeAndPremium() {
        registered();
        // A push whose action type is null posts nothing, so deliver returns null.
        assertNull(deliver(backend.push("1", "Hello", "No action", null, null, null, null)));
        // Each row holds an id, a type, a premium flag and the expected page: Series or Movie
        // picks the series or movie page, and "No" picks its free variant; two paid movies show
        // that the id follows each push.
        String[][] cases = {{"201", "Series", "Yes", InfoPageWebSeries.class.getName()},
                {"103", "Movie", "No", InfoPageFree.class.getName()},
                {"202", "Series", "No", InfoPageWebSeriesFree.class.getName()},
                {"102", "Movie", "Yes", InfoPage.class.getName()}, {"105", "Movie", "Yes", InfoPage.class.getName()}};
        for (String[] c : cases) {
            Intent open = tap(deliver(backend.push("1", "Watch", "Now streaming", "Watch", c[0], c[1], c[2])).contentIntent);
            assertEquals(c[3], open.getComponent().getClassName());
            assertEquals(c[0], open.getStringExtra("MovieId"));
        }
        // A Coin push opens the dashboard marked as coming from a notification, and its first
        // button carries the action "coin".
        Notification coin = deliver(backend.push("1", "Daily bonus", "Collect your coins", "Coin", null, null, null));
        assertEquals(DashBoardActivity.class.getName(), tap(coin.contentIntent).getComponent().getClassName());
        assertEquals("notification", tap(coin.contentIntent).getStringExtra("notification"));
        assertEquals("coin", tap(coin.actions[0].actionIntent).getStringExtra("action"));
    }

    @Test
    public void addToWishListFromPush() throws Exception {
        registered();
        Map<String, String> push = backend.push("1", "New release", "Midnight Ledger is now streaming.", "Watch", "102", "Movie", "Yes");
        // After the wishlist press, the toast appears, the tray empties and the backend marks the
        // push read ("1").
        press(deliver(push), 1);
        settle(() -> "Added to your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals("1", isView(push.get("notification_id")));
    }

    @Test
    public void claimCoinsFromPush() throws Exception {
        registered();
        Map<String, String> push = backend.push("1", "Daily bonus", "Collect your coins", "Coin", null, null, null);
        // Index 0 of a Coin push is the "coin" button; claiming shows the bonus toast, clears the
        // tray and marks the push read.
        press(deliver(push), 0);
        settle(() -> "You received 10 bonus coins".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals("1", isView(push.get("notification_id")));
    }

    @Test
    public void earlierPushKeepsItsOwnTapAndButton() {
        registered();
        // Later pushes must not replace the first notification's intents: its tap still names 102
        // and its wishlist button still carries "movie".
        Notification first = deliver(backend.push("1", "New release", "Now streaming", "Watch", "102", "Movie", "Yes"));
        deliver(backend.push("1", "New release", "Now streaming", "Watch", "105", "Movie", "Yes"));
        deliver(backend.push("1", "Daily bonus", "Collect your coins", "Coin", null, null, null));
        assertEquals("102", tap(first.contentIntent).getStringExtra("MovieId"));
        assertEquals("movie", tap(first.actions[1].actionIntent).getStringExtra("action"));
    }

    @Test
    public void dismissPush() throws Exception {
        registered();
        deliver(backend.push("1", "New release", "Now streaming", "Watch", "102", "Movie", "Yes"));
        Map<String, String> push = backend.push("1", "Daily bonus", "Collect your coins", "Coin", null, null, null);
        // Index 1 of a Coin push dismisses it; the waits show that every notification is cleared,
        // including the earlier Watch push, and the Coin push is marked read.
        press(deliver(push), 1);
        settle(() -> shadowOf(notifications()).getAllNotifications().isEmpty());
        settle(() -> "1".equals(isView(push.get("notification_id"))));
    }

    @Test
    public void openTitleFromPushMarksItRead() {
        registered();
        Map<String, String> push = backend.push("1", "New release", "Midnight Ledger is now streaming.", "Watch", "102", "Movie", "Yes");
        // The tapped intent is launched as a real page, and the read flag is checked only after
        // the title has loaded.
        InfoPage page = start(InfoPage.class, tap(deliver(push).contentIntent));
        settle(() -> shows(page.getWindow().getDecorView(), "Midnight Ledger"));
        assertEquals("1", isView(push.get("notification_id")));
    }
}
