/*
 * Tests the wallet screens end to end. Each test signs in through the login screen and opens
 * activities either directly or through started(), which waits for the intent an activity
 * launches. Because frames are paused, checks poll with settle(), which moves the clock until the
 * expected text shows. Backend state is set up and read through the app's own HTTP client (api(),
 * balances()): a test can post a payment or transfer before opening a screen and then confirm the
 * stored "amount/coins" pair. The private helpers drive a history screen's mode spinner and the
 * send-to-friend form.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** G1–G6: the wallet, its top-up, histories and sending to a friend. */
public class WalletTest extends WalletTestCase {

    @Test
    public void walletFromDrawerShowsBalanceAndMenu() {
        signIn("demo@example.com", "demo1234");
        DashBoardActivity dashboard = start(DashBoardActivity.class, new Intent(context, DashBoardActivity.class));
        // Running the drawer item makes the dashboard start the wallet screen; started() waits for
        // that intent.
        dashboard.binding.navView.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        WalletActivity wallet = start(WalletActivity.class, started(dashboard));
        View root = wallet.getWindow().getDecorView();
        // 500 is the wallet amount and 1000 the coins of user 1, the same pair balances reports as
        // "500/1000".
        settle(() -> shows(root, "500") && shows(root, "1000") && shows(root, "Transaction Detail"));
        assertTrue(shows(root, "Add Balance to Wallet") && shows(root, "Pay/Refund"));
    }

    @Test
    public void topUpAsksHashThenCreditsNothingWhenGatewayFails() throws Exception {
        signIn("demo@example.com", "demo1234");
        PayActivity payU = topUp("100");
        // After the positive button ends the checkout, the wallet still shows 500 and the backend
        // still holds 500/1000.
        checkout().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WalletActivity wallet = start(WalletActivity.class, started(payU));
        settle(() -> shows(wallet.getWindow().getDecorView(), "500"));
        assertEquals("500/1000", balances("1"));
    }

    @Test
    public void abandonedTopUpIsReportedAndReturnsToAddScreen() throws Exception {
        signIn("demo@example.com", "demo1234");
        PayActivity payU = topUp("100");
        // The negative button abandons the checkout; the pay screen then starts WalletAddActivity
        // again and both balances stay as they were.
        checkout().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(WalletAddActivity.class.getName(), started(payU).getComponent().getClassName());
        assertEquals("500/1000", balances("1"));
    }

    @Test
    public void payRefundHistoryListsWalletPaymentsAndFiltersByMode() throws Exception {
        signIn("demo@example.com", "demo1234");
        // Pays 40 from the wallet for a title before the screen opens, so the history holds
        // exactly one paid row, shown as -40.
        api().movie_payment("pay_using_wallet", "android", "1", "12", "1", "40", "102", session().getString("cookie", "")).execute();
        WalletActivity wallet = start(WalletActivity.class, new Intent(context, WalletActivity.class));
        click(wallet.getWindow().getDecorView(), "Pay/Refund");
        PayRefund history = start(PayRefund.class, started(wallet));
        View root = history.getWindow().getDecorView();
        settle(() -> shows(root, "Midnight Ledger") && shows(root, "-40"));
        // With only a payment made, the Refund mode has no rows and the Paid mode has one.
        assertEquals(0, filtered(history.cointype, history.recyclerView, 1)); // Refund
        assertEquals(1, filtered(history.cointype, history.recyclerView, 2)); // Paid
    }

    @Test
    public void transactionHistoryListsTransfersAndFiltersByMode() throws Exception {
        signIn("demo@example.com", "demo1234");
        api().transferAmounttoFriend("transfer_amount_to_friend", "android", "1", "1", "9123456780", "20", "2", "500",
                "asha@example.com", "Asha Friend").execute();
        // Moves the first transfer's log back one day, so only the second transfer, of 50, falls
        // inside the default date range.
        backend.backdateWalletLog("1", 1);
        api().transferAmounttoFriend("transfer_amount_to_friend", "android", "1", "1", "9123456780", "50", "2", "480",
                "asha@example.com", "Asha Friend").execute();
        WalletActivity wallet = start(WalletActivity.class, new Intent(context, WalletActivity.class));
        click(wallet.getWindow().getDecorView(), "Transaction Detail");
        TransactionDetail history = start(TransactionDetail.class, started(wallet));
        View root = history.getWindow().getDecorView();
        settle(() -> shows(root, "Asha Friend") && shows(root, "-50"));
        // User 1 only sent money, so the Received mode is empty.
        assertEquals(0, filtered(history.cointype, history.recyclerView, 4)); // Received
        // Both date fields show today, so yesterday's transfer is left out.
        assertEquals(1, filtered(history.cointype, history.recyclerView, 1)); // Send
    }

