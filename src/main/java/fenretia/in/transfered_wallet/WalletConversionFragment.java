/*
 * Lets the user ask for part of their wallet balance to be paid out to a saved payout method. On
 * each onStart it fetches that method from the server. It stores the method's kind in
 * transferMedium and a comma-joined copy of its details in transferDetails, and shows them in a
 * label. Submit checks the amount. It then sends the request with these values and the current
 * balance, or, while no method is known, shows a dialog that leads to AccountDetail to add one. A
 * successful request lowers the balance held in walletResultsInfo and notifies updateCallBack.
 */
package fenretia.in.transfered_wallet;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import fenretia.in.AccountDetail;
import fenretia.in.ApiHolder;
import fenretia.in.FileUtils;
import fenretia.in.R;
import fenretia.in.TransferToBank;
import fenretia.in.response.GetWalletInfoResponse;
import fenretia.in.response.ReimbursedResponse;
import fenretia.in.response.TransferModeResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.transfer_coin.GetCoinFragmentAdapter;
import fenretia.in.transfer_coin.updateCallBack;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletConversionFragment extends Fragment {

    View v;
    private EditText editTextAmount;
    private Button btSubmit;
    private ProgressDialog pDialog;
    private TextView txTransferMode;
    /**
     * All three stay empty until a reply with a true status arrives; the submit handler reads an
     * empty transferMedium as no payout method set.
     */
    private String transferMedium = "", transferMode = "", transferDetails = "";
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String user_id;
    AppPrefs appPrefs;
    GetCoinFragmentAdapter getCoinFragmentAdapter;
    private static final String TAG = "WalletConversionFragmen";
    private AlertDialog paymentModeAlertDialog;
    private updateCallBack updateCallBack;
    /**
     * The wallet result passed in by the host. Its actual amount is sent with every request and is
     * reduced in place after a success.
     */
    private GetWalletInfoResponse.Result walletResultsInfo;

    /**
     * The second argument is stored as an updateCallBack, so the TransferToBank passed in must
     * implement it. Both arguments must be non-null before submit is used.
     */
    public WalletConversionFragment(GetWalletInfoResponse.Result walletResultsInfo, TransferToBank updateCallBack) {
        this.walletResultsInfo = walletResultsInfo;
        this.updateCallBack = updateCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_layout_wallet_conversion, container, false);
        appPrefs = new AppPrefs(getActivity());
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        editTextAmount = (EditText) v.findViewById(R.id.amount);
        btSubmit = (Button) v.findViewById(R.id.submit);
        txTransferMode = (TextView) v.findViewById(R.id.tx_transferMode);
        // One progress dialog is reused for every request. Because it is cancelable, back can
        // close it while a call is still running.
        pDialog = new ProgressDialog(getContext());
        pDialog.setCancelable(true);
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before any toast or dialog appears.
                FileUtils.HideKeyboard(view);
                // Only an empty field is rejected here.
                if (editTextAmount.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Enter amount...", Toast.LENGTH_SHORT).show();
                } else {

                    // Until getTransferModeType has had a reply with a true status, transferMedium
                    // is empty, so submit opens the add-method dialog instead of sending.
                    if (TextUtils.isEmpty(transferMedium)) {
                        addPaymentMode();
                    } else {
                        walletReimburseApi();
                    }
                }
            }
        });
        return v;
    }

    //get_transfer_payment_method
    private void getTransferModeType() {
        // Fetches the payout method saved for user_id.
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).getTransferPaymentMode("get-transfer-payment-method", user_id).enqueue(new Callback<TransferModeResponse>() {
            @Override
            public void onResponse(Call<TransferModeResponse> call, Response<TransferModeResponse> response) {
                if (response.body() != null && response.body().getStatus()) {
                    Log.e(TAG, "onResponse: called");
                    // transferMedium keeps the method exactly as sent, while the branches below
                    // compare it without regard to case.
                    transferMedium = response.body().getResult().getMethod().toString();
                    if (response.body().getResult().getMethod().equalsIgnoreCase("UPI")) {
                        // For UPI, transferDetails is the UPI name and id joined by a comma, for
                        // example "name,id".
                        transferDetails = response.body().getResult().getUPIName() + "," + response.body().getResult().getUPINumber();
                        txTransferMode.setText("Your payment receive mode details \nUPI Name: " + response.body().getResult().getUPIName() + "\n" + "UPI Id: " + response.body().getResult().getUPINumber() + "\n" + "Mode: " + "UPI");
                    } else if (response.body().getResult().getMethod().equalsIgnoreCase("bank")) {
                        // For a bank, the four fields are joined by commas in the order bank name,
                        // branch, account number, IFSC.
                        transferDetails = response.body().getResult().getBankName() + "," + response.body().getResult().getBranchName() + "," + response.body().getResult().getAccountNumber() + "," + response.body().getResult().getIfsc();
                        txTransferMode.setText("Your payment receive mode details \nBank Name: " + response.body().getResult().getBankName() + "\n" + " Branch Name: " + response.body().getResult().getBranchName() + "\n" + "Account Number: " + response.body().getResult().getAccountNumber() + "\n" + "IFSC Code: " + response.body().getResult().getIfsc());
                    } else if (response.body().getResult().getMethod().equalsIgnoreCase("paytm")) {
                        transferDetails = response.body().getResult().getPaytmName() + "," + response.body().getResult().getPaytmNumber();
                        txTransferMode.setText("Your payment receive mode details \nPayTm Name: " + response.body().getResult().getPaytmName() + "\n" + "PayTm number: " + response.body().getResult().getPaytmNumber() + "\n" + "Mode: " + "PayTm");
                    }
                    // The label is shown for any true status. If the method matches none of the
                    // branches, only transferMedium changes, and the label text and
                    // transferDetails keep their earlier values.
                    txTransferMode.setVisibility(View.VISIBLE);
                } else if (response.body() != null && !response.body().getStatus()) {
                    // A false status hides the label and clears any payout method from an earlier
                    // reply.
                    transferMedium = "";
                    transferDetails = "";
                    txTransferMode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TransferModeResponse> call, Throwable t) {
                // A network failure is only logged. The fields keep their earlier values, so
                // submit behaves as it did before the call.
                try {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                } catch (Exception ignored) {
                }
            }
        });
    }

    // amount_reimburse
    private void walletReimburseApi() {
        // The dialog stays up until a reply or a failure dismisses it.
        pDialog.setMessage("Please wait...");
        pDialog.show();
        // Sends the typed amount, the method, its comma-joined details and the current actual
        // amount as a string.
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).getWalletReimbursed("amount-reimburse", user_id, editTextAmount.getText().toString(), transferMedium, transferDetails, walletResultsInfo.getActualAmount().toString()).enqueue(new Callback<ReimbursedResponse>() {
            @Override
            public void onResponse(Call<ReimbursedResponse> call, Response<ReimbursedResponse> response) {
                // Dismissed first, so every reply branch ends with the dialog closed.
                pDialog.dismiss();
                ReimbursedResponse reimbursedResponse = response.body();
                if (response.body() != null && reimbursedResponse.getStatus()) {
                    // Deducts the requested amount from the cached balance, so the next request
                    // sends the new figure. For example, an actual amount of 500 and an entry of
                    // 200 leave 300.
                    walletResultsInfo.setActualAmount(Integer.parseInt(walletResultsInfo.getActualAmount().toString()) - Integer.parseInt(editTextAmount.getText().toString()));
                    // Clearing the field means the next submit needs a new amount.
                    editTextAmount.setText("");
                    // Calls the host through the updateCallBack it supplied, passing the value 2.
                    updateCallBack.updateText(2);
                    // getContext is null once the fragment is detached, so toasts are skipped if
                    // the user left before the reply came.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), reimbursedResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.body() != null && !response.body().getStatus()) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), reimbursedResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "Transfer request could not be sent, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReimbursedResponse> call, Throwable t) {
                try {
                    pDialog.dismiss();
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Transfer request could not be sent, please try again", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The dialog is built non-cancelable, so only its proceed button and cancel image close it.
     */
    private void addPaymentMode() {
        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(getContext());
        View paymentMode = getLayoutInflater().inflate(R.layout.dialog_add_payment_mode, null);
        builder.setCancelable(false);
        builder.setView(paymentMode);

        Button proceed = paymentMode.findViewById(R.id.dialog_proceed);
        ImageView cancelImage = paymentMode.findViewById(R.id.cancel);

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paymentMode) {
                // The field is assigned after these listeners are set but before the dialog shows,
                // so it is set by the time either one is clicked.
                paymentModeAlertDialog.dismiss();
                // Opens AccountDetail with from set to coin. When the user comes back, onStart
                // fetches the method again, so a newly saved one takes effect.
                startActivity(new Intent(getContext(), AccountDetail.class).putExtra("from", "coin"));
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paymentMode) {
                paymentModeAlertDialog.dismiss();
            }
        });
        // Stored in a field so the click handlers and onDestroyView can reach it.
        paymentModeAlertDialog = builder.create();
        paymentModeAlertDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog that is still showing, so it does not outlive the fragment's view.
        if (paymentModeAlertDialog != null && paymentModeAlertDialog.isShowing()) {
            paymentModeAlertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return from AccountDetail, so the label and
        // transferMedium follow the latest saved method.
        getTransferModeType();
        super.onStart();
    }
}
