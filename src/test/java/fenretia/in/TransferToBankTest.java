/*
 * Drives the transfer screen under Robolectric and checks each result both on screen and through
 * the backend's info endpoints. openTransfer builds the activity from the drawer intent and waits
 * for the coin page and the earned total. The static helpers fill a form's amount, press submit
 * and then wait for the dialog, method text or progress close that follows. The activity
 * controller is kept in a field so a test can pause, restart or recreate the same screen. Each
 * test calls signIn first, and kycVerified and upiSaved post backend state before or during a
 * flow.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import fenretia.in.transfer_coin.CoinConversionFragment;
import fenretia.in.transfer_coin.GetCoinReimburseFragment;
import fenretia.in.transfered_wallet.GetWalletReimburseFragment;
import fenretia.in.transfered_wallet.WalletConversionFragment;

/** Coins and wallet money paid out to the default payout method, and the payout requests (I1-I5). */
public class TransferToBankTest extends PayoutTestCase {
    /**
     * Controller of the screen openTransfer last built; tests use it to stop and resume the screen
     * around a child activity or to recreate it.
     */
    ActivityController<TransferToBank> transfer;

    TransferToBank openTransfer() {
        transfer = Robolectric.buildActivity(TransferToBank.class, drawerIntent(dashboard(), R.id.nav_transfer)).setup();
        TransferToBank screen = transfer.get();
        // Waits for the coin page and for a non-empty total, so later reads of txtEarned do not
        // find an empty field.
        await(() -> fragment(screen, CoinConversionFragment.class) != null && screen.txtEarned.getText().length() > 0);
        return screen;
    }

    static WalletConversionFragment switchToWallet(TransferToBank screen) {
        // The switch click is only made once the pager has an adapter.
        await(() -> ((ViewPager) screen.findViewById(R.id.viewpager2)).getAdapter() != null);
        screen.txtSwitch_click.performClick();
        // Returns the wallet page once the pager has created it.
        return awaitNonNull(() -> fragment(screen, WalletConversionFragment.class));
    }

    static void submit(Fragment form, String amount) {
        ((EditText) form.getView().findViewById(R.id.amount)).setText(amount);
        // Clears the recorded dialogs so that dialogWith and awaitReply see only what this submit
        // opens, not a dialog left from an earlier step.
        ShadowDialog.reset();
        form.getView().findViewById(R.id.submit).performClick();
    }

    /** Waits for the form to show the default payout method it will pay to. */
    static void awaitMethod(Fragment form) {
        TextView method = form.getView().findViewById(R.id.tx_transferMode);
        // Both checks must pass, so a form that is not showing the method line, or shows other
        // text there, keeps the wait going.
        await(() -> method.isShown() && method.getText().toString().startsWith("Your payment receive mode details"));
    }

