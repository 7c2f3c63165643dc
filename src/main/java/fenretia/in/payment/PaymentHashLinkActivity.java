package fenretia.in.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import fenretia.in.databinding.ActivityPaymentHashLinkBinding;

/**
 * Hosted checkout page for a title, from the PaymentUrlResponse that PaymentActivity passes as
 * "key". The server records the payment; this screen reports nothing back.
 */
public class PaymentHashLinkActivity extends AppCompatActivity {
    private static final String TAG = "PaymentHashLinkActivity";
    ActivityPaymentHashLinkBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityPaymentHashLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = ((PaymentUrlResponse) getIntent().getSerializableExtra("key")).getData().getUrl();
        Log.e(TAG, "onCreate: " + url);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(url);
        // Opens the same page in the browser when it does not show here.
        binding.clickHere.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
