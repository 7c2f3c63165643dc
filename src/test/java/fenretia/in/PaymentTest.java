/*
 * Drives PaymentActivity, a title's payment sheet, through each way to pay. Wallet and coins open
 * CustomVideo with the matching Pay_source and leave the title Paid. The card button leads to a
 * hosted checkout page and leaves the title Notpaid. A user whose balances are too low gets only
 * the card button. A last test starts PayActivity directly, lets its gateway fail and checks that
 * nothing is started.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import fenretia.in.payment.PaymentHashLinkActivity;

/** F1–F4: paying for a title from its detail page's payment sheet. */
public class PaymentTest extends WalletTestCase {

    @Test
    public void payFromWalletOpensPlayerAndMarksTitlePaid() throws Exception {
        signIn("demo@example.com", "demo1234");
        PaymentActivity pay = paymentFor("102");
        assertTrue(pay.pay_wallet.isEnabled());
        pay.pay_wallet.performClick();
        Intent player = started(pay);
        assertEquals(CustomVideo.class.getName(), player.getComponent().getClassName());
        assertEquals("Wallet", player.getStringExtra("Pay_source"));
        // The sheet finishes itself once the player has been started.
        assertTrue(pay.isFinishing());
        assertEquals("Paid", alreadyPaid("102"));
        // The first figure is 40 below the 500 that PlaybackTest's refunds return to, 40 being the
        // amount PayActivity is given for this title; the second figure is unchanged.
        assertEquals("460/1000", balances("1"));
    }

    @Test
    public void payWithCoinsOpensPlayerAndMarksTitlePaid() throws Exception {
        signIn("demo@example.com", "demo1234");
        PaymentActivity pay = paymentFor("105");
        assertTrue(pay.pay_coin.isEnabled());
        pay.pay_coin.performClick();
        Intent player = started(pay);
        assertEquals(CustomVideo.class.getName(), player.getComponent().getClassName());
        assertEquals("Coin", player.getStringExtra("Pay_source"));
        assertEquals("Paid", alreadyPaid("105"));
        // Paying with coins leaves the first figure at 500 and lowers only the second, by 250.
        assertEquals("500/750", balances("1"));
    }

    @Test
    public void cardOpensHostedCheckoutPageThatTakesNoPayment() throws Exception {
        signIn("demo@example.com", "demo1234");
        PaymentActivity pay = paymentFor("108");
        pay.cards.performClick();
        PaymentHashLinkActivity checkout = start(PaymentHashLinkActivity.class, started(pay));
        String url = shadowOf((WebView) checkout.findViewById(R.id.webview)).getLastLoadedUrl();
        // The card path loads a page that the local backend serves under /checkout/.
        assertTrue(url.startsWith("http://localhost:" + backend.port() + "/checkout/"));
        // The page is fetched directly to check its text, and the title stays Notpaid because
        // nothing was paid.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("takes no payment"));
        assertEquals("Notpaid", alreadyPaid("108"));
    }

    @Test
    public void walletAndCoinButtonsOnlyWhenBalanceCoversPrice() {
        signIn("asha@example.com", "asha1234");
        PaymentActivity pay = paymentFor("102");
        // This user cannot cover the price from the wallet or from coins, so both buttons are
        // disabled while the card button stays enabled.
        assertFalse(pay.pay_wallet.isEnabled());
        assertFalse(pay.pay_coin.isEnabled());
        assertTrue(pay.cards.isEnabled());
    }

    /** F4: nothing in the app starts PayActivity for a title; started as PaymentActivity's extras plus a tag, the gateway fails. */
    @Test
    public void payUPathForTitleLeavesItUnpaidWhenGatewayFails() throws Exception {
        signIn("demo@example.com", "demo1234");
        PayActivity payU = start(PayActivity.class, new Intent(context, PayActivity.class).putExtra("tag", "movie")
                .putExtra("amount", "40").putExtra("prod_name", "Midnight Ledger").putExtra("Movie_id", "102")
                .putExtra("Production_id", "12").putExtra("Status", "1"));
        // Confirming the checkout dialog hands off to the gateway, which fails here; in
        // PaidCheckoutTest the shadowed open reports success instead.
        checkout().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        replied();
        assertNull(shadowOf(payU).getNextStartedActivity());
        assertEquals("Notpaid", alreadyPaid("102"));
    }
}
