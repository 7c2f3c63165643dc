package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import fenretia.in.response.AmountCoinResponse;
import fenretia.in.response.InfoResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;
import retrofit2.Call;

/** Title pages and players: screens are closed after each test so their players and timers stop. */
public abstract class PlayerTestCase extends AppTestCase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type, String movieId) {
        return open(type, new Intent(context, type).putExtra("MovieId", movieId));
    }

    @Before
    public void pauseFrames() {
        // The screens' progress dialogs animate for ever; with frames drawn only as the clock moves,
        // idling the main looper comes to an end.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
    }

    /** Signs the demo user in through the Login screen. */
    protected void signIn() {
        assertEquals(DashBoardActivity.class.getName(),
                signInThroughLogin("demo@example.com", "demo1234").getComponent().getClassName());
    }

    protected static Player player(Activity a) {
        return ((StyledPlayerView) a.findViewById(R.id.playerView)).getPlayer();
    }

    /** The address of what the screen's player was given, or null before it has a player. */
    protected static String playing(Activity a) {
        Player p = player(a);
        return p == null || p.getCurrentMediaItem() == null ? null : p.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Idles the main looper for a while, for things that should not happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent awaitStarted(Activity a) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the payment sheet's button, then the given pay button of PaymentActivity; returns the player it starts. */
    protected Intent pay(Activity page, int button) {
        page.findViewById(R.id.bottom_sheet).findViewById(R.id.payment).performClick();
        Intent payment = nextStarted(page);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        PaymentActivity screen = open(PaymentActivity.class, payment);
        screen.findViewById(button).performClick();
        return awaitStarted(screen);
    }

    protected static int items(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays a list out on a large screen and returns the number of rows it lays out. */
    protected static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 1000);
        return list.getChildCount();
    }

    /** Clicks the picture of a row of a list. */
    protected static void clickRow(RecyclerView list, int position) {
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivImage).performClick();
    }

    /** Clicks an item of the popup menu shown last. */
    protected void clickPopupItem(int position) {
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The signed-in user's wallet and coins, as the backend holds them. */
    protected AmountCoinResponse balance() {
        return call(api().amountResponse("get_amount_coin", "android", "3.9", session().getString("userId", ""),
                session().getString("cookie", "")));
    }

    /** movie_info as the backend answers it for the signed-in user. */
    protected InfoResponse info(String movieId) {
        return call(api().infoList("movie_info", "android", "3.9", movieId, session().getString("userId", ""),
                session().getString("cookie", "")));
    }

    protected static <T> T call(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static ApiHolder api() {
        return ServiceConnectionNewURL.getClient().create(ApiHolder.class);
    }

}
