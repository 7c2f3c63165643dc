/*
 * Walks the KYC flow under Robolectric against the test backend. It uploads a PAN, then front and
 * back Aadhaar images, checks their review status, re-submits rejected documents, and covers the
 * KYC check that guards a bank payout. pick feeds a cache file through the gallery result path;
 * uploadPan and uploadAadhaar each submit a document and return the intent of the next screen, and
 * uploadBoth runs them in that order. offers and clickKyc read and tap the account screen's
 * toolbar actions, whose labels switch between adding and viewing KYC as the backend status
 * changes.
 */
package fenretia.in;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import fenretia.in.add_account.AccountListFragment;
import fenretia.in.kyc.AddKycDetailActivity;
import fenretia.in.kyc.AdharKycDetailActivity;
import fenretia.in.kyc.ViewKycDetailActivity;
import fenretia.in.response.BankDetailResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** PAN and Aadhaar uploads, their review status, re-submission and the KYC gate before payouts (J1-J5). */
public class KycTest extends PayoutTestCase {

    /** Answers the screen's gallery pick with a small image file, the way ImagePicker's result comes back. */
    void pick(Activity screen, int slot, String content) throws Exception {
        // The file body is just the content string, so the backend's stored image can later be
        // compared byte for byte with it.
        File image = new File(context.getCacheDir(), content + ".jpg");
        Files.write(image.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Both storage permissions are granted before the slot is tapped, so the gallery flow
        // below can run.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_btn).performClick();
        // The gallery intent is answered with the file's URI, as if the user had picked that file.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)); // ImagePicker names its copies by the clock
    }

    /** Submits a PAN on AddKycDetailActivity and returns the screen it goes on to. */
    Intent uploadPan(Intent intent, String image) throws Exception {
        AddKycDetailActivity pan = start(AddKycDetailActivity.class, intent);
        pick(pan, R.id.ll_pan, image);
        // The preview must hold an image before the number is typed and the PAN is submitted.
        assertTrue(shown(pan, R.id.iv_image_pan));
        // ABCDE1234F has the accepted PAN shape; the refusal test shows that dropping the last
        // letter fails.
        type(pan, R.id.ed_pan_number, "ABCDE1234F");
        pan.findViewById(R.id.tv_submit_pan).performClick();
        awaitToast("Your PAN has been uploaded and is waiting for verification");
        // Returns the next screen's intent so callers can start that screen or check which one it
        // is.
        return nextStarted(pan);
    }

    Intent uploadAadhaar(Intent intent) throws Exception {
        AdharKycDetailActivity aadhaar = start(AdharKycDetailActivity.class, intent);
        pick(aadhaar, R.id.ll_addhar_front, "aadhaar-front");
        pick(aadhaar, R.id.ll_addhar_back, "aadhaar-back");
        assertTrue(shown(aadhaar, R.id.iv_addhar_front) && shown(aadhaar, R.id.iv_addhar_back));
        // 12 digits; the refusal test uses 11.
        type(aadhaar, R.id.ed_aadhar_number, "123412341234");
        aadhaar.findViewById(R.id.tv_submit).performClick();
        awaitToast("Your Aadhaar has been uploaded and is waiting for verification");
        return nextStarted(aadhaar);
    }

    AccountDetail uploadBoth() throws Exception {
        uploadAadhaar(uploadPan(new Intent(context, AddKycDetailActivity.class), "pan"));
        return account(null);
    }

    /** Whether the toolbar offers the KYC action whose label has this id (tx_add_kyc or tx_kyc_view). */
    static boolean offers(AccountDetail account, int label) {
        View view = account.findViewById(label);
        // A label that is missing from the layout or not shown counts as not offered.
        return view != null && view.isShown();
    }

    static Intent clickKyc(AccountDetail account, int label) {
        await(() -> offers(account, label));
        ((View) account.findViewById(label).getParent()).performClick();
        return nextStarted(account);
    }

    /** Whether the preview with this id is on screen with an image in it. */
    static boolean shown(Activity screen, int id) {
        ImageView preview = screen.findViewById(id);
        // Needs both visibility and a loaded drawable, so an empty preview does not count.
        return preview.isShown() && preview.getDrawable() != null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void panPhotoIsUploadedFromTheKycMenuThenAadhaarIsAsked() throws Exception {
        AccountDetail guest = account(null);
        // A guest is offered Add KYC only, and the account page keeps view_kyc hidden.
        assertTrue(offers(guest, R.id.tx_add_kyc) && !offers(guest, R.id.tx_kyc_view));
        assertFalse(fragment(guest, AccountListFragment.class).getView().findViewById(R.id.view_kyc).isShown());
        signIn();
        AccountDetail account = account("coin");
        await(() -> !offers(account, R.id.tx_kyc_view));
        Intent next = uploadPan(clickKyc(account, R.id.tx_add_kyc), "pan");
        assertEquals(AdharKycDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aadhaarFrontAndBackAreUploadedThenAccountOffersToViewKyc() throws Exception {
        signIn();
        Intent next = uploadAadhaar(uploadPan(new Intent(context, AddKycDetailActivity.class), "pan"));
        assertEquals(AccountDetail.class.getName(), next.getComponent().getClassName());
        AccountDetail account;
        // Reflection reaches the backend's private store field so the test can lock it.
        Field store = Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(backend)) { // the backend answers under this lock, so no reply comes yet
            account = start(AccountDetail.class, next);
            // While the lock is held, the new screen still shows its starting add-KYC state
            // because the account details have not answered yet.
            assertTrue(offers(account, R.id.tx_add_kyc) && !offers(account, R.id.tx_kyc_view));
        }
        View page = fragment(account, AccountListFragment.class).getView();
        // Once the lock is released, the reply switches the toolbar to view KYC and shows view_kyc
        // on the account page.
        await(() -> offers(account, R.id.tx_kyc_view) && !offers(account, R.id.tx_add_kyc) && page.findViewById(R.id.view_kyc).isShown());
    }

    @Test
    public void viewKycShowsTheStoredDocumentsAndTheirReview() throws Exception {
        signIn();
        Intent view = clickKyc(uploadBoth(), R.id.tx_kyc_view);
        ViewKycDetailActivity kyc = start(ViewKycDetailActivity.class, view);
        assertEquals("ABCDE1234F", text(kyc, R.id.ed_pan_number));
        assertEquals("123412341234", text(kyc, R.id.ed_aadhar_number));
        // Fresh uploads stay Pending until kycVerified runs.
        assertEquals("Pending", text(kyc, R.id.pan_valid));
        assertEquals("Pending", text(kyc, R.id.aadhar_back_valid));
        assertTrue(kyc.findViewById(R.id.iv_image_pan).isShown() && kyc.findViewById(R.id.iv_addhar_back).isShown());
        // The submit button is hidden on this view screen.
        assertFalse(kyc.findViewById(R.id.tv_submit_pan).isShown());
        // The view intent carries the bank details response, and its Aadhaar back URL is fetched
        // directly over HTTP.
        BankDetailResponse.Result stored = ((BankDetailResponse) view.getSerializableExtra("get")).getResult();
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(stored.getAadharBackUrl()).build()).execute()) {
            // These are the same bytes pick wrote for the aadhaar-back file.
            assertArrayEquals("aadhaar-back".getBytes(StandardCharsets.UTF_8), image.body().bytes());
        }

        kycVerified();
        // After verification, a fresh view shows the documents as Verified.
        kyc = start(ViewKycDetailActivity.class, clickKyc(account(null), R.id.tx_kyc_view));
        assertEquals("Verified", text(kyc, R.id.pan_valid));
        assertEquals("Verified", text(kyc, R.id.aadhar_front_valid));
    }

    @Test
    public void rejectedPanOrAadhaarIsSubmittedAgain() throws Exception {
        signIn();
        uploadBoth();
        backend.setKycStatus("1", "pan", "Rejected");
        AccountDetail account = account(null);
        // Rejecting only the PAN turns the add action's label into Update PAN, which is also
        // passed on as the data extra.
        assertEquals("Update PAN", ((TextView) account.findViewById(R.id.tx_add_kyc)).getText().toString());
        Intent update = clickKyc(account, R.id.tx_add_kyc);
        assertEquals("Update PAN", update.getStringExtra("data"));
        Intent back = uploadPan(update, "pan-again");
        // With only the PAN redone, the flow goes back to the account screen instead of asking for
        // Aadhaar again.
        assertEquals(AccountDetail.class.getName(), back.getComponent().getClassName());
        AccountDetail again = start(AccountDetail.class, back);
        await(() -> offers(again, R.id.tx_kyc_view));

        backend.setKycStatus("1", "aadhar", "Rejected");
        update = clickKyc(account(null), R.id.tx_add_kyc);
        // With only Aadhaar rejected, the action goes straight to the Aadhaar screen.
        assertEquals(AdharKycDetailActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(AccountDetail.class.getName(), uploadAadhaar(update).getComponent().getClassName());
        backend.setKycStatus("1", "pan", "Rejected");
        backend.setKycStatus("1", "aadhar", "Rejected");
        // With both documents rejected, the flow starts again at the PAN screen.
        assertEquals(AddKycDetailActivity.class.getName(), clickKyc(account(null), R.id.tx_add_kyc).getComponent().getClassName());
    }

    /** Continues with the saved bank account and returns the message of the dialog that opens. */
    String continueWithSavedBank() {
        AccountDetail account = account(null);
        // The reset makes the latest alert dialog the one this tap opens.
        ShadowDialog.reset();
        account.findViewById(R.id.neft).performClick();
        account.findViewById(R.id.bankdetails).findViewById(R.id.bt_continue).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void payoutMethodWaitsForReviewedKyc() throws Exception {
        signIn();
        // Saves a bank account for user 1 so that continuing has details to use.
        post("update-bank-details", "user_id", "1", "bank_name", "State Bank", "branch_name", "Main Road",
                "account_no", "12345678901", "ifsc_code", "SBIN0000001");
        String warning = "Please update your Kyc before proceeding any payment.";
        assertEquals(warning, continueWithSavedBank());
        uploadBoth();
        // KYC that is uploaded but still pending gets the same warning.
        assertEquals(warning, continueWithSavedBank());
        kycVerified();
        // Once KYC is verified, the dialog is the save progress message, not the warning.
        assertEquals("Loading...", continueWithSavedBank()); // saving, no warning
        awaitToast("Bank details saved");
    }

    @Test
    public void panAndAadhaarNumbersOfTheWrongShapeAreRefused() throws Exception {
        signIn();
        int toasts = ShadowToast.shownToastCount();
        AddKycDetailActivity pan = start(AddKycDetailActivity.class, new Intent(context, AddKycDetailActivity.class));
        pick(pan, R.id.ll_pan, "pan");
        type(pan, R.id.ed_pan_number, "ABCDE1234");
        // ABCDE1234 is nine characters, one short of the PAN shape, so the field error is set.
        pan.findViewById(R.id.tv_submit_pan).performClick();
        assertEquals("Please Enter Valid Pan Number", ((TextInputLayout) pan.findViewById(R.id.ll_pan_number)).getError().toString());

        AdharKycDetailActivity aadhaar = start(AdharKycDetailActivity.class, new Intent(context, AdharKycDetailActivity.class));
        pick(aadhaar, R.id.ll_addhar_front, "aadhaar-front");
        pick(aadhaar, R.id.ll_addhar_back, "aadhaar-back");
        // Eleven digits, one short of an Aadhaar number.
        type(aadhaar, R.id.ed_aadhar_number, "12341234123");
        aadhaar.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please Enter Valid Aadhaar Card Number", ((TextInputLayout) aadhaar.findViewById(R.id.il_aadhar_number)).getError().toString());
        replied();
        assertEquals("nothing was uploaded for the server to refuse", toasts, ShadowToast.shownToastCount());
        // The stored details still hold NA for both numbers, so neither refused submission reached
        // the backend.
        assertTrue(post("get-bank-details", "user_id", "1").contains("\"panNum\":\"NA\",\"upiId\""));
        assertTrue(post("get-bank-details", "user_id", "1").contains("\"aadharNo\":\"NA\""));
    }
}
