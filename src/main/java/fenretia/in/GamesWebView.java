/*
 * Opens a fixed games page in a Custom Tab as soon as the activity is created. The tab has custom
 * enter and exit animations, a back-arrow close icon, a black toolbar, no title and a hideable URL
 * bar. Beneath it, this activity shows an action bar titled "Games" with an up arrow. The system
 * back key is ignored here, so the up arrow, which finishes the activity, is the way out once the
 * tab is closed.
 */
package fenretia.in;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class GamesWebView extends AppCompatActivity {
    String html;
    RelativeLayout progressBar;
    WebView myWebView;
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow is enabled so that onOptionsItemSelected receives android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Games");



        String url = "https://504.go.qureka.com/intro";
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(this, android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                .setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.uvv_back_btn))
                .setToolbarColor(ContextCompat.getColor(GamesWebView.this, R.color.black))
                .setShowTitle(false)
                .enableUrlBarHiding()
                .build();

        // launchUrl starts the tab as a separate activity on top, so this activity stays in the
        // back stack under it.
        customTabsIntent.launchUrl(GamesWebView.this, Uri.parse(url));



        // Showing the overlay also sets FLAG_NOT_TOUCHABLE, which stops this window from receiving
        // touches until ShowProgressBar(false) clears it.
        ShowProgressBar(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 1000);

    }

    /**
     * Limits the intent to one browser package before launching, so the tab opens only in that
     * browser rather than letting the system choose.
     */
    public void openCustomTab(CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(GamesWebView.this, uri);
    }

    /**
     * Not calling super means the system back key neither finishes this activity nor goes back.
     */
    @Override
    public void onBackPressed() {
        // back button is ignored on this screen
    }

    /**
     * Any exception from toggling the overlay is caught and printed, so a failure here does not
     * end the activity.
     */
    private void ShowProgressBar(boolean show) {
        try {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
                GamesWebView.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                progressBar.setVisibility(View.GONE);
                GamesWebView.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish() is called for the up arrow, but the return value still comes from super, so the
        // event is not reported as consumed here.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }


}
