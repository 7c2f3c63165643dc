/*
 * Shows the detail screen of one web series. It takes the series id from intent extras or a deep
 * link, then sends three separate "webseries_info" requests: one fills the details and the price
 * sheet, one the episode and trailer rows, and one the suggestion row. A tap on the poster or an
 * episode plays it in CustomVideoWebView, opens Login when no user data is stored, or expands the
 * payment bottom sheet, whose button passes the prices and ids on to PaymentActivity. The click
 * handlers read the pay mode, prices and ids that loadContent's reply stores in fields, and
 * episode taps are ignored until that reply arrives. A banner ad reloads every 15 seconds while
 * the screen is started, and connection events received between onStart and onStop show online or
 * offline messages.
 */
package fenretia.in;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.ArrayList;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.response.AddResponse;
import fenretia.in.response.InfoDetail;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.ViewAllNotificationsResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoPageWebSeries extends AppCompatActivity implements WebEpisodeAdapter.WebEpisodeAdapterListener {

    View parentLayout;
    ImageView ivImage, strike, trailer, download;
    private ImageView add_ImageView;
    private View ads;
    TextView tvName, tvTag, text_ratings, text_discount, like, dislike, views, starring, presentedBy, audio, minutes, release, director, pay, earn_coin, maturity_rating, content_advisory;
    ExpandableTextView tvDesc;
    public RecyclerView recyclerView, rvepisodes;
    private RecyclerView rvsuggestion, rv_suggestions;
    private LinearLayout linear_trailer, bottom_sheet;
    ImageView paidBadge, imgView;
    TextView coins, finalPrice, actualPrice, likes, viewss, movieName;
    ExpandableRelativeLayout personal_info_expandableLayout;
    Button payment;
    private BottomSheetBehavior sheetBehavior;
    /**
     * user_id, cookie, userName, name and mobileNo are read from the "login_user_pass" preferences
     * in onCreate and fall back to "" when absent. The price, paid-state and id fields stay null
     * until a successful loadContent reply sets them.
     */
    String api_version, device_type, actualAmt, finalAmt, walletAmt, walletCoin, alreadyPaid, user_id, cookie, series_name, series_id, movie_id, name, userName, mobileNo;
    /**
     * loadContent sets all of these. imageUri gates sharing, trailer_url feeds the trailer player,
     * episode_id and episode_name describe the first episode, and pay_mode decides whether a tap
     * plays or asks for payment.
     */
    String imageUri, trailer_url, productionId, episode_id, episode_name, pay_mode;
    public SwipeRefreshLayout refreshLayout;
    AppPrefs appPrefs;
    private AlertDialog progressDialog;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    public LinearLayoutManager layoutManager;
    private RecyclerView.LayoutManager rvsuggestionManager, rv_suggestionsManager;
    FullScreenWebSuggestionAdapter suggestionAdapter;
    FullScreenWebSuggestionAdapter fullScreenWebSuggestionAdapter;
    private RecyclerView.LayoutManager rvepisodesManager, rvTrailorManager;
    WebEpisodeAdapter webEpisodeAdapter;
    private TextView txtContentUnavailable, txadd;
    WebInfoResponse webInfoResponse;
    ShimmerFrameLayout shimmercontainer;
    public RecyclerView rv_trailor;
    ImageView wishList;
    /**
     * Holds the pending 15-second banner reload. It is cancelled before a new one is made, and
     * again in onStop and onDestroy.
     */
    private CountDownTimer countDownTimer;
    ArrayList<InfoDetail> infoDetails = new ArrayList<>();
    ArrayList<WebSuggestion> suggestionDetails = new ArrayList<>();
    /**
     * Each loadContent and loadEpisodes reply replaces this list. Episode taps index it by row
     * position, so they read whichever list was assigned last.
     */
    ArrayList<EpisodeDetails> episodeDetails = new ArrayList<>();
    ArrayList<WebInfoResponse> webInfoResponses = new ArrayList<>();
    ImageView share;
    private LinearLayout trilorLayout;
    /**
     * These come from loadContent's reply and are forwarded unchanged as the Pay_source,
     * Play_status and Trial_min extras to the player and payment screens.
     */
    String pay_source, play_status, trial_minutes;
    AppCompatImageButton paymentClose;
    WebSeriesTrailorAdapter webSeriesTrailorAdapter;
    Button buttonToggle;
    /**
     * This field, not the activity itself, is what the episode adapter receives, so episode row
     * taps run the handler assigned at the end of onCreate.
     */
    WebEpisodeAdapter.WebEpisodeAdapterListener listener;
    String watch_coin;
    String videoPlaySecond = "0";
    /**
     * Sent as the "Status" extra to PaymentActivity. Nothing in this class reassigns it.
     */
    String status = "2";
    String mName;
    /**
     * Set only when the launching intent carries "notification_id". It is then reported to the
     * server as viewed.
     */
    String notification_id;
    private static final String TAG = "InfoPageWebSeries";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("InfoPageWebSeries", "onCreate() returned: " + true);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and off non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_info_page_webseries);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        }
        // The spinner dialog shown while loadContent waits for its reply.
        progressDialog = new SpotsDialog(this, R.style.Custom);
        movie_id = getIntent().getStringExtra("MovieId");
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        // A missing key yields "", so the later login check treats a user with no stored email,
        // name and phone as not logged in.
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        userName = sharedprefs.getString("emailid", "");
        name = sharedprefs.getString("Nme", "");
        mobileNo = sharedprefs.getString("phone", "");
        ivImage = (ImageView) findViewById(R.id.ivImage);
        parentLayout = (View) findViewById(R.id.root);
        tvName = (TextView) findViewById(R.id.tvName);
        tvTag = (TextView) findViewById(R.id.tvTag);
        rvsuggestion = (RecyclerView) findViewById(R.id.rvsuggestion);
        rv_suggestions = (RecyclerView) findViewById(R.id.rv_suggestions);
        rv_trailor = (RecyclerView) findViewById(R.id.rvtrailer);
        trilorLayout = (LinearLayout) findViewById(R.id.trailorlayout);
        text_ratings = (TextView) findViewById(R.id.text_ratings);
        like = (TextView) findViewById(R.id.like);
        download = (ImageView) findViewById(R.id.download);
        strike = (ImageView) findViewById(R.id.strike);
        dislike = (TextView) findViewById(R.id.dislike);
        views = (TextView) findViewById(R.id.views);
        linear_trailer = (LinearLayout) findViewById(R.id.linear_trailer);
        trailer = (ImageView) findViewById(R.id.trailer);
        starring = (TextView) findViewById(R.id.starring);
        paidBadge = (ImageView) findViewById(R.id.paidBadge);
        text_discount = (TextView) findViewById(R.id.text_discount);
        presentedBy = (TextView) findViewById(R.id.presentedBy);
        audio = (TextView) findViewById(R.id.audio);
        minutes = (TextView) findViewById(R.id.minutes);
        release = (TextView) findViewById(R.id.release);
        director = (TextView) findViewById(R.id.director);
        pay = (TextView) findViewById(R.id.pay);
        share = (ImageView) findViewById(R.id.share);
        earn_coin = (TextView) findViewById(R.id.earn_coin);
        maturity_rating = (TextView) findViewById(R.id.maturity_rating);
        content_advisory = (TextView) findViewById(R.id.content_advisory);
        tvDesc = (ExpandableTextView) findViewById(R.id.tvDesc);
        rvepisodes =  findViewById(R.id.rvepisodes);
        wishList = (ImageView) findViewById(R.id.wishList);
        bottom_sheet = (LinearLayout) findViewById(R.id.bottom_sheet);
        ads = findViewById(R.id.ads);
        add_ImageView = ads.findViewById(R.id.add);
        txadd = ads.findViewById(R.id.tx_add);
        shimmercontainer = ads.findViewById(R.id.s_container);
        // Shimmer runs over the banner until loadAddContent has a successful reply.
        shimmercontainer.startShimmer();
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        coins = (TextView) bottom_sheet.findViewById(R.id.coins);
        finalPrice = (TextView) bottom_sheet.findViewById(R.id.finalPrices);
        actualPrice = (TextView) bottom_sheet.findViewById(R.id.actualPrices);
        likes = (TextView) bottom_sheet.findViewById(R.id.likes);
        viewss = (TextView) bottom_sheet.findViewById(R.id.viewss);
        movieName = (TextView) bottom_sheet.findViewById(R.id.movieName);
        imgView = (ImageView) bottom_sheet.findViewById(R.id.imgView);
        payment = (Button) bottom_sheet.findViewById(R.id.payment);
        // The purchase sheet starts hidden. Only a tap on paid, unpaid content by a logged-in user
        // expands it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        webInfoResponse = new WebInfoResponse();

        // Precedence of the id: "MovieId" extra first, then the "movie_id" bundle value, then the
        // deep-link "w" parameter, which overrides both.
        Bundle bundle = getIntent().getExtras();
        // The "movie_id" extra is read only when no "MovieId" extra came in. A deep link below
        // still overrides the id.
        if (bundle != null && TextUtils.isEmpty(movie_id)) {
            movie_id = bundle.getString("movie_id");
            int notificationid = bundle.getInt("notificationid", -1);
            NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // When the intent has no "notificationid", the default -1 is passed to cancel.
            notificationmanager.cancel(notificationid);
        }
        notification_id = getIntent().getStringExtra("notification_id");
        if (notification_id != null) {
            viewNotification(notification_id);
        }
        // Deep link: the series id comes in the "w" query parameter
        Uri data = this.getIntent().getData();
        if (data != null) {
            Log.e(TAG, "onCreate: " + data.getQueryParameters("movie_id"));
            Log.e(TAG, "onCreate: " + data.getQuery());
            movie_id = data.getQueryParameters("w").get(0);
            Log.e(TAG, "onCreate: " + movie_id);
        }
        // All four requests are asynchronous and their replies can arrive in any order. Each one
        // fills only its own views, so the order of these calls does not matter. onResume runs
        // after onCreate as well and sends the three webseries_info requests again.
        loadAddContent();
        loadContent();
        loadContentSuggestion();
        loadEpisodes();


        // The purchase button sends the first episode's id as "MovieId" and the series id as
        // "Movie_id". These values come from loadContent's reply, so they stay null if it has not
        // succeeded yet.
        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                Intent intent = new Intent(InfoPageWebSeries.this, PaymentActivity.class);
                intent.putExtra("MovieName", series_name);
                intent.putExtra("ActualPrice", actualAmt);
                intent.putExtra("FinalPrice", finalAmt);
                intent.putExtra("WalletAmt", walletAmt);
                intent.putExtra("WalletCoin", walletCoin);
                intent.putExtra("MovieId", episode_id);
                intent.putExtra("Movie_id", series_id);
                intent.putExtra("Pay_source", pay_source);
                intent.putExtra("Play_status", play_status);
                intent.putExtra("Video_Play_Second", "");
                intent.putExtra("Production_id", productionId);
                intent.putExtra("Watch_coin", watch_coin);
                intent.putExtra("Trial_min", trial_minutes);
                intent.putExtra("Status", status);
                startActivity(intent);
            }
        });


        // The layout managers are created after the requests are enqueued. Retrofit delivers
        // Android callbacks on the main thread, after onCreate returns, so the managers exist by
        // the time loadEpisodes and loadContentSuggestion attach them.
        rvsuggestionManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_suggestionsManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvepisodesManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTrailorManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // The heart icon switches to filled before the request is sent, and stays filled whatever
        // the server replies.
        wishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                Intent intent = new Intent(InfoPageWebSeries.this, StrikeWebView.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is the title, the description and a link carrying movie_id as
                // "w", the same parameter the deep-link branch in onCreate reads back.
                String shareLink = tvName.getText() + "\n" + tvDesc.getText().toString() + "\n" + "https://streamapp.example/app?w=" + movie_id + "&t=ipws&" + "pt=1";
                // imageUri is set only by a successful loadContent reply, so a tap before that
                // shares nothing.
                if (imageUri == null) {
                    return;
                }
                Utils.shareApp(InfoPageWebSeries.this, shareLink, movie_id, imageUri.toString());
            }
        });

        // Plays trailer_url from loadContent's reply. Before that reply, the extra is null.
        trailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoPageWebSeries.this, UpcomingVideo.class);
                intent.putExtra("type", "trailer_simple");
                intent.putExtra("trailer_url", trailer_url);
                intent.putExtra("Movie_name", series_name);
                intent.putExtra("video_unique_id", movie_id);
                startActivity(intent);
            }
        });

        // This listener is assigned after loadEpisodes is enqueued. The episode reply is handled
        // later on the main thread, so the adapter built there receives this listener and not
        // null.
        listener = new WebEpisodeAdapter.WebEpisodeAdapterListener() {
            @Override
            public void onMessageRowClicked(int position, ArrayList list) {
                // pay_mode is null until loadContent succeeds, so an episode tap before then does
                // nothing.
                if (pay_mode == null) {
                    return;
                }
                // Only content that is "Paid" and marked "Notpaid" needs a purchase. Any other
                // combination plays directly.
                if (pay_mode.equalsIgnoreCase("Paid") && alreadyPaid.equalsIgnoreCase("Notpaid")) {
                    // If email, name and phone are all "" (nothing stored at login), the user is
                    // sent to Login. Otherwise the price sheet opens.
                    if (userName.equalsIgnoreCase("") && name.equalsIgnoreCase("") && mobileNo.equalsIgnoreCase("")) {
                        Intent intent = new Intent(InfoPageWebSeries.this, Login.class);
                        startActivity(intent);
                    } else {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                } else {
                    Intent intent = new Intent(InfoPageWebSeries.this, CustomVideoWebView.class);
                    // The tapped row's episode id, info and name come from episodeDetails at the
                    // same position the adapter reported.
                    intent.putExtra("MovieId", episodeDetails.get(position).getEpisode_id());
                    intent.putExtra("Movie_id", series_id);
                    intent.putExtra("Production_id", productionId);
                    intent.putExtra("Video_Info", episodeDetails.get(position).getVideo_info());
                    intent.putExtra("Episode_name", episodeDetails.get(position).getEpisode_name());
                    intent.putExtra("Pay_source", pay_source);
                    intent.putExtra("Play_status", play_status);
                    intent.putExtra("Trial_min", trial_minutes);
                    intent.putExtra("pos", position);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        };


    }
    /**
     * Adds the series (movie_id) to the user's download list on the server. A null body or a
     * failure ends silently, and only an is_success of "true" shows the server's message.
     */
    private void setDownload() {
        ApiHolder apiService =
                ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = apiService.addDownloadList("download_list_add", device_type, api_version, movie_id, user_id, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                ResetResponse addResponse = response.body();
                if (addResponse == null) {
                    return;
                }
                String flag = addResponse.getIs_success();
                if (flag.equals("true")) {
                    Toast.makeText(InfoPageWebSeries.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Same request shape as setDownload but with the "wish_list_add" action. The icon has already
     * been set by the click handler, whatever the outcome.
     */
    private void setWishList() {
        ApiHolder apiService =
                ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> call = apiService.addWishList("wish_list_add", device_type, api_version, movie_id, user_id, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                ResetResponse addResponse = response.body();
                if (addResponse == null) {
                    return;
                }
                String flag = addResponse.getIs_success();
                if (flag.equals("true")) {
                    Toast.makeText(InfoPageWebSeries.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Looks up the expandable layout on every call and flips it between expanded and collapsed.
     */
    public void personal_info(View v) {
        personal_info_expandableLayout = (ExpandableRelativeLayout) findViewById(R.id.personal_info_expandableLayout);
        // toggle the expandable Layout
        personal_info_expandableLayout.toggle();
    }

    private void loadContent() {
        // The callback hides this dialog once a reply arrives or the request fails. onStop cancels it.
        progressDialog.show();
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<WebInfoResponse> infoResponseCall = apiService.webinfoList("webseries_info", device_type, api_version, movie_id, user_id, cookie);
        infoResponseCall.enqueue(new Callback<WebInfoResponse>() {
            @Override
            public void onResponse(Call<WebInfoResponse> call, final Response<WebInfoResponse> response) {
                WebInfoResponse infoResponse = response.body();
                // Hidden before the null check so that an empty body does not leave the spinner
                // up.
                progressDialog.hide();
                if (infoResponse == null) {
                    return;
                }
                // Assigned before the success check, so even an unsuccessful reply replaces the
                // list that episode taps index.
                episodeDetails = infoResponse.getWebseriesEpisodes();
                // Any exception thrown while reading the reply stops the remaining assignments, so
                // the fields after that point keep their earlier values, and the poster tap
                // handler is not installed.
                try {
                    if (response.body().getIs_success().equals("true")) {
                        starring.setText(response.body().getStarring());
                        presentedBy.setText(response.body().getPresents_by());
                        audio.setText(response.body().getAudio_language());
                        alreadyPaid = response.body().getAlready_paid();
                        earn_coin.setText(response.body().getEarn_coin());
                        // A maturity rating of "18" shows as "18+". The same suffix is appended to
                        // episode_name below.
                        maturity_rating.setText(response.body().getMaturity_rating() + "+");
                        content_advisory.setText(response.body().getVideo_advisory());
                        String total_discount = response.body().getTotal_discount();
                        actualAmt = response.body().getActual_amount();
                        // The struck-through actual price sits beside the final price. For
                        // example, an actual "199" and a final "149" show "₹ 199" crossed out and
                        // "₹ 149.00".
                        actualPrice.setText("₹ " + response.body().getActual_amount());
                        actualPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        finalPrice.setText("₹ " + response.body().getFinal_amount() + ".00");
                        // The pay label depends on the actual amount being "NA", but otherwise
                        // shows the final amount with ".00" added.
                        if (response.body().getActual_amount().equalsIgnoreCase("NA")) {
                            pay.setText("NA");
                        } else {
                            pay.setText("₹ " + response.body().getFinal_amount() + ".00");
                        }
                        if (response.body().getImdb_rating().equalsIgnoreCase("NA")) {
                            text_ratings.setText("NA");
                        } else {
                            text_ratings.setText(response.body().getImdb_rating());
                        }
                        release.setText(response.body().getRelese_year());
                        director.setText(response.body().getDirectors());
                        response.body().getAds_img();
                        imageUri = response.body().getImage_url();
                        ImageUtils.glideImage(ivImage, response.body().getImage_url(), R.drawable.edittextorangeblack);
                        tvName.setText(response.body().getSeries_name());
                        series_name = response.body().getSeries_name();
                        series_id = response.body().getWebseries_id();
                        movieName.setText(response.body().getSeries_name());
                        mName = response.body().getSeries_name();
                        tvDesc.setText(response.body().getDescription());
                        productionId = response.body().getProduction_id();
                        // The first episode is taken only when the list has one.
                        if (!episodeDetails.isEmpty()) {
                            episode_id = episodeDetails.get(0).getEpisode_id();
                            episode_name = episodeDetails.get(0).getEpisode_name() + " | " + response.body().getMaturity_rating() + "+";
                        }
                        pay_mode = response.body().getPayment_mode();
                        pay_source = response.body().getPayment_source();
                        play_status = response.body().getPlaying_status();
                        trial_minutes = response.body().getTrial_min();
                        finalAmt = response.body().getFinal_amount();
                        actualAmt = response.body().getActual_amount();
                        walletAmt = response.body().getWallet_amount();
                        walletCoin = response.body().getWallet_coin();
                        watch_coin = response.body().getWatch_coin();
                        trailer_url = response.body().getTrailer_url();
                        // The toolbar title is the first episode's name with the rating, for
                        // example "Ep 1 | 18+". With an empty episode list it keeps whatever
                        // episode_name held before.
                        getSupportActionBar().setTitle(episode_name);
                        coins.setText("Total Coins Required " + response.body().getWatch_coin());
                        // The discount label shows only for paid content with a non-empty
                        // discount. Otherwise the badge and the label are both hidden.
                        if (response.body().getPayment_mode().equalsIgnoreCase("Paid") && !TextUtils.isEmpty(response.body().getTotal_discount())) {
                            text_discount.setText(total_discount + " \n off");
                        } else {
                            text_discount.setVisibility(View.GONE);
                            paidBadge.setVisibility(View.GONE);
                        }

                        // commit writes these preference values synchronously before the callback
                        // continues.
                        editor.putString("earnCoin", response.body().getEarn_coin());
                        editor.putString("viewMinutes", response.body().getView_minute());
                        editor.commit();
                        progressDialog.hide();

                        // The poster plays or sells the first episode. It reads pay mode from this
                        // captured reply but reads alreadyPaid from the field, which a later reply
                        // may have changed.
                        ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (response.body().getPayment_mode().equalsIgnoreCase("Paid") && alreadyPaid.equalsIgnoreCase("Notpaid")) {
                                    if (userName.equalsIgnoreCase("") && name.equalsIgnoreCase("") && mobileNo.equalsIgnoreCase("")) {
                                        Intent intent = new Intent(InfoPageWebSeries.this, Login.class);
                                        startActivity(intent);
                                    } else {
                                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    }
                                } else {
                                    Intent intent = new Intent(InfoPageWebSeries.this, CustomVideoWebView.class);
                                    intent.putExtra("MovieId", episode_id);
                                    intent.putExtra("Movie_id", series_id);
                                    intent.putExtra("Movie_name", mName);
                                    intent.putExtra("Episode_name", episode_name);
                                    intent.putExtra("Pay_source", pay_source);
                                    intent.putExtra("Play_status", play_status);
                                    intent.putExtra("Production_id", productionId);
                                    intent.putExtra("Trial_min", trial_minutes);
                                    startActivity(intent);
                                }
                            }
                        });
                        ads.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(Call<WebInfoResponse> call, Throwable t) {
                Log.e(TAG, "loadContent onFailure: " + t);
                progressDialog.hide();
            }
        });
    }

    /**
     * Sends the same "webseries_info" request as loadContent, but uses only the episode list and
     * the trailer extras from its reply.
     */
    private void loadEpisodes() {
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<WebInfoResponse> infoResponseCall = apiService.webinfoList("webseries_info", device_type, api_version, movie_id, user_id, cookie);
        infoResponseCall.enqueue(new Callback<WebInfoResponse>() {
            @Override
            public void onResponse(Call<WebInfoResponse> call, Response<WebInfoResponse> response) {
                WebInfoResponse infoResponse = response.body();
                if (infoResponse == null) {
                    return;
                }
                episodeDetails = infoResponse.getWebseriesEpisodes();
                if (response.body().getIs_success().equals("true")) {
                    rvepisodes.setLayoutManager(rvepisodesManager);
                    // The adapter gets the list from this reply, while taps index the
                    // episodeDetails field. Both refer to this reply's list until another reply
                    // reassigns the field.
                    webEpisodeAdapter = new WebEpisodeAdapter(-1, episodeDetails, getApplicationContext(), listener);
                    rvepisodes.setAdapter(webEpisodeAdapter);
                    webEpisodeAdapter.notifyDataSetChanged();

                    // The trailer section appears only when the reply lists at least one trailer
                    // extra. Otherwise the whole layout is removed from view.
                    if (infoResponse.getTrailerExtras().isEmpty()) {
                        trilorLayout.setVisibility(View.GONE);
                    } else {
                        trilorLayout.setVisibility(View.VISIBLE);
                        rv_trailor.setLayoutManager(rvTrailorManager);
                        webSeriesTrailorAdapter = new WebSeriesTrailorAdapter(infoResponse.getTrailerExtras(), getApplicationContext());
                        rv_trailor.setAdapter(webSeriesTrailorAdapter);
                    }

                }

            }

            @Override
            public void onFailure(Call<WebInfoResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the same "webseries_info" request a third time and uses only the series suggestions,
     * which fill the horizontal row.
     */
    private void loadContentSuggestion() {
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<WebInfoResponse> infoResponseCall = apiService.webinfoList("webseries_info", device_type, api_version, movie_id, user_id, cookie);
        infoResponseCall.enqueue(new Callback<WebInfoResponse>() {
            @Override
            public void onResponse(Call<WebInfoResponse> call, Response<WebInfoResponse> response) {
                WebInfoResponse infoResponse = response.body();
                if (infoResponse == null) {
                    return;
                }
                suggestionDetails = infoResponse.getSeriessuggestion();
                if (response.body().getIs_success().equals("true")) {
                    rvsuggestion.setLayoutManager(rvsuggestionManager);
                    suggestionAdapter = new FullScreenWebSuggestionAdapter(suggestionDetails, getApplicationContext());
                    rvsuggestion.setAdapter(suggestionAdapter);
                    suggestionAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<WebInfoResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here by returning true, so that key press does not
        // reach onBackPressed. Other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                Log.e("Tag", "The interstitial wasn't loaded yet.");
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        Log.e("Tag", "The interstitial wasn't loaded yet.");
        finish();
        finish();
    }

    /**
     * The adapter is given the listener field, so this method does not handle episode taps.
     */
    @Override
    public void onMessageRowClicked(int position, ArrayList episodeDetails) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadContent();
        loadContentSuggestion();
        loadEpisodes();

    }

    /**
     * Reports the opened notification to the server as viewed. The reply is only logged, and a
     * failure changes nothing on screen.
     */
    private void viewNotification(String notification_id){
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ViewAllNotificationsResponse> call = apiService.viewNotification("view_user_notification", device_type, api_version, user_id, cookie,notification_id);
        call.enqueue(new Callback<ViewAllNotificationsResponse>() {
            @Override
            public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                // Guards against a null body before reading isSuccess.
                if (response.body() != null && response.body().isSuccess.equals("true")){
                    Log.e(TAG, "onResponse: view_notification updated " );
                }
            }

            @Override
            public void onFailure(Call<ViewAllNotificationsResponse> call, Throwable t) {
                try {
                    Log.e(TAG, "onFailure: "+t );
                }catch (Exception e){
                }
            }
        });
    }


    @Subscribe
    public void connectionCallback(ConnectionEvent event) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + event.isEnable());
        // Constant.IS_INTERNET_AVAILABLE works here as a lost-connection marker. Going offline
        // sets it true and shows the error, and the next online event clears it and shows the
        // success message. Two online events in a row therefore show success once.
        if (event.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(InfoPageWebSeries.this, parentLayout);
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(InfoPageWebSeries.this, parentLayout);
        }
    }
    /**
     * Fetches the 728*90 banner from the ad host. While the screen is started, each successful
     * load schedules the next one after 15 s. A failed or non-success reply ends the cycle.
     */
    private void loadAddContent() {
        // The shimmer restarts on every reload, including timer-driven ones, until the new image
        // reply arrives.
        shimmercontainer.startShimmer();
        ApiHolder apiService = ServiceConnectionNewURL.getClient("https://ads.streamapp.example/api/v1/").create(ApiHolder.class);
        Call<AddResponse> call = apiService.getAddInformation("728*90");
        call.enqueue(new Callback<AddResponse>() {
            @Override
            public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
                AddResponse addResponse = response.body();
                // A null body or any status other than "success" only logs, and no next reload is
                // scheduled.
                if (addResponse != null && addResponse.getStatus().equals("success")) {
                    txadd.setVisibility(View.VISIBLE);
                    ImageUtils.glideImage(add_ImageView, response.body().getResult().getImageUrl(), R.drawable.default_ads_90);
                    shimmercontainer.hideShimmer();
                    // Cancelling first means at most one reload timer is pending, even when
                    // onRestart starts a new chain while an old timer is still running.
                    if (countDownTimer != null) countDownTimer.cancel();
                    // A reply can arrive after onStop. Returning here avoids scheduling a reload
                    // for a stopped screen, and onRestart resumes the chain later.
                    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        return;
                    }
                    // Waits 15000 ms in total. The 1000 ms tick does nothing.
                    countDownTimer = new CountDownTimer(15000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // reload the ad after 15 seconds
                            loadAddContent();
                        }
                    }.start();
                } else {
                    Log.e(TAG, "onResponse: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<AddResponse> call, Throwable t) {

            }
        });


    }
    @Override
    protected void onStart() {
        super.onStart();
        // The guard keeps the activity from registering twice, which EventBus rejects when a
        // subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the ad reload chain that onStop cancelled.
        loadAddContent();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending reload from calling loadAddContent on a destroyed
        // activity.
        if(countDownTimer !=null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops connection events while the screen is not visible. onStart registers again.
        EventBus.getDefault().unregister(this);
        if(countDownTimer !=null)   countDownTimer.cancel();
        // Cancels the spinner so it does not stay attached while the activity is stopped. The next
        // loadContent shows it again.
        if(progressDialog !=null)   progressDialog.cancel();
    }
}
