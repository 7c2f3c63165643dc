/*
 * Runs a screen where a signed-in user chooses how they receive transfers (UPI id, Paytm number or
 * NEFT bank account), enters or reuses those details, and makes that choice their default on the
 * server. getData caches the fetched details in transferToBankResponse and the s_ bank fields. The
 * payment-mode radio listener, the continue and edit buttons and the KYC menu all read that cache,
 * so saved data appears only after a successful fetch. UPI and Paytm submissions pass a KYC check
 * and a confirmation dialog before payUpi or payPaytm, while bank submissions go to updateData,
 * and each successful save then calls setPaymentModeDefault. Retrofit runs the requests
 * asynchronously, and one shared progress dialog plus the swipe-refresh spinner are shown and
 * hidden around them from the callbacks.
 */
package fenretia.in;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import fenretia.in.add_account.AccountListFragment;
import fenretia.in.add_account.AddPaymentTypesFragment;
import fenretia.in.kyc.AddKycDetailActivity;
import fenretia.in.kyc.AdharKycDetailActivity;
import fenretia.in.kyc.ViewKycDetailActivity;
import fenretia.in.response.AddBankResponse;
import fenretia.in.response.BankDetailResponse;
import fenretia.in.response.Bank_Data;
import fenretia.in.response.TransferToBankResponse;
import fenretia.in.response.UpdatePaytmDetailResponse;
import fenretia.in.response.UpdateUpiDetailsResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields are view references bound once in onCreate; the rest is state shared between the
 * click listeners and the Retrofit callbacks.
 */
public class AccountDetail extends AppCompatActivity {

