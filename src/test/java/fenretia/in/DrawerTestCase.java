package fenretia.in;


import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import fenretia.in.response.NotificationListResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

/** Signs the demo user in through Login and opens screens from the dashboard's drawer. */
public abstract class DrawerTestCase extends AppTestCase {

    /** SpotsDialog.hide() leaves its spinner animating; frames then run only as settle() moves the clock. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Signs in as the header's "sign in" button does and returns the dashboard Login opens. */
    protected DashBoardActivity signIn() {
        return start(DashBoardActivity.class, signInThroughLogin("demo@example.com", "demo1234"));
    }

    /** Picks the drawer item and returns the intent of the screen it starts. */
    protected static Intent drawer(DashBoardActivity dashboard, int itemId) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return nextStarted(dashboard);
    }

    /** The signed-in user's notifications as the backend now holds them (deleted ones left out). */
    protected List<NotificationListResponse.Notification> inbox() {
        try {
            return ServiceConnectionNewURL.getClient().create(ApiHolder.class).getAllNotification("users_notification", "Android",
                    "1", session().getString("userId", ""), session().getString("cookie", "")).execute().body().notification;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** "0" unread, "1" read, or "deleted". */
    protected String isView(String notificationId) {
        for (NotificationListResponse.Notification n : inbox()) {
            if (n.notificationId.equals(notificationId)) {
                return n.isView;
            }
        }
        return "deleted";
    }
}
