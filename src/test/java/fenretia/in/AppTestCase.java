package fenretia.in;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import backend.Backend;
import fenretia.in.webservice.ServiceConnectionNewURL;

/**
 * Runs the app under Robolectric against the backend replacement, started in-process on a free port
 * that the app's one backend setting is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;
    protected Context context;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        // Some test classes pause frames; the others expect Robolectric's default.
        ShadowChoreographer.setPaused(false);
        context = RuntimeEnvironment.getApplication();
        ServiceConnectionNewURL.setBaseUrl("http://localhost:" + backend.port() + "/");
        // On a device the libraries' content providers initialise Picasso and Firebase; Robolectric
        // starts no providers, so the tests do that part of the host.
        if (PicassoHolder.picasso == null) {
            PicassoHolder.picasso = new Picasso.Builder(context).build();
            Picasso.setSingletonInstance(PicassoHolder.picasso);
        }
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("fenretia-test").setApiKey("test-key").build());
        }
    }

    private static final class PicassoHolder {
        static Picasso picasso;
    }

    @After
    public void stopBackend() {
        // Requests still running end here, so that no reply reaches a later test.
        OkHttpClient client = (OkHttpClient) ServiceConnectionNewURL.getClient().callFactory();
        client.dispatcher().cancelAll();
        long end = System.currentTimeMillis() + 5_000;
        while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            LockSupport.parkNanos(1_000_000);
        }
        backend.stop();
    }

    /**
     * Points the app at a server that answers every request 404 with no body, as a server error does;
     * once it is stopped nothing answers at all, as with no network.
     */
    protected static HttpServer errorServer() throws IOException {
        HttpServer errors = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        errors.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        errors.start();
        ServiceConnectionNewURL.setBaseUrl("http://localhost:" + errors.getAddress().getPort() + "/");
        return errors;
    }

    /** Idles the main looper until the condition holds, so Retrofit's replies are delivered. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Like await, but the clock moves a frame each round, for test classes that pause frames:
     * SpotsDialog.hide() leaves its spinner animating, so with frames running idle() never returns.
     */
    protected static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Waits until every request has been answered and its reply handled. */
    protected static void replied() {
        OkHttpClient client = (OkHttpClient) ServiceConnectionNewURL.getClient().callFactory();
        settle(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits until every request has been answered, leaving their replies queued on the main looper. */
    protected static void answered() {
        OkHttpClient client = (OkHttpClient) ServiceConnectionNewURL.getClient().callFactory();
        while (client.dispatcher().runningCallsCount() > 0) {
            LockSupport.parkNanos(1_000_000);
        }
    }

    /** Signs in through the Login screen and returns the intent of the dashboard it opens. */
    protected Intent signInThroughLogin(String user, String password) {
        Login login = start(Login.class, new Intent(context, Login.class));
        login.binding.etUsername.setText(user);
        login.binding.etPassword.setText(password);
        login.binding.btGo.performClick();
        settle(() -> !session().getString("userId", "").isEmpty());
        return nextStarted(login);
    }

    protected SharedPreferences session() {
        return context.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The intent the activity started last, or fails when it started none. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail(activity.getClass().getSimpleName() + " started no activity");
        }
        return intent;
    }

    /** Whether a shown TextView under the view has exactly this text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
