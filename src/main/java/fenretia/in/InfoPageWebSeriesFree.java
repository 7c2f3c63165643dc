/*
 * Shows a web series page and plays its episodes. onCreate reads the series id from the intent or
 * from the first w value of a link, then starts the banner ad loop (loadAddContent) and three
 * webseries_info requests. Their replies fill the details and payment fields (loadContent), the
 * suggestion and trailer lists (loadContentSuggestion) and the episode strip (loadEpisodes).
 * loadEpisodes, the episode taps and the next and previous buttons set movieId, production_id and
 * actual_episode and call loadVideoContent, which fetches the play URLs and the stored position
 * and hands them to initializePlayer to rebuild the ExoPlayer with IMA ads. A 100 ms poll started
 * there reports a view through actualView, then earn_coin, once playback passes the view
 * threshold, while insertSeriesSecond sends the position on play changes, quality and fullscreen
 * switches, the banner refresh and the back paths.
 */
package fenretia.in;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.resolutions.TrackSelectionDialog;
import fenretia.in.response.AddResponse;
import fenretia.in.response.GenericResponse;
import fenretia.in.response.InfoDetail;
import fenretia.in.response.PlayDetails;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.SingleAdsResponse;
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

public class InfoPageWebSeriesFree extends AppCompatActivity implements WebEpisodeAdapter.WebEpisodeAdapterListener {
    private static final String TAG = "InfoPageWebSeriesFree";
    /**
     * Period of the view poll that initializePlayer starts; each tick compares the player position
     * with stopAtMsec.
     */
    private static final int POOLING_INTERVAL_MS = 100;
    private static final int POOLING_INTERVALS_MS = 30000;
    /**
     * productionId keeps the series' production id from loadContent for checkout and the poster
     * intent, while production_id follows the current episode and is sent with webepisode_play and
     * the progress updates.
     */
    String productionId;
    StyledPlayerView playerView;
    /**
     * movie_id is the series id sent to the webseries_info, wish list, download and share calls;
     * movieId is the current episode id sent to webepisode_play, actual_views, earn_coin and
     * progress updates. videoQuality stays empty until a rendition is picked in the quality sheet,
     * and seconds holds the last player position read, in whole seconds, as text.
     */
    String movieId, videoPlaySecond = "0", videoQuality = "", movie_id, user_id, userName, production_id, pay_mode, finalAmt, series_id, watch_coin, series_name,
            alreadyPaid, trial_minutes, actualAmt, walletAmt, walletCoin, pay_source, episode_id, name, mobileNo, seconds;
    private AlertDialog progressDialog;
    AppPrefs appPrefs;
    ExoPlayer player;
    /**
     * Set while the track dialog is on screen and cleared by its dismiss callback, so a second tap
     * cannot open another dialog on top.
     */
    private boolean isShowingTrackSelectionDialog;
    ImageButton btn_close, selectTracksButton;
    FrameLayout frame;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    RadioButton url144, url240, url360, url480, url720, url1080;
    /**
     * url_144 through url_1080 come from the play reply; the text NA marks a rendition that the
     * quality sheet hides. ipAddress is sent empty to webepisode_play.
     */
    String cookie, url_144, url_240, url_360, url_480, url_720, url_1080, ipAddress = "", api_version, device_type, rating, play_status, imageUri, ads_time;
    Button aspectRatio, payment, buttonToggle;
    private RecyclerView.LayoutManager rvsuggestionManager, rv_suggestionsManager, rvepisodesManager;
    public LinearLayoutManager layoutManager;
    public LinearLayoutManager rvTrailorManager;
    ExpandableTextView tvDesc;
    public RecyclerView rvepisodes, rv_trailor;
    private RecyclerView rvsuggestion, rv_suggestions;
    NestedScrollView nestedScrollView;
    TextView starring, audio, earn_coin, coins;
    TextView presentedBy;
    TextView finalPrice;
    TextView actualPrice;
    private LinearLayout trilorLayout;
    TextView minutes, tvTag, views, dislike, text_discount;
    public SwipeRefreshLayout refreshLayout;
    /**
     * The quality bottom sheet; it is rebuilt on each menu choice and dismissed from inside its
     * own radio listener.
     */
    BottomSheetDialog dialog;
    Integer[] final_ads_time;
    FullScreenWebSuggestionAdapter suggestionAdapter;
    FullScreenWebSuggestionAdapter fullScreenWebSuggestionAdapter;
    ImageView share, wishList;
    ImageView ivImage, paidBadge;
    ImageView download, videoads;
    ImageView strike;
    private View parentLayout, ads;
    TextView text_ratings, like, release, director, maturity_rating, content_advisory;
    TextView viewss;
    TextView likes;
    TextView movieName;
    TextView pay;
    ImageView imgView, setting;
    ImageView back;
    /**
     * Passed unchanged to PaymentActivity as the Status extra.
     */
    String status = "2";
    public RecyclerView recyclerView;
    String coin;
    TextView tvName;
    WebEpisodeAdapter webEpisodeAdapter;
    private FrameLayout frameLayout, frameLayoutEpisode;
    WebInfoResponse webInfoResponse;
    WebEpisodeFullAdapter webEpisodeFullAdapter;
    WebSeriesTrailorAdapter webSeriesTrailorAdapter;
    Uri mediauri;
    Uri adUri;
    TextView tvNameVideo;
    TextView linear_play_status;
    public RecyclerView rv_Episode;
    int tmin;
    int position;
    int stopAtMsec;
    /**
     * stopAtMsec is the playback position in milliseconds at which the poll reports a view;
     * loadContent derives it from viewMinutes.
     */
    int viewMinutes;
    int trial_mins;
    boolean ad_flag = true;
    String videoUrl = "";
    private LinearLayout linearlayoutbwdLinearLayout, linearlayoutfwdLinearLayout, playlayoutLinearLayout, bottom_sheet, linearEpisodeLinearLayout;
    private AppCompatTextView btnEpisode, btnEpisodeNext, btnEpisodePrev;
    private TextView txtContentUnavailable;
    private CountDownTimer countDownTimer;
    private ImageButton btnClose, btnList;
    private TextView titleTextView;
    public boolean isCancelHide = false;
    /**
     * True between onResume and the next releasePlayer; the view poll stops itself when it finds
     * it false.
     */
    private boolean isActive;
    boolean fullscreen = false;
    /**
     * Set once a view has been reported; nothing in this class clears it, so a view is reported at
     * most once per activity instance, even across episodes.
     */
    public boolean isViewCount = false;
    private String videoscreentype;
    /**
     * Filled by the play reply; its first entry supplies the video id for the master playlist and
     * the series id for the ad tag.
     */
    ArrayList<PlayDetails> playDetails = new ArrayList<>();
    /**
     * Milliseconds that initializePlayer seeks to, with -1 meaning the default start.
     * loadVideoContent sets it from the server's stored seconds, the quality sheet from the
     * current position, and onStop from the player.
     */
    private int resumePosition = -1;
    private int resumeQualityPosition = -1;
    /**
     * Server-stored position in seconds, read by both loadContent and loadVideoContent.
     */
    private int playPosition = -1;
    /**
     * Replaced with a fresh selector on every player build; the track dialog reads it at the
     * moment it opens.
     */
    DefaultTrackSelector trackSelector = null;
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    BandwidthMeter bandwidthMeter;
    ArrayList<InfoDetail> infoDetails = new ArrayList<>();
    /**
     * Created lazily by getClientSideAdsLoader, shared by all players this activity builds, and
     * released in onDestroy.
     */
    private AdsLoader clientSideAdsLoader;
    private TextView txadd;
    private ImageView add_ImageView;
    ShimmerFrameLayout shimmercontainer;
    /**
     * Replaced by each loadContentSuggestion reply; the same list backs the inline row and the
     * full-screen suggestion list.
     */
    ArrayList<WebSuggestion> suggestionDetails = new ArrayList<>();
    /**
     * Replaced by loadContent and loadEpisodes with the list from their replies; the index in
     * actual_episode refers to it.
     */
    ArrayList<EpisodeDetails> episodeDetails = new ArrayList<>();
    ArrayList<WebInfoResponse> webInfoResponses = new ArrayList<>();
    /**
     * Index into episodeDetails of the playing episode, kept as decimal text and parsed at each
     * use; it also picks the highlighted row in both episode adapters.
     */
    private String actual_episode = "0";
    private int count = 0;
    WebEpisodeAdapter.WebEpisodeAdapterListener listener;
    WebEpisodeFullAdapter.WebEpisodeFullAdapterListener webEpisodeFullAdapterListener;
    /**
     * Controls the payment sheet, which starts hidden and is expanded for signed-in users who tap
     * a paid, unpaid series.
     */
    private BottomSheetBehavior sheetBehavior;
    ExpandableRelativeLayout personal_info_expandableLayout;
    PopupMenu subpopup;
    /**
     * The view poll's timer; cancelProgressPooling stops it and sets it back to null.
     */
    private Timer timer;
    /**
     * ep_name starts from the Episode_name extra and is overwritten with the first episode's name;
     * mName is the series name that the poster handler passes on.
     */
    String ep_name, mName;

