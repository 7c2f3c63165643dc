/*
 * Lets a signed-in user save how they receive payouts: either bank (NEFT) details, or a UPI id or
 * Paytm number with a full name. onCreateView binds the views, reads the user id from the
 * "login_user_pass" preferences, wires the mode radio group and both submit buttons, and starts a
 * bank-detail fetch. Bank saves go from validation straight to updateData. UPI and Paytm saves go
 * through sendApiCall and a confirmation dialog to payUpi or payPaytm. After a successful save,
 * each path clears the form and calls setPaymentModeDefault to mark that mode as the default on
 * the server. All requests are enqueued Retrofit calls sharing one progress dialog, which each
 * call shows and its callbacks hide.
 */
package fenretia.in.add_account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fenretia.in.ApiHolder;
import fenretia.in.R;
import fenretia.in.response.AddBankResponse;
import fenretia.in.response.BankDetailResponse;
import fenretia.in.response.UpdatePaytmDetailResponse;
import fenretia.in.response.UpdateUpiDetailsResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both the bank panel and the UPI/Paytm panel are inflated together; only the radio selection
 * decides which one is visible.
 */
public class AddPaymentTypesFragment extends Fragment {


    View rootView;
    private SwipeRefreshLayout refreshLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    // Selected payment mode: 1 = UPI, 2 = Paytm
    private int flag = 0;
    LinearLayout upi_paytmLinearLayout, bankDetailsLinearLayout;
    EditText bankName, branchName, ifsc, accountNumber, aadhar;
    EditText paytm_upi_idEditText, full_nameEditText;
    private Button bt_update_Info, paytm_upi_submitButton;
    TextView show_full_nameTextView, show_upi_paytm_idTextView, paymentLabelTextView;
    private RadioGroup dgPaymentModeRadioGroup, paymentModeRadioGroup;
    /**
     * A snapshot of the bank form, taken only after all five fields pass the non-empty check;
     * updateData sends these copies rather than the live EditText text.
     */
    String s_bankName, s_branchName, s_ifsc, s_accountNumber, s_aadhar;
    /**
     * One dialog is shared by every request; each caller sets its message before showing it, and
     * callbacks hide it rather than dismiss it so it can be shown again.
     */
    private ProgressDialog progressDialog;
    private BankDetailResponse transferToBankResponse;
    SharedPreferences sharedprefs;
    /**
     * Read once per view creation, falling back to an empty string when no "userId" preference is
     * stored; every request sends this value.
     */
    private String user_id;
    private Menu kycMenu;
    private static final String TAG = "GetCoinReimburseFragmen";
    /**
     * Checked after a successful default-mode update; it starts out empty.
     */
    private String from = "";
    private String defaultPaymentMode = "";
    private Context context;

    /**
     * The framework recreates fragments through this constructor, which leaves context null so
     * onCreateView falls back to getActivity().
     */
    public AddPaymentTypesFragment() {
    }

