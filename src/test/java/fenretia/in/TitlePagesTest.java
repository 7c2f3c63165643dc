/*
 * Opens title pages against the test backend and drives them as a user would. Each test waits
 * until details and lists have loaded, taps the artwork or an episode row, and follows the intents
 * each screen starts. The paywall tests go through pay(), which leads from the sheet to
 * PaymentActivity, its wallet button and the player intent. They then check the backend balance
 * and reopen the page to see the title now plays without payment.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import fenretia.in.liberaries.VideoLibs;
import fenretia.in.response.InfoResponse;

/** Detail pages of paid movies and web series, the paywall in front of their players, and reporting a title. */
public class TitlePagesTest extends PlayerTestCase {

    /**
     * Returns the payment sheet's BottomSheetBehavior state, which the paywall tests compare with
     * STATE_EXPANDED.
     */
    private static int sheet(View page) {
        return BottomSheetBehavior.from(page.findViewById(R.id.bottom_sheet)).getState();
    }

    @Test
    public void paidMoviePageShowsDetailsLikesTrailersSuggestionsBannerAndShares() {
        InfoPage page = open(InfoPage.class, "102");
        View root = page.getWindow().getDecorView();
        // "340" marks the details as loaded; the wait also needs suggestions and a visible tx_add,
        // so every asserted view has been bound.
        settle(() -> shows(root, "340") && items(root, R.id.rvsuggestion) > 0 && page.findViewById(R.id.tx_add).isShown());
        assertTrue(shows(root, "Midnight Ledger") && shows(root, "Some debts are never paid") && shows(root, "12")
                && shows(root, "K. Sen, P. Malhotra") && shows(root, "₹ 40.00"));
        assertEquals(7, items(root, R.id.rvsuggestion));
        assertEquals(1, items(root, R.id.rvtrailer));

        page.findViewById(R.id.share).performClick();
        // The share button starts a chooser whose wrapped intent carries the text; that text must
        // end with the link for id 102.
        Intent share = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://streaming-app.example/app?w=102&t=ip&pt=1"));
    }

    @Test
    public void paywallSendsGuestToLoginSignedInUserToPaymentSheetAndPlaysOncePaid() {
        InfoPage guest = open(InfoPage.class, "102");
        settle(() -> shows(guest.getWindow().getDecorView(), "340"));
        // As a guest, tapping the artwork leads to Login instead of playing or opening the sheet.
        guest.findViewById(R.id.ivImage).performClick();
        assertEquals(Login.class.getName(), nextStarted(guest).getComponent().getClassName());

        signIn();
        InfoPage page = open(InfoPage.class, "102");
        settle(() -> shows(page.getWindow().getDecorView(), "340"));
        page.findViewById(R.id.ivImage).performClick();
        settle(() -> sheet(page.getWindow().getDecorView()) == BottomSheetBehavior.STATE_EXPANDED);
        // A signed-in user who has not paid gets only the sheet; no screen starts until a pay
        // button is pressed.
        assertNull(shadowOf(page).getNextStartedActivity());

        Intent play = pay(page, R.id.pay_wallet);
        assertEquals(CustomVideo.class.getName(), play.getComponent().getClassName());
        assertEquals("Midnight Ledger", play.getStringExtra("Movie_name"));
        assertEquals("[]", play.getStringExtra("ads_time"));
        // After the wallet payment the backend's total is 460, and the player receives the title
        // name and an empty ad list.
        assertEquals("460", balance().getTotal_amount());

        InfoPage paid = open(InfoPage.class, "102");
        settle(() -> shows(paid.getWindow().getDecorView(), "340"));
        paid.findViewById(R.id.ivImage).performClick();
        // Once paid, the same tap starts the player directly, marked as paid from the wallet, and
        // the player loads the title's master playlist.
        Intent again = nextStarted(paid);
        assertEquals("Wallet", again.getStringExtra("Pay_source"));
        CustomVideo video = open(CustomVideo.class, again);
        settle(() -> "https://video-cdn.example/video/video-data/v102/master.m3u8".equals(playing(video)));
    }

    @Test
    public void paidSeriesPageGatesItsEpisodesUntilPaidThenOpensTheTappedOne() {
        signIn();
        InfoPageWebSeries page = open(InfoPageWebSeries.class, "201");
        View root = page.getWindow().getDecorView();
        settle(() -> shows(root, "Station Five") && items(root, R.id.rvepisodes) == 3 && page.findViewById(R.id.tx_add).isShown());
        // clickRow lays the list out first, so the view holder at that position exists before its
        // picture is clicked.
        clickRow(page.findViewById(R.id.rvepisodes), 1);
        settle(() -> sheet(root) == BottomSheetBehavior.STATE_EXPANDED);
        // Paying from an episode opens the web-view player with episode id "2011" and series id
        // "201"; the wallet then holds 440.
        Intent play = pay(page, R.id.pay_wallet);
        assertEquals(CustomVideoWebView.class.getName(), play.getComponent().getClassName());
        assertEquals("2011", play.getStringExtra("MovieId"));
        assertEquals("201", play.getStringExtra("Movie_id"));
        assertEquals("440", balance().getTotal_amount());

        InfoPageWebSeries paid = open(InfoPageWebSeries.class, "201");
        View paidRoot = paid.getWindow().getDecorView();
        settle(() -> shows(paidRoot, "Station Five") && items(paidRoot, R.id.rvepisodes) == 3);
        clickRow(paid.findViewById(R.id.rvepisodes), 2);
        Intent episode = nextStarted(paid);
        // Once paid, tapping row 2 opens episode "2013" and passes its position 2.
        assertEquals("2013", episode.getStringExtra("MovieId"));
        assertEquals(2, episode.getIntExtra("pos", -1));
    }

    @Test
    public void suggestionServiceFillsTheAnswerItReturnedOnceTheReplyComes() {
        Map<String, String> request = new HashMap<>();
        request.put("service+_type", "movie_info");
        request.put("device_type", "android");
        request.put("api_version", "3.9");
        request.put("movie_id", "102");
        request.put("user_id", "");
        request.put("cookie", "");
        // loadContentSuggestion returns its InfoResponse at once and fills it when the reply
        // arrives, so the wait polls the result code.
        InfoResponse answer = new VideoLibs().loadContentSuggestion(context, request);
        settle(() -> "200".equals(answer.getResult_code()));
        assertEquals(7, answer.getSuggestionDetails().size());
    }

    @Test
    public void aTitleTheServerDoesNotKnowEndsItsLoadAndHidesTheSpinner() {
        // The server does not know id 999; the loading spinner is the latest dialog shown.
        open(InfoPage.class, "999");
        Dialog spinner = ShadowDialog.getLatestDialog();
        // replied() alone may end while the replies still wait for the spinner's next frame.
        settle(() -> !spinner.isShowing());
        replied();
        // Once every reply has been handled, the spinner must still be hidden and not shown again.
        assertFalse(spinner.isShowing());
    }

    @Test
    public void strikeIconOpensTheReportPage() {
        InfoPage page = open(InfoPage.class, "102");
        page.findViewById(R.id.strike).performClick();
        StrikeWebView strike = open(StrikeWebView.class, nextStarted(page));
        // Robolectric's WebView shadow records the last URL loaded, which must be the report page.
        assertEquals("https://www.streamapp.example/strike", shadowOf((WebView) strike.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
