/*
 * Shows a user's coin and wallet balances in two panes, and the link under the balance switches
 * between them. Each pane holds a two-tab pager with a details page and a transfer page. onCreate
 * calls getCoinInfo, whose response starts getWalletInfo; each successful response stores its
 * result and builds its pane's pager. One progress dialog opens when getCoinInfo starts and closes
 * on a non-success reply, on either request's failure, or when the wallet reply arrives. Transfer
 * pages call back through updateText, which rewrites the balance and, four seconds later, returns
 * the pane to its details tab and refreshes it.
 */
package fenretia.in;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import fenretia.in.response.GetCoinInfoResponse;
import fenretia.in.response.GetWalletInfoResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.transfer_coin.CoinConversionFragment;
import fenretia.in.transfer_coin.GetCoinReimburseFragment;
import fenretia.in.transfer_coin.updateCallBack;
import fenretia.in.transfered_wallet.GetWalletReimburseFragment;
import fenretia.in.transfered_wallet.WalletConversionFragment;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferToBank extends AppCompatActivity implements updateCallBack {
    String api_version, device_type;
    LinearLayout linrear_wallet, linrear_coin, coinwallet;
    TextView txtEarned, txtTitle, coinBalance, walletBalance;
    Dialog myDialog;
    AppPrefs appPrefs;
    TextView txtSwitch_click;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    /**
     * Null until get-coin-info returns a successful status. The switch listener checks it, but
     * updateText reads it without a check, so that callback must come after the load.
     */
    private GetCoinInfoResponse.Result coinResultsInfo;
    /**
     * Follows the same rule for the get-wallet-info result, which is also passed to the wallet
     * transfer page's constructor.
     */
    private GetWalletInfoResponse.Result walletResultsInfo;
    /**
     * Shared by both info requests: it is shown once in getCoinInfo and hidden in their callbacks.
     * Because it is not cancelable, it blocks the screen until one of those paths runs.
     */
    private ProgressDialog pDialog;
    String user_id;
    FloatingActionButton fab;
    String transferamount, mobNo;
    EditText amount, phoneNumber;
    TextView lessCoins;
    LinearLayout useCoin, useWallet, proceed;
    private static final String TAG = "TransferToBank";
    private TabLayout tabLayout,tabLayoutWallet;
    private ViewPager viewPager,viewPagerWallet;
    private ViewPagerAdapter adapter;
    private ViewPagerAdapterWallet adapterWallet;
    /**
     * Replaced each time setupViewPager runs. updateText's timer calls refresh on it, so it is the
     * instance added at page index 0.
     */
    private GetCoinReimburseFragment getCoinReimburseFragment;
    private GetWalletReimburseFragment getWalletReimburseFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages' fragments take their data through constructors, which the system cannot
        // call, and getCoinInfo builds them anew: the old ones are not restored.
        super.onCreate(null);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_transfer_to_bank);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Transfer to Bank");
        // setStatusBarColor exists from API 21. The added flag lets the window draw the bar's
        // background, so the black color takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        // The user id comes from the "login_user_pass" preferences. When it is absent, it is an
        // empty string and is still sent with every request.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        linrear_wallet = findViewById(R.id.linrear_wallet);
        linrear_coin = findViewById(R.id.coin);

        txtEarned = findViewById(R.id.earned);
        txtTitle = findViewById(R.id.text_title);
        txtSwitch_click = findViewById(R.id.switch_click);
        tabLayout =  findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        tabLayoutWallet =  findViewById(R.id.tabs_wallet);
        viewPagerWallet = findViewById(R.id.viewpager2);
        // Requested only after every view is looked up, because the callbacks write to the labels,
        // panes and pagers found above.
        getCoinInfo();
        txtSwitch_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link text doubles as the pane state: "Click to Wallet" means the coin pane
                // is showing. It must match the strings passed to setLabel. Both result objects
                // are read here; neither pane is shown until its info has loaded.
                if (txtSwitch_click.getText().toString().equalsIgnoreCase("Click to Wallet")) {
                    if (walletResultsInfo == null) {
                        return;
                    }
                    linrear_wallet.setVisibility(View.VISIBLE);
                    linrear_coin.setVisibility(View.GONE);
                    setLabel("Total Wallet Amount", walletResultsInfo.getActualAmount(), "Click to Coin");
                } else {
                    if (coinResultsInfo == null) {
                        return;
                    }
                    linrear_wallet.setVisibility(View.GONE);
                    linrear_coin.setVisibility(View.VISIBLE);
                    setLabel("Total Coin Earned", coinResultsInfo.getActualCoin(), "Click to Wallet");
                }

            }
        });
    }

    private void updateWalletData() {
        pDialog.show();
        ApiHolder api = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = api.reimburseAmount("reimbursement_amount", device_type, api_version, user_id, transferamount);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                Toast.makeText(TransferToBank.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getIs_success().equals("true")) {
                    updateWalletData();
                }
                pDialog.hide();
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                try {
                    pDialog.hide();
                } catch (Exception e) {

                }
            }
        });
    }

    private void updateCoinData() {
        pDialog.show();
        ApiHolder api = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = api.reimburseCoin("reimbursement_coin", device_type, api_version, user_id, transferamount);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                Toast.makeText(TransferToBank.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getIs_success().equals("true")) {
                    updateCoinData();
                }
                pDialog.hide();

            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                try {
                    pDialog.hide();
                } catch (Exception e) {

                }
            }
        });
    }

    private void getCoinInfo() {
        // The dialog shown here is hidden by the wallet request's callbacks, or by this request's
        // non-success or failure paths; a coin success alone does not hide it.
        pDialog.show();
        ApiHolder apiService =
                ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<GetCoinInfoResponse> responseCall = apiService.getCoinInfo("get-coin-info", user_id);
        responseCall.enqueue(new Callback<GetCoinInfoResponse>() {
            @Override
            public void onResponse(Call<GetCoinInfoResponse> call, Response<GetCoinInfoResponse> response) {
                // Runs before the status check, so the wallet request follows any HTTP reply,
                // including an error whose body is null. A network failure goes to onFailure
                // instead and skips it.
                getWalletInfo();
                // Retrofit gives a null body for a non-2xx reply, so the null check guards
                // getStatus.
                if (response.body() != null && response.body().getStatus()) {
                    coinResultsInfo = response.body().getResult();
                    if (viewPager != null) {
                        // Shows the coin pane first. The "Click to Wallet" text set here is the
                        // string the switch listener compares against.
                        setLabel("Total Coin Earned", coinResultsInfo.getActualCoin(), "Click to Wallet");
                        linrear_wallet.setVisibility(View.GONE);
                        linrear_coin.setVisibility(View.VISIBLE);
                        // The pager gets its adapter before the tabs are attached, because
                        // setupWithViewPager builds the tabs from that adapter's page titles.
                        setupViewPager(viewPager);
                        tabLayout.setupWithViewPager(viewPager);
                    }
                } else {
                    // Hides the dialog early; the wallet callback then hides it again, which
                    // changes nothing.
                    pDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<GetCoinInfoResponse> call, Throwable t) {
                try {
                    pDialog.hide();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * No show call here: it runs only from the coin callback, under the dialog getCoinInfo opened.
     * It stores the result and builds the wallet pager but leaves the coin pane in view, so the
     * wallet pane appears only through the switch.
     */
    private void getWalletInfo() {
        ApiHolder apiService =
                ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<GetWalletInfoResponse> responseCall = apiService.getWalletInfo("get-wallet-info", user_id);
        responseCall.enqueue(new Callback<GetWalletInfoResponse>() {
            @Override
            public void onResponse(Call<GetWalletInfoResponse> call, Response<GetWalletInfoResponse> response) {
                // Hidden first on every HTTP reply, so the hide in the else branch repeats it.
                pDialog.hide();
                if (response.body() != null && response.body().getStatus()) {
                    walletResultsInfo = response.body().getResult();
                    if (viewPagerWallet != null) {
                        setupViewPagerWallet(viewPagerWallet);
                        tabLayoutWallet.setupWithViewPager(viewPagerWallet);
                    }
                } else {
                    pDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<GetWalletInfoResponse> call, Throwable t) {
                try {
                    pDialog.hide();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Callback from updateCallBack. An argument of 1 selects the coin pane and any other value
     * selects the wallet pane. The balance shown is the one saved by the last info request, not a
     * fresh fetch. The timer runs 4000 ms with 1000 ms ticks that do nothing, and only onFinish
     * acts. For a call with 1, about four seconds later tab 0 ("Coin Details") is selected and its
     * fragment refreshed.
     */
    @Override
    public void updateText(int actualAmount) {
        if (actualAmount == 1) {
            txtEarned.setText(coinResultsInfo.getActualCoin().toString());
            new CountDownTimer(4000, 1000) {
                @Override
                public void onFinish() {
                    tabLayout.animate();
                    tabLayout.selectTab(tabLayout.getTabAt(0));
                    getCoinReimburseFragment.refresh();
                }

                @Override
                public void onTick(long millisUntilFinished) {

                }
            }.start();
        } else {
            txtEarned.setText(walletResultsInfo.getActualAmount().toString());
            new CountDownTimer(4000, 1000) {
                @Override
                public void onFinish() {
                    tabLayoutWallet.animate();
                    tabLayoutWallet.selectTab(tabLayoutWallet.getTabAt(0));
                    getWalletReimburseFragment.refresh();
                }

                @Override
                public void onTick(long millisUntilFinished) {

                }
            }.start();
        }
    }

    /**
     * Each call makes a new adapter and new fragments. Page 0 is the details fragment and page 1
     * is the transfer page, and updateText relies on that order when it selects tab 0.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        getCoinReimburseFragment = new GetCoinReimburseFragment(this);
        adapter.addFragment(getCoinReimburseFragment, "Coin Details");

        // Takes the coin result and this activity as its callback, so it must be built after
        // coinResultsInfo is set.
        CoinConversionFragment coinRTabFragment = new CoinConversionFragment(coinResultsInfo,this);
        adapter.addFragment(coinRTabFragment, " Transfer Coin");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
    }

    /**
     * Uses the same order for the wallet pager: details at index 0 and transfer at index 1, with
     * the wallet result and this activity passed to the transfer page.
     */
    private void setupViewPagerWallet(ViewPager viewPagerWallet) {
        adapterWallet = new ViewPagerAdapterWallet(getSupportFragmentManager());
        getWalletReimburseFragment = new GetWalletReimburseFragment(this);
        adapterWallet.addFragment(getWalletReimburseFragment, "Amount Details");

        WalletConversionFragment walletConversionFragment = new WalletConversionFragment(walletResultsInfo,this);
        adapterWallet.addFragment(walletConversionFragment, "Transfer Amount");
        adapterWallet.notifyDataSetChanged();
        viewPagerWallet.setAdapter(adapterWallet);
    }

    /**
     * A null value leaves the previous number in txtEarned, while the title and switch text still
     * change. switchText must be one of the two strings the switch listener tests.
     */
    private void setLabel(String titleName, Integer value, String switchText) {
        txtTitle.setText(titleName);
        if (value != null) {
            txtEarned.setText(value.toString());
        }
        txtSwitch_click.setText(switchText);
    }
    /**
     * Holds pages in two parallel lists. addFragment appends to both, so position i gives fragment
     * i and title i, and getCount bounds the positions FragmentPagerAdapter asks for.
     * setupViewPagerWallet adds both pages before setAdapter.
     */
    protected class ViewPagerAdapterWallet extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapterWallet(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position only when the FragmentManager holds no
            // fragment for it yet. A position at or past getCount throws IndexOutOfBoundsException
            // from the list.
            Log.e(TAG, "getItem: "+mFragmentList.get(position) );
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            Log.e(TAG, "addFragment: " +fragment.getId()+
                    "addFragment: name  "+fragment.getTag()+" title "+title);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Uses the same list-backed scheme as the wallet adapter, here for the coin pager.
     */
    protected class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            Log.e(TAG, "getItem: "+mFragmentList.get(position) );
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            Log.e(TAG, "addFragment: " +fragment.getId()+
                    "addFragment: name  "+fragment.getTag()+" title "+title);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
