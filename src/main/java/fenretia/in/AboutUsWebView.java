/*
 * Shows the About Us page in a web view inside a secure window with an Up-enabled action bar.
 * onCreate shows a touch-blocking spinner, and a Handler on the main thread loads the page one
 * second later and then hides the spinner. Between onStart and onStop the activity listens on the
 * default EventBus for ConnectionEvents. It uses the static Constant.IS_INTERNET_AVAILABLE flag to
 * choose between a lost-connection and a restored-connection message.
 */
package fenretia.in;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AboutUsWebView extends AppCompatActivity {
    private static final String TAG = "AboutUsWebView";
    int count = 0;
    String html;
    WebView myWebView;
    View parentLayout;
    RelativeLayout progressBar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE blocks screenshots and hides the content in the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_view);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("About Us");
        this.parentLayout = findViewById(R.id.root);
        this.myWebView = (WebView) findViewById(R.id.webview);
        this.progressBar = findViewById(R.id.llayoutProgress);
        this.myWebView.getSettings().setJavaScriptEnabled(true);
        // The spinner covers only the one-second delay, because loadUrl returns before the page
        // has finished loading.
        ShowProgressBar(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                myWebView.loadUrl("https://www.streamapp.example/aboutus");
                ShowProgressBar(false);
            }
        }, 1000);
    }

    public void onBackPressed() {
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void ShowProgressBar(boolean showProgress) {
        try {
            if (showProgress) {
                this.progressBar.setVisibility(View.VISIBLE);
                // Touches are ignored while the spinner shows; clearFlags below restores input.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                this.progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } catch (Exception e) {
            // Any exception, such as a null progressBar, is printed and swallowed, and the window
            // flags stay as they were.
            e.printStackTrace();
        }
    }

    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events arrive only while the
        // screen is visible, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. The flag is true after
     * a loss has been reported. For example, the sequence lost, restored, restored gives an error
     * message, then a success message that clears the flag, then nothing.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent connectionEvent) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + connectionEvent.isEnable());
        if (connectionEvent.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(this, this.parentLayout);
                return;
            }
            return;
        }
        Constant.IS_INTERNET_AVAILABLE = true;
        Utils.displayInternetErrorMessage(this, this.parentLayout);
    }
}
