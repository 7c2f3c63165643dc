/*
 * Runs one PayU Checkout Pro payment as soon as the activity is created, then reports the outcome
 * to the app's backend and moves to the next screen. onCreate gathers the user's session from the
 * "login_user_pass" preferences and the purchase details from the intent, then calls startpay,
 * which opens the checkout. The SDK listener calls back into the activity at several points:
 * generateHash asks the backend to sign hash strings, cancellation goes to cancelResponse, and
 * both success and failure go to parseResponse. parseResponse fills the shared transaction fields
 * from PayU's JSON and then, depending on the intent's "tag", credits the wallet or records a
 * pay-to-watch purchase.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;
import java.util.Map;

import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends AppCompatActivity {

    /**
     * Shared transaction state. onCreate sets part of it from the intent, parseResponse overwrites
     * much of it from PayU's reply, and the backend calls send it as form values, so the order of
     * these calls decides what gets reported. issuing_bank, card_type, bank_ref_num and bankcode
     * keep their "" defaults because no method here assigns them.
     */
    String txnid, transaction_fee, added_on, surl = "https://www.payumoney.com/mobileapp/payumoney/success.php",
            furl = "https://www.payumoney.com/mobileapp/payumoney/failure.php", productinfo, name, email, hash, payment_source, pg_type, bank_ref_no, amount,
            status, movie_id, movieId, user_id, field1, field2, field3, field4, field5, field6, field7, field8, field9, name_on_card,
            cardnum, issuing_bank = "", card_type = "", error, error_message, mName, trial_mins, bank_ref_num = "", bankcode = "",
            payment_status, pay_source,play_status;
    String cookie;
    SharedPreferences.Editor editor;
    SharedPreferences sharedprefs;
    String device_type, api_version, production_id;
    String videoPlaySecond;
    String payuResponse, merchantResponse, discount, PayUMUnqId, mode, unmappedstatus;
    AppPrefs appPrefs;
    String salt = "YOUR_PAYU_SALT";
    String TAG = "mainActivity";
    /**
     * onCreate replaces prodname with the "prod_name" extra. cancelResponse compares it with
     * "Amount Added" to choose where to send the user.
     */
    String prodname = "", merchantId = "YOUR_MERCHANT_ID", merchantkey = "YOUR_MERCHANT_KEY";
    String user_credential;
    /**
     * Passed to the payment builder as the success and failure redirect URLs.
     */
    String SUCCESS_URL = "https://www.payumoney.com/mobileapp/payumoney/success.php";
    String FAILED_URL = "https://www.payumoney.com/mobileapp/payumoney/failure.php";
    String hashName, hashData, tag;
    String firstname, phone;
    String aPrice, walletCoin, watch_coin;

    Map<String, String> params;


    /**
     * No layout is set here; the activity exists only to open the checkout and react to its
     * callbacks. The session fields must be loaded before startpay, because the hash and cancel
     * requests read user_id, cookie, email and phone.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        device_type = getResources().getString(R.string.device_type);
        api_version = getResources().getString(R.string.api_version);

        appPrefs = new AppPrefs(this);
        sharedprefs = PayActivity.this.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");


        email = sharedprefs.getString("emailid", "");
        firstname = sharedprefs.getString("Nme", "");
        phone = sharedprefs.getString("phone", "");
        Intent intent = getIntent();

        // getExtras() must not be null, and "tag" must be present, because parseResponse calls
        // equalsIgnoreCase on it.
        tag = intent.getExtras().getString("tag");
        movie_id = getIntent().getStringExtra("Movie_id");
        movieId = getIntent().getStringExtra("MovieId");
        videoPlaySecond = intent.getStringExtra("Video_Play_Second");
        production_id = intent.getStringExtra("Production_id");
        status = intent.getStringExtra("Status");
        pay_source = getIntent().getStringExtra("Pay_source");
        play_status = getIntent().getStringExtra("Play_status");
        mName = getIntent().getStringExtra("MovieName");
        trial_mins = getIntent().getStringExtra("Trial_min");
        amount = intent.getExtras().getString("amount");
        aPrice = intent.getExtras().getString("WalletAmt");
        prodname = intent.getStringExtra("prod_name");
        walletCoin = intent.getStringExtra("WalletCoin");
        watch_coin = intent.getStringExtra("Watch_coin");
        // A millisecond timestamp as a decimal string. The hash and cancel requests send it, and
        // parseResponse replaces it with the txnid that PayU returns.
        txnid = String.valueOf(System.currentTimeMillis());

        // Any exception from building or opening the checkout is only printed, so the user stays
        // on this activity.
        try {
            startpay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payment parameters and SDK config and opens the checkout. Everything after that
     * happens in the listener callbacks, which run after this method returns.
     */
    public void startpay() throws Exception {
        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();

        // The amount and product name are passed as received from the intent. The transaction id
        // comes from a separate currentTimeMillis() call, not from the txnid field.
        builder.setAmount(amount)

                .setIsProduction(true)
                .setProductInfo(prodname)
                .setKey(merchantkey)
                .setPhone(phone)
                .setTransactionId(String.valueOf(System.currentTimeMillis()))
                .setFirstName(firstname)
                .setEmail(email)
                .setSurl(SUCCESS_URL)
                .setFurl(FAILED_URL);


        PayUPaymentParams payUPaymentParams = builder.build();


        // Display and behaviour options for the checkout screen: merchant name and logo, SMS
        // permission, and auto-approve.
        PayUCheckoutProConfig payUCheckoutProConfig = new PayUCheckoutProConfig();
        payUCheckoutProConfig.setMerchantName("EXAMPLE STUDIOS");
        payUCheckoutProConfig.setMerchantLogo(R.drawable.movi_flex_icon);
        payUCheckoutProConfig.setMerchantSmsPermission(true);
        payUCheckoutProConfig.setAutoApprove(true);
        // Invoke the following function to open the checkout page.
        PayUCheckoutPro.open(this, payUPaymentParams, payUCheckoutProConfig, new PayUCheckoutProListener() {

            // A user cancel always triggers a cancel report to the backend, whatever the boolean
            // flag holds.
            @Override
            public void onPaymentCancel(boolean b) {
                Log.e("On payment cancel","payment cancelled");
               cancelResponse();
            }


            // The SDK passes the result as a map. Only the "payuResponse" string is parsed
            // further; merchantResponse is only logged.
            @Override
            public void onPaymentSuccess(Object o) {
                // Response from Payu Sent as Object

                HashMap<String, Object> resultObj = (HashMap<String, Object>) o;
                String payuResponse = (String) resultObj.get("payuResponse");
                String merchantResponse = (String) resultObj.get("merchantResponse");

                Log.e("On payment Success","---"+payuResponse+" ----- "+merchantResponse);

                //Response from Payu as String
                parseResponse(payuResponse,merchantResponse);
            }

            // Failure uses the same parseResponse path as success, so the backend learns the
            // outcome from the "status" field in PayU's JSON.
            @Override
            public void onPaymentFailure(Object o) {
                // Response from Payu Sent as Object

                HashMap<String, Object> resultObj = (HashMap<String, Object>) o;
                String payuResponse = (String) resultObj.get("payuResponse");
                String merchantResponse = (String) resultObj.get("merchantResponse");

                Log.e("On payment Failure","---"+payuResponse+" ----- "+merchantResponse);

                //Response from Payu as String
                parseResponse(payuResponse,merchantResponse);
            }

            // SDK errors are only logged, with no navigation or backend call.
            @Override
            public void onError(ErrorResponse errorResponse) {
                Log.e("On Error", "" + errorResponse.getErrorMessage());
            }

            @Override
            public void setWebViewProperties(@Nullable WebView webView, @Nullable Object o) {

            }




            // The SDK supplies a hash name and the string to be signed. The backend computes the
            // signature, and the SDK receives it in a one-entry map keyed by that same name. For
            // example, hashName "payment_related_details_for_mobile_sdk" with the returned hash
            // becomes {hashName: hash}.
            @Override
            public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {


                hashName = valueMap.get("hashName");
                hashData = valueMap.get("hashString");
                // If either value is empty, no request is sent and hashGenerationListener is never
                // called.
                if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
                    Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).generatedHash("hash_generation", device_type, api_version, user_id, cookie, hashData, amount, txnid, prodname, phone, name, email);
                    call.enqueue(new Callback<ResetResponse>() {
                        @Override
                        public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {

                            // The listener is called only on HTTP 200, and body() is assumed
                            // non-null there. Any other code is just logged.
                            if (response.code() == 200) {
                                hash = response.body().getPayment_related_details_for_mobile_sdk_hash();
                                HashMap<String, String> map = new HashMap<>();
                                map.put(hashName, hash);
                                hashGenerationListener.onHashGenerated(map);
                                Log.e("msg", "generatedhash" + hash);

                            }
                            Log.e(TAG, "hash res " + String.valueOf(response.body()));


                        }

                        @Override
                        public void onFailure(Call<ResetResponse> call, Throwable t) {
                            // On network failure the listener is not called, so the SDK gets no
                            // hash for this request.
                            Log.e(TAG, "hash error " + t.toString());
                        }
                    });
                }
            }
        });
    }
    // Reports a cancelled transaction and returns to the payment screen
    private void cancelResponse() {
        // Sends the txnid set in onCreate, because parseResponse has not run on the cancel path.
        Call<PayWalletResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).cancelTransaction("cancelled_transaction", device_type, api_version, txnid, movie_id, production_id, user_id, name, phone, email, amount, cookie);


        call.enqueue(new Callback<PayWalletResponse>() {
            @Override
            public void onResponse(Call<PayWalletResponse> call, Response<PayWalletResponse> response) {
                // Only a 200 reply navigates. Both targets receive the same price and wallet
                // extras and differ only by activity; this activity is not finished.
                if (response.code()==200){
                    if (prodname.equalsIgnoreCase("Amount Added")){
                        Intent intent = new Intent(PayActivity.this, WalletAddActivity.class);
                        intent.putExtra("FinalPrice", amount);
                        intent.putExtra("ActualPrice",aPrice);
                        intent.putExtra("WalletAmt", aPrice);
                        intent.putExtra("WalletCoin",walletCoin);
                        intent.putExtra("Watch_coin",watch_coin);
                        intent.putExtra("MovieName",mName);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(PayActivity.this, PaymentActivity.class);
                        intent.putExtra("FinalPrice", amount);
                        intent.putExtra("ActualPrice",aPrice);
                        intent.putExtra("WalletAmt", aPrice);
                        intent.putExtra("WalletCoin",walletCoin);
                        intent.putExtra("Watch_coin",watch_coin);
                        intent.putExtra("MovieName",mName);
                        startActivity(intent);
                    }

                }


                Log.e(TAG, "hash res " + String.valueOf(response.body()));
                PayWalletResponse hashDtl = response.body();
            }

            @Override
            public void onFailure(Call<PayWalletResponse> call, Throwable t) {
                Log.e(TAG, "hash error " + t.toString());
            }
        });
    }
    /**
     * Parses PayU's JSON reply into the shared fields, fills the card-related fields with "NA",
     * and sends the result to the backend through one of two calls, chosen by tag.
     */
    private void parseResponse(String payuResponse,String merchantResponse) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(payuResponse);

            //parse JSONObject data

            PayUMUnqId = jsonObject.get("id").toString();
            mode = jsonObject.get("mode").toString();
            payment_status = jsonObject.getString("status");
            unmappedstatus = jsonObject.getString("unmappedstatus");
            // These assignments replace the intent's key, txnid, amount, email and phone with
            // PayU's values, and the later backend calls send PayU's values.
            merchantkey = jsonObject.getString("key");
            txnid = jsonObject.get("txnid").toString();
            transaction_fee = jsonObject.getString("transaction_fee");
            amount = jsonObject.getString("amount");
            discount = jsonObject.getString("discount");
            added_on = jsonObject.getString("addedon");
            productinfo = jsonObject.getString("productinfo");
            name = jsonObject.getString("firstname");
            email = jsonObject.getString("email");
            phone = jsonObject.getString("phone");
            hash = jsonObject.getString("hash");
            payment_source = jsonObject.getString("payment_source");
            pg_type = jsonObject.getString("PG_TYPE");
            bank_ref_no = jsonObject.getString("bank_ref_no");
            error = jsonObject.getString("error_code");
            // getString throws JSONException for any absent key. The catch below then skips the
            // "NA" filling and the backend call entirely.
            error_message = jsonObject.getString("Error_Message");

                    // "NA" values go out as the udf and card fields in both backend calls.
                    field1 = "NA";
                    field2 = "NA";
                    field3 = "NA";
                    field4 = "NA";
                    field5 = "NA";
                    field6 = "NA";
                    field7 = "NA";
                    field8 = "NA";
                    field9 = "NA";
                    name_on_card = "NA";
                    cardnum = "NA";


           // A case-insensitive "wallet" credits the wallet; any other tag is treated as a
           // pay-to-watch purchase.
           if (tag.equalsIgnoreCase("wallet")) {

               addAmounttowallet();

            } else {

             paythroughCard();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // jsonObject is non-null whenever the string parsed, even if a later key lookup failed.
        if (jsonObject != null) {
            Log.d("My App", jsonObject.toString());
        }

    }
    /**
     * Posts the parsed transaction to the "add_amount_in_wallet" action. On HTTP 200 it opens
     * WalletActivity and finishes this activity; otherwise it only logs.
     */
    public void addAmounttowallet() {


        Call<PayWalletResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).addtowallet("add_amount_in_wallet", device_type, api_version, txnid, payment_status, added_on, user_id, name, email, phone, productinfo, amount, discount, PayUMUnqId, mode, unmappedstatus, payment_source, field1, field2, field3, field4, field5, field6, field7, field8, field9, pg_type, bank_ref_num, bankcode, error, error_message, name_on_card, cardnum, issuing_bank, card_type);


        call.enqueue(new Callback<PayWalletResponse>() {
            @Override
            public void onResponse(Call<PayWalletResponse> call, Response<PayWalletResponse> response) {


                if (response.code() == 200) {

                    Intent intent = new Intent(PayActivity.this, WalletActivity.class);
                    startActivity(intent);
                    finish();
                }



                Log.e(TAG, "hash res " + String.valueOf(response.body()));
                PayWalletResponse hashDtl = response.body();
            }

            @Override
            public void onFailure(Call<PayWalletResponse> call, Throwable t) {
                Log.e(TAG, "hash error " + t.toString());
            }
        });
    }
    /**
     * Posts the parsed transaction, with the movie and production ids, to the
     * "pay_amount_to_watch" action, then opens a player chosen by the intent's "Status".
     */
    private void paythroughCard() {
        Call<PayWalletResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).payAmount("pay_amount_to_watch", device_type, api_version, movie_id, production_id, txnid, payment_status, added_on, user_id, name, email, phone, productinfo, amount, discount, PayUMUnqId, mode, unmappedstatus, payment_source, field1, field2, field3, field4, field5, field6, field7, field8, field9, pg_type, bank_ref_num, bankcode, error, error_message, name_on_card, cardnum, issuing_bank, card_type, cookie);

        call.enqueue(new Callback<PayWalletResponse>() {
            @Override
            public void onResponse(Call<PayWalletResponse> call, Response<PayWalletResponse> response) {


                // Checks the body's result code as the string "200", not the HTTP code. body(),
                // getResult_code() and status must not be null. "1" opens CustomVideo, "2" opens
                // CustomVideoWebView, and any other status or result code leaves the user here.
                if (response.body().getResult_code().equalsIgnoreCase("200") && status.equalsIgnoreCase("1")) {
                    // The player receives the payment source and playing status from the backend
                    // reply, not the values this activity was started with.
                    String video_source = response.body().getPayment_source();
                    String video_status = response.body().getPlaying_status();
                    Intent intent = new Intent(PayActivity.this, CustomVideo.class);
                    intent.putExtra("Movie_id", movie_id);
                    intent.putExtra("Movie_name", mName);
                    // ads_time is read from the starting intent at this point, not kept in a
                    // field.
                    intent.putExtra("ads_time", getIntent().getStringExtra("ads_time"));
                    intent.putExtra("Production_id", production_id);
                    intent.putExtra("Pay_source", video_source);
                    intent.putExtra("Play_status", video_status);
                    intent.putExtra("Video_Play_Second", videoPlaySecond);
                    intent.putExtra("Trial_min", trial_mins);
                    startActivity(intent);

                } else if (response.body().getResult_code().equalsIgnoreCase("200") && status.equalsIgnoreCase("2")) {

                    String video_source = response.body().getPayment_source();
                    String video_status = response.body().getPlaying_status();
                    Intent intent = new Intent(PayActivity.this, CustomVideoWebView.class);
                    intent.putExtra("Movie_id", movie_id);
                    intent.putExtra("MovieId", movieId);
                    intent.putExtra("Production_id", production_id);
                    intent.putExtra("Pay_source", video_source);
                    intent.putExtra("Play_status", video_status);
                    intent.putExtra("Video_Play_Second", videoPlaySecond);
                    intent.putExtra("Trial_min", trial_mins);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(Call<PayWalletResponse> call, Throwable t) {
                // A network failure here is only logged, so the user stays on this screen.
                Log.e(TAG, "hash error " + t.toString());
            }
        });
    }

}