    TextView paymentLabelTextView;
    LinearLayout upi_paytm_existLinearLayout;
    private AlertDialog setDefaultPaymentModeAlertDialog;
    private RadioGroup dgPaymentModeRadioGroup;
    LinearLayout upi_paytmLinearLayout;
    LinearLayout bankDetailsLinearLayout;
    private static final String TAG = "AccountDetail";
    EditText bankName;
    public SwipeRefreshLayout refreshLayout;
    EditText branchName;
    EditText ifsc;
    EditText accountNumber;
    EditText aadhar;
    TextView show_full_nameTextView;
    TextView show_upi_paytm_id_labelTextView;
    TextView show_upi_paytm_idTextView;
    Button bt_continueButton;
    Button paytm_upi_submitButton;
    EditText paytm_upi_idEditText;
    EditText full_nameEditText;
    Button bt_update_Info;
    private TextView bank_nameTextView;
    private TextView branch_nameTextView;
    private TextView ifsc_codeTextView;
    private TextView account_noTextView;
    private Button btContinueButton;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    private Button edit_ButtonBank;
    /**
     * The read-only bank summary card. Its own edit and continue buttons are looked up inside it,
     * apart from the UPI/Paytm edit and continue buttons bound from the activity.
     */
    private View view;
    ArrayList<Bank_Data> bankDetailResponses = new ArrayList<>();
    Button editButton;
    /**
     * Read once in onCreate from the login preferences, empty if the key is absent, and sent as-is
     * with every request.
     */
    String user_id;
    private RadioGroup paymentModeRadioGroup;
    AppPrefs appPrefs;
    /**
     * One dialog is reused by every request: callers swap its message before show(), and hide()
     * keeps the instance for the next call.
     */
    private ProgressDialog progressDialog;
    /**
     * The mode used by sendApiCall and showConfirmDialog: 1 UPI, 2 Paytm, 3 NEFT (set only in
     * setValues), and 0 until a mode is chosen. Only 1 and 2 lead to a save call.
     */
    private int flag = 0;
    /**
     * Bank form values that updateData sends. getData fills them from the server and
     * bt_update_Info fills them from the form, and the bank card's edit button copies them back
     * into the form.
     */
    String s_bankName, s_branchName, s_ifsc, s_accountNumber, s_aadhar;
    String device_type, api_version;
    /**
     * The last successful bank-detail fetch, null until getData succeeds and replaced on each
     * later success. Its result uses the text "NA" for a field that is not set, and the checks
     * below compare against that.
     */
    private BankDetailResponse transferToBankResponse;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView addKycTextView;
    private TextView updateKycTextView;
    private Menu kycMenu;
    /**
     * Intent extra. When it is non-empty, a successful setPaymentModeDefault finishes this
     * activity so the caller resumes.
     */
    private String from = "";
    private String defaultPaymentMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + (true));
        // FLAG_SECURE keeps this window out of screenshots and screen capture, since it shows
        // account numbers and payment ids.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_account_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Transfer Details");
        // Null when the launching intent has no such extra; setPaymentModeDefault tests it with
        // TextUtils.isEmpty, which treats null as empty.
        from = getIntent().getStringExtra("from");

        // setStatusBarColor exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so back cannot close it while a request runs; each callback path of the
        // calls that show it hides it again.
        progressDialog.setCancelable(false);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(Color.BLACK, Color.RED);
        refreshLayout.setOnRefreshListener(this::refresh);
        // The spinner starts on because the first getData runs as soon as the options menu is
        // created; getData's callbacks turn it off.
        refreshLayout.setRefreshing(true);

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(AccountDetail.this);
        bankName = (EditText) findViewById(R.id.bankName);
        branchName = (EditText) findViewById(R.id.branchName);
        ifsc = (EditText) findViewById(R.id.ifsc);
        accountNumber = (EditText) findViewById(R.id.accountNumber);
        aadhar = (EditText) findViewById(R.id.aadhar);
        bt_update_Info = (Button) findViewById(R.id.bt_update_Info);

        paytm_upi_idEditText = (EditText) findViewById(R.id.paytm_upi_id);
        paytm_upi_submitButton = (Button) findViewById(R.id.submit);

        full_nameEditText = (EditText) findViewById(R.id.full_name);
        show_full_nameTextView = (TextView) findViewById(R.id.show_full_name);
        show_upi_paytm_id_labelTextView = (TextView) findViewById(R.id.show_upi_paytm_id_label);
        show_upi_paytm_idTextView = (TextView) findViewById(R.id.show_upi_paytm_id);
        editButton = (Button) findViewById(R.id.edit);
        bt_continueButton = (Button) findViewById(R.id.bt_continue);

        // bankdetails is the read-only summary card, and bank_details (bankDetailsLinearLayout) is
        // the editable form; the NEFT branch shows exactly one of them.
        view = findViewById(R.id.bankdetails);
        bank_nameTextView = view.findViewById(R.id.bank_name);
        branch_nameTextView = view.findViewById(R.id.branch_name);
        ifsc_codeTextView = view.findViewById(R.id.ifsc_code);
        account_noTextView = view.findViewById(R.id.account_no);
        edit_ButtonBank = view.findViewById(R.id.edit);
        btContinueButton = view.findViewById(R.id.bt_continue);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        // Same preference file the login flow writes; only "userId" is read here.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");

        paymentModeRadioGroup = findViewById(R.id.paymentmodegroup);
        bankDetailsLinearLayout = findViewById(R.id.bank_details);
        upi_paytmLinearLayout = findViewById(R.id.upi_paytm_details);
        upi_paytm_existLinearLayout = findViewById(R.id.upi_paytm_exist);
        paymentLabelTextView = findViewById(R.id.payment_label);
        // Each mode change swaps which panel is visible. For UPI or Paytm, saved details (non-null
        // and not "NA") show in the read-only summary, otherwise the empty entry form shows; NEFT
        // does the same with the bank card and bank form. It reads only the cached response, so
        // saved data shows only if getData has already succeeded.
        paymentModeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.paytm:
                        // Flag 2 later routes sendApiCall and the confirm dialog to payPaytm.
                        flag = 2;
                        view.setVisibility(View.GONE);
                        bankDetailsLinearLayout.setVisibility(View.GONE);
                        // setText also clears the id and name inputs, so switching modes drops
                        // anything typed.
                        setText("Paytm number");
                        // For example, a Paytm number of "NA" or null shows the entry form, and
                        // any other value shows the summary with the saved name and number. This
                        // compare is case-sensitive, unlike those in visibleMenuKyc.
                        if (null != transferToBankResponse && transferToBankResponse.getResult().getPaytmNumber() != null
                                && !(transferToBankResponse.getResult().getPaytmNumber().equals("NA"))) {

                            upi_paytm_existLinearLayout.setVisibility(View.VISIBLE);
                            upi_paytmLinearLayout.setVisibility(View.GONE);
                            show_full_nameTextView.setText(transferToBankResponse.getResult().getPaytmName().toString());
                            show_upi_paytm_idTextView.setText(transferToBankResponse.getResult().getPaytmNumber().toString());

                        } else {
                            upi_paytm_existLinearLayout.setVisibility(View.GONE);
                            upi_paytmLinearLayout.setVisibility(View.VISIBLE);
                        }

                        break;
                    case R.id.upi:
                        // Flag 1 later routes sendApiCall and the confirm dialog to payUpi.
                        flag = 1;
                        view.setVisibility(View.GONE);
                        bankDetailsLinearLayout.setVisibility(View.GONE);
                        setText("UPI Id");
                        if (null != transferToBankResponse && null != transferToBankResponse.getResult().getUpiId() && !(transferToBankResponse.getResult().getUpiId().equals("NA"))) {
                            upi_paytm_existLinearLayout.setVisibility(View.VISIBLE);
                            upi_paytmLinearLayout.setVisibility(View.GONE);
                            show_full_nameTextView.setText(transferToBankResponse.getResult().getUpiName().toString());
                            show_upi_paytm_idTextView.setText(transferToBankResponse.getResult().getUpiId().toString());
                        } else {
                            upi_paytm_existLinearLayout.setVisibility(View.GONE);
                            upi_paytmLinearLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    // NEFT leaves flag as it was; bank details are submitted through
                    // bt_update_Info or the card's continue button, not through sendApiCall.
                    case R.id.neft:
                        upi_paytm_existLinearLayout.setVisibility(View.GONE);
                        upi_paytmLinearLayout.setVisibility(View.GONE);
                        // The saved account number alone decides between the summary card and the
                        // empty form.
                        if (null != transferToBankResponse && transferToBankResponse.getResult().getAccountNo() != null
                                && !(transferToBankResponse.getResult().getAccountNo().equals("NA"))) {
                            bankDetailsLinearLayout.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            bank_nameTextView.setText(transferToBankResponse.getResult().getBankName());
                            branch_nameTextView.setText(transferToBankResponse.getResult().getBranchName());
                            ifsc_codeTextView.setText(transferToBankResponse.getResult().getIfscCode());
                            account_noTextView.setText(transferToBankResponse.getResult().getAccountNo());


                        } else {
                            view.setVisibility(View.GONE);
                            bankDetailsLinearLayout.setVisibility(View.VISIBLE);
                        }

                        break;
                }

            }
        });

        // The two-tab pager is optional in the layout, and the tabs are wired only when it exists.
        if (viewPager != null) {
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        }



        // Continue on the UPI/Paytm summary: setValues(0) refills the inputs from the saved
        // details and goes straight to the KYC check and confirmation.
        bt_continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValues(0);
            }
        });
        // Edit on the UPI/Paytm summary: setValues(1) refills the inputs and opens the entry form
        // without submitting.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setValues(1);

            }
        });

        // The name is checked before the id, and the id error names UPI or Paytm by the checked
        // radio button. sendApiCall runs only when both are non-empty; a value of only spaces
        // counts as filled.
        paytm_upi_submitButton.setOnClickListener(v -> {

            if (full_nameEditText.getText().toString().equals("")) {
                full_nameEditText.setError("Please Enter name.");
            } else if (paytm_upi_idEditText.getText().toString().equals("")) {
                if (paymentModeRadioGroup.getCheckedRadioButtonId() == R.id.upi) {
                    paytm_upi_idEditText.setError("Please enter your Upi id ");
                } else {
                    paytm_upi_idEditText.setError("Please enter your PayTm number ");
                }
            } else {
                sendApiCall();
            }


        });
        // Fields are checked in order and only the first empty one gets an error: with IFSC and
        // account number both empty, only IFSC is marked. The s_ fields are overwritten only when
        // all five are filled, and then updateData sends them.
        bt_update_Info.setOnClickListener(
                v -> {

                    if (bankName.getText().toString().equals("")) {
                        bankName.setError("Please Enter Valid Bank Name");

                    } else if (branchName.getText().toString().equals("")) {
                        branchName.setError("Field Can't be null");

                    } else if (ifsc.getText().toString().equals("")) {
                        ifsc.setError("Field Can't be null");

                    } else if (accountNumber.getText().toString().equals("")) {
                        accountNumber.setError("Field Can't be null");

                    } else if (aadhar.getText().toString().equals("")) {
                        aadhar.setError("Field Can't be null");

                    } else {
                        s_bankName = bankName.getText().toString();
                        s_branchName = branchName.getText().toString();
                        s_ifsc = ifsc.getText().toString();
                        s_accountNumber = accountNumber.getText().toString();
                        s_aadhar = aadhar.getText().toString();

                        updateData();
                    }
                }
        );
        btContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The card's continue button resubmits the cached s_ values through updateData,
                // but only when both verification statuses are present (not "NA"). With nothing
                // fetched yet it shows the KYC warning instead.
                if (null != transferToBankResponse && !(transferToBankResponse.getResult().getIsAadharVerified().equals("NA")) && !(transferToBankResponse.getResult().getIsPanVerified().equals("NA"))) {
                    updateData();
                } else {
                    showKycWarningDialog("Please update your Kyc before proceeding any payment.", "Update Kyc");
                }

            }
        });
        // AccountDetail.this.view is needed because the listener's parameter is also named view.
        // The form is refilled from the s_ values, which are the last fetched or submitted ones.
        edit_ButtonBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountDetail.this.view.setVisibility(View.GONE);
                bankDetailsLinearLayout.setVisibility(View.VISIBLE);
                bankName.setText(s_bankName);
                branchName.setText(s_branchName);
                ifsc.setText(s_ifsc);
                accountNumber.setText(s_accountNumber);
                aadhar.setText(s_aadhar);
            }
        });

    }

    /**
     * Saves the bank account from the s_ fields and, on success, makes "bank" the default
     * receiving mode. Callers must fill the s_ fields first, either from the form or from getData.
     */
    private void updateData() {
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        ApiHolder apiInterface = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);

        // Arguments go in the order bank, branch, aadhaar, account number, IFSC, which is not the
        // form's order; keep this order when changing the call.
        Call<AddBankResponse> bankResponseCall = apiInterface.updateBankDetail(user_id, s_bankName, s_branchName, s_aadhar, s_accountNumber, s_ifsc);
        bankResponseCall.enqueue(new Callback<AddBankResponse>() {
            @Override
            public void onResponse(Call<AddBankResponse> call, Response<AddBankResponse> response) {
                AddBankResponse addBankResponse = response.body();
                // A response with no body, such as an HTTP error, ends quietly with no toast.
                if (null == addBankResponse) {
                    progressDialog.hide();
                    return;
                }
                Toast.makeText(AccountDetail.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                // On success a second request, setPaymentModeDefault, starts and shows the
                // progress dialog again.
                if (response.body().getStatus()) {
                    progressDialog.hide();
                    setPaymentModeDefault("bank");
                } else {
                    progressDialog.hide();

                }


            }

            @Override
            public void onFailure(Call<AddBankResponse> call, Throwable t) {
                progressDialog.hide();
            }
        });
    }

    /**
     * Fetches the saved bank, UPI, Paytm and KYC details into transferToBankResponse and the s_
     * fields, then updates the KYC menu. It does not redraw the visible panels; they pick up the
     * new data on the next radio change or button press.
     */
    private void getData() {
        refreshLayout.setRefreshing(true);

        ApiHolder apiInterface = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<BankDetailResponse> bankDetailResponseCall = apiInterface.bankdetailResponse(user_id);
        bankDetailResponseCall.enqueue(new Callback<BankDetailResponse>() {
            @Override
            public void onResponse(Call<BankDetailResponse> call, Response<BankDetailResponse> response) {
                BankDetailResponse bankDetails = response.body();
                // A body whose status is false is handled like a failure: the spinners stop and
                // the cache keeps its previous value.
                if (null != bankDetails && bankDetails.getStatus()) {
                    refreshLayout.setRefreshing(false);
                    transferToBankResponse = response.body();
                    progressDialog.hide();
                    // String.valueOf turns each server value into the text that the bank form and
                    // updateData use.
                    s_bankName = String.valueOf(transferToBankResponse.getResult().getBankName());
                    s_branchName = String.valueOf(transferToBankResponse.getResult().getBranchName());
                    s_ifsc = String.valueOf(transferToBankResponse.getResult().getIfscCode());
                    s_accountNumber = String.valueOf(transferToBankResponse.getResult().getAccountNo());
                    s_aadhar = String.valueOf(transferToBankResponse.getResult().getAadharNo());
                    // Needs kycMenu, which is assigned in onCreateOptionsMenu before that method
                    // first calls getData.
                    visibleMenuKyc();
                } else {
                    progressDialog.hide();
                    refreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<BankDetailResponse> call, Throwable t) {
                progressDialog.hide();
                refreshLayout.setRefreshing(false);
            }
        });


    }

    /**
     * Swipe-to-refresh target; it only re-runs getData.
     */
    private void refresh() {
        getData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The flag parameter hides the field of the same name and picks what YES does: 1 calls payUpi,
     * 2 calls payPaytm, and any other value only closes the dialog.
     */
    void showConfirmDialog(String msg, String title, int flag) {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_warning_orange_24dp)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("YES", (dialog, which) -> {
                    dialog.dismiss();
                    if (1 == flag) {
                        payUpi();
                    } else if (2 == flag) {
                        payPaytm();
                    }
                })
                .setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * An information dialog whose only button closes it; it starts no request.
     */
    void showKycWarningDialog(String msg, String title) {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_warning_orange_24dp)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Both KYC items use custom action views, so taps reach the listeners set here rather than
     * onOptionsItemSelected. kycMenu and the two label views are kept for visibleMenuKyc to toggle
     * and relabel.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.kyc_menu, menu);
        kycMenu = menu;
        MenuItem viewKyc = menu.findItem(R.id.kyc);
        MenuItem menuItemView = menu.findItem(R.id.view_kyc);
        View updatekycView = MenuItemCompat.getActionView(menuItemView);
        View addKycView = MenuItemCompat.getActionView(viewKyc);
        updateKycTextView = (TextView) updatekycView.findViewById(R.id.tx_kyc_view);
        addKycTextView = (TextView) addKycView.findViewById(R.id.tx_add_kyc);
        // The details load as the screen opens, once the KYC menu they update exists.
        getData();

        // Chooses the KYC screen by the label that visibleMenuKyc last set.
        addKycView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, after a rejected PAN the label is update_pan, so the PAN screen
                // opens and gets that label as "data".
                if (addKycTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.update_pan))) {

                    startActivity(new Intent(AccountDetail.this, AddKycDetailActivity.class)
                            .putExtra("data", addKycTextView.getText().toString())
                    );
                } else if (addKycTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.update_aadhaar))) {

                    startActivity(new Intent(AccountDetail.this, AdharKycDetailActivity.class)
                            .putExtra("data", addKycTextView.getText().toString())
                    );
                } else {
                    // Any other label, such as the initial one or update_kyc unless it reads the
                    // same as the two above, opens the KYC form with no extra.
                    startActivity(new Intent(AccountDetail.this, AddKycDetailActivity.class));
                }

            }
        });
        updatekycView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the whole cached response as "get"; it is null if no fetch has succeeded
                // yet.
                startActivity(new Intent(AccountDetail.this, ViewKycDetailActivity.class)
                        .putExtra("get", transferToBankResponse)
                );

            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.view_kyc) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void fetchDetailsOfPaymentMode() {
        refreshLayout.setRefreshing(true);

        ApiHolder apiInterface = ServiceConnectionNewURL.getClient("https://api.streaming-service.example/api/v1/").create(ApiHolder.class);

        Call<TransferToBankResponse> responseCall = apiInterface.getAllTransferDetail("get-kyc", device_type, api_version, user_id);
        responseCall.enqueue(new Callback<TransferToBankResponse>() {
            @Override
            public void onResponse(Call<TransferToBankResponse> call, Response<TransferToBankResponse> response) {
            }

            @Override
            public void onFailure(Call<TransferToBankResponse> call, Throwable t) {
                progressDialog.hide();
                refreshLayout.setRefreshing(false);
            }
        });


    }


    /**
     * Saves the Paytm number and name from the inputs, and on success makes "paytm" the default
     * mode. It runs only from YES in the confirm dialog.
     */
    private void payPaytm() {
        progressDialog.setMessage("Please wait updating...");
        progressDialog.show();
        ApiHolder apiInterface = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<UpdatePaytmDetailResponse> responseCall = apiInterface
                .sendPaytm(user_id, paytm_upi_idEditText.getText().toString(),
                        full_nameEditText.getText().toString());
        responseCall.enqueue(new Callback<UpdatePaytmDetailResponse>() {
            @Override
            public void onResponse(Call<UpdatePaytmDetailResponse> call,
                                   Response<UpdatePaytmDetailResponse> response) {

                if (null != response.body() && response.body().getStatus()) {
                    setPaymentModeDefault("paytm");
                    progressDialog.hide();

                } else {
                    progressDialog.hide();
                }

            }

            @Override
            public void onFailure(Call<UpdatePaytmDetailResponse> call, Throwable t) {
                progressDialog.hide();
            }
        });

    }

    /**
     * Saves the UPI id and name from the inputs, and on success makes "upi" the default mode. It
     * runs only from YES in the confirm dialog.
     */
    private void payUpi() {
        progressDialog.setMessage("Please wait updating...");
        progressDialog.show();
        ApiHolder apiInterface = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<UpdateUpiDetailsResponse> responseCall = apiInterface
                .sendUpi(user_id, paytm_upi_idEditText.getText().toString(), full_nameEditText.getText().toString());
        responseCall.enqueue(new Callback<UpdateUpiDetailsResponse>() {
            @Override
            public void onResponse(Call<UpdateUpiDetailsResponse> call,
                                   Response<UpdateUpiDetailsResponse> response) {

                if (null != response.body() && response.body().getStatus()) {
                    // The dialog is hidden first, and setPaymentModeDefault then shows it again
                    // with its own message.
                    progressDialog.hide();
                    setPaymentModeDefault("upi");
                } else {
                    progressDialog.hide();
                }

            }

            @Override
            public void onFailure(Call<UpdateUpiDetailsResponse> call, Throwable t) {
                progressDialog.hide();
            }
        });

    }

    /**
     * Clears both inputs and sets the label on both the entry form and the summary, so callers
     * that prefill must do so after this call.
     */
    private void setText(String paymentType) {
        paytm_upi_idEditText.setText("");
        full_nameEditText.setText("");
        paymentLabelTextView.setText(paymentType);
        show_upi_paytm_id_labelTextView.setText(paymentType);
    }



    /**
     * Picks which KYC menu item shows, and with which label, from the cached verification data. It
     * returns without change when nothing is cached. When the aadhaar and PAN numbers are present,
     * the statuses decide: both "NA" or neither rejected shows View KYC; both rejected shows Add
     * KYC as update_kyc; only PAN rejected shows update_pan; only aadhaar rejected shows
     * update_aadhaar.
     */
    private void visibleMenuKyc() {


        if (null != transferToBankResponse && null != transferToBankResponse.getResult()) {
            MenuItem viewKyc = kycMenu.findItem(R.id.view_kyc);
            MenuItem AddKyc = kycMenu.findItem(R.id.kyc);
            // A missing aadhaar or PAN number ("NA" in any case) shows Add KYC with its current
            // label and hides View KYC.
            if (!(transferToBankResponse.getResult().getAadharNo().equalsIgnoreCase("NA")
                    || transferToBankResponse.getResult().getPanNum().toString().equalsIgnoreCase("NA"))) {

                if (transferToBankResponse.getResult().getIsPanVerified().toString().equalsIgnoreCase("NA") && transferToBankResponse.getResult().getIsAadharVerified().toString().equalsIgnoreCase("NA")) {
                    AddKyc.setVisible(false);
                    viewKyc.setVisible(true);
                } else if (transferToBankResponse.getResult().getIsPanVerified().toString().equalsIgnoreCase("rejected") && transferToBankResponse.getResult().getIsAadharVerified().toString().equalsIgnoreCase("rejected")) {
                    AddKyc.setVisible(true);
                    viewKyc.setVisible(false);
                    addKycTextView.setText(R.string.update_kyc);
                } else if (transferToBankResponse.getResult().getIsPanVerified().toString().equalsIgnoreCase("rejected")) {
                    AddKyc.setVisible(true);
                    viewKyc.setVisible(false);
                    addKycTextView.setText(R.string.update_pan);
                } else if (transferToBankResponse.getResult().getIsAadharVerified().toString().equalsIgnoreCase("rejected")) {
                    AddKyc.setVisible(true);
                    viewKyc.setVisible(false);
                    addKycTextView.setText(R.string.update_aadhaar);
                } else {
                    AddKyc.setVisible(false);
                    viewKyc.setVisible(true);
                }

            } else {

                AddKyc.setVisible(true);
                viewKyc.setVisible(false);

            }
        }
    }

    /**
     * isEdit 0 refills the inputs from the saved details for the checked mode and submits them
     * through sendApiCall; 1 refills them and shows the entry form. It depends on the checked
     * radio button rather than the flag field.
     */
    private void setValues(int isEdit) {
        if (paymentModeRadioGroup.getCheckedRadioButtonId() == R.id.upi) {
            setText("UPI Id");
            // With no saved UPI id nothing more happens: the inputs stay cleared and the visible
            // panel stays as it was.
            if (null != transferToBankResponse && null != transferToBankResponse.getResult().getUpiId() && !(transferToBankResponse.getResult().getUpiId().equals("NA"))) {
                full_nameEditText.setText(transferToBankResponse.getResult().getUpiName().toString());

                paytm_upi_idEditText.setText(transferToBankResponse.getResult().getUpiId().toString());
                if (isEdit == 0) {
                    sendApiCall();
                } else {
                    bankDetailsLinearLayout.setVisibility(View.GONE);
                    upi_paytm_existLinearLayout.setVisibility(View.GONE);
                    upi_paytmLinearLayout.setVisibility(View.VISIBLE);
                }
            }


        } else if (paymentModeRadioGroup.getCheckedRadioButtonId() == R.id.paytm) {
            // Set here as well, so that sendApiCall routes to payPaytm even if the radio listener
            // has not set the flag.
            flag = 2;
            setText("Paytm number");
            if (null != transferToBankResponse && null != transferToBankResponse.getResult().getPaytmNumber() && !(transferToBankResponse.getResult().getPaytmNumber().equals("NA"))) {
                full_nameEditText.setText(transferToBankResponse.getResult().getPaytmName().toString());
                paytm_upi_idEditText.setText(transferToBankResponse.getResult().getPaytmNumber().toString());
                if (isEdit == 0) {
                    sendApiCall();
                } else {
                    bankDetailsLinearLayout.setVisibility(View.GONE);
                    upi_paytm_existLinearLayout.setVisibility(View.GONE);
                    upi_paytmLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (paymentModeRadioGroup.getCheckedRadioButtonId() == R.id.neft) {
            // Only records NEFT; sendApiCall ignores flag 3.
            flag = 3;
        }

    }

    /**
     * The KYC check runs first: when a response is cached and either verification status is "NA",
     * it stops with a warning. When nothing is cached the check is skipped and the confirmation
     * still opens. The dialog echoes the entered id so the user can check it before payUpi or
     * payPaytm runs.
     */
    private void sendApiCall() {
        if (null != transferToBankResponse && (transferToBankResponse.getResult().getIsAadharVerified().toString().equalsIgnoreCase("NA") || transferToBankResponse.getResult().getIsPanVerified().toString().equalsIgnoreCase("NA"))) {
            showKycWarningDialog("Please update your Kyc before proceeding any payment.", "Update Kyc");
        } else {
            if (1 == flag) {

                showConfirmDialog("Please ensure that your UPI id is correct : " + paytm_upi_idEditText.getText().toString(), "Warning", flag);
            } else if (2 == flag) {
                showConfirmDialog("Please ensure that your Paytm number is correct : " + paytm_upi_idEditText.getText().toString(), "Warning", flag);
            }
        }
    }

    /**
     * Sends the mode name ("bank", "upi" or "paytm" from its callers) as the user's default
     * receiving mode; the parameter name does not limit it to Paytm.
     */
    private void setPaymentModeDefault(String paytm) {
        progressDialog.setMessage("Please wait updating...");
        progressDialog.show();
        ApiHolder apiInterface = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<UpdatePaytmDetailResponse> responseCall = apiInterface
                .setPaymentReceivedDefault(user_id, paytm);
        responseCall.enqueue(new Callback<UpdatePaytmDetailResponse>() {
            @Override
            public void onResponse(Call<UpdatePaytmDetailResponse> call,
                                   Response<UpdatePaytmDetailResponse> response) {

                if (null != response.body() && response.body().getStatus()) {
                    progressDialog.hide();
                    // Launched with a "from" extra means another screen is waiting for this
                    // choice, so it closes; otherwise the user stays here.
                    if (!TextUtils.isEmpty(from)) {
                        finish();
                    }
                } else {
                    progressDialog.hide();
                }

            }

            @Override
            public void onFailure(Call<UpdatePaytmDetailResponse> call, Throwable t) {
                progressDialog.hide();
            }
        });
    }

    private void setPaymentModeDefaultDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(AccountDetail.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_set_payment_mode_default, null);
        alert.setCancelable(false);
        alert.setView(view);
        Button proceed = view.findViewById(R.id.dialog_proceed);
        ImageView cancel = view.findViewById(R.id.cancel);
        dgPaymentModeRadioGroup = findViewById(R.id.dg_paymentmodegroup);
        dgPaymentModeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }

        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultPaymentModeAlertDialog.dismiss();
            }
        });

        setDefaultPaymentModeAlertDialog = alert.create();
        setDefaultPaymentModeAlertDialog.show();
    }

    /**
     * Tab order follows the addFragment order: position 0 is "Add Transfer Details" and 1 is
     * "Transfer Details". Both fragments receive this activity.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AddPaymentTypesFragment(AccountDetail.this), "Add Transfer Details");
        adapter.addFragment(new AccountListFragment(AccountDetail.this), "Transfer Details");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);

    }

    /**
     * Two parallel lists indexed by page position; addFragment appends to both so each title stays
     * aligned with its fragment.
     */
    protected class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so get() stays in range.
            Log.e(TAG, "getItem: " + mFragmentList.get(position));
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Fragments must be added before setAdapter, since getCount reads the list size.
         */
        public void addFragment(Fragment fragment, String title) {
            Log.e(TAG, "addFragment: " + fragment.getId() + "" + "addFragment: " + "name " +
                    " " + fragment.getTag() + " " + "title " + title);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same index as getItem, so the tab label matches its page.
            return mFragmentTitleList.get(position);
        }
    }


}
