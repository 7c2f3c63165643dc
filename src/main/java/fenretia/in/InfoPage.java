/*
 * Shows the detail page for one movie and lets the user add it to a wish list or download list,
 * share it, watch its trailer, pay for it or play it. onCreate takes the movie id from intent
 * extras, a notification or an app link. It then starts three Retrofit requests: a rotating
 * banner, the main movie info, and a second call to the same info endpoint for suggestions and
 * trailer extras. A good info response fills the views and the string fields that later go to the
 * payment, trailer and player screens, then starts a likes and dislikes request. onResume repeats
 * both info requests, and onStart and onStop manage the banner timer, the progress dialog and the
 * EventBus subscription for connection messages.
 */
package fenretia.in;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.response.AddResponse;
import fenretia.in.response.InfoDetail;
import fenretia.in.response.InfoResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.SuggestionDetails;
import fenretia.in.response.ViewAllNotificationsResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoPage extends AppCompatActivity {

    private static final String TAG = "InfoPage";
    private CountDownTimer countDownTimer;
    /**
     * These strings start null and are set in onCreate or by the info response. Several of them go
     * to PaymentActivity, CustomVideo or UpcomingVideo as extras, so a tap before the first good
     * response sends nulls. status is never changed in this class and is always sent as "1".
     */
    String movie_id, api_version, device_type, user_id, cookie, name, userName, mobileNo, play_status, productionId, ads_time,
            imageUri, videoPlaySecond, actualAmt, trailer_url, finalAmt, walletAmt, walletCoin, status = "1", pay_source,
            mName, trial_minutes, watch_coin, alreadyPaid, movie_name, notification_id, rating;
    ImageView wishList, download, strike;
    ImageView ivImage, paidBadge;
    View parentLayout;
    TextView tvName, tvTag;
    ExpandableTextView tvDesc;
    Button payment, buttonToggle;
    TextView finalPrice, actualPrice, coins, likes, viewss, movieName;
    ImageView imgView, trailer, share;
    AppCompatImageButton paymentClose;
    TextView text_discount, pay, views, earn_coin, starring, presentedBy, audio, minutes, release, director, text_ratings
            , maturity_rating, content_advisory, like, dislike;
    /**
     * Editor on the "login_user_pass" preferences. loadContent writes earnCoin and viewMinutes
     * through it with a synchronous commit.
     */
    SharedPreferences.Editor editor;
    ExpandableRelativeLayout personal_info_expandableLayout;
    private LinearLayout bottom_sheet, linear_trailer, trilorLayout;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Each info response replaces this list completely, even one whose result code is not "200".
     * Index 0 is read as the current movie when the response arrives, and later by the poster and
     * payment click handlers.
     */
    ArrayList<InfoDetail> infoDetails = new ArrayList<>();
    ArrayList<MovieInfoDetails> movieInfoDetails = new ArrayList<>();
    ArrayList<SuggestionDetails> suggestionDetails = new ArrayList<>();
    private RecyclerView rvsuggestion, rv_suggestions, rv_trailor;
    public RecyclerView recyclerView;
    private RecyclerView.LayoutManager rvsuggestionManager;
    private RecyclerView.LayoutManager rv_suggestionsManager;
    private RecyclerView.LayoutManager rvTrailorManager;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    TrailorAdapter trailorAdapter;
    FullScreenSuggestionAdapter suggestionAdapter;
    FullScreenSuggestionAdapter fullScreenSuggestionAdapter;
    SharedPreferences sharedprefs;
    private AlertDialog progressDialog;
    private ImageView add_ImageView;
    private View ads;
    private TextView txadd;
    ShimmerFrameLayout shimmercontainer;
    AppPrefs appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + "true");
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays
        // while this page is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_info_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor only takes effect together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            // and both exist only from Lollipop on, hence the version check.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        // loadContent and loadMovieDetails share this one dialog. hide() keeps it for later reuse,
        // while onStop calls cancel() to dismiss it.
        progressDialog = new SpotsDialog(InfoPage.this, R.style.Custom);
        // First source of the movie id. The notification extras and an app link below may replace
        // it.
        movie_id = getIntent().getStringExtra("MovieId"); // get String data from previous screen
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = InfoPage.this.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        // An empty string stands for a missing login value. The poster handler treats a user whose
        // email, name and phone are all empty as not logged in.
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        userName = sharedprefs.getString("emailid", "");
        name = sharedprefs.getString("Nme", "");
        mobileNo = sharedprefs.getString("phone", "");
        ivImage = (ImageView) findViewById(R.id.ivImage);
        parentLayout = findViewById(R.id.root);
        tvName = (TextView) findViewById(R.id.tvName);
        tvTag = (TextView) findViewById(R.id.tvTag);
        paymentClose = findViewById(R.id.close);
        rvsuggestion = (RecyclerView) findViewById(R.id.rvsuggestion);
        rv_suggestions = (RecyclerView) findViewById(R.id.rv_suggestions);
        rv_trailor = (RecyclerView) findViewById(R.id.rvtrailer);
        trilorLayout = (LinearLayout) findViewById(R.id.trailorlayout);
        text_ratings = (TextView) findViewById(R.id.text_ratings);
        linear_trailer = (LinearLayout) findViewById(R.id.linear_trailer);
        like = (TextView) findViewById(R.id.like);
        trailer = (ImageView) findViewById(R.id.trailer);
        strike = (ImageView) findViewById(R.id.strike);
        dislike = (TextView) findViewById(R.id.dislike);
        views = (TextView) findViewById(R.id.views);
        starring = (TextView) findViewById(R.id.starring);
        share = (ImageView) findViewById(R.id.share);
        pay = (TextView) findViewById(R.id.pay);
        presentedBy = (TextView) findViewById(R.id.presentedBy);
        audio = (TextView) findViewById(R.id.audio);
        minutes = (TextView) findViewById(R.id.minutes);
        release = (TextView) findViewById(R.id.release);
        director = (TextView) findViewById(R.id.director);
        wishList = (ImageView) findViewById(R.id.wishList);
        paidBadge = (ImageView) findViewById(R.id.paidBadge);
        maturity_rating = (TextView) findViewById(R.id.maturity_rating);
        content_advisory = (TextView) findViewById(R.id.content_advisory);
        text_discount = (TextView) findViewById(R.id.text_discount);
        tvDesc = (ExpandableTextView) findViewById(R.id.tvDesc);
        earn_coin = (TextView) findViewById(R.id.earn_coin);
        download = (ImageView) findViewById(R.id.download);
        bottom_sheet = (LinearLayout) findViewById(R.id.bottom_sheet);
        ads = findViewById(R.id.ads);
        // These ad views are looked up inside the included ads layout, not across the whole
        // activity.
        add_ImageView = ads.findViewById(R.id.add);
        txadd = ads.findViewById(R.id.tx_add);
        shimmercontainer = ads.findViewById(R.id.s_container);
        // The shimmer runs over the banner placeholder until loadAddContent gets an ad image and
        // hides it.
        shimmercontainer.startShimmer();
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // The price, coin and title views of the purchase sheet are looked up inside bottom_sheet
        // itself.
        finalPrice = bottom_sheet.findViewById(R.id.finalPrices);
        actualPrice = bottom_sheet.findViewById(R.id.actualPrices);
        coins = bottom_sheet.findViewById(R.id.coins);
        likes = bottom_sheet.findViewById(R.id.likes);
        viewss = bottom_sheet.findViewById(R.id.viewss);
        movieName = bottom_sheet.findViewById(R.id.movieName);
        imgView = bottom_sheet.findViewById(R.id.imgView);
        payment = bottom_sheet.findViewById(R.id.payment);
        // The purchase sheet starts hidden. The poster tap expands it for a paid movie that is not
        // yet paid for, and the pay button or close button hides it again.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        //notification
        Bundle extras = getIntent().getExtras();
        // getExtras() is null for an intent with no extras, and then the notification handling is
        // skipped.
        if (extras != null) {
            notification_id = extras.getString("notification_id");
            // When no "MovieId" extra was passed, the movie id comes from "movie_id" instead.
            if (TextUtils.isEmpty(movie_id)) {
                movie_id = extras.getString("movie_id");
                // getInt returns -1 when the int extra is absent, and that value is still passed
                // to cancel.
                int notificationid = extras.getInt("notificationid", -1);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notificationid);
            }
            // A notification is reported back to the server as viewed only when its id came with
            // the intent.
            if (notification_id != null) {
                viewNotification(notification_id);
            }
        }
        //AppLink
        Uri appLinkData = getIntent().getData();
        // The link is used only when all three query parameters t, pt and w are present; otherwise
        // it is ignored and the id from the extras stays. Only the first value of each parameter
        // is compared.
        if (appLinkData != null && appLinkData.getQueryParameter("t") != null && appLinkData.getQueryParameter("pt") != null
                && appLinkData.getQueryParameter("w") != null) {
            // t "ipws" with pt "1" or "0" opens the two web series pages. t "ip" with pt "0" opens
            // the free movie page. Each of these passes w as MovieId and finishes this page. t
            // "ip" with pt "1" keeps this page and takes w as the movie id, and any other pair
            // leaves movie_id unchanged.
            if (appLinkData.getQueryParameters("t").get(0).equals("ipws") && appLinkData.getQueryParameters("pt").get(0).equals("1")) {
                Log.e(TAG, "onCreate: " + appLinkData.getQueryParameters("t"));
                Intent i = new Intent(InfoPage.this, InfoPageWebSeries.class);
                i.putExtra("MovieId", appLinkData.getQueryParameters("w").get(0));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            } else if (appLinkData.getQueryParameters("t").get(0).equals("ipws") && appLinkData.getQueryParameters("pt").get(0).equals("0")) {
                Log.e(TAG, "onCreate: " + appLinkData.getQueryParameters("t"));
                Intent i = new Intent(InfoPage.this, InfoPageWebSeriesFree.class);
                i.putExtra("MovieId", appLinkData.getQueryParameters("w").get(0));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            } else if (appLinkData.getQueryParameters("t").get(0).equals("ip") && appLinkData.getQueryParameters("pt").get(0).equals("1")) {
                Log.e(TAG, "onCreate: " + appLinkData.getQueryParameters("t"));
                movie_id = appLinkData.getQueryParameters("w").get(0);
            } else if (appLinkData.getQueryParameters("t").get(0).equals("ip") && appLinkData.getQueryParameters("pt").get(0).equals("0")) {
                Log.e(TAG, "onCreate: " + appLinkData.getQueryParameters("t"));
                Intent i = new Intent(InfoPage.this, InfoPageFree.class);
                i.putExtra("MovieId", appLinkData.getQueryParameters("w").get(0));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        }
        // The three requests run side by side and may answer in any order. loadContent and
        // loadContentSuggestion send the same "movie_info" request but read different parts of its
        // response.
        loadAddContent();
        loadContent();
        loadContentSuggestion();

        // Sends the price, wallet and playback fields from the last info response to
        // PaymentActivity, with Episode_id sent empty. It reads the movie name from infoDetails
        // index 0, so it expects an info response to have loaded.
        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                Intent i = new Intent(InfoPage.this, PaymentActivity.class);
                i.putExtra("MovieName", infoDetails.get(0).getMovie_name());
                i.putExtra("ActualPrice", actualAmt);
                i.putExtra("FinalPrice", finalAmt);
                i.putExtra("WalletAmt", walletAmt);
                i.putExtra("WalletCoin", walletCoin);
                i.putExtra("Movie_id", movie_id);
                i.putExtra("Episode_id", "");
                i.putExtra("Pay_source", pay_source);
                i.putExtra("Play_status", play_status);
                i.putExtra("Video_Play_Second", videoPlaySecond);
                i.putExtra("Production_id", productionId);
                i.putExtra("Watch_coin", watch_coin);
                i.putExtra("Trial_min", trial_minutes);
                i.putExtra("Status", status);
                i.putExtra("ads_time", ads_time);
                startActivity(i);
            }
        });

        // The layout managers are built here but attached only when loadContentSuggestion gets a
        // successful response.
        rvsuggestionManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_suggestionsManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTrailorManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        wishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches to the filled heart when tapped, whatever the server answers.
                wishList.setImageResource(R.drawable.ic_favorite_black_24dp);
                setWishList();
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDownload();
            }
        });
        strike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoPage.this, StrikeWebView.class);
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the title, the description and a link whose t=ip&pt=1 pair is
                // the one onCreate routes back to this activity, with w set to movie_id.
                String shareBody = tvName.getText() + "\n" + tvDesc.getText().toString() + "\n" + "https://streaming-app.example/app?w=" + movie_id + "&t=ip&pt=" + 1;
                // imageUri is set only by a successful info response, so a tap before that shares
                // nothing.
                if (imageUri == null) {
                    return;
                }
                Utils.shareApp(InfoPage.this, shareBody, movie_id, imageUri.toString());

            }
        });

        trailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoPage.this, UpcomingVideo.class);
                // The trailer URL and title come from the last info response and are null until it
                // arrives.
                intent.putExtra("type", "trailer_simple");
                intent.putExtra("trailer_url", trailer_url);
                intent.putExtra("Movie_name", movie_name);
                intent.putExtra("video_unique_id", movie_id);
                startActivity(intent);
            }
        });
        paymentClose.setOnClickListener(v -> {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the close button acts only on a fully
            // expanded sheet.
            if (sheetBehavior.getState() == 3) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    private String saveImage(Bitmap bitmap, String name) {
        String savedImagePath = "";
        String imageFileName = name;
        File storageDir = new File(getFilesDir(), "data");
        if (!storageDir.exists()) {
            storageDir.mkdir();
        } else {
            File imageFile = new File(storageDir, imageFileName);
            savedImagePath = imageFile.getAbsolutePath();
            Log.e(TAG, "saveImage: " + imageFile.getAbsoluteFile());
            try {
                OutputStream fOut = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, fOut);
                fOut.close();
                Toast.makeText(this, "Image Saved!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Error while saving image!", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        return savedImagePath;
    }


    /**
     * Adds the movie to the user's download list on the server. The server's message is shown only
     * when is_success is "true", and a failed call shows nothing.
     */
    private void setDownload() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> userCall = service.addDownloadList("download_list_add", device_type, api_version, movie_id, user_id, cookie);
        userCall.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() != null && response.body().getIs_success().equals("true")) {
                    Toast.makeText(InfoPage.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Adds the movie to the user's wish list on the server, with the same rule: the server's
     * message appears only when is_success is "true", and a failed call shows nothing.
     */
    private void setWishList() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> userCall = service.addWishList("wish_list_add", device_type, api_version, movie_id, user_id, cookie);
        userCall.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() != null && response.body().getIs_success().equals("true")) {
                    Toast.makeText(InfoPage.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Has the public signature Android needs for an android:onClick handler in a layout. Each call
     * looks the layout up again and toggles it between expanded and collapsed.
     */
    public void personal_info(View v) {
        personal_info_expandableLayout = (ExpandableRelativeLayout) findViewById(R.id.personal_info_expandableLayout);
        personal_info_expandableLayout.toggle();
    }

    /**
     * Shows the dialog, then requests "movie_info" with the session user id and cookie. A null
     * body or a result code other than "200" hides the dialog and leaves the views as they were.
     * On success the dialog stays up until loadMovieDetails finishes.
     */
    private void loadContent() {
        progressDialog.show();
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<InfoResponse> userCall = service.infoList("movie_info", device_type, api_version, movie_id, user_id, cookie);
        userCall.enqueue(new Callback<InfoResponse>() {
            @Override
            public void onResponse(Call<InfoResponse> call, Response<InfoResponse> response) {
                InfoResponse userResponse = response.body();
                if (userResponse == null) {
                    progressDialog.hide();
                    return;
                }
                infoDetails = userResponse.getInfoDetails();
                // Any runtime exception while filling the views lands in the catch, which hides
                // the dialog; an example is an empty infoDetails list read at index 0. Views
                // already set keep their new values.
                try {
                    // Any result code other than "200" ends the load and hides the dialog.
                    if (response.body().getResult_code().equals("200")) {

                        starring.setText(response.body().getStarring());
                        presentedBy.setText(response.body().getPresents_by());
                        audio.setText(response.body().getAudio_language());
                        videoPlaySecond = response.body().getVideo_play_sec();
                        alreadyPaid = response.body().getAlready_paid();
                        // total_discount stays local because only the discount label below uses
                        // it.
                        String total_discount = response.body().getTotal_discount();
                        //For PaymetActivity
                        actualAmt = response.body().getActual_amount();
                        walletAmt = response.body().getWallet_amount();
                        walletCoin = response.body().getWallet_coin();
                        pay_source = response.body().getPayment_source();
                        play_status = response.body().getPlaying_status();
                        trial_minutes = response.body().getTrial_min();
                        watch_coin = response.body().getWatch_coin();
                        ads_time = response.body().getAds_time();
                        trailer_url = response.body().getTrailer_url();
                        earn_coin.setText(response.body().getEarn_coin());
                        maturity_rating.setText(response.body().getMaturity_rating() + "+");
                        content_advisory.setText(response.body().getVideo_advisory());
                        // Amounts arrive as strings and are shown with a rupee sign and a fixed
                        // ".00", so "149" becomes "₹ 149.00". The actual price is drawn struck
                        // through beside the final price in the sheet.
                        actualPrice.setText("₹ " + response.body().getActual_amount() + ".00");
                        actualPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        finalAmt = response.body().getFinal_amount();
                        finalPrice.setText("₹ " + response.body().getFinal_amount() + ".00");
                        // The pay label shows "NA" when the actual amount is "NA" in any letter
                        // case, and shows the final amount otherwise.
                        if (response.body().getActual_amount().equalsIgnoreCase("NA")) {
                            pay.setText("NA");
                        } else
                            pay.setText("₹ " + response.body().getFinal_amount() + ".00");
                        coins.setText("Total Coins Required " + response.body().getWatch_coin());

                        // The rating view is forced visible only in the "NA" case; a real rating
                        // keeps the view's visibility from the layout.
                        if (response.body().getImdb_rating().equalsIgnoreCase("NA")) {
                            text_ratings.setVisibility(View.VISIBLE);
                            text_ratings.setText("NA");
                        } else
                            text_ratings.setText(response.body().getImdb_rating());
                        release.setText(response.body().getRelese_year());
                        director.setText(response.body().getDirectors());
                        response.body().getAds_img();

                        // The first entry's snap_url serves both as the poster image and as the
                        // image passed to the share action.
                        imageUri = infoDetails.get(0).getSnap_url();

                        Log.e(TAG, "onResponse: " + imageUri);
                        ImageUtils.glideImage(ivImage, imageUri, R.drawable.edittextorangeblack);
                        tvName.setText(infoDetails.get(0).getMovie_name());

                        // With the name "Movie" and maturity "18", the sheet title, movie_name and
                        // mName all become "Movie | 18+". mName goes to the player, and movie_name
                        // goes to the trailer screen and the action bar.
                        movieName.setText(infoDetails.get(0).getMovie_name() + " | " + maturity_rating.getText().toString());
                        movie_name = infoDetails.get(0).getMovie_name() + " | " + maturity_rating.getText().toString();
                        mName = infoDetails.get(0).getMovie_name() + " | " + maturity_rating.getText().toString();
                        tvDesc.setText(infoDetails.get(0).getDescription());
                        tvTag.setText(infoDetails.get(0).getTagline());
                        productionId = infoDetails.get(0).getProduction_id();
                        getSupportActionBar().setTitle(movie_name);
                        // A free movie hides the discount text and the paid badge. A paid one
                        // shows total_discount, then a line break and "off".
                        if (infoDetails.get(0).getPayment_mode().equalsIgnoreCase("Paid")) {
                            text_discount.setText(total_discount + " \n off");
                        } else {
                            text_discount.setVisibility(View.GONE);
                            paidBadge.setVisibility(View.GONE);
                        }
                        // commit() writes to disk synchronously on the main thread, into the same
                        // login preferences file that holds the session values.
                        editor.putString("earnCoin", response.body().getEarn_coin());
                        editor.putString("viewMinutes", response.body().getView_minute());
                        editor.commit();
                        // Starting the likes request here means it runs only after a successful
                        // info response, and it is the call that hides the dialog.
                        loadMovieDetails();
                        // Every successful load sets a new listener in place of the old one, so
                        // the tap always reads the latest fields.
                        ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A paid movie marked "Notpaid" sends the user to Login when
                                // email, name and phone are all empty, and to the purchase sheet
                                // otherwise. Any other case opens CustomVideo with the playback
                                // fields, so a free movie plays whatever alreadyPaid holds.
                                if (infoDetails.get(0).getPayment_mode().equalsIgnoreCase("Paid") &&
                                        alreadyPaid.equalsIgnoreCase("Notpaid")) {
                                    if (userName.equalsIgnoreCase("") && name.equalsIgnoreCase("") &&
                                            mobileNo.equalsIgnoreCase("")) {
                                        Intent intent = new Intent(InfoPage.this, Login.class);
                                        startActivity(intent);
                                    } else {
                                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    }
                                } else {
                                    Intent i = new Intent(InfoPage.this, CustomVideo.class);
                                    i.putExtra("Movie_id", movie_id);
                                    i.putExtra("Movie_name", mName);
                                    i.putExtra("Pay_source", pay_source);
                                    i.putExtra("Play_status", play_status);
                                    i.putExtra("Video_Play_Second", videoPlaySecond);
                                    i.putExtra("Production_id", productionId);
                                    i.putExtra("Trial_min", trial_minutes);
                                    i.putExtra("Status", status);
                                    i.putExtra("ads_time", ads_time);
                                    startActivity(i);
                                }
                            }
                        });
                        ads.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                    } else {
                        progressDialog.hide();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<InfoResponse> call, Throwable t) {
                progressDialog.hide();
                Toast.makeText(InfoPage.this, "Unable to load details", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the like and dislike totals from the first entry of the "movie_info_details"
     * response. Every path through both callbacks hides the shared dialog.
     */
    private void loadMovieDetails() {
        // The dialog shown here and in loadContent is hidden once the details call answers or
        // fails. onStop cancels it otherwise.
        progressDialog.show();
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<MovieInfoResponse> userCall = service.movie_info_details("movie_info_details", device_type, api_version, movie_id, user_id, cookie);
        userCall.enqueue(new Callback<MovieInfoResponse>() {
            @Override
            public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
                MovieInfoResponse userResponse = response.body();
                if (userResponse == null) {
                    progressDialog.hide();
                    return;
                }
                movieInfoDetails = userResponse.getInfoDetails();
                try {
                    if (response.body().getResult_code().equals("200")) {
                        String total_like = String.valueOf(movieInfoDetails.get(0).getTotal_like());
                        like.setText(total_like);
                        String total_dislike = String.valueOf(movieInfoDetails.get(0).getTotal_dislike());
                        dislike.setText(total_dislike);
                        progressDialog.hide();

                    } else {
                        progressDialog.hide();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.hide();
                }
            }

            @Override
            public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
                progressDialog.hide();
            }
        });
    }

    /**
     * Sends the same "movie_info" request as loadContent but reads only the suggestion list and
     * trailer extras. It checks is_success instead of the result code. A null body or a failure
     * leaves the lists and views as they were.
     */
    private void loadContentSuggestion() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<InfoResponse> userCall = service.infoList("movie_info", device_type, api_version, movie_id, user_id, cookie);
        userCall.enqueue(new Callback<InfoResponse>() {
            @Override
            public void onResponse(Call<InfoResponse> call, Response<InfoResponse> response) {
                InfoResponse userResponse = response.body();
                if (userResponse == null) {
                    return;
                }
                suggestionDetails = userResponse.getSuggestionDetails();
                if (response.body().getIs_success().equals("true")) {
                    rvsuggestion.setLayoutManager(rvsuggestionManager);
                    // Each successful response builds a new adapter over the new list, using the
                    // application context rather than the activity.
                    suggestionAdapter = new FullScreenSuggestionAdapter(suggestionDetails, getApplicationContext());
                    rvsuggestion.setAdapter(suggestionAdapter);
                    suggestionAdapter.notifyDataSetChanged();

                    // The trailer row appears only when the response carries at least one trailer
                    // extra.
                    if (userResponse.getTrailerExtras().isEmpty()) {
                        trilorLayout.setVisibility(View.GONE);
                    } else {
                        trilorLayout.setVisibility(View.VISIBLE);
                        rv_trailor.setLayoutManager(rvTrailorManager);
                        trailorAdapter = new TrailorAdapter(userResponse.getTrailerExtras(), getApplicationContext());
                        rv_trailor.setAdapter(trailorAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<InfoResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through onBackPressed, which finishes the page.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page on key down and returns true, so the key counts as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Log.e("Tag", "The interstitial wasn't loaded yet.");
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        Log.e("Tag", "The interstitial wasn't loaded yet.");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate's own calls on first start, and again each time the page comes
        // back to the foreground, for example from PaymentActivity. So prices, paid status and
        // suggestions are fetched again every time.
        loadContent();
        loadContentSuggestion();
    }

    /**
     * Tells the server that the given notification was viewed; the result is only logged.
     */
    private void viewNotification(String notification_id) {
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ViewAllNotificationsResponse> call = apiHolder.viewNotification("view_user_notification",
                device_type, api_version, user_id, cookie, notification_id);
        call.enqueue(new Callback<ViewAllNotificationsResponse>() {
            @Override
            public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess.equals("true")) {
                        Log.e(TAG, "onResponse: view_notification updated ");
                    }
                }

            }

            @Override
            public void onFailure(Call<ViewAllNotificationsResponse> call, Throwable t) {
                try {
                    Log.e(TAG, "onFailure: " + t);
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * EventBus calls this on connection changes while the page is registered, between onStart and
     * onStop. On loss it sets Constant.IS_INTERNET_AVAILABLE to true and shows the error message.
     * On recovery it shows the success message only if that flag is set, then clears it, so one
     * success message follows each outage.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent connectionEvent) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + connectionEvent.isEnable());
        if (connectionEvent.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(InfoPage.this, parentLayout);

            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(InfoPage.this, parentLayout);

        }
    }
    @Override
    protected void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop limits connection messages to the time the
        // page is visible.
        EventBus.getDefault().register(this);
        if (countDownTimer != null) {
            // CountDownTimer.start counts from the moment it is called, so a banner timer left
            // from an earlier success starts a full 15 seconds again.
            countDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // cancel() dismisses the dialog so it does not stay open on a window that is no longer
        // visible.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // Pairs with the register in onStart; EventBus throws if a subscriber that is already
        // registered registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches a banner from a separate ads service with its own base URL. On success it shows the
     * image, stops the shimmer and schedules the next fetch. A failure or a status other than
     * "success" creates no new timer.
     */
    private void loadAddContent() {
        shimmercontainer.startShimmer();
        ApiHolder service = ServiceConnectionNewURL.getClient("https://ads.streaming-app.example/api/v1/").create(ApiHolder.class);
        Call<AddResponse> userCall = service.getAddInformation("728*90");
        userCall.enqueue(new Callback<AddResponse>() {
            @Override
            public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
                AddResponse body = response.body();
                if (body != null && body.getStatus().equals("success")) {
                    Log.e(TAG, "AddResponse: " + response.body().getResult().getImageUrl());
                    txadd.setVisibility(View.VISIBLE);
                    ImageUtils.glideImage(add_ImageView, response.body().getResult().getImageUrl(), R.drawable.default_ads_90);
                    shimmercontainer.hideShimmer();
                    // reload the ad after 15 seconds
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The timer runs 15000 ms in total with a tick every 1000 ms. onTick is empty,
                    // so only onFinish matters, and each successful fetch queues the next one 15
                    // seconds later.
                    countDownTimer = new CountDownTimer(15000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            loadAddContent();

                        }
                    };
                    // A response that arrives after onStop only builds the timer; onStart starts
                    // it once the page is visible again.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        countDownTimer.start();
                    }
                } else {
                    Log.e(TAG, "onResponse: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AddResponse> call, Throwable t) {
                try {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from calling loadAddContent after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
