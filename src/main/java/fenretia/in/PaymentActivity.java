/*
 * Shows a title's purchase screen and lets the user pay from the wallet balance, with coins, or
 * through a card payment page. onCreate reads the saved login data from the login_user_pass
 * preferences and the title, prices and balances from the launching intent. It enables the wallet
 * and coin buttons only when the matching balance covers the price. The wallet and coin handlers
 * send the same kind of request; on a 200 result they open the player chosen by the Status extra
 * and finish this screen. The card handler builds an InitiatePaymentRequest and passes the
 * server's reply to PaymentHashLinkActivity. All three paths share one progress dialog field.
 */
package fenretia.in;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import dmax.dialog.SpotsDialog;

import fenretia.in.payment.InitiatePaymentRequest;
import fenretia.in.payment.PaymentHashLinkActivity;
import fenretia.in.payment.PaymentUrlResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaymentActivity extends AppCompatActivity {
    private static final String TAG = "PaymentActivity";
    CircleImageView image;
    TextView movieName, walletAmt, walletCoin;
    TextView actualPrice;
    TextView finalPrice;
    TextView coins;
    Button pay_wallet, pay_coin;
    /**
     * movie_id and movieId hold two different extras, Movie_id and MovieId. The card flow uses
     * whichever is non-empty, preferring movie_id, while the wallet and coin requests send only
     * movie_id.
     */
    String movie_id, movieId, production_id;
    String name, mobileNo, userName, wltCoin, coinstobePaid, user_id, cookie;
    String fPrice, aPrice, mName;
    String api_version;
    String device_type, videoPlaySecond;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    /**
     * Shared by all three payment paths. It starts as a SpotsDialog and is replaced by a plain
     * ProgressDialog the first time the card path runs, so later wallet or coin payments show that
     * dialog instead.
     */
    private AlertDialog progressDialog;
    int wCoin;
    Button cards;
    /**
     * status picks the player after a successful wallet or coin payment: 2 opens
     * CustomVideoWebView and 1 opens CustomVideo. pay_source and play_status are read here, but
     * the players receive the values from the server reply.
     */
    String status, pay_source, play_status, pay_source_send, trial_mins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // Marks the window secure, so the system blocks screenshots and screen recording of this
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.pay_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Payment");
        // setStatusBarColor exists only from API 21, hence the version check; the system-bar
        // background flag is needed for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        progressDialog = new SpotsDialog(PaymentActivity.this, R.style.Custom);
        // Missing keys fall back to empty strings, which are then sent in requests as they are.
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        userName = sharedprefs.getString("emailid", "");
        name = sharedprefs.getString("Nme", "");
        mobileNo = sharedprefs.getString("phone", "");
        cookie = sharedprefs.getString("cookie", "");
        user_id = sharedprefs.getString("userId", "");
        image = (CircleImageView) findViewById(R.id.user_profile_photo);
        image.setImageResource(R.drawable.user);
        movieName = (TextView) findViewById(R.id.movieName);
        actualPrice = (TextView) findViewById(R.id.actualPrice);
        finalPrice = (TextView) findViewById(R.id.finalPrice);
        pay_wallet = (Button) findViewById(R.id.pay_wallet);
        pay_coin = (Button) findViewById(R.id.pay_coin);
        walletAmt = (TextView) findViewById(R.id.walletAmt);
        walletCoin = (TextView) findViewById(R.id.walletCoin);
        cards = (Button) findViewById(R.id.cards);
        coins = (TextView) findViewById(R.id.coins);

        // Each extra is read without a default, so an absent one is null; the string fields accept
        // that, but the numeric parses below do not.
        Intent intent = getIntent();
        mName = intent.getStringExtra("MovieName");
        aPrice = intent.getStringExtra("ActualPrice");
        fPrice = intent.getStringExtra("FinalPrice");
        production_id = intent.getStringExtra("Production_id");
        movie_id = getIntent().getStringExtra("Movie_id");
        movieId = getIntent().getStringExtra("MovieId");
        videoPlaySecond = intent.getStringExtra("Video_Play_Second");
        status = intent.getStringExtra("Status");
        coinstobePaid = intent.getStringExtra("Watch_coin");
        pay_source = getIntent().getStringExtra("Pay_source");
        play_status = getIntent().getStringExtra("Play_status");
        trial_mins = getIntent().getStringExtra("Trial_min");
        // FinalPrice, WalletAmt, WalletCoin and Watch_coin must be present and numeric. A null
        // makes Double.parseDouble throw NullPointerException and Integer.parseInt throw
        // NumberFormatException, and either way onCreate fails. Watch_coin is parsed as an int and
        // widened to double for the comparison below.
        double fp = Double.parseDouble(intent.getStringExtra("FinalPrice"));
        double wa = Double.parseDouble(intent.getStringExtra("WalletAmt"));
        wCoin = Integer.parseInt(intent.getStringExtra("WalletCoin"));
        double cn = Integer.parseInt(intent.getStringExtra("Watch_coin"));
        String walletAmt1 = intent.getStringExtra("WalletAmt");
        wltCoin = intent.getStringExtra("WalletCoin");
        //Set values
        movieName.setText(mName);
        // Appends .00 to the raw string, so an ActualPrice of 149 shows as ₹ 149.00. The next line
        // draws it struck through beside the final price.
        actualPrice.setText("₹ " + aPrice + ".00");
        actualPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        finalPrice.setText("₹ " + fPrice + ".00");
        walletAmt.setText(walletAmt1);
        walletCoin.setText(wltCoin);
        coins.setText("Total Coins Required: "+coinstobePaid);
        // Coins are compared as whole numbers: with WalletCoin 15 and Watch_coin 20, 15 >= 20 is
        // false and the coin button stays disabled.
        if (wCoin >= cn) {
            pay_coin.setEnabled(true);
        } else {
            pay_coin.setEnabled(false);
        }
        // With WalletAmt 150 and FinalPrice 99, 150 >= 99 holds and wallet payment is enabled; a
        // balance exactly equal to the price also enables it.
        if (wa >= fp) {
            pay_wallet.setEnabled(true);
        } else {
            pay_wallet.setEnabled(false);
        }
        pay_wallet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                payUsingWallet();
            }
        });

        pay_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payUsingCoin();
            }
        });

        cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoId = "";
                // Falls back to MovieId only when Movie_id is null or empty; if both are empty, an
                // empty id is sent.
                if (!TextUtils.isEmpty(movie_id)) {
                    videoId = movie_id;
                } else if (!TextUtils.isEmpty(movieId)) {
                    videoId = movieId;
                }
                final InitiatePaymentRequest paymentRequest = new InitiatePaymentRequest();
                paymentRequest.setMovieId(videoId);
                // The identity fields are read again from preferences at click time, not taken
                // from the copies made in onCreate.
                paymentRequest.setUserId(sharedprefs.getString("userId", ""));
                paymentRequest.setProductionId(production_id);
                paymentRequest.setName(sharedprefs.getString("Nme", ""));
                paymentRequest.setEmail(sharedprefs.getString("emailid", ""));
                paymentRequest.setPhone(sharedprefs.getString("phone", ""));
                // The amount is the FinalPrice string exactly as received, while productinfo and
                // source are fixed values.
                paymentRequest.setAmount(fPrice);
                paymentRequest.setProductinfo("added");
                paymentRequest.setSource("Android");
                paymentUrlRequest(paymentRequest);
            }
        });

    }

    private void payUsingCoin() {
        progressDialog.show();
        // A new service is built on each tap. The request carries the action pay_using_coin and
        // sends the Watch_coin count as the amount.
        Retrofit retrofit = ServiceConnectionNewURL.getClient();
        ApiHolder holder = retrofit.create(ApiHolder.class);
        Call<PayWalletResponse> call = holder.movie_payment_coin("pay_using_coin", device_type, api_version, production_id, user_id, coinstobePaid, movie_id, cookie);
        call.enqueue(new Callback<PayWalletResponse>() {
            @Override
            public void onResponse(Call<PayWalletResponse> call, Response<PayWalletResponse> response) {
                // The whole handler sits inside the try. A null body or a null Status extra raises
                // a NullPointerException that lands in the catch and shows the generic message.
                try {

                    PayWalletResponse pWallet = response.body();
                    // Result code 200 with status 2 opens the web-view player. The player is given
                    // the payment source and playing status from the server reply.
                    if (response.body().getResult_code().equalsIgnoreCase("200") && status.equalsIgnoreCase("2")) {
                        progressDialog.hide();
                        Intent intent = new Intent(PaymentActivity.this, CustomVideoWebView.class);
                        intent.putExtra("Movie_id", movie_id);
                        intent.putExtra("MovieId", movieId);
                        intent.putExtra("Production_id", production_id);
                        intent.putExtra("Pay_source", response.body().getPayment_source());
                        intent.putExtra("Play_status", response.body().getPlaying_status());
                        intent.putExtra("Video_Play_Second", videoPlaySecond);
                        intent.putExtra("Trial_min", trial_mins);
                        startActivity(intent);
                        // finish() removes the payment screen, so pressing back in the player does
                        // not return here.
                        finish();
                    } else if (response.body().getResult_code().equalsIgnoreCase("200") && status.equalsIgnoreCase("1")) {
                        progressDialog.hide();
                        Intent intent = new Intent(PaymentActivity.this, CustomVideo.class);
                        intent.putExtra("Movie_id", movie_id);
                        intent.putExtra("Movie_name", mName);
                        // ads_time is read from the launching intent when the reply arrives and is
                        // forwarded only to CustomVideo.
                        intent.putExtra("ads_time", getIntent().getStringExtra("ads_time"));
                        intent.putExtra("Video_Play_Second", videoPlaySecond);
                        intent.putExtra("Production_id", production_id);
                        intent.putExtra("Pay_source", response.body().getPayment_source());
                        intent.putExtra("Play_status", response.body().getPlaying_status());
                        intent.putExtra("Trial_min", trial_mins);
                        startActivity(intent);
                        finish();
                    } else {
                        progressDialog.hide();
                        Toast.makeText(PaymentActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.hide();
                    Toast.makeText(PaymentActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PayWalletResponse> call, Throwable t) {
                // A transport failure such as no network ends here, with the same generic message
                // as a parsing error.
                progressDialog.hide();
                Toast.makeText(PaymentActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void payUsingWallet() {
        progressDialog.show();
        Retrofit retrofit = ServiceConnectionNewURL.getClient();
        ApiHolder holder = retrofit.create(ApiHolder.class);

        // Follows the same flow as payUsingCoin, except that the action is pay_using_wallet and
        // the amount sent is the FinalPrice string.
        Call<PayWalletResponse> call = holder.movie_payment("pay_using_wallet", device_type, api_version, production_id, user_id, fPrice, movie_id, cookie);

        call.enqueue(new Callback<PayWalletResponse>() {
            @Override
            public void onResponse(Call<PayWalletResponse> call, Response<PayWalletResponse> response) {
                try {
                    // Same branching as the coin reply: 200 with status 2 opens the web-view
                    // player, and 200 with status 1 opens CustomVideo.
                    if (response.body().getResult_code().equalsIgnoreCase("200") && status.equalsIgnoreCase("2")) {
                        progressDialog.hide();
                        Intent intent = new Intent(PaymentActivity.this, CustomVideoWebView.class);
                        intent.putExtra("Movie_id", movie_id);
                        intent.putExtra("MovieId", movieId);
                        intent.putExtra("Production_id", production_id);
                        intent.putExtra("Pay_source", response.body().getPayment_source());
                        intent.putExtra("Play_status", response.body().getPlaying_status());
                        intent.putExtra("Video_Play_Second", videoPlaySecond);
                        intent.putExtra("Trial_min", trial_mins);
                        startActivity(intent);
                        finish();
                    } else if (response.body().getResult_code().equalsIgnoreCase("200") && status.equalsIgnoreCase("1")) {
                        progressDialog.hide();
                        Intent intent = new Intent(PaymentActivity.this, CustomVideo.class);
                        intent.putExtra("Movie_id", movie_id);
                        intent.putExtra("Movie_name", mName);
                        intent.putExtra("ads_time", getIntent().getStringExtra("ads_time"));
                        intent.putExtra("Video_Play_Second", videoPlaySecond);
                        intent.putExtra("Production_id", production_id);
                        intent.putExtra("Pay_source", response.body().getPayment_source());
                        intent.putExtra("Play_status", response.body().getPlaying_status());
                        intent.putExtra("Trial_min", trial_mins);
                        startActivity(intent);
                        finish();
                    } else {
                        progressDialog.hide();
                        Toast.makeText(PaymentActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e){
                    progressDialog.hide();
                    Toast.makeText(PaymentActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PayWalletResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(PaymentActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and returns to whatever launched
        // this screen.
        onBackPressed();
        return true;
    }

    private void paymentUrlRequest(final InitiatePaymentRequest request) {
        // Replaces the shared dialog field, so from here on every payment path shows this
        // ProgressDialog.
        progressDialog = new ProgressDialog(PaymentActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Uses the getClientStage client, unlike the wallet and coin calls, which use getClient.
        // The whole request object is handed to paymentUrl.
        Retrofit retrofit = ServiceConnectionNewURL.getClientStage();
        ApiHolder holder = retrofit.create(ApiHolder.class);
        Call<PaymentUrlResponse> call = holder.paymentUrl(request);
        call.enqueue(new Callback<PaymentUrlResponse>() {
            @Override
            public void onResponse(Call<PaymentUrlResponse> call, Response<PaymentUrlResponse> response) {
                // Dismissed before the body is checked, so every reply closes the dialog.
                progressDialog.dismiss();
                // Success needs both a body and a statusCode of 200. The log line reads getData(),
                // so a success reply without data would throw here.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Log.e(TAG, "onResponse: " + response.body().getData().getUrl());
                    Intent intent = new Intent(PaymentActivity.this, PaymentHashLinkActivity.class);
                    // The whole reply travels under the key extra, so PaymentUrlResponse must be
                    // Serializable or Parcelable for putExtra to accept it. This screen is not
                    // finished, so leaving the payment page comes back here.
                    intent.putExtra("key", response.body());
                    startActivity(intent);
                } else {
                    // Without a body, for example on an HTTP error status, the HTTP status message
                    // is shown instead.
                    String message = response.body() != null ? response.body().getMessage() : response.message();
                    Toast.makeText(PaymentActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentUrlResponse> call, Throwable t) {
                // Only the dialog is closed, any exception from dismiss is swallowed, and the user
                // sees no message.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
    }
}
