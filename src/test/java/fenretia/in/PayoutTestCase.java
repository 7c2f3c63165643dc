/*
 * Shared setup for the coin, payout and KYC tests. It logs the demo user in by posting to the
 * backend and copying the reply into the app's session. It opens screens and returns them only
 * after they finish loading. It also posts forms straight to the backend, so tests can seed or
 * read state without the UI. The helpers build on AppTestCase's start, await and nextStarted, so
 * each test reads as a short script.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Coins, payouts and KYC: the demo user signed in at the backend, and the dashboard drawer. */
abstract class PayoutTestCase extends AppTestCase {

    /** Signs the demo user in at the backend and keeps the session the way Login stores it. */
    void signIn() {
        // The login reply's name, mobile, user_name, cookie and user_id are copied into the
        // session, and commit writes them synchronously, so a screen started next already sees
        // them.
        JsonObject user = new Gson().fromJson(post("login", "email", "demo@example.com", "password", "demo1234"), JsonObject.class);
        session().edit().putString("Nme", user.get("name").getAsString()).putString("phone", user.get("mobile").getAsString())
                .putString("emailid", user.get("user_name").getAsString()).putString("cookie", user.get("cookie").getAsString())
                .putString("userId", user.get("user_id").getAsString()).commit();
    }

    DashBoardActivity dashboard() {
        DashBoardActivity dashboard = start(DashBoardActivity.class, new Intent(context, DashBoardActivity.class));
        // The dashboard is returned only once its coin counter has text, so callers do not act on
        // a screen that is still loading.
        await(() -> dashboard.coinBinding.textViewCounter.getText().length() > 0);
        return dashboard;
    }

    /** Picks a drawer entry and returns the intent it starts. */
    static Intent drawerIntent(DashBoardActivity dashboard, int item) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return nextStarted(dashboard);
    }

    static <T extends Activity> T drawer(DashBoardActivity dashboard, int item, Class<T> screen) {
        Intent intent = drawerIntent(dashboard, item);
        // The test fails here if the drawer entry started a different screen from the one the
        // caller expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** AccountDetail as the payout forms (from "coin") or the KYC screens (no extra) open it, loaded. */
    AccountDetail account(String from) {
        AccountDetail account = start(AccountDetail.class, new Intent(context, AccountDetail.class).putExtra("from", from));
        // The screen is returned only after its refresh indicator has stopped.
        await(() -> !account.refreshLayout.isRefreshing());
        return account;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    void kycVerified() {
        backend.setKycStatus("1", "pan", "Verified");
        backend.setKycStatus("1", "aadhar", "Verified");
    }

    static <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so an attached but unshown one is never
            // returned; null means no shown fragment of that type was found.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T> T awaitNonNull(Supplier<T> value) {
        await(() -> value.get() != null);
        // The supplier is called once more after the wait, so it must give a non-null value again
        // on that call.
        return value.get();
    }

    /** Posts a form straight to the backend, as another device or the back office would. */
    String post(String endpoint, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate key and value: post("login", "email", "a", "password", "b") adds
        // email=a and password=b, and an odd count fails on index i + 1 of the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://localhost:" + backend.port() + "/api/v1/" + endpoint)
                .post(form.build()).build();
        // try-with-resources closes the response, and an I/O failure is rethrown as
        // UncheckedIOException so callers need not declare it.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
