/*
 * Shows the report page in a WebView with JavaScript on, under a "Report" title with an up arrow
 * that closes the activity. The layout's progress row is hidden at once and is never shown again.
 */
package fenretia.in;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The page where a title can be reported (copyright strike), opened from the info pages.
 */
public class StrikeWebView extends AppCompatActivity {
    private static final String TAG = "StrikeWebView";
    WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE blocks screenshots of the page and hides it in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_view);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Report");
        findViewById(R.id.llayoutProgress).setVisibility(View.GONE);
        this.myWebView = (WebView) findViewById(R.id.webview);
        this.myWebView.getSettings().setJavaScriptEnabled(true);
        this.myWebView.loadUrl("https://www.streamapp.example/strike");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity and returns to the screen that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