    /**
     * Binds views, reads the login state, works out the series id, starts the loading requests and
     * installs the click handlers. Many handlers read fields such as pay_mode, alreadyPaid and
     * imageUri that only the loadContent reply fills.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE, together with setSecure on the video surface further down, keeps the window
        // and the video out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_info_page_webseries_free);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Free WebSeries Play Page");
        // Applies only on API 21 and up: a dark status bar and the fullscreen flag, which the
        // fullscreen toggles later clear and set again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_black));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // One dialog instance is shown and hidden throughout; onStop cancels it.
        progressDialog = new SpotsDialog(this, R.style.Custom);
        // Series id from the MovieId extra; the movie_id extra is used only when this is empty,
        // and a link's w parameter overrides both.
        movie_id = this.getIntent().getStringExtra("MovieId");
        ep_name = this.getIntent().getStringExtra("Episode_name");
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(InfoPageWebSeriesFree.this);
        // Login data lives in the login_user_pass preferences; missing keys read as empty strings,
        // and the handlers below treat empty userName, name and mobileNo together as a signed-out
        // user.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        userName = sharedprefs.getString("emailid", "");
        name = sharedprefs.getString("Nme", "");
        mobileNo = sharedprefs.getString("phone", "");
        ivImage = findViewById(R.id.ivImage);
        tvName = findViewById(R.id.tvName);
        parentLayout = findViewById(R.id.root);
        tvNameVideo = findViewById(R.id.tvNameVideo);
        tvTag = findViewById(R.id.tvTag);
        linear_play_status = findViewById(R.id.play_status);
        back = findViewById(R.id.back);
        setting = findViewById(R.id.setting);
        selectTracksButton = findViewById(R.id.quality_selection);
        frame = findViewById(R.id.frame);
        btn_close = findViewById(R.id.btn_close);
        nestedScrollView = findViewById(R.id.nestedView);
        frame.setVisibility(View.GONE);
        rvsuggestion = findViewById(R.id.rvsuggestion);
        rv_suggestions = findViewById(R.id.rv_suggestions);
        rv_trailor = findViewById(R.id.rvtrailer);
        trilorLayout = findViewById(R.id.trailorlayout);
        text_ratings = findViewById(R.id.text_ratings);
        like = findViewById(R.id.like);
        download = findViewById(R.id.download);
        videoads = findViewById(R.id.videoads);
        strike = findViewById(R.id.strike);
        dislike = findViewById(R.id.dislike);
        aspectRatio = findViewById(R.id.aspectRatio);
        views = findViewById(R.id.views);
        frame = findViewById(R.id.frame);
        frame.setVisibility(View.GONE);
        btn_close = findViewById(R.id.btn_close);
        frameLayout = findViewById(R.id.frame2);
        titleTextView = findViewById(R.id.title);
        btnList = findViewById(R.id.btn_list);
        btnClose = findViewById(R.id.btn_cancel);
        frameLayoutEpisode = findViewById(R.id.frame3);
        btnEpisode = findViewById(R.id.btn_episode);
        btnEpisodeNext = findViewById(R.id.btn_episodenext);
        btnEpisodePrev = findViewById(R.id.btn_episodeprevious);
        rv_Episode = findViewById(R.id.rv_episodes);
        linearEpisodeLinearLayout = findViewById(R.id.linearepisode);
        playlayoutLinearLayout = findViewById(R.id.playlayout);
        linearlayoutfwdLinearLayout = findViewById(R.id.linearlayoutfwd);
        linearlayoutbwdLinearLayout = findViewById(R.id.linearlayoutbwd);
        starring = findViewById(R.id.starring);
        paidBadge = findViewById(R.id.paidBadge);
        text_discount = findViewById(R.id.text_discount);
        presentedBy = findViewById(R.id.presentedBy);
        audio = findViewById(R.id.audio);
        minutes = findViewById(R.id.minutes);
        release = findViewById(R.id.release);
        director = findViewById(R.id.director);
        playerView = findViewById(R.id.playerView);
        pay = findViewById(R.id.pay);
        share = findViewById(R.id.share);
        earn_coin = findViewById(R.id.earn_coin);
        maturity_rating = findViewById(R.id.maturity_rating);
        content_advisory = findViewById(R.id.content_advisory);
        tvDesc = findViewById(R.id.tvDesc);
        rvepisodes = findViewById(R.id.rvepisodes);
        wishList = findViewById(R.id.wishList);
        bottom_sheet = findViewById(R.id.bottom_sheet);
        ads = findViewById(R.id.ads);
        add_ImageView = ads.findViewById(R.id.add);
        txadd = ads.findViewById(R.id.tx_add);
        shimmercontainer = ads.findViewById(R.id.s_container);
        // The shimmer runs over the banner slot until loadAddContent gets a successful reply.
        shimmercontainer.startShimmer();
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        coins = bottom_sheet.findViewById(R.id.coins);
        finalPrice = bottom_sheet.findViewById(R.id.finalPrices);
        actualPrice = bottom_sheet.findViewById(R.id.actualPrices);
        likes = bottom_sheet.findViewById(R.id.likes);
        viewss = bottom_sheet.findViewById(R.id.viewss);
        movieName = bottom_sheet.findViewById(R.id.movieName);
        imgView = bottom_sheet.findViewById(R.id.imgView);
        payment = bottom_sheet.findViewById(R.id.payment);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        webInfoResponse = new WebInfoResponse();
        ((SurfaceView) playerView.getVideoSurfaceView()).setSecure(true);
        Bundle extras = getIntent().getExtras();
        // Fallback for intents that carry movie_id instead of MovieId; it is skipped when MovieId
        // was present.
        if ((extras != null) && (TextUtils.isEmpty(movie_id)))
            movie_id = extras.getString("movie_id");
        Uri data = getIntent().getData();
        // Opening from a link: the first value of its w query parameter becomes the series id,
        // overriding any extra. The link has to carry w, since get(0) needs at least one value.
        if (data != null) {
            Log.e(TAG, "onCreate: " + data.getQueryParameters("movie_id"));
            Log.e(TAG, "onCreate: " + data.getQuery());
            movie_id = data.getQueryParameters("w").get(0);
            Log.e(TAG, "onCreate: " + movie_id);
        }

        // The four requests run in parallel and their replies may arrive in any order.
        // loadContent, loadContentSuggestion and loadEpisodes all call the same webseries_info
        // endpoint and each keeps a different part of the reply; onResume, which follows onCreate,
        // sends the last three again.
        loadAddContent();
        loadContent();
        loadContentSuggestion();
        loadEpisodes();
        // Opens checkout for the series: the first episode's id goes as MovieId and the series id
        // as Movie_id, both from loadContent's reply, and no playback second is passed.
        payment.setOnClickListener(view -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            Intent intent = new Intent(InfoPageWebSeriesFree.this, PaymentActivity.class);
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
        });

        // Layout managers for the inline suggestion row, the full-screen suggestion list, the
        // episode strip and the trailer row.
        rvsuggestionManager = new LinearLayoutManager(InfoPageWebSeriesFree.this, LinearLayoutManager.HORIZONTAL, false);

        rv_suggestionsManager = new LinearLayoutManager(InfoPageWebSeriesFree.this, LinearLayoutManager.VERTICAL, false);

        rvepisodesManager = new LinearLayoutManager(InfoPageWebSeriesFree.this, LinearLayoutManager.HORIZONTAL, false);

        rvTrailorManager = new LinearLayoutManager(InfoPageWebSeriesFree.this, LinearLayoutManager.HORIZONTAL, false);

        // The icon switches at tap time; setWishList's reply only adds a toast on success.
        wishList.setOnClickListener(v -> {
            wishList.setImageResource(R.drawable.ic_favorite_black_24dp);
            setWishList();
        });

        download.setOnClickListener(v -> setDownload());

        strike.setOnClickListener(view -> {
            Intent intent = new Intent(InfoPageWebSeriesFree.this, StrikeWebView.class);
            startActivity(intent);
        });

        // The shared text ends with a link that carries the series id as w, which the link
        // handling above reads back; imageUri comes from loadContent's reply.
        share.setOnClickListener(view -> {
            String message = "";
            message = tvName.getText() + "\n" + tvDesc.getText().toString() + "\n" + "https://streaming.example" + "/app?w=" + movie_id + "&t=ipws&pt=0";
            Utils.shareApp(InfoPageWebSeriesFree.this, message, movie_id, imageUri.toString());
        });


        // Handles taps in the episode strip. For a paid series not yet bought, a signed-out user
        // goes to Login and a signed-in one sees the payment sheet; otherwise the tapped index
        // becomes current and loadVideoContent rebuilds the player for it. pay_mode and
        // alreadyPaid come from loadContent, so its reply must have arrived first.
        listener = (index, item) -> {

            if (pay_mode.equalsIgnoreCase("Paid") && alreadyPaid.equalsIgnoreCase("Notpaid")) {

                if (userName.equalsIgnoreCase("") && name.equalsIgnoreCase("") && mobileNo.equalsIgnoreCase("")) {
                    Intent intent = new Intent(InfoPageWebSeriesFree.this, Login.class);
                    startActivity(intent);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            } else {
                Log.e(TAG, "onMessageRowClicked: listener " + actual_episode + "  position " + index);
                // The episode id and production id are taken from the same row, since
                // webepisode_play needs the pair.
                movieId = episodeDetails.get(index).getEpisode_id();
                production_id = episodeDetails.get(index).getProduction_id();
                tvNameVideo.setText(episodeDetails.get(index).getEpisode_name() + " | " + rating);
                actual_episode = String.valueOf(index);
                // Moves the highlight to the new row before the play request returns.
                webEpisodeAdapter.updateList(Integer.parseInt(actual_episode), episodeDetails);
                count++;
                loadVideoContent();
            }
        };


        // Same rules as the strip handler above, for taps in the full-screen episode list that
        // updateSuggestion builds; both move the highlight in the strip adapter.
        webEpisodeFullAdapterListener = (index, item) -> {

            if (pay_mode.equalsIgnoreCase("Paid") && alreadyPaid.equalsIgnoreCase("Notpaid")) {

                if (userName.equalsIgnoreCase("") && name.equalsIgnoreCase("") && mobileNo.equalsIgnoreCase("")) {
                    Intent intent = new Intent(InfoPageWebSeriesFree.this, Login.class);
                    startActivity(intent);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            } else {
                Log.e(TAG, "onMessageRowClicked: listener " + actual_episode + "  position " + index);
                movieId = episodeDetails.get(index).getEpisode_id();
                production_id = episodeDetails.get(index).getProduction_id();
                tvNameVideo.setText(episodeDetails.get(index).getEpisode_name() + " | " + rating);
                actual_episode = String.valueOf(index);
                webEpisodeAdapter.updateList(Integer.parseInt(actual_episode), episodeDetails);
                count++;
                loadVideoContent();
            }
        };

        btn_close.setOnClickListener(v -> frame.setVisibility(View.GONE));

        // Progress is sent first, then the track dialog opens only if none is showing and the
        // current selector has tracks to offer.
        selectTracksButton.setOnClickListener(view -> {
            insertSeriesSecond();
            if (view == selectTracksButton
                    && !isShowingTrackSelectionDialog
                    && TrackSelectionDialog.willHaveContent(trackSelector)) {
                isShowingTrackSelectionDialog = true;
                TrackSelectionDialog trackSelectionDialog =
                        TrackSelectionDialog.createForTrackSelector(
                                trackSelector, dismissedDialog -> isShowingTrackSelectionDialog = false);
                trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
            }
        });

        setting.setOnClickListener(v -> {
            // Without a player there is no position to report or rendition to switch, so no menu
            // is shown.
            if (player == null) {
                return;
            }

            seconds = String.valueOf(player.getContentPosition() / 1000);
            insertSeriesSecond();
            PopupMenu popup = new PopupMenu(InfoPageWebSeriesFree.this, setting);
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();

                if (id == R.id.quality) {

                    // The sheet is inflated anew for each choice, so the radio fields refer to the
                    // sheet on screen.
                    View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                    dialog = new BottomSheetDialog(InfoPageWebSeriesFree.this, R.style.BottomSheetDialog);
                    dialog.setContentView(view);

                    RadioGroup radioGroup = view.findViewById(R.id.quality);
                    url144 = view.findViewById(R.id.url144);
                    url240 = view.findViewById(R.id.url240);
                    url360 = view.findViewById(R.id.url360);
                    url480 = view.findViewById(R.id.url480);
                    url720 = view.findViewById(R.id.url720);
                    url1080 = view.findViewById(R.id.url1080);
                    // With no earlier choice, every rendition not marked NA is shown and the
                    // lowest shown one is checked; e.g. with url_144 NA and url_240 present, 240
                    // is checked. These checks run before the change listener is attached, so they
                    // do not reload the video.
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

                    // Fires only when the checked button changes, so picking the current one again
                    // does nothing. Each case stores the quality label, the current position in
                    // whole seconds and that rendition's URL, then closes the sheet.
                    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

                        switch (checkedId) {
                            case R.id.url144:

                                url144.setChecked(true);
                                videoQuality = "144";
                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                resumePosition = Integer.parseInt(seconds);
                                videoUrl = url_144;
                                mediauri = Uri.parse(videoUrl);
                                url144.setChecked(true);
                                dialog.dismiss();
                                break;
                            case R.id.url240:
                                url240.setChecked(true);
                                videoQuality = "240";
                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                resumePosition = Integer.parseInt(seconds);
                                videoUrl = url_240;
                                mediauri = Uri.parse(videoUrl);

                                dialog.dismiss();
                                break;
                            case R.id.url360:

                                url360.setChecked(true);
                                videoQuality = "360";
                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                resumePosition = Integer.parseInt(seconds);
                                videoUrl = url_360;
                                dialog.dismiss();
                                break;
                            case R.id.url480:

                                url480.setChecked(true);
                                videoQuality = "480";
                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                resumePosition = Integer.parseInt(seconds);
                                videoUrl = url_480;
                                dialog.dismiss();
                                break;
                            case R.id.url720:

                                url720.setChecked(true);
                                videoQuality = "720";
                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                resumePosition = Integer.parseInt(seconds);
                                videoUrl = url_720;
                                dialog.dismiss();
                                break;
                            case R.id.url1080:
                                url1080.setChecked(true);
                                videoQuality = "1080";
                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                resumePosition = Integer.parseInt(seconds);
                                videoUrl = url_1080;
                                dialog.dismiss();
                                break;

                        }
                        // The chosen rendition plays on from where the old one was.
                        mediauri = Uri.parse(videoUrl);
                        // Seconds back to milliseconds: 61.9 s of content gives 61, then 61000, so
                        // the fraction of a second is dropped.
                        resumePosition = resumePosition * 1000;
                        // The player is rebuilt on the new URL with the same ad tag and seeks to
                        // resumePosition.
                        initializePlayer();
                    });

                    dialog.show();

                }
                return true;
            });
            popup.show();

        });


        // Shows the full-screen suggestion list; the list and close buttons swap so only one of
        // them is visible.
        btnList.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_suggestions);
            btnClose.setVisibility(View.VISIBLE);
            btnList.setVisibility(View.GONE);
            rv_suggestions.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
        });
        // Hides the suggestion list again and brings the list button back.
        btnClose.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_suggestions);
            btnList.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.GONE);
            rv_suggestions.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
        });
        // Opens the episode overlay and hides the transport and aspect ratio controls; tapping the
        // player view brings them back.
        btnEpisode.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_Episode);
            frameLayoutEpisode.setVisibility(View.VISIBLE);
            playlayoutLinearLayout.setVisibility(View.GONE);
            linearlayoutfwdLinearLayout.setVisibility(View.GONE);
            linearlayoutbwdLinearLayout.setVisibility(View.GONE);
            rv_Episode.setVisibility(View.VISIBLE);
            aspectRatio.setVisibility(View.GONE);
        });
        // Moves to the following episode only when one exists: with 5 episodes and actual_episode
        // 3, 5 > 4 holds and index 4 starts; at index 4, 5 > 5 fails and the tap only closes the
        // overlay.
        btnEpisodeNext.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_Episode);
            frameLayoutEpisode.setVisibility(View.GONE);
            playlayoutLinearLayout.setVisibility(View.GONE);
            linearlayoutfwdLinearLayout.setVisibility(View.GONE);
            linearlayoutbwdLinearLayout.setVisibility(View.GONE);
            rv_Episode.setVisibility(View.VISIBLE);
            if (episodeDetails.size() > Integer.parseInt(actual_episode) + 1) {
                int next = Integer.parseInt(actual_episode);
                ++next;
                Log.e(TAG, "onClick: actual_episode  " + actual_episode);
                movieId = episodeDetails.get(Integer.parseInt(actual_episode) + 1).getEpisode_id();
                production_id = episodeDetails.get(Integer.parseInt(actual_episode) + 1).getProduction_id();
                tvNameVideo.setText(episodeDetails.get(Integer.parseInt(actual_episode) + 1).getEpisode_name() + " | " + rating);
                actual_episode = String.valueOf(next);
                webEpisodeAdapter.updateList(Integer.parseInt(actual_episode), episodeDetails);
                Log.e(TAG, "btnEpisodeNext: " + actual_episode);
                count++;
                loadVideoContent();
            }
        });
        // Moves back only from index 1 or higher; at index 0 the tap only closes the overlay.
        btnEpisodePrev.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_Episode);
            frameLayoutEpisode.setVisibility(View.GONE);
            playlayoutLinearLayout.setVisibility(View.GONE);
            linearlayoutfwdLinearLayout.setVisibility(View.GONE);
            linearlayoutbwdLinearLayout.setVisibility(View.GONE);
            rv_Episode.setVisibility(View.VISIBLE);
            if (Integer.parseInt(actual_episode) > 0) {
                Log.e(TAG, "onClick:  actual_episode " + actual_episode);
                int previous = Integer.parseInt(actual_episode);
                --previous;
                movieId = episodeDetails.get(Integer.parseInt(actual_episode) - 1).getEpisode_id();
                production_id = episodeDetails.get(Integer.parseInt(actual_episode) - 1).getProduction_id();
                tvNameVideo.setText(episodeDetails.get(Integer.parseInt(actual_episode) - 1).getEpisode_name() + " | " + rating);
                actual_episode = String.valueOf(previous);
                webEpisodeAdapter.updateList(Integer.parseInt(actual_episode), episodeDetails);
                Log.e(TAG, "btnEpisodePrev: " + actual_episode);
                count++;
                loadVideoContent();
            }
        });

        // A tap on the video closes both overlays and restores the transport and aspect ratio
        // controls.
        playerView.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_suggestions);
            btnList.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.GONE);
            rv_suggestions.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
            frameLayoutEpisode.setVisibility(View.GONE);
            playlayoutLinearLayout.setVisibility(View.VISIBLE);
            linearlayoutfwdLinearLayout.setVisibility(View.VISIBLE);
            linearlayoutbwdLinearLayout.setVisibility(View.VISIBLE);
            aspectRatio.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Adds the series (movie_id, not the episode) to the download list; only a reply with
     * is_success true gives a toast, and failures are silent.
     */
    private void setDownload() {
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .addDownloadList("download_list_add", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getIs_success().equals("true")) {
                            Toast.makeText(InfoPageWebSeriesFree.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Adds the series to the wish list; like setDownload, only a successful reply produces a
     * toast.
     */
    private void setWishList() {
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .addWishList("wish_list_add", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getIs_success().equals("true")) {
                            Toast.makeText(InfoPageWebSeriesFree.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Expands or collapses the personal info section; the view is looked up on each call and the
     * View argument is not used.
     */
    public void personal_info(View view) {
        personal_info_expandableLayout = findViewById(R.id.personal_info_expandableLayout);
        personal_info_expandableLayout.toggle();
    }

    // --------------------------------------------- Web Series Info ------------------------------------------------------------------------------------------------->

    private void loadContent() {

        // Fills the detail texts, prices and payment state from webseries_info and makes the first
        // episode current. All of it runs inside one try, so an exception part way, such as an
        // empty episode list or a non-numeric view_minute, skips the remaining steps, including
        // hiding the spinner and installing the poster handler.
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .webinfoList("webseries_info", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<WebInfoResponse>() {
                    @Override
                    public void onResponse(Call<WebInfoResponse> call, Response<WebInfoResponse> response) {
                        WebInfoResponse apiResponse = response.body();
                        if (apiResponse == null) {
                            return;
                        }

                        // Assigned before the success check; loadEpisodes assigns the same list
                        // from its own reply.
                        episodeDetails = apiResponse.getWebseriesEpisodes();
                        try {
                            if (response.body().getIs_success().equals("true")) {

                                // One more suggestion request, on top of those from onCreate and
                                // onResume.
                                loadContentSuggestion();
                                starring.setText(response.body().getStarring());
                                presentedBy.setText(response.body().getPresents_by());
                                audio.setText(response.body().getAudio_language());
                                // The value Notpaid, together with a Paid payment mode, is what
                                // sends taps to Login or the payment sheet.
                                alreadyPaid = response.body().getAlready_paid();
                                earn_coin.setText(response.body().getEarn_coin());
                                maturity_rating.setText(response.body().getMaturity_rating() + "+");
                                content_advisory.setText(response.body().getVideo_advisory());
                                String total_discount = response.body().getTotal_discount();
                                actualAmt = response.body().getActual_amount();
                                actualPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                // Amounts get a rupee sign and .00 appended: a final_amount of 99
                                // shows as ₹ 99.00.
                                finalPrice.setText("₹ " + response.body().getFinal_amount() + ".00");
                                // The pay label tests actual_amount for NA and otherwise shows
                                // final_amount.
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
                                // A maturity rating of 18 becomes 18+, which is appended to
                                // episode titles as in Episode 1 | 18+.
                                rating = response.body().getMaturity_rating() + "+";
                                imageUri = response.body().getImage_url();
                                ImageUtils.glideImage(ivImage, response.body().getImage_url(), R.drawable.edittextorangeblack);
                                tvName.setText(response.body().getSeries_name());
                                series_name = response.body().getSeries_name();
                                series_id = response.body().getWebseries_id();
                                movieName.setText(response.body().getSeries_name());
                                mName = response.body().getSeries_name();
                                tvDesc.setText(response.body().getDescription());
                                productionId = response.body().getProduction_id();
                                production_id = response.body().getProduction_id();
                                pay_mode = response.body().getPayment_mode();
                                pay_source = response.body().getPayment_source();
                                play_status = response.body().getPlaying_status();

                                // The first episode becomes current for checkout and playback;
                                // get(0) needs at least one episode, otherwise the catch below
                                // ends this handler.
                                movieId = episode_id = response.body().getWebseriesEpisodes().get(0).getEpisode_id();
                                tvNameVideo.setText(response.body().getWebseriesEpisodes().get(0).getEpisode_name() + " | " + rating);
                                ep_name = response.body().getWebseriesEpisodes().get(0).getEpisode_name();
                                trial_minutes = response.body().getTrial_min();
                                finalAmt = response.body().getFinal_amount();
                                actualAmt = response.body().getActual_amount();
                                walletAmt = response.body().getWallet_amount();
                                walletCoin = response.body().getWallet_coin();
                                watch_coin = response.body().getWatch_coin();
                                coins.setText("Total Coins Required " + response.body().getWatch_coin());
                                // Free series hide the discount text and paid badge; paid ones
                                // show the discount above the word off.
                                if (response.body().getPayment_mode().equalsIgnoreCase("Paid")) {
                                    text_discount.setText(total_discount + " \n off");
                                } else {
                                    text_discount.setVisibility(View.GONE);
                                    paidBadge.setVisibility(View.GONE);
                                }
                                coin = response.body().getEarn_coin();
                                // Earn coin and view minute go to the login preferences; commit
                                // writes them synchronously before the handler goes on.
                                editor.putString("earnCoin", response.body().getEarn_coin());
                                editor.putString("viewMinutes", response.body().getView_minute());
                                viewMinutes = Integer.parseInt(response.body().getView_minute());
                                // The view threshold treats view_minute as seconds: 30 gives 30000
                                // ms, which the poll in initializePlayer compares with the player
                                // position.
                                stopAtMsec = viewMinutes * 1000;
                                // Stored position in seconds; loadVideoContent later overwrites it
                                // with the episode's own value.
                                playPosition = Integer.parseInt(response.body().getVideo_play_sec());
                                trial_mins = Integer.parseInt(response.body().getTrial_min());
                                editor.commit();

                                JSONArray adstime_jsonArray = null;
                                try {
                                    adstime_jsonArray = new JSONArray(ads_time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // If the parse above failed, adstime_jsonArray is null and
                                    // this catch leaves final_ads_time as it was; a non-integer
                                    // element leaves null at its index.
                                    final_ads_time = new Integer[adstime_jsonArray.length()];
                                    for (int i = 0; i < adstime_jsonArray.length(); i++) {
                                        try {
                                            final_ads_time[i] = adstime_jsonArray.getInt(i);
                                            Log.e("msg", "" + final_ads_time[i]);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Hides the spinner that loadEpisodes showed, once the details are
                                // in place.
                                progressDialog.hide();
                                // The poster follows the same payment rules as the episode taps;
                                // when playback is allowed it opens a new instance of this
                                // activity with the first episode and series details.
                                ivImage.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {

                                        if (response.body().getPayment_mode().equalsIgnoreCase("Paid") && alreadyPaid.equalsIgnoreCase("Notpaid")) {

                                            if (userName.equalsIgnoreCase("") && name.equalsIgnoreCase("") && mobileNo.equalsIgnoreCase("")) {
                                                Intent intent = new Intent(InfoPageWebSeriesFree.this, Login.class);
                                                startActivity(intent);
                                            } else {
                                                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                                            }

                                        } else {
                                            Intent intent = new Intent(InfoPageWebSeriesFree.this, InfoPageWebSeriesFree.class);
                                            intent.putExtra("MovieId", episode_id);
                                            intent.putExtra("Movie_id", series_id);
                                            intent.putExtra("Movie_name", mName);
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
                    }
                });
    }

    /**
     * Builds the episode strip from webseries_info and starts playback of movieId.
     */
    private void loadEpisodes() {
        // The spinner is hidden by loadContent's success, by the player's loading and state
        // callbacks, or here when the request fails or its reply has no body.
        progressDialog.show();
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .webinfoList("webseries_info", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<WebInfoResponse>() {
                    @Override
                    public void onResponse(Call<WebInfoResponse> call, Response<WebInfoResponse> response) {
                        WebInfoResponse apiResponse = response.body();
                        if (apiResponse == null) {
                            progressDialog.hide();
                            return;
                        }

                        episodeDetails = apiResponse.getWebseriesEpisodes();

                        // On any is_success other than true, no strip is built and nothing plays.
                        if (response.body().getIs_success().equals("true")) {
                            rvepisodes.setLayoutManager(rvepisodesManager);

                            // The adapter highlights the row at actual_episode, 0 on first load,
                            // and reports taps to listener.
                            webEpisodeAdapter = new WebEpisodeAdapter(Integer.parseInt(actual_episode), episodeDetails, getApplicationContext(), listener);
                            rvepisodes.setAdapter(webEpisodeAdapter);
                            webEpisodeAdapter.notifyDataSetChanged();
                            count++;

                            // This plays movieId with production_id, both of which loadContent
                            // sets from the first episode. Where this response comes first, they
                            // are taken from the same first episode here.
                            if (movieId == null) {
                                movieId = episodeDetails.get(0).getEpisode_id();
                                production_id = episodeDetails.get(0).getProduction_id();
                            }
                            loadVideoContent();
                            playerView.requestFocus();
                        }
                    }

                    @Override
                    public void onFailure(Call<WebInfoResponse> call, Throwable t) {
                        progressDialog.hide();
                        // Shows the failure message; the strip and player stay as they were.
                        Toast.makeText(InfoPageWebSeriesFree.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    // --------------------------------------------- Episodes Video ------------------------------------------------------------------------------------------------->

    private void loadVideoContent() {
        // Asks webepisode_play for the current episode's URLs and stored position, then rebuilds
        // the player. Only a body with result_code 200 is used; any other reply or a failure
        // leaves the current player as it is.
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .episodeplayResponse("webepisode_play", device_type, api_version, movieId, user_id, ipAddress, production_id, cookie)
                .enqueue(new Callback<WebPlayResponse>() {
                    @Override
                    public void onResponse(Call<WebPlayResponse> call, Response<WebPlayResponse> response) {
                        if (response.body() != null && response.body().getResult_code().equals("200")) {
                            Log.e(TAG, "onResponse: " + String.valueOf(response.body()));
                            WebPlayResponse apiResponse = response.body();
                            // Stored position in seconds becomes the seek target in ms: 90 gives
                            // 90000.
                            playPosition = Integer.parseInt(apiResponse.getVideo_play_sec());
                            resumePosition = (playPosition) * 1000;
                            playDetails = apiResponse.getPlayDetails();
                            // These strings feed the quality sheet; NA marks a rendition it hides.
                            url_144 = String.valueOf(Uri.parse(response.body().getUrl_144()));
                            url_240 = String.valueOf(Uri.parse(response.body().getUrl_240()));
                            url_360 = String.valueOf(Uri.parse(response.body().getUrl_360()));
                            url_480 = String.valueOf(Uri.parse(response.body().getUrl_480()));
                            url_720 = String.valueOf(Uri.parse(response.body().getUrl_720()));
                            url_1080 = String.valueOf(Uri.parse(response.body().getUrl_1080()));
                            // Playback starts on the HLS master playlist of the first play
                            // detail. The per-quality URLs above feed the quality dialog.
                            mediauri = Uri.parse("https://media.streaming.example/video/episode-data/" + playDetails.get(0).getUnique_video_id().toString() + "/master.m3u8");
                            // The ad tag names the series; its episode_id parameter is a new
                            // random number per play request, so the tag and the ads id built from
                            // it differ between episodes, while a quality switch reuses this one.
                            adUri = Uri.parse("https://ads.streaming.example/api/v1/android-vmp-list?video_id=" + playDetails.get(0).getWebseries_id() + "&episode_id=" + String.valueOf(Math.random()));

                            Log.e(TAG, "onResponse: " + movieId);

                            initializePlayer();

                            // Refreshes the next and previous buttons and both full-screen lists
                            // for the new index.
                            if (episodeDetails != null && suggestionDetails != null) {
                                updateSuggestion();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<WebPlayResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Rebuilds the player from mediauri, adUri and resumePosition: it releases any old one, builds
     * a fresh track selector and a player whose media source factory asks getClientSideAdsLoader
     * for ads, prepares and starts playback, then starts the view poll.
     */
    private void initializePlayer() {

        // The old instance is released, and the field keeps pointing at it until the new player is
        // built below.
        if (player != null) {
            player.release();
        }

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-demo");

        // A fresh selector per player; the track dialog reads this field, so it targets the player
        // built here.
        trackSelector = new DefaultTrackSelector(InfoPageWebSeriesFree.this);
        Log.e(TAG, "initializePlayer: mediaURL: " + mediauri + " addURL: " + adUri);

        // One item carries both the stream and its ad tag; the ads id equals the tag, and items
        // with the same ads id share ad playback state.
        com.google.android.exoplayer2.MediaItem mediaItem = new com.google.android.exoplayer2.MediaItem.Builder()
                .setUri(mediauri)
                .setAdTagUri(adUri)
                .setAdsConfiguration(new com.google.android.exoplayer2.MediaItem.AdsConfiguration.Builder(adUri).setAdsId(adUri).build())
                .build();

        new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);

        // Provide the ads loader.
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(this)
                        .setAdsLoaderProvider(adsConfiguration -> getClientSideAdsLoader(adsConfiguration))
                        .setAdViewProvider(playerView);

        // DefaultMediaSourceFactory picks the source type from the URI, an HLS playlist here, and
        // calls the provider for the item's ads configuration when the media source is created at
        // addMediaItem, by which time player refers to this new instance.
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector)
                .build();

        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }

            // Once the player stops loading, the spinner goes.
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                if (!isLoading) {
                    progressDialog.hide();
                }
            }

            // Both starting and stopping play send the position, so every pause, resume and
            // buffering stall is reported.
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.e(TAG, "onIsPlayingChanged: " + isPlaying);
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertSeriesSecond();
            }

            // Every state other than buffering, including idle and ended, hides the spinner.
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState != Player.STATE_BUFFERING) {

                    if (progressDialog.isShowing())
                        progressDialog.hide();
                }
            }

        });

        // Default parameters: choices made in the track dialog belonged to the previous selector
        // and are not carried over.
        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder(InfoPageWebSeriesFree.this)
                .build();
        player.setTrackSelectionParameters(trackSelectionParameters);

        // The item is added and prepared before the view is given the player.
        player.addMediaItem(mediaItem);
        player.prepare();
        playerView.setPlayer(player);

        try {
            // Skipped only for -1; loadVideoContent and the quality sheet set a value in ms before
            // calling here.
            if (resumePosition != -1)
                player.seekTo(resumePosition);

            // A second prepare on a player that is already prepared has no effect;
            // setPlayWhenReady starts playback once it is ready.
            player.prepare();
            player.setPlayWhenReady(true);

            if (trackSelector != null) {
                selectTracksButton.setVisibility(View.VISIBLE);
            }

            // Stops the previous poll before a new one starts, so one timer runs at a time.
            cancelProgressPooling();
            timer = new Timer();
            // Every 100 ms, on the Timer thread, posts a check to the main thread. The check first
            // stops the poll when isActive is false, which releasePlayer sets, so a released
            // player is not read; otherwise, once the position reaches stopAtMsec and no view was
            // reported, it stops the poll and calls actualView. With stopAtMsec 30000, the first
            // check at or past 30 s reports.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    playerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isActive) {
                                cancelProgressPooling();
                                return;
                            }
                            if (player.getCurrentPosition() >= stopAtMsec && !isViewCount) {
                                cancelProgressPooling();
                                actualView();
                                isViewCount = true;
                            }
                        }
                    });
                }
            }, 0, POOLING_INTERVAL_MS);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports a completed view of movieId; a result_code 200 reply leads on to earn_coin, and
     * other replies or failures end the chain.
     */
    private void actualView() {

        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .actualViews("actual_views", device_type, api_version, user_id, movieId, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getResult_code().equals("200")) {
                            earn_coin();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {


                    }
                });
    }

    /**
     * Claims the coin amount that loadContent stored in coin for movieId and shows the server's
     * message on result_code 200.
     */
    private void earn_coin() {

        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .earnCoin("earn_coin", device_type, api_version, user_id, movieId, coin, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getResult_code().equals("200")) {

                            Toast.makeText(InfoPageWebSeriesFree.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {


                    }
                });
    }

    private void getAd() {

        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .getSingleAd("get_single_ads", device_type, api_version, user_id, cookie)
                .enqueue(new Callback<SingleAdsResponse>() {
                    @Override
                    public void onResponse(Call<SingleAdsResponse> call, Response<SingleAdsResponse> response) {
                        if (response.body().getResult_code().equals("200")) {
                            if (response.body().getAds_image().equalsIgnoreCase("NA")) {
                                frame.setVisibility(View.GONE);
                                videoads.setVisibility(View.GONE);
                                Log.e("Ad flag ", "Ad flag inside if");
                            } else {
                                ad_flag = false;
                                Log.e("Ad flag ", "Ad flag doing false");
                                frame.setVisibility(View.VISIBLE);
                                ImageUtils.glideImage(videoads, response.body().getAds_image());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SingleAdsResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Takes the suggestions and trailers from webseries_info, then installs the back and aspect
     * ratio handlers; these are set again on each call, replacing the earlier ones with equivalent
     * ones.
     */
    private void loadContentSuggestion() {

        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .webinfoList("webseries_info", device_type, api_version, movie_id, user_id, cookie)
                .enqueue(new Callback<WebInfoResponse>() {
                    @Override
                    public void onResponse(Call<WebInfoResponse> call, Response<WebInfoResponse> response) {
                        WebInfoResponse apiResponse = response.body();
                        if (apiResponse == null) {
                            return;
                        }

                        // Assigned before the success check, so an unsuccessful reply also
                        // replaces the list.
                        suggestionDetails = apiResponse.getSeriessuggestion();

                        if (response.body().getIs_success().equals("true")) {
                            rvsuggestion.setLayoutManager(rvsuggestionManager);
                            suggestionAdapter = new FullScreenWebSuggestionAdapter(suggestionDetails, getApplicationContext());
                            rvsuggestion.setAdapter(suggestionAdapter);
                            suggestionAdapter.notifyDataSetChanged();
                            // Also rebuilds the full-screen lists and the next and previous
                            // buttons for the current actual_episode.
                            updateSuggestion();

                            // The trailer row shows only when the reply lists trailers.
                            if (apiResponse.getTrailerExtras().isEmpty()) {
                                trilorLayout.setVisibility(View.GONE);
                            } else {
                                trilorLayout.setVisibility(View.VISIBLE);
                                rv_trailor.setLayoutManager(rvTrailorManager);
                                webSeriesTrailorAdapter = new WebSeriesTrailorAdapter(apiResponse.getTrailerExtras(), getApplicationContext());
                                rv_trailor.setAdapter(webSeriesTrailorAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WebInfoResponse> call, Throwable t) {


                    }
                });


        // In fullscreen, the back view restores portrait, a 220 dp player and the page below;
        // otherwise it sends progress, releases the player and opens the dashboard. 220 dp at a
        // density of 2.0 is 440 px.
        back.setOnClickListener(v -> {
            if (fullscreen) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = (int) (220 * InfoPageWebSeriesFree.this.getApplicationContext().getResources().getDisplayMetrics().density);

                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertSeriesSecond();

                playerView.setLayoutParams(params);

                fullscreen = false;
                nestedScrollView.setVisibility(View.VISIBLE);
                ads.setVisibility(View.VISIBLE);
            } else {

                insertSeriesSecond();

                releasePlayer();
                Intent intent = new Intent(InfoPageWebSeriesFree.this, DashBoardActivity.class);
                startActivity(intent);


            }
            // After a release player is null, so this detaches the view from it.
            playerView.setPlayer(player);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        });


        // Toggles fullscreen. Leaving mirrors the back handling and also hides the overlays;
        // entering shows the suggestion overlay only when suggestions exist, shows the episode
        // buttons, hides the system UI and action bar, forces landscape and lets the player fill
        // the screen while the page and banner are hidden.
        aspectRatio.setOnClickListener(v -> {
            if (fullscreen) {
                frameLayout.setVisibility(View.GONE);
                frameLayoutEpisode.setVisibility(View.GONE);
                linearEpisodeLinearLayout.setVisibility(View.GONE);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = (int) (220 * InfoPageWebSeriesFree.this.getApplicationContext().getResources().getDisplayMetrics().density);

                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertSeriesSecond();

                playerView.setLayoutParams(params);

                fullscreen = false;
                nestedScrollView.setVisibility(View.VISIBLE);
                ads.setVisibility(View.VISIBLE);
            } else {

                // The suggestion overlay appears only when there is something to list.
                if (suggestionDetails != null && suggestionDetails.size() > 0) {
                    frameLayout.setVisibility(View.VISIBLE);

                }
                frameLayoutEpisode.setVisibility(View.GONE);
                linearEpisodeLinearLayout.setVisibility(View.VISIBLE);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;

                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertSeriesSecond();

                playerView.setLayoutParams(params);

                fullscreen = true;
                nestedScrollView.setVisibility(View.GONE);
                ads.setVisibility(View.GONE);
            }
        });
        // player is null here until initializePlayer has run, and the view then shows no video.
        playerView.setPlayer(player);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);

    }

    /**
     * Sets next and previous visibility for actual_episode and rebuilds both full-screen adapters.
     * With 5 episodes, index 4 hides Next, index 0 hides Previous and 2 shows both; with a single
     * episode the first test matches, hiding Next and showing Previous.
     */
    private void updateSuggestion() {


        Log.e(TAG, "updateSuggestion: " + actual_episode);
        if (episodeDetails.size() == (Integer.parseInt(actual_episode) + 1)) {
            btnEpisodeNext.setVisibility(View.GONE);
            btnEpisodePrev.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(actual_episode) == 0) {
            btnEpisodePrev.setVisibility(View.GONE);
            btnEpisodeNext.setVisibility(View.VISIBLE);
        } else {
            btnEpisodePrev.setVisibility(View.VISIBLE);
            btnEpisodeNext.setVisibility(View.VISIBLE);
        }
        titleTextView.setText(R.string.suggested_episode);
        rv_suggestions.setLayoutManager(rv_suggestionsManager);

        // New adapters on each call, so the highlighted row in the full-screen episode list
        // follows actual_episode.
        fullScreenWebSuggestionAdapter = new FullScreenWebSuggestionAdapter(suggestionDetails, getApplicationContext());
        rv_suggestions.setAdapter(fullScreenWebSuggestionAdapter);
        fullScreenWebSuggestionAdapter.notifyDataSetChanged();
        webEpisodeFullAdapter = new WebEpisodeFullAdapter(Integer.parseInt(actual_episode), episodeDetails, getApplicationContext(), webEpisodeFullAdapterListener);
        rv_Episode.setAdapter(webEpisodeFullAdapter);
        webEpisodeFullAdapter.notifyDataSetChanged();

    }

    /**
     * The position is read from the player here; without one (none was built, or it was released)
     * nothing is sent. Callers send progress before releasePlayer for this reason. The value is
     * whole seconds, e.g. 125400 ms gives "125". It is sent through the stage client, not the one
     * used for the other requests.
     */
    private void insertSeriesSecond() {
        if (player == null) {
            return;
        }
        seconds = String.valueOf(player.getContentPosition() / 1000);
        ServiceConnectionNewURL.getClientStage()
                .create(ApiHolder.class)
                .insert_series_second(user_id, series_id, movieId, production_id, seconds)
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        // The reply is only logged; a failed send is not retried.
                        Log.e(TAG, "onResponse: " + String.valueOf(response.body()));
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        try {
                            Log.e(TAG, "onFailure: " + t.getMessage());
                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Clears isActive so the view poll stops itself, and sets player to null so insertSeriesSecond
     * and the settings menu do nothing until initializePlayer runs again.
     */
    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.release();
            player = null;
            isActive = false;
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow takes the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is handled here and consumed: in fullscreen it returns to portrait with
            // a 220 dp player, otherwise it sends progress, releases the player and opens the
            // dashboard.
            case (KeyEvent.KEYCODE_BACK):
                if (fullscreen)
                {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    params.height = (int) (220 * InfoPageWebSeriesFree.this.getApplicationContext().getResources().getDisplayMetrics().density);

                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insertSeriesSecond();

                    playerView.setLayoutParams(params);

                    fullscreen = false;
                    nestedScrollView.setVisibility(View.VISIBLE);
                    ads.setVisibility(View.VISIBLE);
                }
                else
                {

                    insertSeriesSecond();

                    releasePlayer();
                    Intent intent = new Intent(InfoPageWebSeriesFree.this, DashBoardActivity.class);
                    startActivity(intent);
                }
                // Reattaches the view, or detaches it when the player was just released.
                playerView.setPlayer(player);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, hides the overlays and returns to portrait; otherwise shows the overlays,
        // sends progress, releases the player and opens the dashboard without finishing this
        // activity.
        if (fullscreen) {
            frameLayout.setVisibility(View.GONE);
            frameLayoutEpisode.setVisibility(View.GONE);
            linearEpisodeLinearLayout.setVisibility(View.GONE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = (int) (220 * InfoPageWebSeriesFree.this.getApplicationContext().getResources().getDisplayMetrics().density);

            insertSeriesSecond();

            playerView.setLayoutParams(params);

            fullscreen = false;
            nestedScrollView.setVisibility(View.VISIBLE);
            ads.setVisibility(View.VISIBLE);
        } else {

            frameLayout.setVisibility(View.VISIBLE);
            frameLayoutEpisode.setVisibility(View.VISIBLE);
            linearEpisodeLinearLayout.setVisibility(View.VISIBLE);

            insertSeriesSecond();

            releasePlayer();
            Intent intent = new Intent(InfoPageWebSeriesFree.this, DashBoardActivity.class);
            startActivity(intent);
        }
        playerView.setPlayer(player);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the page refetches info, suggestions and episodes; loadEpisodes then
        // rebuilds the player, which on a 200 reply seeks to the position the server has stored
        // for the episode.
        loadContent();
        loadContentSuggestion();
        loadEpisodes();

        // Outside fullscreen the overlays stay hidden.
        if (!fullscreen) {
            frameLayout.setVisibility(View.GONE);
            frameLayoutEpisode.setVisibility(View.GONE);
            linearEpisodeLinearLayout.setVisibility(View.GONE);
        }

        // Set before any play reply can start the poll, which stops itself while this is false.
        isActive = true;
    }

    /**
     * Timer.cancel stops further runs but not a check already posted to the main thread; that
     * check still runs once.
     */
    private void cancelProgressPooling() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and lower the player is released on pause, after its position is sent; newer
        // versions keep it until onStop.
        if (Util.SDK_INT <= 23) {
            if (player != null) seconds = String.valueOf(player.getContentPosition() / 1000);
            progressDialog.hide();
            insertSeriesSecond();

            releasePlayer();
            cancelProgressPooling();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner refresh countdown; onStart restarts it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        // On API 24 and up the position is saved in ms before release; a null player or a position
        // beyond int range lands in the catch and keeps the old value.
        if (Util.SDK_INT > 23) {
            try {
                resumePosition = Math.toIntExact(player.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            releasePlayer();
        }
        // Pairs with register in onStart, so connection events arrive only while the activity is
        // started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called through the adapter listener interface this activity implements; it releases the
     * current player.
     */
    @Override
    public void onMessageRowClicked(int index, ArrayList item) {
        Log.e(TAG, "onMessageRowClicked: 00  " + index);
        if (player != null) {
            player.release();

        }
    }

    /**
     * Connection events from EventBus. IS_INTERNET_AVAILABLE serves here as a marker that the
     * offline message was shown: losing the connection sets it and shows the error, and regaining
     * it shows the success message only when the marker is set, then clears it, so repeated enable
     * events give one message.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent event) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + event.isEnable());
        if (event.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(InfoPageWebSeriesFree.this, parentLayout);
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(InfoPageWebSeriesFree.this, parentLayout);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // CountDownTimer.start restarts the 15 s banner countdown from its beginning.
        EventBus.getDefault().register(this);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * One IMA loader per activity, created on first use and reused by each rebuilt player;
     * setPlayer attaches it to the current player before it is handed to the media source factory.
     */
    private AdsLoader getClientSideAdsLoader(com.google.android.exoplayer2.MediaItem.AdsConfiguration adTagUri) {
        if (clientSideAdsLoader == null) {
            clientSideAdsLoader = new ImaAdsLoader.Builder(/* context= */ this).build();
        }
        clientSideAdsLoader.setPlayer(player);
        return clientSideAdsLoader;
    }

    /**
     * Fetches a 728*90 banner from the ad server. On success it shows the image, stops the shimmer
     * and sets a 15 s countdown whose finish sends progress and calls this method again, so the
     * banner refreshes about every 15 s plus request time. A failed or unsuccessful reply ends the
     * loop, though onStart restarts the last countdown if one exists.
     */
    private void loadAddContent() {
        shimmercontainer.startShimmer();
        ServiceConnectionNewURL.getClient("https://ads.streaming.example/api/v1/")
                .create(ApiHolder.class)
                .getAddInformation("728*90")
                .enqueue(new Callback<AddResponse>() {
                    @Override
                    public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
                        AddResponse apiResponse = response.body();
                        if (apiResponse != null && apiResponse.getStatus().equals("success")) {
                            Log.e(TAG, "AddResponse: " + response.body().getResult().getImageUrl());
                            txadd.setVisibility(View.VISIBLE);
                            ImageUtils.glideImage(add_ImageView, response.body().getResult().getImageUrl(), R.drawable.default_ads_90);
                            shimmercontainer.hideShimmer();
                            // The earlier countdown is cancelled so only one refresh loop runs.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new CountDownTimer(15000, 1000) {
                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    insertSeriesSecond();
                                    loadAddContent();
                                }
                            };
                            // The countdown starts only while the activity is at least started;
                            // otherwise onStart starts it.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                countDownTimer.start();
                            }
                        } else {
                            Log.e(TAG, "onResponse: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Cancels the banner countdown and detaches and releases the IMA loader; the player itself is
     * released earlier by onPause or onStop.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (clientSideAdsLoader != null) {
            clientSideAdsLoader.setPlayer(null);
            clientSideAdsLoader.release();
            clientSideAdsLoader = null;
        }
        super.onDestroy();
    }
}
