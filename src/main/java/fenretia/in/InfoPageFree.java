/*
 * Shows one movie's detail page with an embedded HLS player that plays the title with client-side
 * IMA ads, plus a rotating banner ad, a price and payment sheet, suggestions and trailers.
 * onCreate resolves the movie id from the intent or a deep link and starts two requests: the
 * banner, and movie_info, whose success leads to movie_info_details, then movie_play, which
 * supplies the stream and ad tag URIs and ends in initializePlayer. The fields player, mediauri,
 * resumePosition, isActive and timer are shared between those callbacks and the lifecycle methods.
 * onPause (API 23 and lower) or onStop (API 24 and up) release the player, onStop first saving the
 * position, and onResume rebuilds it once a stream URI is known. The playback position is reported
 * through insertMovieSecond on play/pause changes, quality changes, fullscreen toggles, exits and
 * each banner refresh, and a 100 ms poll reports one actual view once playback passes the view
 * threshold.
 */
package fenretia.in;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.resolutions.TrackSelectionDialog;
import fenretia.in.response.AddResponse;
import fenretia.in.response.GenericResponse;
import fenretia.in.response.InfoDetail;
import fenretia.in.response.InfoResponse;
import fenretia.in.response.PlayDetails;
import fenretia.in.response.PlayResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.SuggestionDetails;
import fenretia.in.storage.AppPrefs;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Declared as a control-bar visibility listener and a player listener, but onVisibilityChange is
 * empty, and playback events are handled by the anonymous listener that initializePlayer adds to
 * each new player.
 */
public class InfoPageFree extends AppCompatActivity implements StyledPlayerControlView.VisibilityListener, Player.Listener {
    private static final String TAG = "InfoPageFree";
    TextView tvName, tvNameVideo, tvTag, starring, text_ratings, maturity_rating, earn_coin, release, director, text_discount, coins, finalPrice, actualPrice, likes, viewss, movieName;
    String userName, name, mobileNo, coin, mName;
    ImageView ivImage, setting, back, download;
    public RecyclerView recyclerView;
    StyledPlayerView playerView;
    private ImageButton playPauseButton;
    Uri mediauri, adUri;
    /**
     * Raw strings from the movie_info response, kept to pass on to the payment and player screens;
     * ads_time holds the ad-break list as JSON array text, which loadContent parses into
     * final_ads_time.
     */
    String actualAmt, imageUri, finalAmt, walletAmt, walletCoin, pay_source, play_status, trial_minutes, watch_coin, ads_time, movie_name, productionId, movie_id;
    /**
     * viewMinutes and trial_mins are parsed from movie_info; loadMovieDetails multiplies them by
     * 1000 into stopAtMsec and tmin, so a response value of 45 becomes 45000 ms.
     */
    int viewMinutes, tmin, trial_mins, stopAtMsec;
    private LinearLayout trilorLayout;
    public LinearLayoutManager layoutManager;
    ImageView videoads, wishList, strike, share, paidBadge;
    private RecyclerView rvsuggestion, rv_suggestions, rv_trailor;
    public SwipeRefreshLayout refreshLayout;
    TextView minutes, audio, presentedBy, dislike, pay, like, views, content_advisory;
    Button payment, aspectRatio;
    ImageView imgView;
    private RecyclerView.LayoutManager rvsuggestionManager;
    private RecyclerView.LayoutManager rv_suggestionsManager;
    private RecyclerView.LayoutManager rvTrailorManager;
    /**
     * status starts as "1" and is passed unchanged to PaymentActivity and CustomVideo; seconds
     * holds the last computed playback position in whole seconds, as text.
     */
    String user_id, cookie, api_version, device_type, alreadyPaid,
            seconds, status = "1";
    private View ads;
    ExpandableRelativeLayout personal_info_expandableLayout;
    FullScreenSuggestionAdapter suggestionAdapter;
    FullScreenSuggestionAdapter fullScreenSuggestionAdapter;
    TrailorAdapter trailorAdapter;
    ExpandableTextView tvDesc;
    private ImageView add_ImageView;
    private TextView txadd;
    ShimmerFrameLayout shimmercontainer;
    /**
     * Empty until the user picks a rendition in the quality sheet. While it is empty the sheet
     * preselects the lowest available rendition; otherwise it preselects the one whose label
     * matches this value.
     */
    String videoQuality = "";
    /**
     * True while the player fills the landscape screen; the back key, back press, back icon and
     * aspect button all read it to decide between collapsing the player and leaving the screen.
     */
    boolean fullscreen = false;
    boolean ad_flag = true;
    /**
     * Drives the 15 s banner refresh: loadAddContent replaces it after each successful fetch,
     * onStart restarts it, and onStop and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;
    RadioButton url144, url240, url360, url480, url720, url1080;
    /**
     * Replaced by a fresh selector on every initializePlayer call; the track-selection dialog
     * reads whichever one is current.
     */
    DefaultTrackSelector trackSelector = null;
    /**
     * resumePosition is in milliseconds, while playPosition and resumeQualityPosition hold
     * seconds. -1 means no position, and initializePlayer seeks only when resumePosition differs
     * from -1.
     */
    private int resumePosition = -1,
            playPosition = -1,
            resumeQualityPosition = -1;
    String url_360, url_240, url_144, url_480, url_720, url_1080,
            videoPlaySecond, videoUrl,
            ipAddress = "";
    /**
     * Ad-break times parsed from the ads_time JSON array: the text [30, 600] gives {30, 600}, and
     * an element that is not an integer leaves a null in its slot.
     */
    Integer[] final_ads_time;
    FrameLayout frame;
    TextView titleTextView;
    /**
     * Prevents a second track-selection dialog from opening; it is set when one is shown and
     * cleared by that dialog's dismiss listener.
     */
    private boolean isShowingTrackSelectionDialog;

    ArrayList<InfoDetail> infoDetails = new ArrayList<>();
    ArrayList<MovieInfoDetails> movieInfoDetails = new ArrayList<>();
    ArrayList<SuggestionDetails> suggestionDetails = new ArrayList<>();

    ArrayList<PlayDetails> playDetails = new ArrayList<>();

    AppPrefs appPrefs;
    private AlertDialog progressDialog;
    private FrameLayout frameLayout;
    public boolean isCancelHide = false;
    /**
     * Set to true right after actualView is requested and never cleared in this class, so the
     * polling task reports a view at most once per activity instance, even across rebuilt players.
     */
    public boolean isViewCount = false;
    Button buttonToggle;
    private BottomSheetBehavior sheetBehavior;
    private LinearLayout bottom_sheet;
    ImageButton btn_close;
    private boolean tested_ok = false;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    BottomSheetDialog dialog;

    NestedScrollView nestedScrollView;
    private View parentLayout;
    private static final int MIN_DISTANCE = 150;
    private int mediavolume;
    private AudioManager audioManager;
    private float baseX, baseY;
    private int brightness;
    private boolean finLeft, finRight, finBottom, finTop, intLeft, intRight, intBottom, intTop;
    private int device_width, device_height, sWidth, sHeight;

