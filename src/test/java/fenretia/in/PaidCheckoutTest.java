/*
 * Replaces PayUCheckoutPro.open with a Robolectric shadow that reports success at once, then
 * checks what the app does with a paid result. A wallet top-up must raise the balance the wallet
 * screen shows. A title bought through PayActivity must open CustomVideo with a card Pay_source
 * and read as paid. The @Config line installs the shadow for every test in the class and
 * instruments the checkoutpro package so its static method can be shadowed.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** What the app does when the gateway reports a payment made; only this test's checkout reports one. */
@Config(shadows = PaidCheckoutTest.PaidCheckout.class, instrumentedPackages = "com.payu.checkoutpro")
public class PaidCheckoutTest extends WalletTestCase {

    @Implements(value = PayUCheckoutPro.class, isInAndroidSdk = false)
    public static class PaidCheckout {
        @Implementation
        protected static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                                   PayUCheckoutProListener listener) throws JSONException {
            // The success payload echoes the transaction id and amount from the params the app
            // built, so those two agree with what the app sent.
            JSONObject paid = new JSONObject().put("status", "success").put("txnid", params.getTransactionId()).put("amount", params.getAmount());
            // Each remaining key is put in with an empty string so that it is present in the JSON
            // the listener receives.
            for (String key : "id mode unmappedstatus key transaction_fee discount addedon productinfo firstname email phone hash payment_source PG_TYPE bank_ref_no error_code Error_Message".split(" ")) {
                paid.put(key, "");
            }
            HashMap<String, Object> result = new HashMap<>();
            result.put("payuResponse", paid.toString());
            result.put("merchantResponse", "{}");
            // The listener is called inside open itself, so the app's success handling has run by
            // the time open returns.
            listener.onPaymentSuccess(result);
        }
    }

    @Test
    public void paidTopUpCreditsWallet() throws Exception {
        signIn("demo@example.com", "demo1234");
        PayActivity payU = topUp("100");
        WalletActivity wallet = start(WalletActivity.class, started(payU));
        // The wallet screen is started from the intent PayActivity launched, and its view tree is
        // polled until the new figure appears.
        settle(() -> shows(wallet.getWindow().getDecorView(), "600"));
        assertEquals("600/1000", balances("1"));
    }

    @Test
    public void paidPayUPathForTitleOpensPlayerAndMarksTitlePaid() throws Exception {
        signIn("demo@example.com", "demo1234");
        PayActivity payU = start(PayActivity.class, new Intent(context, PayActivity.class).putExtra("tag", "movie")
                .putExtra("amount", "40").putExtra("prod_name", "Midnight Ledger").putExtra("Movie_id", "102")
                .putExtra("Production_id", "12").putExtra("Status", "1"));
        Intent player = started(payU);
        assertEquals(CustomVideo.class.getName(), player.getComponent().getClassName());
        assertEquals("Card", player.getStringExtra("Pay_source"));
        // Opening the player is not enough; the title itself must now read Paid.
        assertEquals("Paid", alreadyPaid("102"));
    }
}
