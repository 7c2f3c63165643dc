/*
 * Drives account flows end to end in Robolectric: each test starts the dashboard or Login, types
 * into views, clicks, and waits for the screen each step starts. Waiting works by moving the main
 * looper's clock a frame at a time until a condition holds, so backend replies are delivered
 * between steps. Outcomes are checked in three places: views and toasts, the session preferences,
 * and the backend itself, through direct synchronous API calls or the OTPs and email links it
 * records. The helpers build on each other: awaitStart hands each started activity to the next
 * step, and signIn, signUp and newAccount compose them into whole flows.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import fenretia.in.response.ProfileResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

/** Sign-up, log-in, password and session jobs, from the dashboard's drawer through the app's screens. */
public class AccountTest extends AppTestCase {
    /**
     * Box ids in the order the code's digits fill them; typeOtp writes character i into DIGITS[i].
     */
    static final int[] DIGITS = {R.id.et_otp_digit_1, R.id.et_otp_digit_2, R.id.et_otp_digit_3,
            R.id.et_otp_digit_4, R.id.et_otp_digit_5, R.id.et_otp_digit_6};

    /** Frames run only as the clock moves; else a dialog's endless animation keeps idle() from returning. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Like await, moving the clock a frame at a time so that layout passes and then replies run. */
    static void until(BooleanSupplier condition) {
        await(() -> {
            // 16 ms is about one frame at 60 per second; moving the clock before each check lets
            // tasks posted by clicks and network callbacks run, since with frames paused nothing
            // else advances it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /**
     * Sets the text directly, as a paste would; any TextWatcher on the view still sees the change,
     * but no key events or focus moves happen.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void typeOtp(Activity a, String otp) {
        // Shorter codes leave the remaining boxes empty: "12345" fills boxes 1 to 5 and blanks box
        // 6, which is how a five-digit entry is tested.
        for (int i = 0; i < 6; i++) type(a, DIGITS[i], i < otp.length() ? otp.substring(i, i + 1) : "");
    }

    static void click(Activity a, int id) {
        // The click listener runs at once, but any reply it waits for arrives later, so callers
        // follow with until, awaitToast or awaitStart.
        a.findViewById(id).performClick();
    }

    static void awaitToast(String text) {
        // Only the latest toast is compared, so a toast already showing this text passes at once,
        // and one replaced by a later toast is missed.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T awaitStart(Activity from, Class<T> type) {
        // Waits until the screen has asked to start another activity; the captured intent is then
        // checked by target class and handed to start for the new screen.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    DashBoardActivity dashboard() {
        // Each call starts a fresh dashboard, which the tests use to reopen screens after earlier
        // steps have stored a session.
        return start(DashBoardActivity.class, new Intent(context, DashBoardActivity.class));
    }

    /** Picks a drawer item of the dashboard and returns what it started. */
    static <T extends Activity> T drawer(DashBoardActivity dash, int item, Class<T> type) {
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The item's action runs from the menu itself, as a tap would, whether or not the drawer
        // is open; the started screen is then awaited.
        return awaitStart(dash, type);
    }

    static TextView header(DashBoardActivity dash, int id) {
        // getHeaderView(0) is the drawer's first header, where the sign-in, name and email views
        // are looked up.
        return ((NavigationView) dash.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    Login openLogin() {
        DashBoardActivity dash = dashboard();
        // Login is reached from the drawer header's sign-in view, not from a menu item.
        header(dash, R.id.signin).performClick();
        return awaitStart(dash, Login.class);
    }

    /** Signs in through the Login screen and returns the dashboard it opens. */
    DashBoardActivity signIn(String login, String password) {
        Login screen = openLogin();
        type(screen, R.id.et_username, login);
        type(screen, R.id.et_password, password);
        click(screen, R.id.bt_go);
        // A successful login starts a new dashboard; on failure nothing starts, so this step waits
        // for a start that never comes.
        return awaitStart(screen, DashBoardActivity.class);
    }

    /** Fills the sign-up form reached from Login's button and returns the OTP screen it opens. */
    OTP_Activity_SignUp signUp(String name, String email, String phone) {
        Login login = openLogin();
        // The sign-up form is opened from Login's floating button.
        click(login, R.id.fab);
        SignUp form = awaitStart(login, SignUp.class);
        type(form, R.id.et_name, name);
        type(form, R.id.et_username, email);
        type(form, R.id.et_phone, phone);
        // A fixed password, so only name, email and phone vary between sign-ups.
        type(form, R.id.et_password, "secret12");
        click(form, R.id.bt_go);
        return awaitStart(form, OTP_Activity_SignUp.class);
    }

    /** Moves the clock past the OTP screen's 60 s countdown in one step (frame by frame is slow). */
    static void waitOutCountdown() {
        // 61 s goes one second past the 60 s countdown, so its last tick is already due; idle then
        // runs every task due by the new time in one pass instead of some 3,800 frame steps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ApiHolder api() {
        // Built on the same base URL as the app; calls here use execute(), which blocks the test
        // thread and returns directly, so the main-thread callback executor plays no part.
        return ServiceConnectionNewURL.getClient().create(ApiHolder.class);
    }

    /** Whether the backend still takes this user id and cookie as a session. */
    static boolean sessionLive(String userId, String cookie) throws Exception {
        // The session counts as live only when is_success equals the string "true"; any other
        // value reads as ended.
        return api().getUserDetails("android", "3.9", "get_user_details", cookie, userId).execute().body()
                .getIs_success().equals("true");
    }

    @Test
    public void signUpWithTheSixDigitOtpAfterAResend() {
        OTP_Activity_SignUp otp = signUp("Asha Rao", "asha.rao@example.com", "9000000001");
        // The code the backend recorded for this number before the resend.
        String first = backend.lastOtp("9000000001");
        // Seeing the resend button disabled proves the countdown has started before the clock is
        // jumped past it.
        until(() -> !otp.findViewById(R.id.btResendOtp).isEnabled());
        waitOutCountdown();
        click(otp, R.id.btResendOtp);
        awaitToast("A new OTP has been sent to your mobile number");
        String second = backend.lastOtp("9000000001");
        // A resend must issue a new code, so the first one can then be shown to fail.
        assertNotEquals(first, second);

        // The superseded first code is rejected by the backend.
        typeOtp(otp, first);
        click(otp, R.id.btVerifyOtp);
        awaitToast("Invalid OTP");
        // Five digits leave box 6 empty; the screen refuses, with its error on the first box.
        typeOtp(otp, second.substring(0, 5));
        click(otp, R.id.btVerifyOtp);
        assertEquals("OTP Can't be blank", ((TextView) otp.findViewById(R.id.et_otp_digit_1)).getError().toString());
        typeOtp(otp, second);
        click(otp, R.id.btVerifyOtp);
        DashBoardActivity dash = awaitStart(otp, DashBoardActivity.class);
        // Successful verification stores the name and phone under Nme and phone, marks the user
        // logged in, and fills the drawer header's email.
        assertEquals("Asha Rao", session().getString("Nme", ""));
        assertEquals("9000000001", session().getString("phone", ""));
        assertTrue(new AppPrefs(context).isLoggedIn());
        assertEquals("asha.rao@example.com", header(dash, R.id.email).getText().toString());
    }

    @Test
    public void signUpFormRefusesEmptyFieldsAndAMobileAlreadyRegistered() {
        Login login = openLogin();
        click(login, R.id.fab);
        SignUp form = awaitStart(login, SignUp.class);
        click(form, R.id.bt_go);
        // With every field empty, the name check fails first and its error lands on the name
        // field.
        assertEquals("Provide Name", ((TextView) form.findViewById(R.id.et_name)).getError().toString());
        type(form, R.id.et_name, "Someone");
        type(form, R.id.et_username, "someone@example.com");
        // 9876543210 is the demo account's mobile, which the log-in tests use, so registration is
        // refused.
        type(form, R.id.et_phone, "9876543210");
        type(form, R.id.et_password, "secret12");
        click(form, R.id.bt_go);
        awaitToast("This email or mobile number is already registered");
        // Refused: the form stays and starts no screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void skipTheOtpAfterTheCountdown() throws Exception {
        OTP_Activity_SignUp otp = signUp("Ravi Kumar", "ravi@example.com", "9000000002");
        // Skip becomes usable only after the countdown, so the test first sees it disabled.
        until(() -> !otp.findViewById(R.id.skip).isEnabled());
        waitOutCountdown();
        click(otp, R.id.skip);
        awaitStart(otp, DashBoardActivity.class);
        assertEquals("ravi@example.com", session().getString("emailid", ""));
        // Skipping still creates a real session: the stored user id and cookie are accepted by the
        // backend.
        assertTrue(sessionLive(session().getString("userId", ""), session().getString("cookie", "")));
        // After a skip the backend holds no code for this number.
        assertNull(backend.lastOtp("9000000002"));
    }

    @Test
    public void logInWithMobileAndPassword() {
        Login login = openLogin();
        // Submitting an empty form flags the username field first.
        click(login, R.id.bt_go);
        assertEquals("Fill Field !!", ((TextView) login.findViewById(R.id.et_username)).getError().toString());
        type(login, R.id.et_username, "9876543210");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_go);
        awaitToast("Invalid email/mobile or password");
        // A wrong password shows a toast and starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        DashBoardActivity dash = signIn("9876543210", "demo1234");
        // The demo account's user id is "1", and its name appears both in preferences under Nme
        // and in the drawer header.
        assertEquals("1", session().getString("userId", ""));
        assertEquals("Demo User", session().getString("Nme", ""));
        assertEquals("Demo User", header(dash, R.id.name).getText().toString());
    }

    @Test
    public void resetOnLoginSignsEveryDeviceOut() throws Exception {
        signIn("demo@example.com", "demo1234");
        // Kept to check later that the reset ended this session.
        String cookie = session().getString("cookie", "");
        Login login = openLogin();
        type(login, R.id.et_username, "demo@example.com");
        click(login, R.id.reset);
        // Reset also needs the password; without it the password field gets the error.
        assertEquals("Fill Field !!", ((TextView) login.findViewById(R.id.et_password)).getError().toString());
        type(login, R.id.et_password, "demo1234");
        click(login, R.id.reset);
        awaitToast("All devices have been signed out");
        // The session opened by the first sign-in is no longer accepted.
        assertFalse(sessionLive("1", cookie));
    }

    @Test
    public void resetAForgottenPasswordByMobileOtp() {
        Login login = openLogin();
        click(login, R.id.forgotPassword);
        ForgetPasswordActivity forgot = awaitStart(login, ForgetPasswordActivity.class);
        type(forgot, R.id.et_email, "9876543210");
        click(forgot, R.id.btn_otp);
        until(() -> forgot.findViewById(R.id.linearPassword).getVisibility() == View.VISIBLE);
        String code = backend.lastOtp("9876543210");
        // Picks a code sure to be wrong: if the real code is 000000 the test types 111111,
        // otherwise 000000.
        type(forgot, R.id.et_otp, code.equals("000000") ? "111111" : "000000");
        type(forgot, R.id.et_new_pwd, "fresh123");
        type(forgot, R.id.et_confirm_pwd, "fresh124");
        click(forgot, R.id.bt_go);
        // The mismatch is caught on the screen before any request, so its toast is already the
        // latest and no wait is needed.
        assertEquals("New and confirm passwords does't match", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_confirm_pwd, "fresh123");
        click(forgot, R.id.bt_go);
        // The passwords now match, so the backend's refusal is due to the wrong OTP alone.
        awaitToast("Invalid OTP");
        type(forgot, R.id.et_otp, code);
        click(forgot, R.id.bt_go);
        // A successful reset returns to Login.
        awaitStart(forgot, Login.class);

        // The new password now signs in as user 1.
        signIn("demo@example.com", "fresh123");
        assertEquals("1", session().getString("userId", ""));
    }

    @Test
    public void changePasswordFromTheDrawer() {
        ChangePassword screen = drawer(signIn("demo@example.com", "demo1234"), R.id.nav_change_password, ChangePassword.class);
        type(screen, R.id.et_oldPassword, "demo1234");
        // Equal old and new passwords are refused on the screen, with the error on the
        // new-password field.
        type(screen, R.id.et_newPassword, "demo1234");
        click(screen, R.id.change_Password);
        assertEquals("Password Mismatch", ((TextView) screen.findViewById(R.id.et_newPassword)).getError().toString());
        // A wrong old password, now with a distinct new one, is refused by the backend.
        type(screen, R.id.et_oldPassword, "nope");
        type(screen, R.id.et_newPassword, "changed1");
        click(screen, R.id.change_Password);
        awaitToast("Old password is incorrect");
        type(screen, R.id.et_oldPassword, "demo1234");
        // The new-password field still holds changed1 from the previous attempt.
        click(screen, R.id.change_Password);
        awaitToast("Password changed successfully");

        // The changed password signs in as user 1.
        signIn("demo@example.com", "changed1");
        assertEquals("1", session().getString("userId", ""));
    }

    @Test
    public void profileAndChangePasswordRecoverFromAnErrorReplyAndNoNetwork() throws Exception {
        DashBoardActivity dash = signIn("demo@example.com", "demo1234");
        replied(); // the dashboard's campaign popup is up before Profile's dialog
        // Profile is opened after the error server is set up, so its load meets an error reply.
        HttpServer failing = errorServer();
        Profile profile = profileScreen(dash);
        // The loading dialog must close even though the reply is an error, and the screen must not
        // finish.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(profile.isFinishing());

        failing.stop(0); // now nothing answers: no network
        // With nothing answering, the change request fails at the network level.
        ChangePassword screen = drawer(dash, R.id.nav_change_password, ChangePassword.class);
        type(screen, R.id.et_oldPassword, "demo1234");
        type(screen, R.id.et_newPassword, "changed1");
        click(screen, R.id.change_Password);
        awaitToast("Something went wrong");
        // The failure also dismisses the progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logOutFromTheDrawerEndsTheSession() throws Exception {
        DashBoardActivity dash = signIn("demo@example.com", "demo1234");
        String cookie = session().getString("cookie", "");
        // Checked live first, so the later false result comes from logging out.
        assertTrue(sessionLive("1", cookie));
        Login login = drawer(dash, R.id.nav_logout, Login.class);
        // Every session key the sign-in flows write must be removed; each assertion names its key.
        for (String key : new String[]{"Nme", "phone", "emailid", "cookie", "userId"}) {
            assertFalse(key, session().contains(key));
        }
        assertFalse(new AppPrefs(context).isLoggedIn());
        // Logging out also ends the session at the backend, not only on the device.
        assertFalse(sessionLive("1", cookie));
        // Login is showing afterwards.
        assertTrue(login.findViewById(R.id.bt_go).isShown());
    }

    @Test
    public void theOtpSmsFillsTheBoxes() {
        OTP_Activity_SignUp otp = signUp("Meena Das", "meena@example.com", "9000000003");
        String code = backend.lastOtp("9000000003");
        // Sends the SMS Retriever broadcast a delivered message would produce: a success status
        // and a text containing the code.
        context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is " + code + ". FA+9qCX9VSu"));
        // Box 6 holding the code's sixth character shows the screen took the code from the message
        // and filled the boxes.
        until(() -> code.substring(5).equals(((TextView) otp.findViewById(R.id.et_otp_digit_6)).getText().toString()));
        // Nothing is typed: verify uses the boxes the message filled.
        click(otp, R.id.btVerifyOtp);
        awaitStart(otp, DashBoardActivity.class);
        assertEquals("Meena Das", session().getString("Nme", ""));
    }

    @Test
    public void installAttributionStartsWithTheApp() {
        // The test context is the app's own Application, whose startup is what this checks.
        assertTrue(context instanceof MyApplication);
        // Runs the startup tasks still queued.
        shadowOf(Looper.getMainLooper()).idle();
        // The attribution request fails in tests; a log line under LOG_TAG is enough to show it
        // was attempted at startup.
        assertTrue(ShadowLog.getLogsForTag("LOG_TAG").stream().anyMatch(l -> l.msg.startsWith("error getting conversion data")));
    }

    // ---- Profile (drawer: Profile) ----

    /** A signed-in account whose email and mobile are not verified: signed up with the OTP skipped. */
    DashBoardActivity newAccount() throws Exception {
        // Registers and skips the OTP straight through the API, so email and mobile stay
        // unverified, then signs in through the screens.
        api().registerResponse("register", "android", "3.9", "Nisha Jain", "nisha@example.com", "9000000004", "secret12", "").execute();
        api().register_skip_otp("register_skip_otp", "android", "3.9", "9000000004", "").execute();
        return signIn("nisha@example.com", "secret12");
    }

    Profile profileScreen(DashBoardActivity dash) {
        // A device app is signed; Profile logs the SMS hash of the first signature.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};
        // The signature must be in place before Profile starts.
        return drawer(dash, R.id.nav_profile, Profile.class);
    }

    Profile openProfile(DashBoardActivity dash) {
        Profile profile = profileScreen(dash);
        // A non-empty name means the profile reply has been applied to the views.
        until(() -> ((TextView) profile.findViewById(R.id.user_profile_name)).getText().length() > 0);
        return profile;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the verify popup and picks the item at this position (0 email, 1 mobile). */
    static void verifyMenu(Profile profile, int position) {
        click(profile, R.id.drop_down_option_menu);
        // The latest popup window is taken as the verify menu; its content is a ListView whose
        // item click runs the choice.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A null view and id 0 are passed; the position alone selects the item.
        list.performItemClick(null, position, 0);
    }

    ProfileResponse basicInfo(String userId) throws Exception {
        // Reads the profile straight from the backend, bypassing Profile, so the verification
        // flags are checked at the source.
        return api().profileResponse("view_basic_info", "android", "3.9", userId).execute().body();
    }

    @Test
    public void viewMyProfile() {
        Profile profile = openProfile(signIn("demo@example.com", "demo1234"));
        assertEquals("Demo User", text(profile, R.id.user_profile_name));
        assertEquals("demo@example.com", text(profile, R.id.user_profile_email));
        assertEquals("9876543210", text(profile, R.id.user_profile_mobile));
        // Opening Profile also stores the email under the key email, separate from emailid.
        assertEquals("demo@example.com", session().getString("email", ""));
    }

    @Test
    public void updateMyPostalAddress() {
        Profile profile = openProfile(signIn("demo@example.com", "demo1234"));
        click(profile, R.id.personal_info);
        // Waits for the personal-info load to finish before typing.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(profile, R.id.address, "12 Park Street");
        type(profile, R.id.city, "Pune");
        type(profile, R.id.state, "Maharashtra");
        type(profile, R.id.country, "India");
        click(profile, R.id.bt_update_Info);
        awaitToast("Profile updated successfully");

        // A fresh dashboard and Profile prove the address was saved at the backend, not only in
        // the views.
        Profile again = openProfile(dashboard());
        click(again, R.id.personal_info);
        until(() -> text(again, R.id.address).equals("12 Park Street"));
        assertEquals("Pune", text(again, R.id.city));
    }

    @Test
    public void verifyMyEmailByTheLinkSent() throws Exception {
        Profile profile = openProfile(newAccount());
        verifyMenu(profile, 0);
        awaitToast("A verification link has been sent to nisha@example.com");
        // The link is followed by a plain HTTP request, as a mail client would, and must answer
        // 200.
        HttpURLConnection link = (HttpURLConnection) new URL(backend.lastEmailLink("nisha@example.com")).openConnection();
        assertEquals(200, link.getResponseCode());
        // email_status turns "1" once the link is opened.
        assertEquals("1", basicInfo(session().getString("userId", "")).getProfile_info().get(0).getEmail_status());
    }

    @Test
    public void verifyMyMobileByOtp() throws Exception {
        Profile profile = openProfile(newAccount());
        verifyMenu(profile, 1);
        OTP_Activity otp = awaitStart(profile, OTP_Activity.class);
        // The code is sent after OTP_Activity starts, so the test waits for it to be recorded.
        until(() -> backend.lastOtp("9000000004") != null);
        String code = backend.lastOtp("9000000004");
        // The same sure-wrong choice as in the password reset: 111111 if the real code is 000000,
        // else 000000.
        typeOtp(otp, code.equals("000000") ? "111111" : "000000");
        click(otp, R.id.btVerifyOtp);
        awaitToast("Invalid OTP");
        typeOtp(otp, code);
        click(otp, R.id.btVerifyOtp);
        // Success returns to Profile, and the backend then reports mobile_status "1".
        awaitStart(otp, Profile.class);
        assertEquals("1", basicInfo(session().getString("userId", "")).getProfile_info().get(0).getMobile_status());
    }

    @Test
    public void signOutAnotherDeviceThenThisOne() throws Exception {
        // A log-in through the API alone creates a second session whose cookie the app never
        // stores.
        String other = api().loginResponse("login", "android", "3.9", "demo@example.com", "demo1234", "", "")
                .execute().body().getCookie();
        Profile profile = openProfile(signIn("demo@example.com", "demo1234"));
        String own = session().getString("cookie", "");
        click(profile, R.id.device_info);
        // Both sessions are listed: this device's cookie in the second slot, the other in the
        // first.
        until(() -> text(profile, R.id.deviceCookie2).equals(own));
        assertEquals(other, text(profile, R.id.deviceCookie));

        // reset ends only the other session and hides its row.
        click(profile, R.id.reset);
        until(() -> profile.findViewById(R.id.device).getVisibility() == View.GONE);
        assertFalse(sessionLive("1", other));
        assertTrue(sessionLive("1", own));

        // reset2 ends this device's own session, clears the stored user id and cookie, and returns
        // to Login.
        click(profile, R.id.reset2);
        awaitStart(profile, Login.class);
        assertFalse(session().contains("userId"));
        assertFalse(session().contains("cookie"));
        assertFalse(sessionLive("1", own));
    }
}