    private long diffX, diffY;
    private ImageButton btnList, btnClose;
    private Boolean screen_swipe_move = false;


    private double seekSpeed = 0.0;

    private DefaultTrackSelector.Parameters trackSelectionParameters;
    private Tracks lastSeenTracksInfo;

    private boolean startAutoPlay;
    private int startItemIndex;
    private long startPosition;
    ExoPlayer player;
    /**
     * Created lazily by getClientSideAdsLoader and kept across player rebuilds; onDestroy detaches
     * and releases it.
     */
    private AdsLoader clientSideAdsLoader;
    private SubtitleView subtitleView;
    private ImageButton selectTracksButton;
    /**
     * True from onResume until releasePlayer; the polling task cancels itself when it reads false.
     */
    private boolean isActive = false;

    /**
     * Period of the playback-position poll that initializePlayer schedules: ten checks per second.
     */
    private final static int POOLING_INTERVAL_MS = 100;
    private Timer timer;
    private String seekDur;

    private String videoscreentype;

    private Window window;

    /**
     * Secures the window, binds views, resolves the movie id, starts the banner and movie_info
     * requests, and installs the click handlers. movie_id must be resolved before loadContent
     * runs, because that request sends it; the views that the request callbacks fill are bound
     * earlier in this method, and Retrofit delivers those callbacks on the main thread only after
     * onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // Block screenshots and screen recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The layout must be set before any findViewById below; the FLAG_SECURE call above works
        // on the window, so it can come first.
        setContentView(R.layout.infopagefree);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_black));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A single progress dialog is shared by loadContent and loadMovieDetails, which each show
        // it before their request and hide it on every outcome.
        progressDialog = new SpotsDialog(this, R.style.Custom);

        // First source of the movie id; the extras check and the deep-link data below can fill or
        // override it.
        movie_id = getIntent().getStringExtra("MovieId");

        // Only the value "full" is checked later in this method; any other value, or a missing
        // extra, keeps the normal layout.
        this.videoscreentype = getIntent().getStringExtra("type");

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(this);

        // Session values saved under login_user_pass. The user id and cookie go with every API
        // request, and when email, name and phone are all empty, a tap on an unpaid paid title
        // sends the user to Login.
        sharedprefs=getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);

        editor=sharedprefs.edit();

        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        userName = sharedprefs.getString("emailid", "");
        name = sharedprefs.getString("Nme", "");
        mobileNo = sharedprefs.getString("phone", "");
        ivImage = findViewById(R.id.ivImage);
        tvName = findViewById(R.id.tvName);
        parentLayout = findViewById(R.id.root0);
        tvNameVideo = findViewById(R.id.tvNameVideo);
        tvTag = findViewById(R.id.tvTag);
        setting = findViewById(R.id.setting);
        rvsuggestion = findViewById(R.id.rvsuggestion);
        rv_trailor = findViewById(R.id.rvtrailer);
        trilorLayout = findViewById(R.id.trailorlayout);
        rv_suggestions = findViewById(R.id.rv_suggestions);
        text_ratings = findViewById(R.id.text_ratings);
        aspectRatio = findViewById(R.id.aspectRatio);
        like = findViewById(R.id.like);

        videoads = findViewById(R.id.videoads);
        strike = findViewById(R.id.strike);
        dislike = findViewById(R.id.dislike);
        views = findViewById(R.id.views);
        starring = findViewById(R.id.starring);
        share = findViewById(R.id.share);
        pay = findViewById(R.id.pay);
        back = findViewById(R.id.back);
        presentedBy = findViewById(R.id.presentedBy);
        audio = findViewById(R.id.audio);
        minutes = findViewById(R.id.minutes);
        release = findViewById(R.id.release);
        director = findViewById(R.id.director);
        wishList = findViewById(R.id.wishList);
        paidBadge = findViewById(R.id.paidBadge);
        maturity_rating = findViewById(R.id.maturity_rating);
        content_advisory = findViewById(R.id.content_advisory);
        text_discount = findViewById(R.id.text_discount);
        nestedScrollView = findViewById(R.id.nestedView);
        tvDesc = findViewById(R.id.tvDesc);
        earn_coin = findViewById(R.id.earn_coin);
        download = findViewById(R.id.download);
        playerView = findViewById(R.id.playerView);
        playPauseButton = findViewById(R.id.exo_play_pause);
        frame = findViewById(R.id.frame);
        btn_close = findViewById(R.id.btn_close);
        frameLayout = findViewById(R.id.frame2);
        titleTextView = findViewById(R.id.title);
        btnList = findViewById(R.id.btn_list);
        btnClose = findViewById(R.id.btn_cancel);
        // The frame that holds btn_close starts hidden; btn_close is the only other place in this
        // class that changes its visibility.
        frame.setVisibility(View.GONE);
        bottom_sheet = findViewById(R.id.bottom_sheet);
        selectTracksButton=(ImageButton)findViewById(R.id.quality_selection);
        //ads start

        ads = findViewById(R.id.ads);
        add_ImageView = ads.findViewById(R.id.add);
        txadd = ads.findViewById(R.id.tx_add);

        shimmercontainer = ads.findViewById(R.id.s_container);
        // The banner placeholder shimmers until loadAddContent receives an ad image.
        shimmercontainer.startShimmer();
        //ads end

        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);

        // The price, coin and like fields sit inside the payment bottom sheet, so they are looked
        // up under bottom_sheet rather than the activity root.
        finalPrice = bottom_sheet.findViewById(R.id.finalPrices);
        actualPrice = bottom_sheet.findViewById(R.id.actualPrices);
        coins = bottom_sheet.findViewById(R.id.coins);

        likes = bottom_sheet.findViewById(R.id.likes);
        viewss = bottom_sheet.findViewById(R.id.viewss);

        movieName = bottom_sheet.findViewById(R.id.movieName);
        imgView = bottom_sheet.findViewById(R.id.imgView);
        payment = bottom_sheet.findViewById(R.id.payment);
        // The payment sheet starts hidden. It is expanded only from the poster tap, for an unpaid
        // paid title, when the user has at least one login detail.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Marks the video surface secure as well, so the picture stays out of captures; the cast
        // expects the player view to render through a SurfaceView.
        SurfaceView surfaceView = (SurfaceView) playerView.getVideoSurfaceView();
        surfaceView.setSecure(true);

        // Fallback id source: the lowercase movie_id extra is used only when MovieId was missing
        // or empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (TextUtils.isEmpty(movie_id))
                movie_id = extras.getString("movie_id");
        }

        // A deep link overrides both extras: the first value of its w query parameter becomes the
        // id. This is the same parameter that the share text below builds.
        Uri data = getIntent().getData();
        if (data != null) {

            Log.e(TAG, "onCreate: " + data.getQueryParameters("movie_id"));

            Log.e(TAG, "onCreate: " + data.getQuery());

            List<String> parm = data.getQueryParameters("w");

            movie_id = parm.get(0);

            Log.e(TAG, "onCreate: " + movie_id);

        }


        // Both requests run concurrently. The banner has no effect on playback, while loadContent
        // starts the chain movie_info, movie_info_details, movie_play that ends in
        // initializePlayer.
        loadAddContent();

        loadContent();

        // Hands the pricing and playback values collected by loadContent to PaymentActivity. It
        // reads infoDetails.get(0), so it expects movie_info to have loaded before the sheet's
        // button is tapped.
        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                Intent intent = new Intent(InfoPageFree.this, PaymentActivity.class);
                intent.putExtra("MovieName", infoDetails.get(0).getMovie_name());
                intent.putExtra("ActualPrice", actualAmt);
                intent.putExtra("FinalPrice", finalAmt);
                intent.putExtra("WalletAmt", walletAmt);
                intent.putExtra("WalletCoin", walletCoin);
                intent.putExtra("Movie_id", movie_id);
                intent.putExtra("Episode_id", "");
                intent.putExtra("Pay_source", pay_source);
                intent.putExtra("Play_status", play_status);
                intent.putExtra("Video_Play_Second", videoPlaySecond);
                intent.putExtra("Production_id", productionId);
                intent.putExtra("Watch_coin", watch_coin);
                intent.putExtra("Trial_min", trial_minutes);
                intent.putExtra("Status", status);
                intent.putExtra("ads_time", ads_time);
                startActivity(intent);
            }
        });

        // The layout managers are created once here and attached in the movie_info callbacks. The
        // suggestion row and the trailer row scroll horizontally; the fullscreen overlay list
        // scrolls vertically.
        rvsuggestionManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rv_suggestionsManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rvTrailorManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        wishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filled heart is shown immediately, before the server replies; setWishList
                // only toasts the server message on success and does not revert the icon.
                wishList.setImageResource(R.drawable.ic_favorite_black_24dp);
                setWishList();
            }
        });

        // Tapping the download icon only sends the request; the result is a toast on success and
        // nothing on failure.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setDownload();
            }
        });



        strike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InfoPageFree.this, StrikeWebView.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is the title, the description and a deep link whose w parameter
                // carries movie_id, matching what onCreate reads back from incoming links.
                String title = tvName.getText() + "\n" + tvDesc.getText().toString() + "\n" + "https://streaming.example/app?w=" + movie_id+"&t=ip"+"&pt=0";

                // imageUri is set from the first info detail's snap URL in loadContent, so nothing
                // is shared until movie_info has loaded.
                if (imageUri != null) Utils.shareApp(InfoPageFree.this, title, movie_id, imageUri.toString());
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame.setVisibility(View.GONE);
            }
        });

        // The settings icon saves the current position, then opens a popup whose quality item
        // shows a bottom sheet of the renditions returned by movie_play.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                // Without a player there is no position to save, and the menu is not opened
                // either.
                if (player == null) return;
                // The content position excludes ad time, and dividing by 1000 truncates, so 61999
                // ms becomes "61".
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertMovieSecond();

                PopupMenu popup = new PopupMenu(InfoPageFree.this, setting);

                //inflate menu
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                //implement click events
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the quality item has an action; the listener returns true for every
                        // item, which marks the click as handled.
                        if (item.getItemId() == R.id.quality) {
                            View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

                            // A new sheet and new radio buttons are inflated on each menu use, and
                            // the url144 to url1080 fields are repointed at them.
                            dialog = new BottomSheetDialog(InfoPageFree.this, R.style.BottomSheetDialog);
                            dialog.setContentView(view);

                            RadioGroup radioGroup = view.findViewById(R.id.quality);
                            url144 = view.findViewById(R.id.url144);
                            url240 = view.findViewById(R.id.url240);
                            url360 = view.findViewById(R.id.url360);
                            url480 = view.findViewById(R.id.url480);
                            url720 = view.findViewById(R.id.url720);
                            url1080 = view.findViewById(R.id.url1080);


                            // Both branches hide each radio button whose URL is the literal NA and
                            // differ only in which button is preselected. The buttons are checked
                            // before the change listener is attached below, so preselecting one
                            // does not reload the stream.
                            if (videoQuality.equalsIgnoreCase("")) {

                                if (url_144.equalsIgnoreCase("NA")) {
                                    url144.setVisibility(View.GONE);
                                } else {
                                    url144.setVisibility(View.VISIBLE);
                                }
                                if (url_240.equalsIgnoreCase("NA")) {
                                    url240.setVisibility(View.GONE);
                                } else {
                                    url240.setVisibility(View.VISIBLE);
                                }
                                if (url_360.equalsIgnoreCase("NA")) {
                                    url360.setVisibility(View.GONE);
                                } else {
                                    url360.setVisibility(View.VISIBLE);
                                }
                                if (url_480.equalsIgnoreCase("NA")) {
                                    url480.setVisibility(View.GONE);
                                } else {
                                    url480.setVisibility(View.VISIBLE);
                                }
                                if (url_720.equalsIgnoreCase("NA")) {
                                    url720.setVisibility(View.GONE);
                                } else {
                                    url720.setVisibility(View.VISIBLE);
                                }
                                if (url_1080.equalsIgnoreCase("NA")) {
                                    url1080.setVisibility(View.GONE);
                                } else {
                                    url1080.setVisibility(View.VISIBLE);
                                }

                                // With no earlier choice, the lowest available rendition is
                                // preselected: if only 480 and 720 exist, 480 is checked.
                                if (url144.getVisibility() == View.VISIBLE) {
                                    url144.setChecked(true);
                                } else if (url240.getVisibility() == View.VISIBLE) {
                                    url240.setChecked(true);
                                } else if (url360.getVisibility() == View.VISIBLE) {
                                    url360.setChecked(true);
                                } else if (url480.getVisibility() == View.VISIBLE) {
                                    url480.setChecked(true);
                                } else if (url720.getVisibility() == View.VISIBLE) {
                                    url720.setChecked(true);
                                } else if (url1080.getVisibility() == View.VISIBLE) {
                                    url1080.setChecked(true);
                                }
                            } else {

                                if (url_144.equalsIgnoreCase("NA")) {
                                    url144.setVisibility(View.GONE);
                                } else {
                                    url144.setVisibility(View.VISIBLE);
                                }
                                if (url_240.equalsIgnoreCase("NA")) {
                                    url240.setVisibility(View.GONE);
                                } else {
                                    url240.setVisibility(View.VISIBLE);
                                }
                                if (url_360.equalsIgnoreCase("NA")) {
                                    url360.setVisibility(View.GONE);
                                } else {
                                    url360.setVisibility(View.VISIBLE);
                                }
                                if (url_480.equalsIgnoreCase("NA")) {
                                    url480.setVisibility(View.GONE);
                                } else {
                                    url480.setVisibility(View.VISIBLE);
                                }
                                if (url_720.equalsIgnoreCase("NA")) {
                                    url720.setVisibility(View.GONE);
                                } else {
                                    url720.setVisibility(View.VISIBLE);
                                }
                                if (url_1080.equalsIgnoreCase("NA")) {
                                    url1080.setVisibility(View.GONE);
                                } else {
                                    url1080.setVisibility(View.VISIBLE);
                                }

                                // With an earlier choice, the matching button is checked only if
                                // that rendition is still available; otherwise no button is
                                // checked.
                                if (url144.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("144")) {
                                    url144.setChecked(true);
                                } else if (url240.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("240")) {
                                    url240.setChecked(true);
                                } else if (url360.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("360")) {
                                    url360.setChecked(true);
                                } else if (url480.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("480")) {
                                    url480.setChecked(true);
                                } else if (url720.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("720")) {
                                    url720.setChecked(true);
                                } else if (url1080.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("1080")) {
                                    url1080.setChecked(true);
                                }
                            }
                            // RadioGroup fires this only when the checked button changes. Each
                            // case records the chosen label, the current position in seconds and
                            // the matching URL, and the code after the switch rebuilds the player
                            // on that URL.
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId) {
                                        case R.id.url144:
                                            url144.setChecked(true);
                                            videoQuality = "144";
                                            // Example: a content position of 125400 ms gives
                                            // "125", so resumeQualityPosition is 125 and the later
                                            // resumePosition is 125000.
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_144;
                                            mediauri = Uri.parse(videoUrl);
                                            dialog.dismiss();
                                            break;
                                        case R.id.url1080:

                                            url1080.setChecked(true);
                                            videoQuality = "1080";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_1080;
                                            break;

                                        case R.id.url240:
                                            url240.setChecked(true);
                                            videoQuality = "240";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_240;
                                            mediauri = Uri.parse(videoUrl);
                                            break;

                                        case R.id.url360:
                                            url360.setChecked(true);
                                            videoQuality = "360";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_360;
                                            break;

                                        case R.id.url480:
                                            url480.setChecked(true);
                                            videoQuality = "480";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_480;
                                            break;

                                        case R.id.url720:
                                            url720.setChecked(true);
                                            videoQuality = "720";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_720;
                                            break;

                                    }
                                    // The chosen rendition plays on from where the old one was.
                                    mediauri = Uri.parse(videoUrl);
                                    // initializePlayer seeks to this value, so switching quality
                                    // at 2:05.4 resumes at 2:05 on the new URL, truncated to the
                                    // whole second.
                                    resumePosition = resumeQualityPosition * 1000;
                                    initializePlayer();
                                }
                            });
                            // FLAG_FULLSCREEN is reapplied just before the sheet and the popup are
                            // shown, so the status bar stays hidden while they are open.
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            dialog.show();
                        }
                        return true;
                    }
                });
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                popup.show();
            }
        });
        if (videoscreentype != null && videoscreentype.equalsIgnoreCase("full")){

            aspectRatio.post(new Runnable() {
                @Override
                public void run() {

                }
            });

        }

        // The list and close buttons toggle the fullscreen suggestion overlay: showing the list
        // hides the list button and shows the close button and the title, and the close button
        // reverses this.
        btnList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setFadeAnimation(rv_suggestions);
                btnClose.setVisibility(View.VISIBLE);
                btnList.setVisibility(View.GONE);
                rv_suggestions.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.VISIBLE);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setFadeAnimation(rv_suggestions);
                btnList.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
                rv_suggestions.setVisibility(View.GONE);
                titleTextView.setVisibility(View.GONE);
            }
        });

        // Tapping the video hides the overlay the same way the close button does.
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setFadeAnimation(rv_suggestions);
                btnList.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
                rv_suggestions.setVisibility(View.GONE);
                titleTextView.setVisibility(View.GONE);
            }
        });





        // Saves the position, then opens the track-selection dialog only when no dialog is open
        // and the current selector has tracks to offer.
        selectTracksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertMovieSecond();
                if (view == selectTracksButton
                        && !isShowingTrackSelectionDialog
                        && TrackSelectionDialog.willHaveContent(trackSelector)) {
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialog trackSelectionDialog =
                            TrackSelectionDialog.createForTrackSelector(
                                    trackSelector, /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                    trackSelectionDialog.show(getSupportFragmentManager(), null);
                }
            }
        });

    }

    /**
     * Adds this movie to the user's download list on the server. A success reply toasts the
     * server's message, and failures are ignored.
     */
    private void setDownload() {
                ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .addDownloadList("download_list_add", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getIs_success().equals("true")) {
                            Toast.makeText(InfoPageFree.this, response.body().getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResetResponse> call, @NonNull Throwable t) {

                    }
                });

    }

    /**
     * Adds this movie to the user's wish list on the server, with the same success toast and
     * silent failure as setDownload.
     */
    private void setWishList() {
                ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .addWishList("wish_list_add", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getIs_success().equals("true")) {
                            Toast.makeText(InfoPageFree.this, response.body().getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResetResponse> call, @NonNull Throwable t) {

                    }
                });
    }


    /**
     * Public with a single View parameter, which is the signature Android requires for a click
     * handler declared in XML; each call toggles the expandable section open or closed.
     */
    public void personal_info(View view) {
        personal_info_expandableLayout = (ExpandableRelativeLayout) findViewById(R.id.personal_info_expandableLayout);
        personal_info_expandableLayout.toggle();
    }
    /**
     * Fetches movie_info and, when the result code is the text "200", fills the detail and price
     * views, stores the values later passed to payment and playback, builds the suggestion lists,
     * parses the ad-break times and calls loadMovieDetails. A null body, another result code, a
     * network failure or any exception while filling the views only hides the progress dialog, so
     * the later requests and playback never start.
     */
    private void loadContent() {
        progressDialog.show();
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .infoList("movie_info", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<InfoResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<InfoResponse> call, @NonNull Response<InfoResponse> response) {
                        InfoResponse infoResponse = response.body();
                        if (infoResponse == null) {
                            progressDialog.hide();
                            return;
                        }

                        // Assigned before the result-code check. The rest of this callback and the
                        // click handlers it installs read infoDetails.get(0).
                        infoDetails = infoResponse.getInfoDetails();

                        try {
                            if (response.body().getResult_code().equals("200")) {

                                    starring.setText(response.body().getStarring());

                                    String presented = response.body().getPresents_by();
                                    presentedBy.setText(presented);

                                    String language = response.body().getAudio_language();
                                    audio.setText(language);

                                    // The server returns the resume point as text seconds.
                                    // parseInt throws on non-numeric text, which jumps to the
                                    // catch at the end of the callback and skips everything after
                                    // this line.
                                    videoPlaySecond = response.body().getVideo_play_sec();
                                    playPosition = Integer.parseInt(videoPlaySecond);
                                    alreadyPaid = response.body().getAlready_paid();

                                    String discounted_price = response.body().getTotal_discount();

                                    actualAmt = response.body().getActual_amount();
                                    walletAmt = response.body().getWallet_amount();
                                    walletCoin = response.body().getWallet_coin();
                                    pay_source = response.body().getPayment_source();
                                    play_status = response.body().getPlaying_status();
                                    trial_minutes = response.body().getTrial_min();
                                    watch_coin = response.body().getWatch_coin();
                                    ads_time = response.body().getAds_time();
                                    earn_coin.setText(response.body().getEarn_coin());
                                    // The rating is shown with a plus sign, so 13 becomes 13+;
                                    // mName below embeds this text.
                                    maturity_rating.setText(response.body().getMaturity_rating() + "+");
                                    content_advisory.setText(response.body().getVideo_advisory());


                                    // Prices are printed as a rupee sign plus the raw amount text
                                    // plus .00, so 149 shows as ₹ 149.00; the actual price is
                                    // drawn struck through next to the final price.
                                    actualPrice.setText("₹ "+response.body().getActual_amount()+".00");
                                    actualPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    finalAmt = response.body().getFinal_amount();
                                    finalPrice.setText("₹ "+response.body().getFinal_amount()+".00");

                                    // The pay label shows NA when the actual amount is NA, and the
                                    // final amount otherwise.
                                    if (response.body().getActual_amount().equalsIgnoreCase("NA")) {
                                        pay.setText("NA");
                                    }else {
                                        pay.setText("₹ "+response.body().getFinal_amount()+".00");
                                    }

                                    coins.setText("Total Coins Required "+response.body().getWatch_coin());

                                    // A rating of NA is still shown, as the text NA; any other
                                    // value is shown as received.
                                    if (response.body().getImdb_rating().equalsIgnoreCase("NA")) {
                                        text_ratings.setVisibility(View.VISIBLE);
                                        text_ratings.setText("NA");
                                    } else {
                                        String rating = response.body().getImdb_rating();
                                        text_ratings.setText(rating);
                                    }

                                    release.setText(response.body().getRelese_year());
                                    director.setText(response.body().getDirectors());

                                    response.body().getAds_img();
                                    // The poster comes from the first info detail, which the share
                                    // button and the poster tap both depend on.
                                    imageUri = infoDetails.get(0).getSnap_url();

                                    ImageUtils.glideImage(ivImage, imageUri, R.drawable.edittextorangeblack);

                                    tvName.setText(infoDetails.get(0).getMovie_name());
                                    movie_name = infoDetails.get(0).getMovie_name();
                                    // mName joins the title and the rating text set above, for
                                    // example "Title | 13+", and CustomVideo receives it as
                                    // Movie_name.
                                    mName = infoDetails.get(0).getMovie_name() + " | " + maturity_rating.getText().toString();
                                    tvName.setText(movie_name);
                                    tvDesc.setText(infoDetails.get(0).getDescription());
                                    tvTag.setText(infoDetails.get(0).getTagline());
                                    productionId = infoDetails.get(0).getProduction_id();

                                    // ★★ GETTING INFORMATION OF PRICE ★★★★
                                    String payment_mode = infoDetails.get(0).getPayment_mode();
                                    // Only the payment mode Paid shows the discount label; any
                                    // other mode hides both the discount and the paid badge.
                                    if (payment_mode.equalsIgnoreCase("Paid")) {
                                        text_discount.setText(discounted_price + " \n off");
                                    } else {
                                        text_discount.setVisibility(View.GONE);
                                        paidBadge.setVisibility(View.GONE);
                                    }
                                    coin = response.body().getEarn_coin();

                                    // earnCoin and viewMinutes are written to the login_user_pass
                                    // preferences with commit, which writes synchronously on the
                                    // main thread.
                                    editor.putString("earnCoin",response.body().getEarn_coin());
                                    editor.putString("viewMinutes",response.body().getView_minute());
                                    editor.commit();

                                    // viewMinutes feeds stopAtMsec in loadMovieDetails.
                                    // playPosition is parsed again from the same field as above,
                                    // and trial_mins feeds tmin.
                                    viewMinutes = Integer.parseInt(response.body().getView_minute());
                                    playPosition = Integer.parseInt(response.body().getVideo_play_sec());
                                    trial_mins = Integer.parseInt(response.body().getTrial_min());



                                    // The horizontal row and the fullscreen overlay list get
                                    // separate adapters over the same suggestion list.
                                    suggestionDetails = infoResponse.getSuggestionDetails();
                                rvsuggestion.setLayoutManager(rvsuggestionManager);
                                rv_suggestions.setLayoutManager(rv_suggestionsManager);

                                suggestionAdapter = new FullScreenSuggestionAdapter(suggestionDetails, getApplicationContext());
                                rvsuggestion.setAdapter(suggestionAdapter);
                                suggestionAdapter.notifyDataSetChanged();
                                titleTextView.setText(R.string.movie_suggestions);
                                fullScreenSuggestionAdapter = new FullScreenSuggestionAdapter(suggestionDetails, getApplicationContext());
                                rv_suggestions.setAdapter(fullScreenSuggestionAdapter);
                                fullScreenSuggestionAdapter.notifyDataSetChanged();

                                // If ads_time is not valid JSON, array stays null and
                                // array.length() throws in the next try; that exception is caught,
                                // so final_ads_time stays unset and the callback goes on.
                                JSONArray array=null;
                                try
                                {
                                    array=new JSONArray(ads_time);
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }

                                try
                                {
                                    final_ads_time= new Integer[array.length()];

                                    for(int i=0;i<array.length();i++) {

                                        try {
                                            final_ads_time[i]=array.getInt(i);
                                            Log.e("msg",""+final_ads_time[i]);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();

                                }

                                    progressDialog.hide();

                                    // Next step of the chain; it is reached only when everything
                                    // above succeeded.
                                    loadMovieDetails();

                                // Poster tap: for a Paid title whose already_paid value is
                                // Notpaid, users with no email, name and phone go to Login and the
                                // rest get the payment sheet; any other title opens CustomVideo
                                // with the resume second, trial minutes and ad times.
                                ivImage.setOnClickListener(v -> {
                                    if (infoDetails.get(0).getPayment_mode().equalsIgnoreCase("Paid") && (alreadyPaid.equalsIgnoreCase("Notpaid"))) {
                                        if (userName.equalsIgnoreCase("") && name.equalsIgnoreCase("") && mobileNo.equalsIgnoreCase("")) {
                                            Intent intent = new Intent(InfoPageFree.this, Login.class);
                                            startActivity(intent);
                                        } else {
                                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                        }
                                    } else {
                                        Intent intent = new Intent(InfoPageFree.this, CustomVideo.class);
                                        intent.putExtra("Movie_id", movie_id);
                                        intent.putExtra("Movie_name", mName);
                                        intent.putExtra("Pay_source", pay_source);
                                        intent.putExtra("Play_status", play_status);
                                        intent.putExtra("Video_Play_Second", videoPlaySecond);
                                        intent.putExtra("Production_id", productionId);
                                        intent.putExtra("Trial_min", trial_minutes);
                                        intent.putExtra("Status", status);
                                        intent.putExtra("ads_time", ads_time);
                                        startActivity(intent);

                                    }
                                });

                                // The banner tap opens AdWebView with the click URL from this
                                // movie_info response, not from the banner request in
                                // loadAddContent.
                                ads.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(InfoPageFree.this, AdWebView.class);
                                        intent.putExtra("AdUrl", response.body().getAds_clk_url());
                                        startActivity(intent);

                                    }

                                });

                                } else {
                                    progressDialog.hide();
                                }
                        } catch (Exception e){
                            e.printStackTrace();
                            progressDialog.hide();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<InfoResponse> call, @NonNull Throwable t) {
                        // A network failure only hides the dialog and logs the message; nothing is
                        // retried.
                        progressDialog.hide();
                        Log.e(TAG, "onFailure: " + t.getMessage());
                    }

                });
    }
    /**
     * Fetches movie_info_details for the like and dislike counts, then starts loadVideoContent and
     * converts the saved second values to milliseconds. loadVideoContent only enqueues its
     * request, and its callback runs on the main thread after this callback returns, so
     * stopAtMsec, resumePosition and tmin are already set when initializePlayer reads them.
     */
    private void loadMovieDetails() {
        progressDialog.show();

        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .movie_info_details("movie_info_details", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<MovieInfoResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<MovieInfoResponse> call, @NonNull Response<MovieInfoResponse> response) {
                        MovieInfoResponse movieInfoResponse = response.body();
                        if (movieInfoResponse == null) {
                            progressDialog.hide();
                            return;
                        }

                        movieInfoDetails = movieInfoResponse.getInfoDetails();
                        try {
                            if (response.body().getResult_code().equals("200")) {

                                String total_like = String.valueOf(movieInfoDetails.get(0).getTotal_like());
                                like.setText(total_like);
                                String total_dislike = String.valueOf(movieInfoDetails.get(0).getTotal_dislike());
                                dislike.setText(total_dislike);

                                progressDialog.hide();
                                loadVideoContent();

                                // Seconds to milliseconds: a view_minute of 30 gives stopAtMsec
                                // 30000, so the view is reported once the position passes 30000
                                // ms; a resume second of 90 gives resumePosition 90000.
                                stopAtMsec = viewMinutes*1000;
                                resumePosition = playPosition*1000;
                                tmin = trial_mins * 1000;

                                playerView.requestFocus();

                            } else {
                                progressDialog.hide();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            progressDialog.hide();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<MovieInfoResponse> call, @NonNull Throwable t) {
                        progressDialog.hide();
                    }
                });
    }

    /**
     * Requests movie_play and, when the result code is "200", stores the six rendition URLs for
     * the quality sheet, builds the HLS master playlist URI from the first play detail's unique
     * video id and the ad tag URI from its video id, and then builds the player. Any other result,
     * a null body or a failure leaves the screen without a player.
     */
    private void loadVideoContent() {
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .playResponse("movie_play", device_type, api_version, movie_id, ipAddress, user_id, productionId, cookie)
                .enqueue(new Callback<PlayResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PlayResponse> call, @NonNull Response<PlayResponse> response) {
                        if (response.body() != null && response.body().getResult_code().equals("200")) {
                            tvNameVideo.setText(movie_name);
                            Log.e(TAG, "onResponse: "+String.valueOf(response.body()));
                            Log.e(TAG, "onResponse:  testing "+response.body().getPlayDetails());
                            PlayResponse playResponse = response.body();
                            playDetails = playResponse.getPlayDetails();
                            // Each URL goes through Uri.parse and back to text; the literal NA
                            // marks a missing rendition, and the quality sheet tests for exactly
                            // that text.
                            url_144 = String.valueOf(Uri.parse(response.body().getUrl_144()));
                            url_240 = String.valueOf(Uri.parse(response.body().getUrl_240()));
                            url_360 = String.valueOf(Uri.parse(response.body().getUrl_360()));
                            url_480 = String.valueOf(Uri.parse(response.body().getUrl_480()));
                            url_720 = String.valueOf(Uri.parse(response.body().getUrl_720()));
                            url_1080 = String.valueOf(Uri.parse(response.body().getUrl_1080()));

                         // Playback starts from the master playlist, not from any of the rendition
                         // URLs above; those are used only after a quality choice in the sheet.
                         mediauri = Uri.parse("https://media.streaming.example/video/video-data/" +
                                    playDetails.get(0).getUnique_video_id().toString()
                                    + "/master.m3u8");
                            adUri = Uri.parse("https://ads.streaming.example/api/v1/android-vmp-list?video_id="+ playDetails.get(0).getVideo_id().toString());

                            initializePlayer();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PlayResponse> call, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * Builds a new ExoPlayer for mediauri with the IMA ad tag adUri, seeks to resumePosition when
     * it is set, starts playback and schedules the view-count poll. It is called after movie_play,
     * after a quality change and from onResume, and it releases any previous player first.
     */
    private void initializePlayer() {
        if (player != null) {
            player.release();
        }
        String user_agent="exoplayer-demo";
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,user_agent);
        // Each player gets a new selector, and the parameters below are rebuilt from defaults, so
        // a track choice made in the dialog is not carried into a rebuilt player.
        trackSelector = new DefaultTrackSelector(this);

        Log.e(TAG, "initializePlayer: "+mediauri+
                "\n "+adUri);
        // The ad tag is attached to the media item, with adUri serving as both the tag and the ads
        // id; DefaultMediaSourceFactory below passes it to the ads loader.
        MediaItem mediaItem =
                new com.google.android.exoplayer2.MediaItem.Builder()
                        .setUri(mediauri)
                        .setAdTagUri(adUri)
                        .setAdsConfiguration(
                                new com.google.android.exoplayer2.MediaItem.AdsConfiguration.Builder(adUri)
                                        .setAdsId(adUri)
                                        .build())
                        .build();

        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);

        // Ads are resolved through getClientSideAdsLoader and drawn over playerView. The player is
        // built with this factory, so addMediaItem goes through it.
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(this)
                        .setAdsLoaderProvider(this::getClientSideAdsLoader)
                        .setAdViewProvider(playerView);

        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector)
                .build();

        // Each play/pause transition refreshes the custom play/pause icon and reports the position
        // to the server.
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {
            }

            @Override
            public void onVolumeChanged(float volume) {
                Log.e(TAG, "onVolumeChanged: "+volume );
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.e(TAG, "onIsPlayingChanged: "+isPlaying );
                updatePlayPauseButton();
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertMovieSecond();
            }
        });

        trackSelectionParameters =
                new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
        player.setTrackSelectionParameters(trackSelectionParameters);


        // Prepare the player with the source.
        player.addMediaItem(mediaItem);
        player.prepare();
        playerView.setPlayer(player);

        // The seek is issued before playWhenReady is set, so playback begins at the resume point;
        // -1 means it starts from the beginning.
        try {

            if (resumePosition != -1) {
                player.seekTo(resumePosition);
            }
            player.prepare();
            player.setPlayWhenReady(true);

            if (trackSelector != null) {
                selectTracksButton.setVisibility(View.VISIBLE);
            }

            // The timer runs on its own thread and only posts to the player view, so the player is
            // read on the main thread. Every 100 ms the posted task compares the position with
            // stopAtMsec.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    playerView.post(new Runnable() {
                        @Override
                        public void run() {

                            // Once releasePlayer has cleared isActive, the poll stops itself. The
                            // check comes before the player is read, because releasePlayer also
                            // sets player to null.
                            if (!isActive) {
                                cancelProgressPooling();
                                return;
                            }


                            // getCurrentPosition is compared here, while the reports sent to the
                            // server use getContentPosition.
                            long pos = player.getCurrentPosition();

                            // Crossing the threshold cancels the poll, requests actualView and
                            // sets isViewCount, so a player rebuilt later does not report again.
                            if (pos >= stopAtMsec) {
                                if (!isViewCount) {
                                    cancelProgressPooling();
                                    actualView();
                                    isViewCount = true;
                                }
                            }

                        }
                    });

                }
            }, 0, POOLING_INTERVAL_MS);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports one actual view for this user and movie. Only a "200" reply leads to earn_coin, so
     * coins are requested only after the view is accepted.
     */
    private void actualView() {
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .actualViews("actual_views", device_type, api_version, user_id, movie_id, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getResult_code().equals("200")) {
                           earn_coin();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResetResponse> call, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * Credits the coin amount that movie_info returned as earn_coin; the server's message is
     * toasted on a "200" reply.
     */
    private void earn_coin() {
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .earnCoin("earn_coin", device_type, api_version, user_id, movie_id, coin, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getResult_code().equals("200")) {
                            Toast.makeText(InfoPageFree.this, response.body().getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResetResponse> call, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * Called from every onResume. It fetches movie_info again for suggestions and trailers and
     * rebuilds the row, trailer and overlay adapters when is_success is the text "true". It also
     * reinstalls the back and aspect-ratio click handlers on each call.
     */
    private void loadContentSuggestion() {
        Call<InfoResponse> call = ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .infoList("movie_info", device_type, api_version, movie_id, user_id, cookie);
        Log.e(TAG, "loadContentSuggestion: "+call.toString());

        call.enqueue(new Callback<InfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<InfoResponse> call, @NonNull Response<InfoResponse> response) {
                Log.e(TAG, "onResponse: "+String.valueOf(response.body()));
                InfoResponse infoResponse = response.body();
                if (infoResponse == null) {
                    return;
                }

                suggestionDetails = infoResponse.getSuggestionDetails();
                if (response.body().getIs_success().equals("true")) {
                    // Suggestion
                    rvsuggestion.setLayoutManager(rvsuggestionManager);
                    suggestionAdapter = new FullScreenSuggestionAdapter(suggestionDetails, getApplicationContext());
                    rvsuggestion.setAdapter(suggestionAdapter);
                    suggestionAdapter.notifyDataSetChanged();
                    // Trailor
                          if (infoResponse.getTrailerExtras().isEmpty()){
                              // An empty trailer list hides the whole trailer section.
                              trilorLayout.setVisibility(View.GONE);
                          }else {
                              trilorLayout.setVisibility(View.VISIBLE);
                              rv_trailor.setLayoutManager(rvTrailorManager);
                              trailorAdapter = new TrailorAdapter(infoResponse.getTrailerExtras(), getApplicationContext());
                              rv_trailor.setAdapter(trailorAdapter);
                          }

                    titleTextView.setText(R.string.movie_suggestions);
                    rv_suggestions.setLayoutManager(rv_suggestionsManager);
                    fullScreenSuggestionAdapter = new FullScreenSuggestionAdapter(suggestionDetails, getApplicationContext());
                    rv_suggestions.setAdapter(fullScreenSuggestionAdapter);
                    fullScreenSuggestionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<InfoResponse> call, @NonNull Throwable t) {

            }
        });

        // In fullscreen the back icon restores the portrait layout; otherwise it reports the
        // position, releases the player and opens the dashboard. insertMovieSecond must run before
        // releasePlayer, because it returns early once player is null.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                            playerView.getLayoutParams();
                    params.width = MATCH_PARENT;
                    // 220 dp converted to pixels: at a display density of 3.0 the player becomes
                    // 660 px tall.
                    params.height = (int) (220 * getApplicationContext().getResources().getDisplayMetrics().density);
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insertMovieSecond();
                    playerView.setLayoutParams(params);

                    fullscreen = false;
                    nestedScrollView.setVisibility(View.VISIBLE);

                    ads.setVisibility(View.VISIBLE);

                } else {
                    insertMovieSecond();
                    releasePlayer();
                    Intent intent = new Intent(InfoPageFree.this, DashBoardActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Toggles between the portrait card and a landscape, immersive fullscreen player,
        // reporting the position in both directions. Entering fullscreen shows the suggestion
        // overlay container only when suggestions exist, and hides the scrolling details and the
        // banner.
        aspectRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    frameLayout.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                            playerView.getLayoutParams();
                    params.width = MATCH_PARENT;
                    params.height = (int) (220 * getApplicationContext().getResources().getDisplayMetrics().density);
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insertMovieSecond();
                    playerView.setLayoutParams(params);

                    fullscreen = false;
                    nestedScrollView.setVisibility(View.VISIBLE);
                    ads.setVisibility(View.VISIBLE);

                } else {
                    if (suggestionDetails != null && !suggestionDetails.isEmpty()) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }

                    // Hides the navigation and status bars; IMMERSIVE_STICKY lets a swipe reveal
                    // them briefly without leaving immersive mode.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                            playerView.getLayoutParams();
                    params.width = MATCH_PARENT;
                    params.height = MATCH_PARENT;
                    playerView.setLayoutParams(params);
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insertMovieSecond();

                    fullscreen = true;
                    nestedScrollView.setVisibility(View.GONE);

                    ads.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Sends the current content position in whole seconds, with the movie, user and production
     * ids, through the client returned by getClientStage. It recomputes seconds itself, so a value
     * set by the caller just before is overwritten. Replies are only logged and failures are
     * swallowed.
     */
    private void insertMovieSecond() {
        Log.i(TAG, "insertMovieSecond: ");
        // Nothing to report before the player exists or after it was released.
        if (player == null) {
            return;
        }
        seconds = String.valueOf(player.getContentPosition() / 1000);
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class)
                .insert_movie_second(movie_id, user_id, seconds,productionId).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(@NonNull Call<GenericResponse> call, @NonNull Response<GenericResponse> response) {
                Log.e(TAG, "onResponse: "+String.valueOf(response.body()) );
            }
            @Override
            public void onFailure(@NonNull Call<GenericResponse> call, @NonNull Throwable t) {
                try
                {
                    Log.e(TAG, "onFailure: "+t.getMessage());
                }catch (Exception e){}
            }
        });
    }

    /**
     * The toolbar up arrow takes the same path as a back press.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Handles the hardware back key here and returns true, so that key does not reach super; other
     * keys take the default path. The back branch does the same as onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown: "+keyCode+" KeyEvent "+event  );
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (fullscreen) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                            playerView.getLayoutParams();
                    params.width = MATCH_PARENT;
                    params.height = (int) (220 * getApplicationContext().getResources().getDisplayMetrics().density);
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insertMovieSecond();
                    playerView.setLayoutParams(params);

                    fullscreen = false;
                    nestedScrollView.setVisibility(View.VISIBLE);

                    ads.setVisibility(View.VISIBLE);
                } else {
                    insertMovieSecond();
                    releasePlayer();

                    startActivity(new Intent(this, DashBoardActivity.class));
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Collapses fullscreen to the 220 dp portrait player; when not in fullscreen, it reports the
     * position, releases the player and starts the dashboard.
     */
    @Override
    public void onBackPressed() {
        Log.e("Tag", "The interstitial wasn't loaded yet.");

        if (fullscreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                    playerView.getLayoutParams();
            params.width = MATCH_PARENT;
            params.height = (int) (220 * getApplicationContext().getResources().getDisplayMetrics().density);
            seconds = String.valueOf(player.getContentPosition() / 1000);
            insertMovieSecond();
            playerView.setLayoutParams(params);

            fullscreen = false;
            nestedScrollView.setVisibility(View.VISIBLE);
            ads.setVisibility(View.VISIBLE);
        } else {
            insertMovieSecond();
            releasePlayer();

            startActivity(new Intent(this, DashBoardActivity.class));
        }
    }


    /**
     * Refreshes the suggestions, marks the screen active and rebuilds the player if it was
     * released while a stream URI is known. On the first start mediauri is still null, so the
     * first player comes from loadVideoContent instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadContentSuggestion();
        isActive = true;
        if (player == null && mediauri != null) {
            // Any leftover poll is cancelled before initializePlayer schedules a new one.
            cancelProgressPooling();
            initializePlayer();
        }
    }

    /**
     * With no timer it only sets the field to null; java.util.Timer.cancel may be called more than
     * once.
     */
    private void cancelProgressPooling() {
        if (timer != null)
            timer.cancel();
        timer = null;
    }

    /**
     * Stops and releases the player, sets the field to null and clears isActive, which also ends
     * the polling task on its next tick. With no player it does nothing and leaves isActive
     * unchanged.
     */
    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
            isActive = false;
        }
    }


    /**
     * On API 23 and lower the player is released in onPause; from API 24 an activity can stay
     * visible while paused in multi-window, so release waits for onStop. The position is reported
     * before releasePlayer because insertMovieSecond needs a live player.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (Util.SDK_INT <= 23) {
            if (player != null) seconds = String.valueOf(player.getContentPosition() / 1000);
            progressDialog.hide();
            insertMovieSecond();
            releasePlayer();
            cancelProgressPooling();
        }
    }

    /**
     * Registers for connection events and restarts the banner countdown that onStop cancelled;
     * CountDownTimer.start begins a fresh 15 s count.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (countDownTimer != null)
            countDownTimer.start();
    }

    /**
     * Cancels the banner countdown and the progress dialog and, on API 24 and up, saves the
     * position in milliseconds into resumePosition for onResume before releasing the player.
     * Math.toIntExact throws above Integer.MAX_VALUE, and reading a null player throws too; both
     * are caught and keep the earlier resumePosition.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (countDownTimer != null)
            countDownTimer.cancel();
        if (progressDialog != null)
            progressDialog.cancel();
        if (Util.SDK_INT > 23) {
            try {
                resumePosition = Math.toIntExact(player.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            releasePlayer();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * C.INDEX_UNSET and C.TIME_UNSET mean that no item or position is saved, and startAutoPlay
     * true means playback should begin on its own.
     */
    protected void clearStartPosition() {
        startAutoPlay = true;
        startItemIndex = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    /**
     * Updates the start position.
     */
    private void updateStartPosition() {
        // Snapshots whether playback was requested, the item index and the content position; a
        // negative position is clamped to 0.
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startItemIndex = player.getCurrentMediaItemIndex();
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onVisibilityChange(int i) {

    }

    /**
     * Swaps the icon and its accessibility description on the exo_play_pause button, and does
     * nothing when the layout has no such button.
     */
    private void updatePlayPauseButton() {
        if (playPauseButton == null) {
            return;
        }
        if (shouldShowPauseButton()) {
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause));
            playPauseButton.setContentDescription(getResources().getString(R.string.exo_controls_pause_description));
        } else {
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play));
            playPauseButton.setContentDescription(getResources().getString(R.string.exo_controls_play_description));
        }
    }


    /**
     * Pause is shown while playback is requested and the player is buffering or ready; the ended
     * and idle states show play.
     */
    private boolean shouldShowPauseButton() {
        return player != null
                && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlayWhenReady();
    }
    // Subscriber to get connection status
    @Subscribe
    public void connectionCallback(ConnectionEvent event) {
        // IS_INTERNET_AVAILABLE is set to true when connectivity is lost. The restored-connection
        // message therefore appears only after a loss was reported, and resetting the flag means
        // it appears once per loss.
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + event.isEnable());
        if (event.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(this, parentLayout);
            }

        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(this, parentLayout);
        }
    }

    /**
     * Ads loader provider for the media source factory: it creates one ImaAdsLoader on first use,
     * reuses it for every rebuilt player and binds it to the current player on each call.
     */
    private AdsLoader getClientSideAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        if (clientSideAdsLoader == null) {
            clientSideAdsLoader = new ImaAdsLoader.Builder(this).build();
        }
        clientSideAdsLoader.setPlayer(player);
        return clientSideAdsLoader;
    }

    /**
     * Fetches a banner from the ads API, shows its image and schedules the next fetch 15 s later
     * through a CountDownTimer, which forms a refresh loop that also reports the playback position
     * on each cycle. A failed or non-success reply ends the loop until the next onStart restarts
     * the existing timer.
     */
    private void loadAddContent() {
        shimmercontainer.startShimmer();

        ServiceConnectionNewURL.getClient("https://ads.streaming.example/api/v1/")
                .create(ApiHolder.class)
                .getAddInformation("728*90")
                .enqueue(new Callback<AddResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AddResponse> call, @NonNull Response<AddResponse> response) {
                        AddResponse addResponse = response.body();
                        if (addResponse != null && addResponse.getStatus().equals("success")) {
                            txadd.setVisibility(View.VISIBLE);
                            ImageUtils.glideImage(add_ImageView,
                                    response.body().getResult().getImageUrl(),R.drawable.default_ads_90);
                            shimmercontainer.hideShimmer();
                            // Any running countdown is cancelled before it is replaced, so only
                            // one refresh is pending.
                            if (countDownTimer != null)
                                countDownTimer.cancel();
                            // Runs 15000 ms with 1000 ms ticks; the ticks do nothing and only
                            // onFinish acts.
                            countDownTimer = new CountDownTimer(15000, 1000) {
                                @Override
                                public void onTick(long l) { }

                                @Override
                                public void onFinish() {
                                    loadAddContent();
                                    Log.e(TAG, "onFinish: " );
                                    insertMovieSecond();
                                }
                            };
                            // If the reply arrives while the activity is stopped, the timer is
                            // created but not started; onStart starts it later.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                                countDownTimer.start();
                        } else {
                            Log.e(TAG, "onResponse: "+response.message() );
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddResponse> call, @NonNull Throwable t) {
                    }
                });
    }

    /**
     * Stops the banner loop, then detaches and releases the IMA loader before super.onDestroy; the
     * player itself is released earlier, in onPause or onStop.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (clientSideAdsLoader != null) {
            clientSideAdsLoader.setPlayer(null);
            clientSideAdsLoader.release();
            clientSideAdsLoader = null;
        }

        super.onDestroy();
    }
}
