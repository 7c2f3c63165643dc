package fenretia.in;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import fenretia.in.response.AmountCoinResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

/** Signs in and opens the payment screen as the app does; reads the backend through the app's own client. */
public abstract class WalletTestCase extends AppTestCase {

    /** SpotsDialog.hide() leaves its spinner animating; frames then run only as settle() moves the clock. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** The intent of the next activity this one starts, once it starts one. */
    protected static Intent started(Activity activity) {
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    /** The PayU stand-in's checkout dialog, once the app has handed it the hash it asked for. */
    protected static AlertDialog checkout() {
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Checkout".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected void signIn(String user, String password) {
        signInThroughLogin(user, password);
    }

    /** The detail page of a paid, unpaid title: the poster opens the payment sheet, whose button starts PaymentActivity. */
    protected PaymentActivity paymentFor(String movieId) {
        InfoPage info = start(InfoPage.class, new Intent(context, InfoPage.class).putExtra("MovieId", movieId));
        settle(() -> info.alreadyPaid != null);
        info.findViewById(R.id.ivImage).performClick();
        info.payment.performClick();
        return start(PaymentActivity.class, nextStarted(info));
    }

    /** Opens the wallet as the drawer does and starts a top-up of this amount: WalletAddActivity, then PayActivity. */
    protected PayActivity topUp(String amount) {
        WalletActivity wallet = start(WalletActivity.class, new Intent(context, WalletActivity.class));
        click(wallet.getWindow().getDecorView(), "Add Balance to Wallet");
        WalletAddActivity add = start(WalletAddActivity.class, started(wallet));
        ((EditText) add.findViewById(R.id.amountid)).setText(amount);
        add.findViewById(R.id.start_transaction).performClick();
        return start(PayActivity.class, started(add));
    }

    /** Clicks the shown view with exactly this text, once it is shown. */
    protected static void click(View root, String text) {
        settle(() -> shows(root, text));
        find(root, text).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected ApiHolder api() {
        return ServiceConnectionNewURL.getClient().create(ApiHolder.class);
    }

    /** What movie_info now answers for the signed-in user: "Paid" or "Notpaid". */
    protected String alreadyPaid(String movieId) throws IOException {
        return api().infoList("movie_info", "android", "1", movieId, session().getString("userId", ""),
                session().getString("cookie", "")).execute().body().getAlready_paid();
    }

    /** A user's wallet amount and coins as the backend holds them, e.g. "500/1000". */
    protected String balances(String userId) throws IOException {
        AmountCoinResponse r = api().amountResponse("get_amount_coin", "android", "1", userId, null).execute().body();
        return r.getTotal_amount() + "/" + r.getTotal_coin();
    }
}
