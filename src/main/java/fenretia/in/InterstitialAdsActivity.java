/*
 * Shows the interstitial ads layout and does nothing more on creation.
 */
package fenretia.in;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InterstitialAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);
    }

    private void showInterstitial() {
    }
}
