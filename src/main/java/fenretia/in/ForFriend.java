/*
 * Runs the send-to-friend screen in three steps: balances load when it opens, the proceed button
 * validates input and starts the lookup, and a confirmation dialog starts the transfer. phone,
 * amount and mode are fields shared by these steps: phone and amount are captured at the proceed
 * tap, while mode is read again whenever the dialog or the request is built. Every network step
 * runs asynchronously through Retrofit, with the progress dialog shown during the lookup and the
 * transfer. A successful transfer clears the amount and reloads the balances.
 */
package fenretia.in;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import dmax.dialog.SpotsDialog;
import fenretia.in.databinding.ActivityForFriendBinding;
import fenretia.in.response.AmountCoinResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.TransfertoFriend;
import fenretia.in.response.TransfertofriendData;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends wallet money or coins to another user found by mobile number. transfer_to_friend looks
 * the friend up (with the amount as transfer_data) and returns the sender's balances; after the
 * user confirms, transfer_amount_to_friend or transfer_coin_to_friend moves the amount.
 */
public class ForFriend extends AppCompatActivity {
    private static final String TAG = "ForFriend";
    ActivityForFriendBinding binding;
    SharedPreferences sharedprefs;
    /**
     * Shown while a lookup or transfer runs and hidden in each callback; onDestroy dismisses it.
     */
    SpotsDialog progressDialog;
    /**
     * phone and amount hold the values captured at the proceed tap, and transfer sends these, so
     * editing the fields while the dialog is open does not change what is sent.
     */
    String api_version, device_type, user_id, cookie, phone, amount;
    // "wallet" or "coin", picked with useWallet / useCoin.
    String mode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityForFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send to a Friend");
        progressDialog = new SpotsDialog(this, R.style.Custom);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        binding.useWallet.setOnClickListener(v -> selectMode("wallet"));
        binding.useCoin.setOnClickListener(v -> selectMode("coin"));
        binding.proceed.setOnClickListener(v -> {
            phone = binding.phoneNumber.getText().toString();
            amount = binding.amount.getText().toString();
            // Exactly ten digits pass: "0123456789" is accepted, while "+910123456789" or a
            // nine-digit number sets an error.
            if (!phone.matches("[0-9]{10}")) {
                binding.phoneNumber.setError("Provide Valid Mobile No");
            } else if (amount.equals("")) {
                binding.amount.setError("Fill Field !!");
            } else if (mode.equals("")) {
                Toast.makeText(this, "Choose wallet or coins", Toast.LENGTH_SHORT).show();
            } else {
                findFriend();
            }
        });
        getAmountCoin();
    }

    private void selectMode(String selected) {
        mode = selected;
        // Button selection mirrors mode, so after the first choice exactly one of the two is
        // selected.
        binding.useWallet.setSelected(mode.equals("wallet"));
        binding.useCoin.setSelected(mode.equals("coin"));
    }

    private void getAmountCoin() {
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .amountResponse("get_amount_coin", device_type, api_version, user_id, cookie)
                .enqueue(new Callback<AmountCoinResponse>() {
                    @Override
                    public void onResponse(Call<AmountCoinResponse> call, Response<AmountCoinResponse> response) {
                        // Balances change only when is_success is "true"; otherwise the previous
                        // text stays.
                        if (response.body() != null && response.body().getIs_success().equals("true")) {
                            binding.walletBalance.setText(response.body().getTotal_amount());
                            binding.coinBalance.setText(response.body().getTotal_coin());
                        }
                    }

                    @Override
                    public void onFailure(Call<AmountCoinResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    private void findFriend() {
        progressDialog.show();
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .transfertoFriend("transfer_to_friend", device_type, api_version, user_id, phone, amount)
                .enqueue(new Callback<TransfertoFriend>() {
                    @Override
                    public void onResponse(Call<TransfertoFriend> call, Response<TransfertoFriend> response) {
                        progressDialog.hide();
                        TransfertoFriend body = response.body();
                        // A success with an empty result list counts as a failure; otherwise the
                        // first entry is taken as the friend.
                        if (body != null && body.getIs_success().equals("true") && !body.getTransactionDetailResponseData().isEmpty()) {
                            binding.walletBalance.setText(body.getTotal_amount_balance());
                            binding.coinBalance.setText(body.getTotal_coin_balance());
                            TransfertofriendData friend = body.getTransactionDetailResponseData().get(0);
                            // The balance sent with the transfer follows the mode: wallet uses
                            // total_amount_balance, and coin uses total_coin_balance.
                            String balance = mode.equals("wallet") ? body.getTotal_amount_balance() : body.getTotal_coin_balance();
                            // With amount "50", wallet mode asks "Send 50 from your wallet to
                            // <name>?" and coin mode asks "Send 50 coins to <name>?".
                            new AlertDialog.Builder(ForFriend.this)
                                    .setMessage("Send " + amount + (mode.equals("wallet") ? " from your wallet" : " coins") + " to " + friend.getTransfer_user_name() + "?")
                                    .setPositiveButton("Send", (dialog, which) -> transfer(friend, balance))
                                    .setNegativeButton("Cancel", null)
                                    .show();
                        } else {
                            // Without a body, the HTTP status message is shown instead of the
                            // server's message.
                            Toast.makeText(ForFriend.this, "" + (body != null ? body.getMsg() : response.message()), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TransfertoFriend> call, Throwable t) {
                        progressDialog.hide();
                        Toast.makeText(ForFriend.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void transfer(TransfertofriendData friend, String balance) {
        progressDialog.show();
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        // mode is read again here and picks the endpoint; both calls take the same arguments in
        // the same order.
        Call<ResetResponse> call = mode.equals("wallet")
                ? apiHolder.transferAmounttoFriend("transfer_amount_to_friend", device_type, api_version, user_id, phone, amount,
                        friend.getTransfer_user_id(), balance, friend.getTransfer_email(), friend.getTransfer_user_name())
                : apiHolder.transferCointoFriend("transfer_coin_to_friend", device_type, api_version, user_id, phone, amount,
                        friend.getTransfer_user_id(), balance, friend.getTransfer_email(), friend.getTransfer_user_name());
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                progressDialog.hide();
                // The outcome message shows for every reply; only a successful one clears the
                // amount and reloads the balances.
                Toast.makeText(ForFriend.this, "" + (response.body() != null ? response.body().getMsg() : response.message()), Toast.LENGTH_SHORT).show();
                if (response.body() != null && response.body().getIs_success().equals("true")) {
                    binding.amount.setText("");
                    getAmountCoin();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                progressDialog.hide();
                Log.e(TAG, "onFailure: " + t);
                // The amount stays filled in, and the balances are not reloaded.
                Toast.makeText(ForFriend.this, "Network error, transfer not confirmed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super releases the dialog's window together with the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like the back button.
        onBackPressed();
        return true;
    }
}