    /** The dialog that opens next and holds the view, e.g. the rate or add-a-method dialog. */
    static Dialog dialogWith(int id) {
        return awaitNonNull(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Returns null until the latest dialog is showing and holds the view, which keeps
            // awaitNonNull polling; an older or closed dialog does not count.
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
        });
    }

    /** Waits for the progress dialog of the request just made to close. */
    static void awaitReply() {
        // Takes the latest dialog after a reset, so callers must call ShadowDialog.reset() just
        // before the request, as submit does.
        Dialog progress = awaitNonNull(ShadowDialog::getLatestDialog);
        await(() -> !progress.isShowing());
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    void upiSaved() {
        // Saves a UPI method for user 1 straight on the backend, so forms find a default method
        // without the add-method screens.
        post("update-upi-details", "user_id", "1", "upi_id", "demo@upi", "upi_name", "Demo User");
    }

    @Test
    public void transferScreenShowsTransferableCoinsAndWalletAmount() {
        signIn();
        TransferToBank screen = openTransfer();
        assertEquals("Total Coin Earned", screen.txtTitle.getText().toString());
        // User 1 starts with 1000 coins and 500 in the wallet; the other tests compute their
        // expected balances from these.
        assertEquals("1000", screen.txtEarned.getText().toString());
        switchToWallet(screen);
        assertEquals("Total Wallet Amount", screen.txtTitle.getText().toString());
        assertEquals("500", screen.txtEarned.getText().toString());
        assertTrue(screen.findViewById(R.id.linrear_wallet).isShown() && screen.txtEarned.isShown());

        // Recreated, as on rotation, the screen builds its pages again.
        transfer.recreate();
        // Passes once the recreated activity has created its coin page again.
        await(() -> fragment(transfer.get(), CoinConversionFragment.class) != null);
    }

    @Test
    public void coinsAreConvertedAtTheRateAndPaidToTheBankAddedOnTheWay() {
        signIn();
        kycVerified();
        TransferToBank screen = openTransfer();
        CoinConversionFragment coins = fragment(screen, CoinConversionFragment.class);
        submit(coins, "500");
        // With no saved method, proceeding starts the add-method screen, and its intent records
        // that it came from the coin page.
        dialogWith(R.id.dialog_proceed).findViewById(R.id.dialog_proceed).performClick();
        Intent addMethod = nextStarted(screen);
        assertEquals("coin", addMethod.getStringExtra("from"));

        // The screen is stopped while the account screen is in front and then restarted and
        // resumed, so the coin form can pick up the newly saved bank.
        transfer.pause().stop();
        AccountDetail account = start(AccountDetail.class, addMethod);
        PayoutMethodsTest.saveBank(account);
        await(account::isFinishing);
        transfer.restart().resume();
        awaitMethod(coins);

        submit(coins, "500");
        Dialog rate = dialogWith(R.id.refresh);
        // 500 coins at Rs 0.01 each give Rs 5, the value in both this text and the toast.
        assertEquals("The current rate is 1 coin = Rs 0.01 and your total coin value is 5", text(rate, R.id.dialog_title));
        rate.findViewById(R.id.dialog_proceed).performClick();
        awaitToast("Your request to transfer Rs 5 to your bank account has been received");
        // 1000 minus the 500 transferred leaves 500, on screen and in the backend.
        assertEquals("500", screen.txtEarned.getText().toString());
        assertTrue(post("get-coin-info", "user_id", "1").contains("\"actualCoin\":500"));

        // Moves the main-looper clock four seconds so work the screen posts with a delay runs
        // before the request list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> shows(fragment(screen, GetCoinReimburseFragment.class).getView(), "Amount: 5"));
    }

    @Test
    public void walletMoneyIsPaidToTheDefaultMethod() {
        signIn();
        kycVerified();
        upiSaved();
        TransferToBank screen = openTransfer();
        WalletConversionFragment wallet = switchToWallet(screen);
        awaitMethod(wallet);
        submit(wallet, "200");
        awaitToast("Your request to transfer Rs 200 to your upi account has been received");
        // 500 minus the 200 requested leaves 300.
        assertEquals("300", screen.txtEarned.getText().toString());
        assertTrue(post("get-wallet-info", "user_id", "1").contains("\"actualAmount\":300"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> shows(fragment(screen, GetWalletReimburseFragment.class).getView(), "Amount: 200"));
    }

    @Test
    public void coinPayoutRequestsAreListed() throws Exception {
        signIn();
        TransferToBank screen = openTransfer();
        GetCoinReimburseFragment list = fragment(screen, GetCoinReimburseFragment.class);
        await(() -> shows(list.getView(), "No transfer requests yet"));

        kycVerified();
        upiSaved();
        // 300 coins at Rs 0.01 give the Rs 3 the list shows once refreshed.
        post("coin-reimburse", "user_id", "1", "coin", "300");
        list.refresh();
        await(() -> shows(list.getView(), "Amount: 3"));
        assertTrue(shows(list.getView(), "Status: pending"));
        // Tapping the row shows its conversion rate and transfer mode.
        list.getView().findViewById(R.id.tvclick).performClick();
        assertTrue(shows(list.getView(), "Conversion: 0.01"));
        assertTrue(shows(list.getView(), "Transfer: upi"));

        // Once the error server stops, no server answers, so the refresh must end with a toast and
        // a stopped spinner.
        errorServer().stop(0); // no network
        list.refresh();
        awaitToast("Unable to load transfer requests");
        assertFalse(((SwipeRefreshLayout) list.getView().findViewById(R.id.refresh)).isRefreshing());
    }

    @Test
    public void walletPayoutRequestsAreListed() {
        signIn();
        kycVerified();
        upiSaved();
        post("amount-reimburse", "user_id", "1", "amount", "120");
        TransferToBank screen = openTransfer();
        switchToWallet(screen);
        GetWalletReimburseFragment list = fragment(screen, GetWalletReimburseFragment.class);
        await(() -> shows(list.getView(), "Amount: 120"));
        assertTrue(shows(list.getView(), "Status: pending"));
    }

    @Test
    public void payoutsAreRefusedWithoutKycOrBeyondTheBalance() {
        // KYC is not set up here, so the coin request after the rate dialog is refused.
        signIn();
        upiSaved();
        TransferToBank screen = openTransfer();
        CoinConversionFragment coins = fragment(screen, CoinConversionFragment.class);
        awaitMethod(coins);
        // An empty amount is answered with a toast and no rate dialog.
        submit(coins, "");
        awaitToast("Enter Coin...");

        submit(coins, "100");
        Dialog rate = dialogWith(R.id.refresh);
        // 100 coins at Rs 0.01 give Rs 1.
        assertTrue(text(rate, R.id.dialog_title).endsWith("is 1"));
        // Reset before proceeding so awaitReply waits on this request's progress dialog.
        ShadowDialog.reset();
        rate.findViewById(R.id.dialog_proceed).performClick(); // no KYC yet
        awaitReply();
        // 1001 is one more than the 1000 coins held.
        submit(coins, "1001"); // more than the balance
        awaitToast("Please try after sometime...");

        kycVerified();
        WalletConversionFragment wallet = switchToWallet(screen);
        awaitMethod(wallet);
        // KYC is now verified, so this 501 is refused only because it exceeds the 500 in the
        // wallet.
        submit(wallet, "501");
        awaitReply();
        // None of the refused requests changed a balance or recorded a transfer request.
        assertTrue(post("get-coin-info", "user_id", "1").contains("\"actualCoin\":1000"));
        assertTrue(post("get-wallet-info", "user_id", "1").contains("\"actualAmount\":500"));
        assertTrue(post("get-total-coin-reimburse", "user_id", "1").contains("No transfer requests yet"));
        assertEquals("500", screen.txtEarned.getText().toString());
    }
}
