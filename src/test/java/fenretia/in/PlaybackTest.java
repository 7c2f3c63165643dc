/*
 * Plays titles through the inline info pages and the full-screen players and polls with settle
 * until the expected effect appears. It checks the URL each player is given and its ad tag, and
 * quality switches that keep the position. It also checks that unpaid titles are refused autoplay,
 * the trial refund and when it closes, resume seconds kept per title and episode, and a view that
 * counts once and earns coins. Many tests seek the player to a position and then wait for what the
 * app does at that position.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Inline and full-screen players: what they are given to play, the trial and refund, resume points and views. */
public class PlaybackTest extends PlayerTestCase {
    private static final String CDN = "https://video-cdn.example/video/";

    @Test
    public void freeMoviePlaysInlineWithTheImaStandInThatPlaysNoAdAndSwitchesQualityInPlace() {
        InfoPageFree page = open(InfoPageFree.class, "101");
        settle(() -> playing(page) != null);
        Player p = player(page);
        // The inline page starts on a different host from CDN; after a quality switch the same
        // page plays from CDN.
        assertEquals("https://media.streaming.example/video/video-data/v101/master.m3u8", playing(page));
        // The ad tag carries the title id as video_id, yet no ad is playing.
        assertEquals("https://ads.streaming.example/api/v1/android-vmp-list?video_id=101",
                p.getCurrentMediaItem().localConfiguration.adsConfiguration.adTagUri.toString());
        assertFalse(p.isPlayingAd());
        assertTrue(shows(page.getWindow().getDecorView(), "The Long Road"));

        // Seeking to 42 s before switching quality lets the check below show that the new stream
        // resumes at the same millisecond.
        p.seekTo(42_000);
        page.findViewById(R.id.setting).performClick();
        // Picking the popup's first entry opens the quality sheet whose url720 entry is tapped
        // next.
        clickPopupItem(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.url720).performClick();
        settle(() -> (CDN + "video-data/v101/720.m3u8").equals(playing(page)));
        assertEquals(42_000, player(page).getCurrentPosition());
    }

