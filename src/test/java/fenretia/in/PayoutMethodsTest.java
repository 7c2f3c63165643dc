/*
 * Exercises AccountDetail's payout forms against the backend. It covers saving bank details,
 * saving a UPI id after a confirmation dialog, saving the paytm option from the add tab, and
 * listing saved methods with a default that can be moved. Each change made on screen is checked by
 * reading the stored method back with method(), which posts to the backend directly. State can be
 * seeded the same way with post before a screen opens. The static helpers saveBank and confirm
 * take the screen or read the latest dialog, so they hold no state of their own.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import fenretia.in.add_account.AccountListFragment;
import fenretia.in.add_account.AddPaymentTypesFragment;

/** Payout methods on AccountDetail: bank account, UPI id, Paytm number and the default (I7-I10). */
public class PayoutMethodsTest extends PayoutTestCase {

    /**
     * Checks the neft option, fills each bank field inside the bank_details view with valid values
     * and submits; later steps expect to see the account number and aadhar value again.
     */
    static void saveBank(AccountDetail account) {
        ((RadioGroup) account.findViewById(R.id.paymentmodegroup)).check(R.id.neft);
        View form = account.findViewById(R.id.bank_details);
        type(form, R.id.bankName, "State Bank");
        type(form, R.id.branchName, "Main Road");
        type(form, R.id.ifsc, "SBIN0000001");
        type(form, R.id.accountNumber, "12345678901");
        type(form, R.id.aadhar, "123412341234");
        form.findViewById(R.id.bt_update_Info).performClick();
    }

    /**
     * The message is compared before the positive button is pressed, so a wrong value typed into
     * the form fails here instead of being saved.
     */
    static AlertDialog confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /**
     * Reads user 1's stored payout method straight from the backend as a raw JSON string, which
     * the tests search with contains.
     */
    String method() {
        return post("get-transfer-payment-method", "user_id", "1");
    }

    @Test
    public void bankAccountIsSavedAsDefaultAndShownOnReturn() {
        signIn();
        AccountDetail account = account("coin");
        ((RadioGroup) account.findViewById(R.id.paymentmodegroup)).check(R.id.neft);
        // Submitting with neft checked and an empty form puts an error on the bank name field
        // instead of saving anything.
        account.findViewById(R.id.bt_update_Info).performClick();
        assertEquals("Please Enter Valid Bank Name", ((EditText) account.findViewById(R.id.bankName)).getError().toString());

        saveBank(account);
        awaitToast("Bank details saved");
        // A successful save finishes the screen.
        await(account::isFinishing);
        assertTrue(method().contains("\"method\":\"bank\""));

        // Reopened from the dashboard drawer, the screen shows the saved details in bankdetails
        // and hides the bank_details form until edit is tapped, which fills the form back in.
        AccountDetail again = drawer(dashboard(), R.id.nav_accounts, AccountDetail.class);
        await(() -> !again.refreshLayout.isRefreshing());
        ((RadioGroup) again.findViewById(R.id.paymentmodegroup)).check(R.id.neft);
        View saved = again.findViewById(R.id.bankdetails);
        assertTrue(shows(saved, "State Bank") && shows(saved, "12345678901"));
        assertFalse(again.findViewById(R.id.bank_details).isShown());
        saved.findViewById(R.id.edit).performClick();
        assertEquals("123412341234", ((EditText) again.findViewById(R.id.aadhar)).getText().toString());
    }

    @Test
    public void upArrowLeavesTheScreen() {
        signIn();
        AccountDetail account = account(null);
        shadowOf(account).clickMenuItem(android.R.id.home);
        assertTrue(account.isFinishing());
    }

    @Test
    public void upiIdIsSavedAfterConfirmation() {
        signIn();
        // This test marks both of user 1's KYC documents as verified before the UPI flow runs.
        kycVerified();
        AccountDetail account = account(null);
        ((RadioGroup) account.findViewById(R.id.paymentmodegroup)).check(R.id.upi);
        View form = account.findViewById(R.id.upi_paytm_details);
        type(form, R.id.full_name, "Demo User");
        type(form, R.id.paytm_upi_id, "demo@upi");
        account.findViewById(R.id.submit).performClick();
        confirm("Please ensure that your UPI id is correct : demo@upi");
        // The await succeeds only when the stored JSON holds the method, the name and the id in
        // exactly this field order.
        await(() -> method().contains("\"method\":\"UPI\",\"UPIName\":\"Demo User\",\"UPINumber\":\"demo@upi\""));
    }

    @Test
    public void paytmNumberIsSavedFromTheAddTab() {
        signIn();
        AccountDetail account = account(null);
        View form = fragment(account, AddPaymentTypesFragment.class).getView();
        ((RadioGroup) form.findViewById(R.id.paymentmodegroup)).check(R.id.paytm);
        form.findViewById(R.id.submit).performClick();
        // An empty name is rejected on the field itself, before any dialog appears.
        assertEquals("Please Enter name.", ((EditText) form.findViewById(R.id.full_name)).getError().toString());

        type(form, R.id.full_name, "Demo User");
        type(form, R.id.paytm_upi_id, "9876543210");
        form.findViewById(R.id.submit).performClick();
        confirm("Please ensure that your Paytm number is correct : 9876543210");
        // The form clears its name field once the save goes through, and that is the signal to
        // read the stored method.
        await(() -> ((EditText) form.findViewById(R.id.full_name)).getText().length() == 0);
        assertTrue(method().contains("\"method\":\"paytm\""));
        assertTrue(method().contains("\"paytmNumber\":\"9876543210\""));
    }

    @Test
    public void savedMethodsAreListedAndTheDefaultCanBeChanged() throws Exception {
        signIn();
        // Two methods are seeded at the backend before the screen opens; the list then shows the
        // UPI one as Default and the other as not default.
        post("update-upi-details", "user_id", "1", "upi_id", "demo@upi", "upi_name", "Demo User");
        post("update-paytm-details", "user_id", "1", "paytm_id", "9876543210", "paytm_name", "Demo User");
        AccountDetail account = account(null);
        AccountListFragment list = fragment(account, AccountListFragment.class);
        TextView upi = list.getView().findViewById(R.id.upi_default);
        TextView paytm = list.getView().findViewById(R.id.paytm_default);
        await(() -> upi.getText().toString().equals("Default"));
        assertEquals("Click here to set default", paytm.getText().toString());
        assertEquals("demo@upi", ((TextView) list.getView().findViewById(R.id.show_upi_id)).getText().toString());
        // With no bank account stored, the bank section stays GONE.
        assertEquals(View.GONE, list.getView().findViewById(R.id.bank_exist).getVisibility());

        // Tapping the other label moves Default to it, resets the first label and changes the
        // stored method.
        paytm.performClick();
        await(() -> paytm.getText().toString().equals("Default"));
        assertEquals("Click here to set default", upi.getText().toString());
        assertTrue(method().contains("\"method\":\"paytm\""));

        // The list's reply may come once the screen is gone.
        ActivityController<AccountDetail> gone = Robolectric.buildActivity(AccountDetail.class, new Intent(context, AccountDetail.class)).setup();
        // The refresh is issued and the screen destroyed before its reply is let through.
        replied();
        fragment(gone.get(), AccountListFragment.class).refresh();
        answered();
        gone.pause().stop().destroy();
        replied();
        // With no account details loaded, as after an error reply, a tap sends nothing.
        HttpServer errors = errorServer();
        TextView unloaded = fragment(account(null), AccountListFragment.class).getView().findViewById(R.id.upi_default);
        replied();
        unloaded.performClick();
        errors.stop(0);
    }
}
