/*
 * Wallet screen that shows the user's money and coin totals along with a list of wallet actions.
 * onCreate secures the window, sets up the toolbar and status bar, reads API settings plus the
 * saved user id and cookie, starts the asynchronous get_amount_coin request, and then fills the
 * action list without waiting for it. That request shows a blocking progress dialog until its
 * callback runs. While the screen is started, it listens on the default EventBus for connectivity
 * events and shows a message when the connection drops or returns.
 */
package fenretia.in;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.response.AmountCoinResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.Activities;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {
    private static final String TAG = "WalletActivity";
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    private WalletAdapter walletAdapter;

    String user_id, cookie, api_version, device_type, wallet_balance;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    TextView walletBalance, coins;
    View parentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_wallet);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Transaction Details");

        // setStatusBarColor exists only from Lollipop on, and the draw-system-bar flag must be set
        // for the color to take effect; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        }

        walletBalance = (TextView) findViewById(R.id.walletBalance);
        parentLayout = findViewById(R.id.root);

        coins = (TextView) findViewById(R.id.coins);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        // Starts before the list is built, so the progress dialog covers the screen while the
        // totals load.
        getAmountCoin();

        // Each action pairs an id, which WalletAdapter maps to a target screen, with its button
        // label; only ids 1, 5 and 7 are offered here.
        ArrayList<Activities> list = new ArrayList<>();
        list.add(new Activities("1", "Add Balance to Wallet"));
        list.add(new Activities("5", "Pay/Refund"));
        list.add(new Activities("7", "Transaction Detail"));

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        walletAdapter = new WalletAdapter(list, this, wallet_balance);
        recyclerView.setAdapter(walletAdapter);

    }

    private void getAmountCoin() {
        // The dialog is local to this call and captured by the callback, so each call shows and
        // dismisses its own dialog.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<AmountCoinResponse> call = apiHolder.amountResponse("get_amount_coin", device_type, api_version, user_id, cookie);

        call.enqueue(new Callback<AmountCoinResponse>() {
            @Override
            public void onResponse(Call<AmountCoinResponse> call, Response<AmountCoinResponse> response) {

                // A null body shows no totals. The totals are shown as the strings the server
                // returns.
                if (response.body() != null && response.body().getIs_success().equals("true")) {
                    walletBalance.setText(response.body().getTotal_amount());
                    coins.setText(response.body().getTotal_coin());
                    // isDestroyed() keeps the callback from dismissing a dialog whose activity is
                    // gone, which can throw if the user left before the answer arrived.
                    if (!isDestroyed()) pDialog.dismiss();

                } else {
                    if (!isDestroyed()) pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AmountCoinResponse> call, Throwable t) {
                if (!isDestroyed()) pDialog.dismiss();
            }

        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events arrive only while the screen is visible
        // and the subscriber is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // when network changes, this method will update

    @Subscribe
    public void connectionCallback(ConnectionEvent event) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + event.isEnable());
        // IS_INTERNET_AVAILABLE is set when the connection is lost and cleared on the first
        // reconnect after that, so the success message appears once per outage rather than on
        // every connected event. The flag lives in Constant, so an outage recorded on another
        // screen also triggers this message here.
        if (event.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(this, parentLayout);
            }

        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(this, parentLayout);
        }
    }
}
