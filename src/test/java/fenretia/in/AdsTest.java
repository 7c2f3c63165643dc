/*
 * Checks the ad slots. The first test opens the dashboard and waits until its third banner has
 * stopped shimmering, then requires each of the three banners to show its text. It then opens the
 * free title page, clicks its ad, and follows the started intent's AdUrl extra into AdWebView,
 * where the web view must load that same URL. The second test opens the interstitial screen and
 * checks that its layout root holds no views.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.time.Duration;

import org.junit.Test;

/** Banner ads, the ad page they open, and the interstitial screen. */
public class AdsTest extends PlayerTestCase {

    @Test
    public void bannersShowOnHomeAndTitlePagesAndTheAdOpensItsPage() {
        DashBoardActivity home = open(DashBoardActivity.class, new Intent(context, DashBoardActivity.class));
        // settle moves the main looper 20 ms per round and fails after 20 seconds. The shimmer
        // check waits for the third slot to exist and for its placeholder to stop, so the text
        // assertions below do not run against the placeholder.
        settle(() -> {
            View third = home.findViewById(R.id.add_three);
            return third != null && !((ShimmerFrameLayout) third.findViewById(R.id.s_container)).isShimmerVisible();
        });
        for (int banner : new int[]{R.id.add_one, R.id.add_two, R.id.add_three}) {
            assertTrue(home.findViewById(banner).findViewById(R.id.tx_add).isShown());
        }

        InfoPageFree page = open(InfoPageFree.class, "101");
        // The page must show its ad text and have a playing item before the click, or the click
        // could land before the ad is bound.
        settle(() -> page.findViewById(R.id.tx_add).isShown() && playing(page) != null);
        page.findViewById(R.id.ads).performClick();
        Intent ad = nextStarted(page);
        assertEquals("https://ads.streaming.example/click/728x90", ad.getStringExtra("AdUrl"));
        AdWebView web = open(AdWebView.class, ad);
        // Advances the looper a full second so that work the activity posted runs before the
        // shadow web view's last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("https://ads.streaming.example/click/728x90", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void interstitialScreenShowsNoAd() {
        InterstitialAdsActivity screen = open(InterstitialAdsActivity.class, new Intent(context, InterstitialAdsActivity.class));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own layout root, so a child
        // count of zero means nothing was added to it.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
