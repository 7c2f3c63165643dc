/*
 * Shows the contact page in a WebView with JavaScript enabled, loading it one second after
 * creation. During that second a progress overlay covers the screen and the window ignores
 * touches; the delayed task starts the load and then removes both. Back and the action bar's home
 * button close the screen, and connectivity events received between onStart and onStop show online
 * and offline messages as in CoinDetails.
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

public class ContactuswebView extends AppCompatActivity {

    private static final String TAG = "ContactuswebView";

    /**
     * Root view
     */
    View parentLayout;
    String html;
    WebView myWebView;

    RelativeLayout progressBar;

    int count=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");


        // Keeps the page out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_view);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Contact Us");


        parentLayout = findViewById(R.id.root);
        myWebView = (WebView)findViewById(R.id.webview);


        progressBar=(RelativeLayout)findViewById(R.id.llayoutProgress);


        myWebView.getSettings().setJavaScriptEnabled(true);

        // Touch stays blocked until the delayed task below calls ShowProgressBar(false).
        ShowProgressBar(true);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load the page after a 1 s delay

                String url = "https://www.streamapp.example/contactus";

                myWebView.loadUrl(url);
                // loadUrl returns before the page has finished loading, so the overlay is removed
                // while the page may still be loading.
                ShowProgressBar(false);
            }
        }, 1000);


    }

    @Override
    public void onBackPressed() { //Fires when back button is pressed

        // Closes the screen directly instead of stepping back through the WebView's page history.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen the same way back does, and the call still falls through to
            // the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the overlay shows, and
     * clearing it restores input. Any exception here is printed rather than thrown, so the delayed
     * task cannot fail because of it.
     */
    private void ShowProgressBar(boolean isShow) {
        try {
            if(isShow){
                progressBar.setVisibility(View.VISIBLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            else{
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same flag handling as CoinDetails: the success message appears only after an offline message
     * was shown, and Constant.IS_INTERNET_AVAILABLE is shared between both screens.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent connectionEvent) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + connectionEvent.isEnable());
        if (connectionEvent.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(ContactuswebView.this, parentLayout);
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(ContactuswebView.this, parentLayout);
        }
    }
}
