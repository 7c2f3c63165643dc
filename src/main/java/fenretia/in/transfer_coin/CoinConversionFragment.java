/*
 * Lets the user turn a typed number of coins into a payout request. onStart loads the user's saved
 * payout method into transferMedium and transferDetails. The submit button then either asks the
 * user to add a payout method, when transferMedium is empty, or requests a conversion rate from
 * the server. A successful rate reply is kept in coinConversionResponse and shown in a confirm
 * dialog; proceeding sends the reimbursement with that reply's current rate, the typed amount and
 * the payout fields. After a successful reimbursement the local coin count is lowered and the host
 * is told through updateCallBack.
 */
package fenretia.in.transfer_coin;

import android.annotation.SuppressLint;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fenretia.in.AccountDetail;
import fenretia.in.ApiHolder;
import fenretia.in.FileUtils;
import fenretia.in.R;
import fenretia.in.TransferToBank;
import fenretia.in.response.CoinConversionResponse;
import fenretia.in.response.GetCoinInfoResponse;
import fenretia.in.response.ReimbursedResponse;
import fenretia.in.response.TransferModeResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class CoinConversionFragment extends Fragment {
  private final String TAG = "CoinConversionFragment";
  private EditText editTextAmount;
  private Spinner spTransferMode;
    private TextView txTransferMode;
  private Button btSubmit;
  private ProgressDialog pDialog;
  private AlertDialog alertDialog;
  /**
   * Empty until getTransferModeType gets a status-true reply. transferDetails holds the method's
   * fields joined by commas, for example the UPI name and id as "name,id".
   */
  private String transferMode = "", transferMedium = "", transferDetails = "";
  /**
   * Coin info passed in by the host. Its actual coin count is sent with the rate and reimburse
   * calls and is lowered after a successful reimbursement.
   */
  private GetCoinInfoResponse.Result coinResultsInfo;
  /**
   * Last rate reply. The proceed button checks it for null, and coinReimburseApi reads its current
   * rate.
   */
  private CoinConversionResponse coinConversionResponse;
  private AlertDialog paymentModeAlertDialog;
  /**
   * Told with updateText(1) after each successful reimbursement.
   */
  private updateCallBack updateCallBack;

  /**
   * Data arrives through the constructor rather than arguments, which the ValidFragment
   * suppression covers. TransferToBank must implement updateCallBack for this assignment to
   * compile.
   */
  public CoinConversionFragment(GetCoinInfoResponse.Result coinResults, TransferToBank updateCallBack) {
    coinResultsInfo = coinResults;
    this.updateCallBack = updateCallBack;
  }

  GetCoinFragmentAdapter getCoinFragmentAdapter;
  View v;
  AppPrefs appPrefs;
  SharedPreferences sharedprefs;
  SharedPreferences.Editor editor;
  String user_id;

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    v = inflater.inflate(R.layout.fragment_layout_coin_conversion, container, false);
    appPrefs = new AppPrefs(getActivity());
    sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
    editor = sharedprefs.edit();
    // Empty string when no id is stored. onStart runs after onCreateView, so getTransferModeType
    // already sees this value.
    user_id = sharedprefs.getString("userId", "");
    editTextAmount = (EditText) v.findViewById(R.id.amount);
    btSubmit = (Button) v.findViewById(R.id.submit);
    spTransferMode = (Spinner) v.findViewById(R.id.transfer_mode);
      txTransferMode = (TextView) v.findViewById(R.id.tx_transferMode);
    // One progress dialog is shared by the rate and reimburse calls. Cancelling it does not stop a
    // call, and its callback still runs.
    pDialog = new ProgressDialog(getContext());
    pDialog.setCancelable(true);
    btSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        FileUtils.HideKeyboard(view);
        // Only emptiness is checked here. After a successful reimbursement the same text is parsed
        // as an int.
        if (editTextAmount.getText().toString().isEmpty()) {
          Toast.makeText(getContext(), "Enter Coin...", Toast.LENGTH_SHORT).show();
          return;
        }
        if (TextUtils.isEmpty(transferMedium)) {
          addPaymentMode();
        } else {
          loadCoinConversionRate();
        }
      }
    });

    return v;
  }

  @Override
  public void onStart() {
    // This runs on every start, so after the user returns from the AccountDetail screen that
    // addPaymentMode opens, the payout method is fetched again.
    getTransferModeType();
    super.onStart();
  }


  /**
   * Sends the user id, the typed amount and the current coin count. Only a reply with status true
   * opens the rate dialog.
   */
  private void loadCoinConversionRate() {
    pDialog.setMessage("Loading...");
    pDialog.show();
    ApiHolder apiInterface =
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
    Call<CoinConversionResponse> call =
        apiInterface.getCoinConversionRate("get-coin-rate", user_id, editTextAmount.getText().toString(), coinResultsInfo.getActualCoin().toString());
    call.enqueue(new Callback<CoinConversionResponse>() {
      @Override
      public void onResponse(Call<CoinConversionResponse> call,
                             Response<CoinConversionResponse> response) {
          coinConversionResponse = response.body();
        pDialog.dismiss();
        // The dialog is dismissed before this check so it never stays up. Once the fragment is
        // detached, there is no context for a toast or dialog.
        if (getContext() == null) {
          return;
        }
        // A status-false reply and a null body end in the same toast.
        if (response.body() != null && coinConversionResponse.getStatus()) {
          Log.e(TAG, "onResponse: called");
          coinConversionRateDialog(coinConversionResponse);
        } else if (response.body() != null && !coinConversionResponse.getStatus()) {
          Toast.makeText(getContext(), "Please try after sometime...", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(getContext(), "Please try after sometime...", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<CoinConversionResponse> call,
                            Throwable t) {
        // A failure only closes the dialog and logs, so the user sees no message.
        try {
          pDialog.dismiss();
          Log.e(TAG, "onFailure: " + t.getMessage());
        } catch (Exception e) {
        }
      }
    });
  }

    /**
     * The method name is matched against UPI, bank and paytm, ignoring case. Any other method
     * still sets transferMedium and shows the view, leaving transferDetails and the text as they
     * were. A null body changes nothing.
     */
    private void getTransferModeType() {
        ApiHolder apiInterface =
                ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<TransferModeResponse> call =
                apiInterface.getTransferPaymentMode("get-transfer-payment-method", user_id);
        call.enqueue(new Callback<TransferModeResponse>() {
            @Override
            public void onResponse(Call<TransferModeResponse> call,
                                   Response<TransferModeResponse> response) {
                if (response.body() != null && response.body().getStatus()) {
                    Log.e(TAG, "onResponse: called");
                    transferMedium = response.body().getResult().getMethod().toString();
                    if (response.body().getResult().getMethod().equalsIgnoreCase("UPI")) {
                        transferDetails = response.body().getResult().getUPIName() + "," + response.body().getResult().getUPINumber();
                        txTransferMode.setText("Your payment receive mode details " + "\nUPI Name: "
                                + response.body().getResult().getUPIName() + "\nUPI Id: " + response.body().getResult().getUPINumber() +
                                "\nMode: UPI");
                    } else if (response.body().getResult().getMethod().equalsIgnoreCase("bank")) {
                        // Bank details hold four comma-separated parts in this order: bank name,
                        // branch name, account number, IFSC.
                        transferDetails = response.body().getResult().getBankName() + "," + response.body().getResult().getBranchName() + "," + response.body().getResult().getAccountNumber() + "," + response.body().getResult().getIfsc();
                        txTransferMode.setText("Your payment receive mode details " + "\nBank Name: "
                                + response.body().getResult().getBankName() + "\n Branch Name: " + response.body().getResult().getBranchName() +
                                "\nAccount Number: " + response.body().getResult().getAccountNumber() + "\nIFSC Code: " + response.body().getResult().getIfsc());
                    } else if (response.body().getResult().getMethod().equalsIgnoreCase("paytm")) {
                        transferDetails = response.body().getResult().getPaytmName() + "," + response.body().getResult().getPaytmNumber();
                        txTransferMode.setText("Your payment receive mode details " + "\nPayTm Name: "
                                + response.body().getResult().getPaytmName() + "\nPayTm number: " + response.body().getResult().getPaytmNumber() +
                                "\nMode: PayTm");
                    }
                    txTransferMode.setVisibility(View.VISIBLE);
                } else if (response.body() != null && !response.body().getStatus()) {
                    // With status false the details view is hidden and any payout method from an
                    // earlier reply is cleared.
                    transferMedium = "";
                    transferDetails = "";
                    txTransferMode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TransferModeResponse> call,
                                  Throwable t) {
                // Failure only logs, so earlier payout values stay in place.
                try {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                } catch (Exception e) {
                }
            }
        });
    }

  /**
   * The title joins the server's message with the total coin value. The dialog ignores outside
   * taps and back, and closes only through cancel, proceed or refresh.
   */
  private void coinConversionRateDialog(CoinConversionResponse coinConversionResponse) {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_conversion_rate, null);
    alertDialogBuilder.setCancelable(false);
    alertDialogBuilder.setView(dialogView);
    Button btProceed = (Button) dialogView.findViewById(R.id.dialog_proceed);
    Button btRefresh = (Button) dialogView.findViewById(R.id.refresh);
    ImageView cancelDialog = (ImageView) dialogView.findViewById(R.id.cancel);
    TextView txDialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
    txDialogTitle.setText(coinConversionResponse.getMessage() + " and your total coin value is "+coinConversionResponse.getResult().getTotalValue());
    btProceed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // This checks the field set by the last rate reply, not the parameter.
        if (CoinConversionFragment.this.coinConversionResponse != null) {
          alertDialog.dismiss();
          coinReimburseApi();
        }
      }
    });
    cancelDialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        alertDialog.dismiss();
      }
    });
    btRefresh.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            alertDialog.dismiss();
            // Refresh fetches the rate again. On success a new dialog is built and replaces
            // alertDialog.
            loadCoinConversionRate();
        }
    });
    // alertDialog is assigned before show, so every listener above finds it set when clicked.
    alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }

  /**
   * Proceed opens AccountDetail with the extra "from" set to "coin". When the user comes back,
   * onStart reloads the payout method.
   */
  private void addPaymentMode() {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_add_payment_mode, null);
    alertDialogBuilder.setCancelable(false);
    alertDialogBuilder.setView(dialogView);
    Button btProceed = (Button) dialogView.findViewById(R.id.dialog_proceed);
    ImageView cancelDialog = (ImageView) dialogView.findViewById(R.id.cancel);
    btProceed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        paymentModeAlertDialog.dismiss();
        startActivity(new Intent(getContext(), AccountDetail.class).putExtra("from", "coin"));
      }
    });
    cancelDialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        paymentModeAlertDialog.dismiss();
      }
    });
    paymentModeAlertDialog = alertDialogBuilder.create();
    paymentModeAlertDialog.show();
  }

  @Override
  public void onDestroyView() {
    // Both dialogs are closed here so neither is left attached to a window after this fragment's
    // view is gone.
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
    if (paymentModeAlertDialog != null && paymentModeAlertDialog.isShowing()) {
      paymentModeAlertDialog.dismiss();
    }
    super.onDestroyView();
  }

  private void coinReimburseApi() {
      pDialog.setMessage("Loading...");
      pDialog.show();
      ApiHolder apiInterface =
              ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
      // Seven values are sent: the user id, the typed amount, the current rate from the last rate
      // reply, the payout method, its comma-joined details and the coin count.
      Call<ReimbursedResponse> call =
              apiInterface.getCoinReimbursed("coin-reimburse", user_id,
                      editTextAmount.getText().toString(),
                      coinConversionResponse.getResult().getCurrentRate().toString(),
                      transferMedium, transferDetails, coinResultsInfo.getActualCoin().toString());
      call.enqueue(new Callback<ReimbursedResponse>() {

          @Override
          public void onResponse(Call<ReimbursedResponse> call,
                                 Response<ReimbursedResponse> response) {
              pDialog.dismiss();
              ReimbursedResponse responseMain = response.body();
              if (response.body() != null && responseMain.getStatus()) {
                  // The amount must be parsed before the field is cleared below. For example, 500
                  // coins with 200 typed leaves 300.
                  coinResultsInfo.setActualCoin(coinResultsInfo.getActualCoin() - Integer.parseInt(editTextAmount.getText().toString()));
                  editTextAmount.setText("");
                  updateCallBack.updateText(1);
                  if (getContext() != null) {
                      Toast.makeText(getContext(), responseMain.getMessage(), Toast.LENGTH_LONG)
                              .show();
                  }
              } else if (getContext() != null) {
                  Toast.makeText(getContext(), "Please try after sometime...", Toast.LENGTH_SHORT).show();
              }
          }

          @Override
          public void onFailure(Call<ReimbursedResponse> call,
                                Throwable t) {
              // The dialog, log and toast run inside try, so an exception thrown by any of them is
              // swallowed.
              try {
                  pDialog.dismiss();
                  Log.e(TAG, "onFailure: " + t.getMessage());
                  Toast.makeText(getContext(), "Please try after sometime...", Toast.LENGTH_SHORT).show();
              } catch (Exception e) {
              }
          }
      });
  }
}
