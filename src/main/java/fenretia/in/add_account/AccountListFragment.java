/*
 * Shows a user's saved payout accounts (UPI, Paytm, bank) and KYC state loaded from the server,
 * and lets the user choose which account is the default. onCreateView binds the views, reads the
 * stored user id from the "login_user_pass" preferences, wires the click handlers and starts
 * getData. Swipe-to-refresh reaches getData through refresh. getData stores the response in
 * transferToBankResponse, and the default-label handlers, the view-KYC button and visibleKyc all
 * read that field. setPaymentModeDefault posts the chosen medium and, on a successful status,
 * calls refresh so the labels are redrawn from fresh server data.
 */
package fenretia.in.add_account;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fenretia.in.ApiHolder;
import fenretia.in.R;
import fenretia.in.kyc.AddKycDetailActivity;
import fenretia.in.kyc.AdharKycDetailActivity;
import fenretia.in.kyc.ViewKycDetailActivity;
import fenretia.in.response.BankDetailResponse;
import fenretia.in.response.UpdatePaytmDetailResponse;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountListFragment extends Fragment {

    /**
     * Log tag for the failure message written in getData.
     */
    private static final String TAG = "GetCoinReimburseFragmen";
    Context context;
    SharedPreferences sharedprefs;
    ProgressDialog progressDialog;
    /**
     * Latest response body from getData. It is null until the first response arrives, and it is
     * set back to null whenever the server returns no body; the click handlers check for null
     * before reading it.
     */
    BankDetailResponse transferToBankResponse;
    /**
     * Read once in onCreateView and sent unchanged in both requests; it is an empty string when no
     * id is stored.
     */
    String user_id;
    int flag = 0;
    LinearLayout upiExistLinearLayout;
    LinearLayout paytmExistLinearLayout;
    LinearLayout bankExistLinearLayout;
    TextView bankDefaultTextView;
    TextView paytmDefaultTextView;
    TextView upiDefaultTextView;
    private SwipeRefreshLayout refreshLayout;
    private View rootView;
    private Button kycButton;
    private Button viewKycButton;
    private TextView txUpiId;
    private TextView txUpiName;
    private TextView txPaytmId;
    private TextView txPaytmName;
    private TextView txBankName;
    private TextView txBankBranch;
    private TextView txBankIfscCode;
    private TextView txBankAccountNumber;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; context
     * then stays null until onCreateView falls back to the activity.
     */
    public AccountListFragment() {
    }

    /**
     * Every dialog, preference lookup and Intent in this fragment uses this supplied context, or
     * the host activity when the fragment was restored without one.
     */
    public AccountListFragment(Context applicationContext) {
        context = applicationContext;
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (context == null) {
            context = getActivity();
        }
        rootView = inflater.inflate(R.layout.account_list_fragment, container, false);

        // Only setPaymentModeDefault shows this dialog. getData merely hides it, so the first load
        // and swipe refreshes show only the refresh spinner.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        refreshLayout = rootView.findViewById(R.id.refresh);
        kycButton = rootView.findViewById(R.id.kyc);
        viewKycButton = rootView.findViewById(R.id.view_kyc);
        txUpiId = rootView.findViewById(R.id.show_upi_id);
        txUpiName = rootView.findViewById(R.id.show_upi_full_name);
        txPaytmId = rootView.findViewById(R.id.show_paytm_id);
        txPaytmName = rootView.findViewById(R.id.paytm_show_full_name);
        txBankName = rootView.findViewById(R.id.bank_name);
        txBankBranch = rootView.findViewById(R.id.branch_name);
        txBankIfscCode = rootView.findViewById(R.id.ifsc_code);
        txBankAccountNumber = rootView.findViewById(R.id.account_no);
        upiExistLinearLayout = rootView.findViewById(R.id.upi_exist);
        paytmExistLinearLayout = rootView.findViewById(R.id.paytm_exist);
        bankExistLinearLayout = rootView.findViewById(R.id.bank_exist);

        upiDefaultTextView = rootView.findViewById(R.id.upi_default);
        paytmDefaultTextView = rootView.findViewById(R.id.paytm_default);
        bankDefaultTextView = rootView.findViewById(R.id.bank_default);


        refreshLayout.setColorSchemeColors(Color.BLACK, Color.RED);
        refreshLayout.setOnRefreshListener(this::refresh);
        // The spinner is turned on before the first request so the initial load is visible;
        // getData turns it on again itself.
        refreshLayout.setRefreshing(true);


        sharedprefs = context.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        // An empty string is the fallback when no user id has been saved.
        user_id = sharedprefs.getString("userId", "");

        // The button's current text, set by visibleKyc, picks the screen. The PAN-update text
        // opens AddKycDetailActivity and the Aadhaar-update text opens AdharKycDetailActivity,
        // each with that text as the "data" extra. Any other text, including the update-KYC text,
        // opens AddKycDetailActivity with no extra.
        kycButton.setOnClickListener(v -> {
            if (kycButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.update_pan))) {
                startActivity(new Intent(context, AddKycDetailActivity.class).putExtra("data", kycButton.getText().toString()));
            } else if (kycButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.update_aadhaar))) {
                startActivity(new Intent(context, AdharKycDetailActivity.class).putExtra("data", kycButton.getText().toString()));
            } else {
                startActivity(new Intent(context, AddKycDetailActivity.class));
            }
        });
        viewKycButton.setOnClickListener(v -> {
            // Passes the last loaded response as the "get" extra; it is null if no data has loaded
            // yet.
            startActivity(new Intent(context, ViewKycDetailActivity.class).putExtra("get", transferToBankResponse));
        });
        // A change request is sent only when the server already reports a medium and it differs
        // from the one tapped. Tapping the current default, or any label while no medium is set
        // or no account details are loaded, sends nothing.
        upiDefaultTextView.setOnClickListener(v -> {
            if (transferToBankResponse != null && transferToBankResponse.getResult() != null && !TextUtils.isEmpty(transferToBankResponse.getResult().getMedium())) {
                if (!transferToBankResponse.getResult().getMedium().equalsIgnoreCase("upi")) {
                    setPaymentModeDefault("upi");
                }
            }
        });
        paytmDefaultTextView.setOnClickListener(v -> {
            if (transferToBankResponse != null && transferToBankResponse.getResult() != null && !TextUtils.isEmpty(transferToBankResponse.getResult().getMedium())) {
                if (!transferToBankResponse.getResult().getMedium().equalsIgnoreCase("paytm")) {
                    setPaymentModeDefault("paytm");
                }
            }
        });
        bankDefaultTextView.setOnClickListener(v -> {
            if (transferToBankResponse != null && transferToBankResponse.getResult() != null && !TextUtils.isEmpty(transferToBankResponse.getResult().getMedium())) {
                if (!transferToBankResponse.getResult().getMedium().equalsIgnoreCase("bank")) {
                    setPaymentModeDefault("bank");
                }
            }
        });
        getData();
        return rootView;
    }

    /**
     * Called by the swipe gesture and after a successful default change.
     */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        getData();
    }

    /**
     * Loads the account details and redraws the sections, default labels and KYC buttons from
     * them. A section is only ever made visible here: a field of "NA" (not set) leaves its current
     * visibility as it was.
     */
    private void getData() {
        refreshLayout.setRefreshing(true);
        // A new service is built on every call. The request is asynchronous, and Retrofit runs the
        // callback on the Android main thread, so the views are updated directly inside it.
        ApiHolder apiHolder = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<BankDetailResponse> getCoinReimburseResponseCall = apiHolder.bankdetailResponse(user_id);
        getCoinReimburseResponseCall.enqueue(new Callback<BankDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<BankDetailResponse> call, @NonNull Response<BankDetailResponse> response) {
                // The field is stored before any checks, so a missing body also clears the
                // previous data. The default-label taps then do nothing until the next load
                // succeeds.
                transferToBankResponse = response.body();
                refreshLayout.setRefreshing(false);
                if (transferToBankResponse != null) {
                    BankDetailResponse getCoinReimburseResponse = transferToBankResponse;
                    // When the status is false, the sections, labels and KYC buttons keep what
                    // they showed before.
                    if (getCoinReimburseResponse.getStatus()) {
                        // Any UPI id other than "NA" shows the UPI section and fills in the id and
                        // name. The same rule applies to the Paytm number and the bank account
                        // number below.
                        if (!"NA".equals(transferToBankResponse.getResult().getUpiId())) {
                            upiExistLinearLayout.setVisibility(View.VISIBLE);
                            txUpiId.setText(transferToBankResponse.getResult().getUpiId().toString());
                            txUpiName.setText(transferToBankResponse.getResult().getUpiName().toString());
                        }
                        if (!"NA".equals(transferToBankResponse.getResult().getPaytmNumber())) {
                            paytmExistLinearLayout.setVisibility(View.VISIBLE);
                            txPaytmId.setText(transferToBankResponse.getResult().getPaytmNumber().toString());
                            txPaytmName.setText(transferToBankResponse.getResult().getPaytmName().toString());
                        }
                        if (!"NA".equals(transferToBankResponse.getResult().getAccountNo())) {
                            bankExistLinearLayout.setVisibility(View.VISIBLE);
                            txBankName.setText(transferToBankResponse.getResult().getBankName().toString());
                            txBankBranch.setText(transferToBankResponse.getResult().getBranchName().toString());
                            txBankAccountNumber.setText(transferToBankResponse.getResult().getAccountNo().toString());
                            txBankIfscCode.setText(transferToBankResponse.getResult().getIfscCode().toString());
                        }
                        // When the medium is upi, paytm or bank (in any case), that label reads
                        // "Default" and the other two show the tap-to-set text. An empty or
                        // unrecognised medium leaves all three labels as they were.
                        if (!TextUtils.isEmpty(transferToBankResponse.getResult().getMedium()) && transferToBankResponse.getResult().getMedium().equalsIgnoreCase("upi")) {
                            upiDefaultTextView.setText("Default");
                            paytmDefaultTextView.setText(context.getResources().getString(R.string.click_here_to_set_default));
                            bankDefaultTextView.setText(context.getResources().getString(R.string.click_here_to_set_default));
                        } else if (!TextUtils.isEmpty(transferToBankResponse.getResult().getMedium()) && transferToBankResponse.getResult().getMedium().equalsIgnoreCase("paytm")) {
                            paytmDefaultTextView.setText("Default");
                            upiDefaultTextView.setText(context.getResources().getString(R.string.click_here_to_set_default));
                            bankDefaultTextView.setText(context.getResources().getString(R.string.click_here_to_set_default));
                        } else if (!TextUtils.isEmpty(transferToBankResponse.getResult().getMedium()) && transferToBankResponse.getResult().getMedium().equalsIgnoreCase("bank")) {
                            bankDefaultTextView.setText("Default");
                            paytmDefaultTextView.setText(context.getResources().getString(R.string.click_here_to_set_default));
                            upiDefaultTextView.setText(context.getResources().getString(R.string.click_here_to_set_default));
                        }
                        // KYC buttons are recomputed only after a response with a true status.
                        visibleKyc();
                        progressDialog.hide();
                    } else {
                        // A false status or a missing body only stops the spinner and hides the
                        // dialog.
                        progressDialog.hide();
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    progressDialog.hide();
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BankDetailResponse> call, @NonNull Throwable t) {
                // Any exception while resetting the spinner and the dialog is ignored; the failure
                // itself is only logged.
                try {
                    refreshLayout.setRefreshing(false);
                    progressDialog.dismiss();
                    Log.e(TAG, "onFailure: " + t.getMessage());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Sends paymentMode ("upi", "paytm" or "bank") as the new default for user_id while the dialog
     * is shown. On a true status, refresh reloads the data so the labels follow the server. A
     * false status, an empty body or a failure just hides the dialog and leaves the labels
     * unchanged.
     */
    private void setPaymentModeDefault(String paymentMode) {
        progressDialog.setMessage("Please wait updating...");
        progressDialog.show();
        ApiHolder apiHolder = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<UpdatePaytmDetailResponse> detailResponseCall = apiHolder.setPaymentReceivedDefault(user_id, paymentMode);
        detailResponseCall.enqueue(new Callback<UpdatePaytmDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdatePaytmDetailResponse> call, @NonNull Response<UpdatePaytmDetailResponse> response) {
                if (response.body() != null && response.body().getStatus()) {
                    progressDialog.hide();
                    refresh();
                } else {
                    progressDialog.hide();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UpdatePaytmDetailResponse> call, @NonNull Throwable t) {
                progressDialog.hide();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // progressDialog is null only if onCreateView never ran. The dialog is dismissed rather
        // than hidden so its window does not outlive the fragment's view.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Picks between the KYC action button and the view-KYC button from the loaded result; the
     * first matching rule wins. Example: both numbers are set, the PAN status is "rejected" and
     * the Aadhaar status is "approved". The first three checks fail and the fourth matches, so the
     * action button shows the PAN-update text, and tapping it opens AddKycDetailActivity with that
     * text.
     */
    private void visibleKyc() {
        if (transferToBankResponse != null && transferToBankResponse.getResult() != null) {
            // A missing Aadhaar or PAN number ("NA") shows the action button and hides the view
            // button. The button's text is not set here, so it keeps whatever text it had.
            if (transferToBankResponse.getResult().getAadharNo().equalsIgnoreCase("NA") || transferToBankResponse.getResult().getPanNum().toString().equalsIgnoreCase("NA")) {
                kycButton.setVisibility(View.VISIBLE);
                viewKycButton.setVisibility(View.GONE);
            } else if (transferToBankResponse.getResult().getIsPanVerified().toString().equalsIgnoreCase("NA") && transferToBankResponse.getResult().getIsAadharVerified().toString().equalsIgnoreCase("NA")) {
                kycButton.setVisibility(View.GONE);
                viewKycButton.setVisibility(View.VISIBLE);
            } else if (transferToBankResponse.getResult().getIsPanVerified().toString().equalsIgnoreCase("rejected") && transferToBankResponse.getResult().getIsAadharVerified().toString().equalsIgnoreCase("rejected")) {
                kycButton.setVisibility(View.VISIBLE);
                viewKycButton.setVisibility(View.GONE);
                kycButton.setText(R.string.update_kyc);
            } else if (transferToBankResponse.getResult().getIsPanVerified().toString().equalsIgnoreCase("rejected")) {
                kycButton.setVisibility(View.VISIBLE);
                viewKycButton.setVisibility(View.GONE);
                kycButton.setText(R.string.update_pan);
            } else if (transferToBankResponse.getResult().getIsAadharVerified().toString().equalsIgnoreCase("rejected")) {
                kycButton.setVisibility(View.VISIBLE);
                viewKycButton.setVisibility(View.GONE);
                kycButton.setText(R.string.update_aadhaar);
            } else {
                kycButton.setVisibility(View.GONE);
                viewKycButton.setVisibility(View.VISIBLE);
            }
        }

    }


}