    @Test
    public void sendMoneyAndCoinsToFriendFromDrawer() throws Exception {
        signIn("demo@example.com", "demo1234");
        DashBoardActivity dashboard = start(DashBoardActivity.class, new Intent(context, DashBoardActivity.class));
        dashboard.binding.navView.getMenu().performIdentifierAction(R.id.nav_friend, 0);
        ForFriend send = start(ForFriend.class, started(dashboard));
        View root = send.getWindow().getDecorView();
        settle(() -> shows(root, "500"));
        // Rs 50 from the wallet leaves 450, then 100 coins leave 900; the friend goes from 20/100
        // to 70/200.
        transfer(send, "9123456780", "50", send.binding.useWallet, "Rs 50 sent to Asha Friend");
        settle(() -> shows(root, "450"));
        transfer(send, "9123456780", "100", send.binding.useCoin, "100 coins sent to Asha Friend");
        settle(() -> shows(root, "900"));
        assertEquals("70/200", balances("2"));
    }

    @Test
    public void transferRefusedForTooSmallBalanceUnknownOrInvalidNumber() throws Exception {
        signIn("asha@example.com", "asha1234");
        ForFriend send = start(ForFriend.class, new Intent(context, ForFriend.class));
        // This user holds 20 in the wallet and 100 coins, so 50 and 101 both exceed the balance.
        transfer(send, "9876543210", "50", send.binding.useWallet, "Insufficient wallet balance");
        transfer(send, "9876543210", "101", send.binding.useCoin, "You do not have enough coins");
        // A well-formed number that matches no account is refused by the backend with a toast.
        send.binding.phoneNumber.setText("9000000000");
        send.binding.proceed.performClick();
        settle(() -> "No user found with this mobile number".equals(ShadowToast.getTextOfLatestToast()));
        // A five-digit number fails the form's own check and sets an error on the field.
        send.binding.phoneNumber.setText("12345");
        send.binding.proceed.performClick();
        assertEquals("Provide Valid Mobile No", send.binding.phoneNumber.getError().toString());
        // None of the refused transfers changed either user's balances.
        assertEquals("20/100", balances("2"));
        assertEquals("500/1000", balances("1"));
    }

    @Test
    public void walletAndHistoriesStopTheirSpinnerOnAServerErrorOrNoNetwork() throws Exception {
        signIn("demo@example.com", "demo1234");
        HttpServer errors = errorServer();
        start(WalletActivity.class, new Intent(context, WalletActivity.class));
        // The latest dialog just after start is the wallet's loading dialog; the test passes only
        // once it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        settle(() -> !loading.isShowing());
        CoinDetails coins = start(CoinDetails.class, new Intent(context, CoinDetails.class));
        TransactionDetail history = start(TransactionDetail.class, new Intent(context, TransactionDetail.class));
        settle(() -> !coins.refreshLayout.isRefreshing() && !history.refreshLayout.isRefreshing());

        errors.stop(0); // now no server answers: the requests fail
        CoinDetails offlineCoins = start(CoinDetails.class, new Intent(context, CoinDetails.class));
        TransactionDetail offlineHistory = start(TransactionDetail.class, new Intent(context, TransactionDetail.class));
        settle(() -> ShadowToast.showedToast("Unable to load coin details")
                && ShadowToast.showedToast("Unable to load transactions"));
        assertFalse(offlineCoins.refreshLayout.isRefreshing() || offlineHistory.refreshLayout.isRefreshing());
    }

    /** Picks a filter mode and answers how many rows the list then holds. */
    private static int filtered(Spinner modes, RecyclerView list, int position) {
        replied(); // the screen's own first requests
        // The check counts on the screen setting a new adapter for the filtered rows, so waiting
        // for one other than this tells that the reply was handled.
        RecyclerView.Adapter<?> before = list.getAdapter();
        modes.setSelection(position);
        settle(() -> list.getAdapter() != before);
        return list.getAdapter().getItemCount();
    }

    /** Fills the form, proceeds, confirms the friend found and waits for the reply's toast. */
    private static void transfer(ForFriend send, String phone, String amount, View source, String reply) {
        send.binding.phoneNumber.setText(phone);
        send.binding.amount.setText(amount);
        // Clicking the wallet or coin option picks which balance the transfer draws on.
        source.performClick();
        send.binding.proceed.performClick();
        // Waits for the appcompat confirmation dialog that shows the friend found before pressing
        // its positive button.
        settle(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the exact toast text, so a toast from an earlier step cannot end the wait.
        settle(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }
}
