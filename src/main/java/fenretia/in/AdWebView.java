/*
 * Opens the URL passed in the "AdUrl" intent extra in a secure web view with an "Ads" action bar.
 * A touch-blocking spinner shows for one second, then a Handler on the main thread loads the URL
 * and hides the spinner. Back and the home button both finish the activity.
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

public class AdWebView extends AppCompatActivity {
    private static final String TAG = "AdWebView";
    String adUrl;
    int count = 0;
    String html;
    WebView myWebView;
    RelativeLayout progressBar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE prevents screenshots of the ad page.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_view);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Ads");
        this.myWebView = (WebView) findViewById(R.id.webview);
        this.progressBar = findViewById(R.id.llayoutProgress);
        this.myWebView.getSettings().setJavaScriptEnabled(true);
        // Read once in onCreate and used by the posted Runnable when it fires a second later.
        // getStringExtra returns null if the launching intent has no such extra.
        this.adUrl = getIntent().getStringExtra("AdUrl");
        ShowProgressBar(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                myWebView.loadUrl(adUrl);
                // Hidden right after loadUrl returns, which is before the page has loaded.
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
        // Home finishes the activity, then the call still falls through to super, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    private void ShowProgressBar(boolean showProgress) {
        try {
            if (showProgress) {
                this.progressBar.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE blocks input while the spinner is visible.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                this.progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } catch (Exception e) {
            // Exceptions from the view or window calls are printed and swallowed.
            e.printStackTrace();
        }
    }
}
