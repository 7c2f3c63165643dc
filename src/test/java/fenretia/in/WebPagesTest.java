/*
 * Checks where each web-backed screen leads. The drawer's info pages must load their URL into a
 * WebView, the games item must hand its URL on as a view intent, and a free title's ad must open
 * the ad page. It also checks the offline and online banners driven by connectivity callbacks.
 * loaded() moves the clock past the page's delay before reading the shadow WebView's last URL. The
 * banner test first unregisters earlier screens from the app-wide bus, so only the page it opens
 * reacts.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import fenretia.in.constant.Constant;

/** The info pages from the drawer, the ad landing page from a free title, and the connectivity banners. */
public class WebPagesTest extends DrawerTestCase {

    /** The URL the page's WebView is asked to load once its one-second delay has passed. */
    private static String loaded(Activity page) {
        // The WebView is only asked to load after a one-second delay, so the main looper is idled
        // that long first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void aboutUs() {
        AboutUsWebView page = start(AboutUsWebView.class, drawer(signIn(), R.id.nav_about));
        assertEquals("https://www.streamapp.example/aboutus", loaded(page));
    }

    @Test
    public void contactUs() {
        ContactuswebView page = start(ContactuswebView.class, drawer(signIn(), R.id.nav_contact));
        assertEquals("https://www.streamapp.example/contactus", loaded(page));
    }

    @Test
    public void gamesOpenInCustomTab() {
        GamesWebView games = start(GamesWebView.class, drawer(signIn(), R.id.nav_games));
        Intent tab = nextStarted(games);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // Checks the intent's action and data; no WebView page opens.
        assertEquals("https://504.go.qureka.com/intro", tab.getDataString());
    }

    @Test
    public void adLandingPageFromFreeTitle() {
        InfoPageFree info = start(InfoPageFree.class, new Intent(context, InfoPageFree.class).putExtra("MovieId", "101"));
        View ad = info.findViewById(R.id.ads);
        // Waits for the ad to get its click listener before clicking.
        settle(() -> ad.hasOnClickListeners());
        ad.performClick();
        AdWebView page = start(AdWebView.class, nextStarted(info));
        assertEquals("https://ads.streaming.example/click/728x90", loaded(page));
    }

    /**
     * Screens of earlier tests in this JVM were never stopped, so they still listen on the app-wide
     * bus; on a device only the screens in view do. The first listener takes the shared offline flag.
     */
    @SuppressWarnings("unchecked")
    private static void unsubscribeEarlierScreens() throws ReflectiveOperationException {
        // Reads EventBus's private map of registered subscribers by reflection; the key set is
        // copied before unregistering, so the map is not changed while it is being iterated.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object screen : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    @Test
    public void bannersWhenNetworkGoesAndComesBack() throws ReflectiveOperationException {
        unsubscribeEarlierScreens();
        AboutUsWebView page = start(AboutUsWebView.class, new Intent(context, AboutUsWebView.class));
        View root = page.getWindow().getDecorView();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(cm).getNetworkCallbacks());
        // Only the page opened here has registered a network callback.
        assertEquals(1, callbacks.size());

        // Calling the registered callback directly makes the page react as if the network dropped;
        // the banner is awaited with settle rather than checked at once.
        callbacks.get(0).onLost(cm.getActiveNetwork());
        settle(() -> shows(root, "No internet connection"));
        assertTrue(Constant.IS_INTERNET_AVAILABLE);
        callbacks.get(0).onAvailable(cm.getActiveNetwork());
        settle(() -> shows(root, "Back online"));
        assertFalse(Constant.IS_INTERNET_AVAILABLE);
    }
}
