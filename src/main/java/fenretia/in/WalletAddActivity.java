/*
 * Shows the signed-in user's wallet balance and starts a top-up. onCreate reads the user id and
 * cookie from the "login_user_pass" preferences, then getAmountCoin sends them with the device
 * type and API version as a get_amount_coin request, and its reply fills the balance text. The
 * button hands the typed amount to PayActivity tagged "wallet" and does not call the server
 * itself.
 */
package fenretia.in;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import fenretia.in.response.AmountCoinResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletAddActivity extends AppCompatActivity {
    /**
     * These are filled once in onCreate from resources and preferences, and after that
     * getAmountCoin only reads them. With no stored login, user_id and cookie are empty strings,
     * and they are still sent.
     */
    String api_version , device_type, user_id,cookie;
    AppPrefs appPrefs;
    private static final String TAG = "WalletAddActivity";
    EditText amount;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    TextView current_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps this window out of screenshots and blanks its preview in the
        // recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wallet_add);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Add to wallet");
        // setStatusBarColor exists only from API 21. The bar shows the colour only while the
        // window draws its own system bar backgrounds, which is why that flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        api_version = this.getResources().getString(R.string.api_version);
        device_type = this.getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        // This must run before getAmountCoin below, which puts user_id and cookie into the
        // request.
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        getAmountCoin();
        Button btn_start_transaction = findViewById(R.id.start_transaction);
        amount = findViewById(R.id.amountid);
        current_balance = findViewById(R.id.current_balance);
        btn_start_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected. Text such as " " or "abc" passes and is
                // forwarded exactly as typed, because no numeric check happens here.
                if (amount.getText().toString().equalsIgnoreCase("")){
                    amount.setError("Please Enter Amount");
                }else{
                    Intent intent = new Intent(WalletAddActivity.this, PayActivity.class);
                    intent.putExtra("tag","wallet");
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("prod_name", "Amount Added");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow acts like the back key, and returning true reports the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until the request completes.
     * Every success, error and failure path dismisses it, unless the screen is already destroyed.
     */
    private void getAmountCoin() {
        ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .amountResponse("get_amount_coin"
                        ,device_type
                        ,api_version
                        ,user_id
                        ,cookie
                ).enqueue(new Callback<AmountCoinResponse>() {
            @Override
            public void onResponse(Call<AmountCoinResponse> call, Response<AmountCoinResponse> response) {
                // The flag is compared with the literal "true", so a null body, a null flag or any
                // other value takes the else branch. In that case the balance text stays as the
                // layout set it.
                if (response.body() != null && "true".equals(response.body().getIs_success())) {
                    current_balance.setText("Current Wallet Balance : "+response.body().getTotal_amount());
                    // isDestroyed skips dismissing a dialog whose window belongs to an activity
                    // that has already been torn down, for example after the user left
                    // mid-request.
                    if (!isDestroyed()) pDialog.dismiss();
                } else {
                    if (!isDestroyed()) pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AmountCoinResponse> call, Throwable t) {
                // Transport or parsing failures end here, and the only visible effect is the
                // dialog closing.
                if (!isDestroyed()) pDialog.dismiss();
            }
        });
    }
}