    @Test
    public void freePageAutoplayOfAPaidTitleIsRefusedUntilItIsPaid() {
        signIn();
        InfoPageFree page = open(InfoPageFree.class, "102");
        settle(() -> shows(page.getWindow().getDecorView(), "340"));
        // A bare settle lets pending work run, so a late player start would show up before the
        // null check.
        settle();
        assertNull(player(page));

        page.findViewById(R.id.ivImage).performClick();
        pay(page, R.id.pay_wallet);
        // Back from this page starts the dashboard rather than only finishing.
        page.findViewById(R.id.back).performClick();
        assertEquals(DashBoardActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        InfoPageFree paid = open(InfoPageFree.class, "102");
        // Reopened after payment, the same title now plays inline.
        settle(() -> "https://media.streaming.example/video/video-data/v102/master.m3u8".equals(playing(paid)));
    }

    @Test
    public void freeSeriesPlaysItsFirstEpisodeInlineCountsItsViewThenPlaysTheTappedOne() {
        signIn();
        InfoPageWebSeriesFree page = open(InfoPageWebSeriesFree.class, "202");
        settle(() -> "https://media.streaming.example/video/episode-data/e2021/master.m3u8".equals(playing(page)));
        assertTrue(player(page).getCurrentMediaItem().localConfiguration.adsConfiguration.adTagUri.toString()
                .startsWith("https://ads.streaming.example/api/v1/android-vmp-list?video_id=202&episode_id="));
        String earned = "Congratulations! You earned 3 coins";
        settle();
        // Below the view threshold no coin toast has appeared; seeking to 60 s brings it.
        assertFalse(earned.equals(ShadowToast.getTextOfLatestToast()));
        player(page).seekTo(60_000);
        settle(() -> earned.equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the second episode row switches the inline player to episode e2022.
        clickRow(page.findViewById(R.id.rvepisodes), 1);
        settle(() -> "https://media.streaming.example/video/episode-data/e2022/master.m3u8".equals(playing(page)));
    }

    @Test
    public void freeSeriesFullScreenFillsTheWindowAndBackBringsThePlayerTo220dp() {
        signIn();
        InfoPageWebSeriesFree page = open(InfoPageWebSeriesFree.class, "202");
        settle(() -> playing(page) != null);
        View player = page.findViewById(R.id.playerView);
        View window = page.getWindow().getDecorView();
        page.findViewById(R.id.aspectRatio).performClick();
        // Full screen means the player view is as tall as the window; back restores 220 dp in
        // pixels, for example 330 px at density 1.5.
        settle(() -> player.getHeight() == window.getHeight());
        page.findViewById(R.id.back).performClick();
        settle(() -> player.getHeight() == Math.round(220 * page.getResources().getDisplayMetrics().density));
    }

    @Test
    public void freeSeriesPageRefusesAutoplayOfAPaidSeriesAndItsSheetPaysForTheFirstEpisode() {
        signIn();
        InfoPageWebSeriesFree page = open(InfoPageWebSeriesFree.class, "201");
        View root = page.getWindow().getDecorView();
        settle(() -> shows(root, "Station Five") && items(root, R.id.rvepisodes) == 3);
        settle();
        assertNull(player(page));
        page.findViewById(R.id.ivImage).performClick();
        // Paying from the series sheet buys its first episode, passed as MovieId 2011.
        assertEquals("2011", pay(page, R.id.pay_wallet).getStringExtra("MovieId"));
        InfoPageWebSeriesFree paid = open(InfoPageWebSeriesFree.class, "201");
        settle(() -> "https://media.streaming.example/video/episode-data/e2011/master.m3u8".equals(playing(paid)));
    }

    @Test
    public void paidEpisodeFullScreenGoesToNextAndPreviousEpisodeAndRefundsInTrial() {
        signIn();
        InfoPageWebSeries page = open(InfoPageWebSeries.class, "201");
        settle(() -> shows(page.getWindow().getDecorView(), "Station Five"));
        page.findViewById(R.id.ivImage).performClick();
        CustomVideoWebView video = open(CustomVideoWebView.class, pay(page, R.id.pay_wallet));
        // The wait covers both the first episode's stream and a three-row episode list before next
        // and previous are tapped.
        settle(() -> (CDN + "episode-data/e2011/master.m3u8").equals(playing(video)) && rows(video.findViewById(R.id.rv_episodes)) == 3);
        video.findViewById(R.id.btn_episodenext).performClick();
        settle(() -> (CDN + "episode-data/e2012/master.m3u8").equals(playing(video)));
        video.findViewById(R.id.btn_episodeprevious).performClick();
        settle(() -> (CDN + "episode-data/e2011/master.m3u8").equals(playing(video)));

        // Buying the episode took the wallet to 440, and cancel inside the trial brings it back to
        // 500.
        assertEquals("440", balance().getTotal_amount());
        video.findViewById(R.id.cancel).performClick();
        settle(() -> "500".equals(balance().getTotal_amount()));
    }

    @Test
    public void movieFullScreenSwitchesQualityAndShowsMidRollAdAtItsSecond() {
        InfoPageFree page = open(InfoPageFree.class, "101");
        settle(() -> playing(page) != null);
        page.findViewById(R.id.ivImage).performClick();
        Intent intent = nextStarted(page);
        // The full-screen intent carries the ad seconds as a JSON array; the mid-roll checked
        // below is the one at 300.
        assertEquals("[300,1800]", intent.getStringExtra("ads_time"));
        CustomVideo video = open(CustomVideo.class, intent);
        View root = video.getWindow().getDecorView();
        // frame2 must also be shown before the screen counts as ready.
        settle(() -> (CDN + "video-data/v101/master.m3u8").equals(playing(video)) && video.findViewById(R.id.frame2).isShown());
        assertTrue(shows(root, "The Long Road | 13+"));
        assertEquals(7, ((androidx.recyclerview.widget.RecyclerView) video.findViewById(R.id.rv_suggestions)).getAdapter().getItemCount());

        player(video).seekTo(42_000);
        video.findViewById(R.id.setting).performClick();
        clickPopupItem(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Only the 360 and 720 entries are offered for this title; 144 stays hidden.
        assertFalse(sheet.findViewById(R.id.url144).isShown());
        assertTrue(sheet.findViewById(R.id.url360).isShown() && sheet.findViewById(R.id.url720).isShown());
        sheet.findViewById(R.id.url720).performClick();
        settle(() -> (CDN + "video-data/v101/720.m3u8").equals(playing(video)));
        assertEquals(42_000, player(video).getCurrentPosition());

        // No tracks are known until media is decoded, so the track dialog has nothing to offer.
        video.findViewById(R.id.quality_selection).performClick();
        assertTrue(video.getSupportFragmentManager().getFragments().isEmpty());

        player(video).seekTo(300_000);
        // Seeking to 300 s, the first ad second, makes the app log under the Ad flag tag, after
        // which the ads view is shown.
        settle(() -> ShadowLog.getLogsForTag("Ad flag ").stream().anyMatch(l -> l.msg.equals("Ad flag doing false")));
        assertTrue(video.findViewById(R.id.ads).isShown());
    }

    /** Sends the screen to the background and back; it must play again on a new player. */
    private static void backgroundAndBack(ActivityController<? extends Activity> screen) {
        Player before = player(screen.get());
        screen.pause().stop().restart().resume(); // restart() runs onRestart and onStart
        // A different Player object shows the screen built a new player on its return rather than
        // reusing the old one.
        settle(() -> player(screen.get()) != before && playing(screen.get()) != null);
    }

    @Test
    public void inlineAndFullScreenPlayersPlayAgainAfterTheScreenWasStopped() {
        ActivityController<InfoPageFree> page = Robolectric.buildActivity(InfoPageFree.class,
                new Intent(context, InfoPageFree.class).putExtra("MovieId", "101")).setup();
        // video starts as null so the finally block can still tear down the page if the
        // full-screen player never opened.
        ActivityController<CustomVideo> video = null;
        try {
            settle(() -> playing(page.get()) != null);
            page.get().findViewById(R.id.ivImage).performClick();
            video = Robolectric.buildActivity(CustomVideo.class, nextStarted(page.get())).setup();
            CustomVideo full = video.get();
            settle(() -> playing(full) != null);
            backgroundAndBack(video);
            backgroundAndBack(page);
        } finally {
            // Both controllers are destroyed in finally, so their players are released even when
            // an assertion fails.
            page.pause().stop().destroy();
            if (video != null) video.pause().stop().destroy();
        }
    }

    @Test
    public void cancelInsideTheTrialRefundsTheWallet() {
        signIn();
        InfoPage page = open(InfoPage.class, "102");
        settle(() -> shows(page.getWindow().getDecorView(), "340"));
        page.findViewById(R.id.ivImage).performClick();
        CustomVideo video = open(CustomVideo.class, pay(page, R.id.pay_wallet));
        // The wallet is already charged once the player opens, before playback starts.
        assertEquals("460", balance().getTotal_amount());
        settle(() -> playing(video) != null);
        View cancel = video.findViewById(R.id.cancel);
        assertTrue(cancel.isShown());
        cancel.performClick();
        settle(() -> "500".equals(balance().getTotal_amount()));
        // A refund also closes the player and leaves the title Notpaid.
        assertTrue(video.isFinishing());
        assertEquals("Notpaid", info("102").getAlready_paid());
    }

    @Test
    public void coinPurchasesAreNeverRefundableAndTheTrialWindowCloses() {
        signIn();
        InfoPage coins = open(InfoPage.class, "105");
        settle(() -> shows(coins.getWindow().getDecorView(), "88"));
        coins.findViewById(R.id.ivImage).performClick();
        CustomVideo byCoins = open(CustomVideo.class, pay(coins, R.id.pay_coin));
        settle(() -> playing(byCoins) != null);
        // A title bought with coins opens with no cancel button.
        assertFalse(byCoins.findViewById(R.id.cancel).isShown());

        InfoPage page = open(InfoPage.class, "102");
        settle(() -> shows(page.getWindow().getDecorView(), "340"));
        page.findViewById(R.id.ivImage).performClick();
        CustomVideo video = open(CustomVideo.class, pay(page, R.id.pay_wallet));
        settle(() -> playing(video) != null && video.findViewById(R.id.cancel).isShown());
        // Seeking to 300 s ends the trial: cancel disappears, the title reads Watched and the
        // wallet keeps the charge.
        player(video).seekTo(300_000);
        settle(() -> !video.findViewById(R.id.cancel).isShown());
        assertEquals("Watched", info("102").getPlaying_status());
        assertEquals("460", balance().getTotal_amount());
    }

    @Test
    public void resumeSecondsAreKeptPerTitleAndEpisode() {
        signIn();
        InfoPageFree movie = open(InfoPageFree.class, "101");
        settle(() -> playing(movie) != null);
        player(movie).seekTo(95_000);
        movie.findViewById(R.id.back).performClick();
        // Back saves the position in whole seconds, so 95 000 ms is stored as 95 and the next open
        // resumes at exactly 95 000 ms.
        settle(() -> "95".equals(info("101").getVideo_play_sec()));
        InfoPageFree again = open(InfoPageFree.class, "101");
        settle(() -> playing(again) != null && player(again).getCurrentPosition() == 95_000);
        // Another title keeps its own value of 0.
        assertEquals("0", info("103").getVideo_play_sec());

        InfoPageWebSeriesFree series = open(InfoPageWebSeriesFree.class, "202");
        settle(() -> playing(series) != null);
        player(series).seekTo(42_000);
        series.findViewById(R.id.back).performClick();
        replied(); // the seconds are saved before the page asks for them again
        InfoPageWebSeriesFree back = open(InfoPageWebSeriesFree.class, "202");
        settle(() -> playing(back) != null && player(back).getCurrentPosition() == 42_000);
    }

    @Test
    public void aViewCountsOnceAtTheViewThresholdAndEarnsCoinsOnce() {
        signIn();
        InfoPageFree page = open(InfoPageFree.class, "101");
        settle(() -> playing(page) != null);
        String earned = "Congratulations! You earned 5 coins";
        // At 59 s nothing is credited; 60 s crosses the threshold and credits 5 coins, taking the
        // total to 1005.
        player(page).seekTo(59_000);
        settle();
        assertFalse(earned.equals(ShadowToast.getTextOfLatestToast()));
        player(page).seekTo(60_000);
        settle(() -> earned.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1005", balance().getTotal_coin());

        InfoPageFree again = open(InfoPageFree.class, "101");
        settle(() -> playing(again) != null);
        // Passing the threshold again on a new visit to the same title credits nothing more.
        player(again).seekTo(61_000);
        settle();
        assertEquals("1005", balance().getTotal_coin());
    }
}
