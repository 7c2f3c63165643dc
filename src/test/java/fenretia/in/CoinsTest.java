/*
 * Drives the app's coin features under Robolectric against the test backend. It covers coin
 * history and its filters, the daily bonus taken through a push action, the scheduled coin job,
 * the campaign popup and the toolbar counters. coinDetails posts the daily bonus for user 1 before
 * it opens the coin screen, so each history test starts from a total of 1010: the 1000 a signed-in
 * user shows plus the 10 bonus coins. rows and filter read the screen's RecyclerView adapter, and
 * filter waits for a fresh adapter after each spinner change.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import fenretia.in.fcm.FcmMessageService;
import fenretia.in.notification.NotificationListDetails;
import fenretia.in.service.CoinService;

/** Coin history, daily bonus, the daily coin job, the campaign popup and the toolbar counters (H1-H5). */
public class CoinsTest extends PayoutTestCase {

    /**
     * A missing adapter gives -1, so a wait for 0 rows is not met before the first list has
     * arrived.
     */
    static int rows(CoinDetails screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    CoinDetails coinDetails() {
        post("daily_bonus", "user_id", "1");
        CoinDetails screen = drawer(dashboard(), R.id.nav_coins, CoinDetails.class);
        // Waits for both the Bonus row and the total; 1010 is the 1000 starting coins plus the 10
        // from the bonus posted above.
        await(() -> shows(screen.recyclerView, "Bonus") && screen.totalAmount.getText().toString().equals("1010"));
        replied(); // the full list and the first filtered one answer in either order
        return screen;
    }

    @Test
    public void coinHistoryFromDrawerShowsEarnedBonus() {
        signIn();
        CoinDetails screen = coinDetails();
        assertTrue(shows(screen.recyclerView, "+10"));
        assertTrue(shows(screen.recyclerView, "Earn"));
        // The bonus is the only history row for this user at this point.
        assertEquals(1, rows(screen));
    }

    /** Chooses a coin mode, which sends the filter, and waits for the list it answers with. */
    static void filter(CoinDetails screen, int mode, int rows) {
        // The current adapter is kept so the wait below needs a new one. Without it, a filter that
        // answers with the same row count as the old list would pass at once.
        Object shown = screen.recyclerView.getAdapter();
        ((Spinner) screen.findViewById(R.id.coin_mode)).setSelection(mode);
        await(() -> screen.recyclerView.getAdapter() != shown && rows(screen) == rows);
    }

    @Test
    public void coinFilterByModeAndDatesCanFindNothing() {
        signIn();
        CoinDetails screen = coinDetails();
        // Paid lists 0 rows because the user has only earned coins, and Earn brings back the
        // single bonus row.
        filter(screen, 2, 0); // Paid
        filter(screen, 1, 1); // Earn

        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Both ends of the date range are set to yesterday through the same picker flow.
        for (int field : new int[] {R.id.fromDate, R.id.toDate}) {
            screen.findViewById(field).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based while LocalDate months run 1 to 12, hence the minus
            // one.
            picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        filter(screen, 2, 0);
        // With both dates on yesterday, even Earn lists 0 rows.
        filter(screen, 1, 0); // today's bonus is outside the dates picked
    }

    @Test
    public void dailyBonusFromPushActionThenTapOpensDashboardOncePerDay() {
        signIn();
        FcmMessageService fcm = Robolectric.setupService(FcmMessageService.class);
        // A data payload with action Coin makes the service post a push that carries a "Get Coin
        // Now" action; the test reads that push back from the notification manager at id 3.
        fcm.onMessageReceived(new RemoteMessage.Builder("sender").addData("action", "Coin")
                .addData("title", "Daily bonus").addData("body", "Collect your daily bonus coins.")
                .addData("notification_id", "100000000000000" + "3").build());
        Notification push = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(3);
        assertEquals("Get Coin Now", push.actions[0].title);

        // Firing the action's saved intent as a broadcast collects the bonus without opening any
        // screen.
        context.sendBroadcast(shadowOf(push.actions[0].actionIntent).getSavedIntent());
        awaitToast("You received 10 bonus coins");

        // Tapping the push body opens the dashboard, which is told the bonus was already taken.
        // The counter still reaches 1010 because only the first collection counted.
        DashBoardActivity dashboard = start(DashBoardActivity.class, shadowOf(push.contentIntent).getSavedIntent());
        awaitToast("You have already collected today's bonus");
        await(() -> dashboard.coinBinding.textViewCounter.getText().toString().equals("1010"));
    }

    @Test
    public void dashboardSchedulesDailyCoinJobThatResetsTheFlag() {
        signIn();
        // The flag is set to Y first, so the N read at the end shows that the job reset it.
        session().edit().putString("coinStatus", "Y").commit();
        dashboard();
        // get(0) relies on the dashboard scheduling exactly this one job.
        JobInfo job = context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(CoinService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());

        // Starting the service runs the job's work directly, without waiting for the scheduler's
        // period.
        Robolectric.setupService(CoinService.class);
        assertEquals("N", session().getString("coinStatus", ""));
    }

    @Test
    public void campaignPopupCreditsCoinsOnce() {
        signIn();
        DashBoardActivity dashboard = dashboard();
        // The popup opens on its own when the dashboard starts.
        Dialog popup = awaitNonNull(ShadowDialog::getLatestDialog);
        popup.findViewById(R.id.textViewGetCoin).performClick();
        awaitToast("You earned 20 coins");
        // 1020 is the 1000 starting coins plus the 20 from the campaign.
        await(() -> dashboard.coinBinding.textViewCounter.getText().toString().equals("1020"));

        // The reset makes sure the null check below sees only dialogs that the second dashboard
        // opened.
        ShadowDialog.reset();
        DashBoardActivity again = dashboard();
        // Idling the main looper lets any queued popup show before the test asserts that none did.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1020", again.coinBinding.textViewCounter.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void toolbarCountersShowCoinsAndUnreadAndOpenTheirScreens() {
        DashBoardActivity guest = dashboard();
        // A guest shows 0 coins.
        assertEquals("0", guest.coinBinding.textViewCounter.getText().toString());

        signIn();
        DashBoardActivity dashboard = dashboard();
        assertEquals("1000", dashboard.coinBinding.textViewCounter.getText().toString());
        // The backend's starting inbox has 3 unread notifications.
        assertEquals("3", dashboard.notificationBinding.txcounter.getText().toString());
        dashboard.coinBinding.getRoot().performClick();
        assertEquals(CoinDetails.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        dashboard.notificationBinding.getRoot().performClick();
        assertEquals(NotificationListDetails.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }
}