    /**
     * This Context lives in a plain field, so it is not kept when the fragment is recreated; the
     * no-argument path then applies.
     */
    public AddPaymentTypesFragment(Context context) {
        this.context = context;

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Everything below is built from the Context passed to the constructor, or from
        // getActivity() when none was passed, so the dialogs, prefs and toasts all use that Context.
        if (context == null) {
            context = getActivity();
        }
        rootView = inflater.inflate(R.layout.add_account_payment_types, container, false);
        // Built once per view from the current Context; onDestroyView dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(Color.BLACK, Color.RED);
        bankName = rootView.findViewById(R.id.bankName);
        branchName = rootView.findViewById(R.id.branchName);
        ifsc = rootView.findViewById(R.id.ifsc);
        accountNumber = rootView.findViewById(R.id.accountNumber);
        aadhar = rootView.findViewById(R.id.aadhar);
        paytm_upi_idEditText = rootView.findViewById(R.id.paytm_upi_id);
        full_nameEditText = rootView.findViewById(R.id.full_name);
        show_full_nameTextView = rootView.findViewById(R.id.show_full_name);
        show_upi_paytm_idTextView = rootView.findViewById(R.id.show_upi_paytm_id);

        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        bt_update_Info = rootView.findViewById(R.id.bt_update_Info);
        sharedprefs = context.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        user_id = sharedprefs.getString("userId", "");
        paytm_upi_submitButton = rootView.findViewById(R.id.submit);
        paymentModeRadioGroup = rootView.findViewById(R.id.paymentmodegroup);
        bankDetailsLinearLayout = rootView.findViewById(R.id.bank_details);
        upi_paytmLinearLayout = rootView.findViewById(R.id.upi_paytm_details);
        paymentLabelTextView = rootView.findViewById(R.id.payment_label);

        // Choosing NEFT only swaps panels and leaves flag as it was; flag is read only by the
        // UPI/Paytm submit path, whose panel is hidden in NEFT mode.
        paymentModeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.neft:
                        upi_paytmLinearLayout.setVisibility(View.GONE);
                        bankDetailsLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.upi:
                        flag = 1;
                        // setText clears both inputs on each switch, so a UPI id typed earlier is
                        // not carried over and submitted as a Paytm number.
                        setText("UPI Id");
                        bankDetailsLinearLayout.setVisibility(View.GONE);
                        upi_paytmLinearLayout.setVisibility(View.VISIBLE);
                        break;

                    case R.id.paytm:
                        flag = 2;
                        setText("Paytm number");
                        bankDetailsLinearLayout.setVisibility(View.GONE);
                        upi_paytmLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });




        // Checks the name first and then the id, so one tap shows at most one error. The id error
        // wording depends on the checked button: anything other than UPI gets the Paytm text. Only
        // when both fields are non-empty does it reach sendApiCall.
        paytm_upi_submitButton.setOnClickListener((view) -> {
            if (full_nameEditText.getText().toString().equals("")) {
                full_nameEditText.setError("Please Enter name.");
            }
            else if (paytm_upi_idEditText.getText().toString().equals("")) {
                if(paymentModeRadioGroup.getCheckedRadioButtonId() == R.id.upi) {
                    paytm_upi_idEditText.setError("Please enter your Upi id ");
                } else{
                    paytm_upi_idEditText.setError("Please enter your PayTm number ");
                }
            }
            else {
                sendApiCall();
            }
        });


        // Fields are checked in form order and the first empty one stops the chain. A value of
        // only spaces passes, because the test is equals("") with no trimming. The s_ fields are
        // copied only when all five are non-empty.
        bt_update_Info.setOnClickListener((view) -> {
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
        });

        // Runs on every view creation, so re-entering the screen refetches the stored bank
        // details.
        getData();
        return rootView;

    }


    /**
     * Shows the swipe spinner and requests bank details for user_id. The body goes into
     * transferToBankResponse; for a non-2xx reply Retrofit's body() is null, so the field becomes
     * null.
     */
    private void getData() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).bankdetailResponse(user_id).enqueue(new Callback<BankDetailResponse>() {
            @Override
            public void onResponse(Call<BankDetailResponse> call, Response<BankDetailResponse> response) {

                transferToBankResponse = response.body();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<BankDetailResponse> call, Throwable t) {

                // Any exception thrown while touching the refresh layout or dialog here is caught
                // and ignored, so a late failure callback cannot crash the fragment.
                try {
                    refreshLayout.setRefreshing(false);
                    progressDialog.dismiss();
                    Log.e(TAG , "onFailure: "+t.getMessage());

                } catch (Exception ex) {

                }
            }
        });
    }


    /**
     * Sends the bank fields in the order user id, bank name, branch, aadhar, account number, IFSC,
     * which differs from the form order. Only a non-null body with status true clears the form,
     * shows the server message and marks "bank" as the default. A null body or false status just
     * hides the dialog without telling the user.
     */
    private void updateData() {
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).updateBankDetail(user_id, s_bankName,
                s_branchName, s_aadhar, s_accountNumber, s_ifsc).enqueue(new Callback<AddBankResponse>() {
            @Override
            public void onResponse(Call<AddBankResponse> call, Response<AddBankResponse> response) {

                AddBankResponse update = response.body();
                if (update != null && update.getStatus()) {
                    progressDialog.hide();
                    resetValue();

                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to the Toast.
                    Toast.makeText(context, "" + update.getMessage(), Toast.LENGTH_SHORT).show();

                    setPaymentModeDefault("bank");
                } else {
                    progressDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<AddBankResponse> call, Throwable t) {
                try {
                    progressDialog.hide();
                    Log.e(TAG , "onFailure: "+t.getMessage());
                } catch (Exception ex) {

                }
            }
        });

    }


    /**
     * The flag parameter shadows the field and is fixed when the dialog is built. On YES, 1 calls
     * payUpi, 2 calls payPaytm, and any other value only dismisses the dialog.
     */
    void showConfirmDialog(String message, String title, int flag) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_warning_orange_24dp)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("YES", (dialog, which) -> {
                    dialog.dismiss();
                    if (1 == flag) {
                        payUpi();
                    } else if (2 == flag) {
                        payPaytm();
                    }
                })
                .setNegativeButton("NO", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * A single Ok button that only dismisses the dialog; nothing else is triggered.
     */
    void showKycWarningDialog(String message, String title) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_warning_orange_24dp)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();

                })
                .show();
    }


    /**
     * The id and name are read from the EditTexts when the request is built, after the user
     * confirms. On success, the default-mode request starts before this callback hides the dialog,
     * so the dialog setPaymentModeDefault just showed is hidden at once; payUpi hides first.
     */
    private void payPaytm() {
        progressDialog.setMessage("Please wait updating...");
        progressDialog.show();
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).sendPaytm(user_id, paytm_upi_idEditText.getText().toString(),
                full_nameEditText.getText().toString()).enqueue(new Callback<UpdatePaytmDetailResponse>() {
            @Override
            public void onResponse(Call<UpdatePaytmDetailResponse> call, Response<UpdatePaytmDetailResponse> response) {

                if (response.body() != null && response.body().getStatus()) {
                    setPaymentModeDefault("paytm");
                    resetValue();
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
     * Same as payPaytm but against the UPI endpoint. On success it hides the dialog and clears the
     * fields before calling setPaymentModeDefault("upi"), so the dialog stays up until that
     * request returns.
     */
    private void payUpi() {
        progressDialog.setMessage("Please wait updating...");
        progressDialog.show();
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).sendUpi(user_id, paytm_upi_idEditText.getText().toString(),
                full_nameEditText.getText().toString()).enqueue(new Callback<UpdateUpiDetailsResponse>() {
            @Override
            public void onResponse(Call<UpdateUpiDetailsResponse> call, Response<UpdateUpiDetailsResponse> response) {

                if (response.body() != null && response.body().getStatus()) {

                    progressDialog.hide();
                    resetValue();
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
     * Clears both UPI/Paytm inputs and relabels the id field, so one EditText serves as either a
     * UPI id or a Paytm number.
     */
    private void setText(String s) {
        paytm_upi_idEditText.setText("");
        full_nameEditText.setText("");
        paymentLabelTextView.setText(s);
    }

    /**
     * With flag 0, meaning neither UPI nor Paytm has been picked yet, nothing happens. For
     * example, with UPI selected and id "abc@bank", the dialog reads "Please ensure that your UPI
     * id is correct : abc@bank".
     */
    private void sendApiCall() {
        if (1 == flag) {
            showConfirmDialog("Please ensure that your UPI id is correct : " + paytm_upi_idEditText.getText().toString(), "Warning", flag);
        } else if (2 == flag) {
            showConfirmDialog("Please ensure that your Paytm number is correct : " + paytm_upi_idEditText.getText().toString(), "Warning", flag);

        }
    }


    /**
     * The isAdded() check only guards showing the dialog; the request is still sent, and the
     * callbacks still hide the dialog when the fragment is detached.
     */
    private void setPaymentModeDefault(String paymentMode) {
        progressDialog.setMessage("Please wait updating...");
        if (isAdded()) progressDialog.show();
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).
                setPaymentReceivedDefault(user_id, paymentMode).
                enqueue(new Callback<UpdatePaytmDetailResponse>() {
                    @Override
                    public void onResponse(Call<UpdatePaytmDetailResponse> call, Response<UpdatePaytmDetailResponse> response) {

                        if (response.body() != null && response.body().getStatus()) {
                            progressDialog.hide();
                            if(!TextUtils.isEmpty(from)) {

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

    /**
     * Dismissing here, rather than hiding, removes the dialog window before the view goes away, so
     * Android does not report a leaked window.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Clears every input in both panels, whichever mode was just saved.
     */
    private void resetValue() {
        bankName.setText("");
        branchName.setText("");
        ifsc.setText("");
        accountNumber.setText("");
        aadhar.setText("");
        paytm_upi_idEditText.setText("");
        full_nameEditText.setText("");
    }

}
