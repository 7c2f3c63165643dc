/*
 * Plays a purchased movie as an HLS stream in a secure, full-screen activity and reports viewing
 * progress to the backend. onCreate reads session values from shared preferences and launch values
 * from the intent, parses the list of ad seconds, and then starts two asynchronous requests.
 * loadContent builds the player when it succeeds, and loadContentSuggestion fills the side list.
 * initializePlayer starts a 100 ms timer that calls hideCancel after tmin, then actualView and
 * earn_coin after stopAtMsec, and getAd on listed ad seconds. The position in whole seconds is
 * sent by insertMovieSecond on play/pause changes, quality and track changes, and the back, cancel
 * and hardware-back paths, while lifecycle callbacks release and rebuild the player around
 * resumePosition.
 */
package fenretia.in;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dmax.dialog.SpotsDialog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.resolutions.TrackSelectionDialog;
import fenretia.in.response.GenericResponse;
import fenretia.in.response.InfoResponse;
import fenretia.in.response.PlayDetails;
import fenretia.in.response.PlayResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.SingleAdsResponse;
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

/**
 * Registered as a listener on each player built in initializePlayer, so the onPlayerStateChanged
 * override below receives that player's state changes.
 */
public class CustomVideo extends AppCompatActivity  implements Player.Listener {
    private static final String TAG = "CustomVideo";

    /** Poling for video progress interval in MSec */
    private static final int POOLING_INTERVAL_MS = 100;
    /**
     * 1000 * 30 gives 30000 ms, or thirty seconds, unlike the 100 ms interval the timers below
     * use.
     */
    private static final int POOLING_INTERVALS_MS = 1000*30;
    /**
     * Key under which persistStopPosition stores an int in the "Preferences" file, separate from
     * the login preferences used elsewhere.
     */
    private static final String KEY_POSITION = "KEY_POSITION";
    ExoPlayer player;
    Uri mediauri;

    private ImageButton selectTracksButton;
    /**
     * Keeps a second track dialog from opening while one is showing; the dialog's dismiss listener
     * clears it.
     */
    private boolean isShowingTrackSelectionDialog;
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    SharedPreferences.Editor editor;
    /**
     * One polling timer shared by initializePlayer, initVideoProgressPooling and initHideCancel.
     * Each of them calls cancelProgressPooling before scheduling, so starting one poller stops
     * whichever was running.
     */
    private Timer timer;
    private AlertDialog progressDialog;
    StyledPlayerView playerView;
    ImageButton exo_rew;
    ImageView back;

    /** If it is on active state true otherwise false;*/
    private boolean isActive;

    /**
     * Declared here, but the shown code neither creates nor shows it.
     */
    ProgressDialog pDialog;


    ImageView setting;
    Button cancel;
    TextView tvName;
    /**
     * videoQuality is "" until a rendition is picked in the quality sheet, and every exit path
     * resets it to "". seconds holds the last position sent, as a whole-second string.
     */
    String movieId, production_id, play_status, movieName, pay_source, user_id, cookie, videoQuality = "", coin, buttonclick = "0", videoUrl;
    SharedPreferences sharedprefs;
    /**
     * viewMinutes and trial_mins are multiplied by 1000 to become milliseconds, so they count
     * seconds: viewMinutes 120 gives stopAtMsec 120000, which is reached two minutes into the
     * video.
     */
    int viewMinutes, trial_mins, stopAtMsec, tmin;
    BandwidthMeter bandwidthMeter;
    DefaultTrackSelector trackSelector = null;
    FrameLayout frame;
    String api_version, device_type;
    AppPrefs appPrefs;
    /**
     * One-shot latches that let the polling loop call hideCancel and actualView at most once per
     * activity instance. They are not reset when the player is rebuilt after a quality switch or a
     * resume.
     */
    public boolean isCancelHide = false, isViewCount = false;
    String ipAddress = "";

    PopupMenu subpopup;
    BottomSheetDialog dialog;

    /**
     * resumePosition is in milliseconds, and -1 means no seek. playPosition comes from the intent
     * in seconds. resumeQualityPosition holds the second at which the user switched quality.
     */
    private int resumePosition = -1;
    private int playPosition = -1;
    private int resumeQualityPosition = -1;
    /**
     * Reassigned to fresh views each time the quality sheet is inflated, so they only point at the
     * sheet currently on screen.
     */
    RadioButton url144, url240, url360, url480, url720, url1080;
    /**
     * Rendition URLs from the play response. The text "NA" marks a quality that is unavailable,
     * and its radio button is then hidden.
     */
    String url_144, url_240, url_360, url_480, url_720, url_1080, seconds;
    ArrayList<PlayDetails> playDetails = new ArrayList<>();
    ImageView ads;
    String ads_time;
    /**
     * Ad trigger positions in whole seconds, parsed from the ads_time JSON array in onCreate. The
     * field stays null if that parsing fails.
     */
    Integer[] final_ads_time;
    String ad_time;
    Integer[] ads_time_millis;
    ImageButton btn_close;
    /**
     * Edge latch for ads. It is true while playback is outside every ad second, so getAd fires
     * once on entering a listed second rather than on every 100 ms tick inside it.
     */
    boolean ad_flag = true;

    View parentLayout;

    private RecyclerView rv_suggestions;
    private RecyclerView rvsuggestion;
    private ImageButton btnList, btnClose;
    FullScreenSuggestionAdapter fullScreenSuggestionAdapter;
    private FrameLayout frameLayout;
    ArrayList<SuggestionDetails> suggestionDetails = new ArrayList<>();
    private RecyclerView.LayoutManager rv_suggestionsManager;
    TextView titleTextView;
    private String videoscreentype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE stops screenshots, screen recording and display on non-secure outputs. The
        // video surface is also marked secure after the views are bound, because a SurfaceView is
        // composited separately from the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video_player);

        // Full screen is requested only on Lollipop and later.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        progressDialog = new SpotsDialog(this, R.style.Custom);

        // Keeps the display awake for as long as this window is shown, so long playback is not
        // interrupted by screen timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);

        // Session data (userId, cookie, earnCoin, viewMinutes) comes from the "login_user_pass"
        // file and is sent with every API request below.
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        coin = sharedprefs.getString("earnCoin", "");
        // parseInt throws on the "" default, so this screen requires "viewMinutes" to be stored as
        // a numeric string before it is opened.
        viewMinutes = Integer.parseInt(sharedprefs.getString("viewMinutes", ""));

        movieId = getIntent().getStringExtra("Movie_id");
        // Video_Play_Second and Trial_min must also be numeric strings. A missing extra makes
        // parseInt throw and onCreate stop here.
        playPosition = Integer.parseInt(getIntent().getStringExtra("Video_Play_Second"));
        production_id = getIntent().getStringExtra("Production_id");
        movieName = getIntent().getStringExtra("Movie_name");
        pay_source = getIntent().getStringExtra("Pay_source");
        play_status = getIntent().getStringExtra("Play_status");
        trial_mins = Integer.parseInt(getIntent().getStringExtra("Trial_min"));
        ads_time = getIntent().getStringExtra("ads_time");

        // Runs before loadContent because the play request sends ipAddress. If neither Wi-Fi nor
        // mobile is connected, the address stays "".
        chkStatus();

        setting = findViewById(R.id.setting);
        selectTracksButton = findViewById(R.id.quality_selection);

        playerView = findViewById(R.id.playerView);
        back = findViewById(R.id.back);
        cancel = findViewById(R.id.cancel);
        tvName = findViewById(R.id.tvName);


        parentLayout = findViewById(R.id.root);
        ads = findViewById(R.id.ads);
        btn_close = findViewById(R.id.btn_close);

        frameLayout = findViewById(R.id.frame2);
        btnList = findViewById(R.id.btn_list);
        btnClose = findViewById(R.id.btn_cancel);
        rv_suggestions = findViewById(R.id.rv_suggestions);
        titleTextView = findViewById(R.id.title);

        tvName.setText(movieName);
        ((SurfaceView) playerView.getVideoSurfaceView()).setSecure(true);

        // A vertical, non-reversed list manager, attached to rv_suggestions only when the
        // suggestion response succeeds.
        rv_suggestionsManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);


        // Parse the JSON array
        JSONArray array = null;
        // A null extra becomes "". JSONArray then throws on empty input, array stays null, and the
        // array.length() call below throws inside the outer catch. That leaves final_ads_time
        // null, so no ad is ever requested.
        if (ads_time == null) ad_time = "";
        else ad_time = ads_time;

        try {
            array = new JSONArray(ad_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Create the Java array from the JSON array.
            final_ads_time = new Integer[array.length()];
            for (int i = 0; i < array.length(); i++) {
                try {
                    // A non-integer entry only leaves its slot null; the other entries still
                    // parse. For example, [30,"x",90] gives {30, null, 90}.
                    final_ads_time[i] = array.getInt(i);
                    Log.e("msg", final_ads_time[i] + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }


        // Coin purchases never show the cancel button. Other purchases show it only while
        // play_status equals "Watching", ignoring case.
        if (pay_source.equalsIgnoreCase("Coin")) {
            cancel.setVisibility(View.GONE);
        } else {

            if (play_status.equalsIgnoreCase("Watching")) {
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);
            }
        }
        // Both requests run in parallel. Retrofit delivers their callbacks on the main thread, so
        // each callback can touch views directly.
        loadContent();
        loadContentSuggestion();
        // Worked values: viewMinutes 300 gives 300000 ms, Video_Play_Second 75 gives
        // resumePosition 75000 ms, and Trial_min 60 gives tmin 60000 ms.
        stopAtMsec = viewMinutes * 1000;// time in milliseconds after which a counter will increase on success of stopAtMsec occurance.
        resumePosition = playPosition * 1000;
        tmin = trial_mins * 1000; // trial minutes




        playerView.requestFocus();
        // Cancel saves the position, closes the screen and then asks for a refund. finish() only
        // schedules destruction, so the refund request is still enqueued and sent.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insertMovieSecond();
                }
                videoQuality = "";
                CustomVideo.this.finish();
                refund_pay();
            }
        });

        selectTracksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current second before the track dialog opens, so a track change starts
                // from a recorded position.
                insertMovieSecond();
                if (view == selectTracksButton) {
                    // willHaveContent checks that the current trackSelector has tracks worth
                    // listing. Each rebuilt player gets a new selector, so the dialog always works
                    // on the player now playing.
                    if (!isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(trackSelector)) {
                        isShowingTrackSelectionDialog = true;
                        TrackSelectionDialog trackSelectionDialog =
                                TrackSelectionDialog.createForTrackSelector(
                                        trackSelector,
                                        /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                        trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                    }
                }
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before loadContent succeeds there is no player, and the menu is not offered.
                if (player == null) return;
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertMovieSecond();
                PopupMenu popup = new PopupMenu(CustomVideo.this, setting);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.quality:
                                // A new bottom sheet and new radio references are built each time
                                // the quality item is chosen.
                                View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                                dialog = new BottomSheetDialog(CustomVideo.this, R.style.BottomSheetDialog);
                                dialog.setContentView(view);
                                RadioGroup rg = (RadioGroup) view.findViewById(R.id.quality);
                                url144 = (RadioButton) view.findViewById(R.id.url144);
                                url240 = (RadioButton) view.findViewById(R.id.url240);
                                url360 = (RadioButton) view.findViewById(R.id.url360);
                                url480 = (RadioButton) view.findViewById(R.id.url480);
                                url720 = (RadioButton) view.findViewById(R.id.url720);
                                url1080 = (RadioButton) view.findViewById(R.id.url1080);

                                // Both branches set the same visibility from the "NA" markers and
                                // differ only in which button is checked. With no choice yet, the
                                // lowest visible quality is checked: if url_144 is "NA" and
                                // url_240 is a URL, 240 is checked. Otherwise the button matching
                                // videoQuality is checked.
                                if (videoQuality.equalsIgnoreCase("")) {
                                    if (url_144.equalsIgnoreCase("NA"))
                                        url144.setVisibility(View.GONE);
                                    else
                                        url144.setVisibility(View.VISIBLE);
                                    if (url_240.equalsIgnoreCase("NA"))
                                        url240.setVisibility(View.GONE);
                                    else
                                        url240.setVisibility(View.VISIBLE);
                                    if (url_360.equalsIgnoreCase("NA"))
                                        url360.setVisibility(View.GONE);
                                    else
                                        url360.setVisibility(View.VISIBLE);
                                    if (url_480.equalsIgnoreCase("NA"))
                                        url480.setVisibility(View.GONE);
                                    else
                                        url480.setVisibility(View.VISIBLE);
                                    if (url_720.equalsIgnoreCase("NA"))
                                        url720.setVisibility(View.GONE);
                                    else
                                        url720.setVisibility(View.VISIBLE);
                                    if (url_1080.equalsIgnoreCase("NA"))
                                        url1080.setVisibility(View.GONE);
                                    else
                                        url1080.setVisibility(View.VISIBLE);

                                    if (url144.getVisibility() == View.VISIBLE)
                                        url144.setChecked(true);
                                    else if (url240.getVisibility() == View.VISIBLE)
                                        url240.setChecked(true);
                                    else if (url360.getVisibility() == View.VISIBLE)
                                        url360.setChecked(true);
                                    else if (url480.getVisibility() == View.VISIBLE)
                                        url480.setChecked(true);
                                    else if (url720.getVisibility() == View.VISIBLE)
                                        url720.setChecked(true);
                                    else if (url1080.getVisibility() == View.VISIBLE)
                                        url1080.setChecked(true);
                                } else {
                                    if (url_144.equalsIgnoreCase("NA"))
                                        url144.setVisibility(View.GONE);
                                    else
                                        url144.setVisibility(View.VISIBLE);
                                    if (url_240.equalsIgnoreCase("NA"))
                                        url240.setVisibility(View.GONE);
                                    else
                                        url240.setVisibility(View.VISIBLE);
                                    if (url_360.equalsIgnoreCase("NA"))
                                        url360.setVisibility(View.GONE);
                                    else
                                        url360.setVisibility(View.VISIBLE);
                                    if (url_480.equalsIgnoreCase("NA"))
                                        url480.setVisibility(View.GONE);
                                    else
                                        url480.setVisibility(View.VISIBLE);
                                    if (url_720.equalsIgnoreCase("NA"))
                                        url720.setVisibility(View.GONE);
                                    else
                                        url720.setVisibility(View.VISIBLE);
                                    if (url_1080.equalsIgnoreCase("NA"))
                                        url1080.setVisibility(View.GONE);
                                    else
                                        url1080.setVisibility(View.VISIBLE);

                                    if (url144.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("144"))
                                        url144.setChecked(true);
                                    else if (url240.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("240"))
                                        url240.setChecked(true);
                                    else if (url360.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("360"))
                                        url360.setChecked(true);
                                    else if (url480.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("480"))
                                        url480.setChecked(true);
                                    else if (url720.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("720"))
                                        url720.setChecked(true);
                                    else if (url1080.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("1080"))
                                        url1080.setChecked(true);
                                }

                                // The listener is attached after the initial check, so
                                // preselecting a button does not reload the stream; only the
                                // user's taps do.
                                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        switch (checkedId) {
                                            case R.id.url144:
                                                url144.setChecked(true);
                                                videoQuality = "144";
                                                // Position is truncated to whole seconds. For
                                                // example, 125430 ms becomes "125" and then 125.
                                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                                resumeQualityPosition = Integer.parseInt(seconds);
                                                videoUrl = url_144;
                                                mediauri = Uri.parse(videoUrl);
                                                dialog.dismiss();
                                                break;
                                            case R.id.url240:
                                                url240.setChecked(true);
                                                videoQuality = "240";
                                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                                resumeQualityPosition = Integer.parseInt(seconds);
                                                videoUrl = url_240;
                                                mediauri = Uri.parse(videoUrl);
                                                dialog.dismiss();
                                                break;
                                            case R.id.url360:
                                                url360.setChecked(true);
                                                videoQuality = "360";
                                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                                resumeQualityPosition = Integer.parseInt(seconds);
                                                videoUrl = url_360;
                                                mediauri = Uri.parse(videoUrl);
                                                dialog.dismiss();
                                                break;
                                            case R.id.url480:
                                                url480.setChecked(true);
                                                videoQuality = "480";
                                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                                resumeQualityPosition = Integer.parseInt(seconds);
                                                videoUrl = url_480;
                                                mediauri = Uri.parse(videoUrl);
                                                dialog.dismiss();
                                                break;
                                            case R.id.url720:
                                                url720.setChecked(true);
                                                videoQuality = "720";
                                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                                resumeQualityPosition = Integer.parseInt(seconds);
                                                // This case sets no mediauri of its own. The shared
                                                // code after the switch parses videoUrl for every
                                                // case, including this one.
                                                videoUrl = url_720;
                                                dialog.dismiss();
                                                break;
                                            case R.id.url1080:
                                                url1080.setChecked(true);
                                                videoQuality = "1080";
                                                seconds = String.valueOf(player.getContentPosition() / 1000);
                                                resumeQualityPosition = Integer.parseInt(seconds);
                                                videoUrl = url_1080;
                                                mediauri = Uri.parse(videoUrl);
                                                dialog.dismiss();
                                                break;
                                        }
                                        // The chosen rendition plays on from where the old one was.
                                        mediauri = Uri.parse(videoUrl);
                                        // Converts back to milliseconds: 125 becomes 125000, which
                                        // initializePlayer seeks to before playback starts.
                                        resumePosition = resumeQualityPosition * 1000;
                                        // Releases the current player and builds a new one for the
                                        // chosen URL, with a new selector, listeners and timer.
                                        // The one-shot view and cancel latches keep their values.
                                        initializePlayer();
                                    }
                                });

                                dialog.show();


                                break;


                        }
                        // Returns true for every item, which marks the click as handled.
                        return true;
                    }

                });
                popup.show();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is sent only when a player exists, because insertMovieSecond reads from
                // it.
                if (player != null) {
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insertMovieSecond();
                }
                videoQuality = "";
                CustomVideo.this.finish();
            }
        });

        // The list and close buttons toggle the suggestion panel with a fade, and a tap on the
        // video always hides it.
        btnList.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_suggestions);
            btnClose.setVisibility(View.VISIBLE);
            btnList.setVisibility(View.GONE);
            rv_suggestions.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);

        });
        btnClose.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_suggestions);
            btnList.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.GONE);
            rv_suggestions.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);

        });
        playerView.setOnClickListener(v -> {
            Utils.setFadeAnimation(rv_suggestions);
            btnList.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.GONE);
            rv_suggestions.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);

        });
    }

    /**
     * Called from the cancel handler after finish(). The success branch finishes again, and a
     * failure is ignored, so the user gets no feedback either way.
     */
    private void refund_pay() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> callBack = service.refund_pay("refund_pay_amount", device_type, api_version, production_id, user_id, movieId, cookie);
        callBack.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(@Nullable Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {

                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    CustomVideo.this.finish();
                }
            }

            @Override
            public void onFailure(@Nullable Call<ResetResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Picks the device address for the play request. On Wi-Fi it reads the address from WifiInfo;
     * on mobile data it scans network interfaces. With no connection, ipAddress keeps its previous
     * value, which is "" at first.
     */
    void chkStatus() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (mWifi.isConnectedOrConnecting()) {
            WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            @SuppressLint({"MissingPermission", "HardwareIds"}) WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            // WifiInfo gives the address as an int, and Formatter.formatIpAddress turns it into
            // dotted text.
            int ip = wifiInfo.getIpAddress();
            ipAddress = Formatter.formatIpAddress(ip);
            Log.e("TAG", "IP ADDRESS " + ipAddress);
        } else if (mMobile != null && mMobile.isConnectedOrConnecting()) {
            // The return value is not used here, because getLocalIpAddress also writes ipAddress.
            getLocalIpAddress();
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in enumeration order and also stores it in ipAddress,
     * which is what chkStatus relies on. Returns null when there is none or the enumeration fails.
     */
    public String getLocalIpAddress() {
        try {
            // Interfaces and addresses are scanned in system order, and the first IPv4 address
            // that is not loopback wins. IPv6 and loopback entries are skipped.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        ipAddress = inetAddress.getHostAddress();
                        return ipAddress;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("TAG", ex.toString());
        }
        return null;
    }

    /**
     * Needs a "200" result and at least one PlayDetails entry, since get(0) is read. The player is
     * built only on that path. A failed request leaves the screen without a player and says so.
     */
    private void loadContent() {


        // Sends ipAddress, so it relies on chkStatus having already run in onCreate.
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<PlayResponse> callBack = service.playResponse("movie_play", device_type, api_version, movieId, ipAddress, user_id, production_id, cookie);
        callBack.enqueue(new Callback<PlayResponse>() {
            @Override
            public void onResponse(@Nullable Call<PlayResponse> call, @NonNull Response<PlayResponse> response) {

                // A non-200 result does nothing visible: no player is built and no message is
                // shown.
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    PlayResponse playResponse = response.body();
                    playDetails = playResponse.getPlayDetails();
                    // Passing each URL through Uri and back returns the same text. The strings are
                    // kept for the "NA" checks and the quality switch, and playback itself starts
                    // from the master playlist built just below.
                    url_144 = String.valueOf(Uri.parse(response.body().getUrl_144()));
                    url_240 = String.valueOf(Uri.parse(response.body().getUrl_240()));
                    url_360 = String.valueOf(Uri.parse(response.body().getUrl_360()));
                    url_480 = String.valueOf(Uri.parse(response.body().getUrl_480()));
                    url_720 = String.valueOf(Uri.parse(response.body().getUrl_720()));
                    url_1080 = String.valueOf(Uri.parse(response.body().getUrl_1080()));

                    // The first play stream is an HLS master playlist addressed by the first
                    // PlayDetails entry's unique video id. The quality URLs are only used when the
                    // user switches.
                    mediauri = Uri.parse("https://video-cdn.example/video/video-data/" + playDetails.get(0).getUnique_video_id().toString() + "/master.m3u8");
                    // Builds the player only while resumed. If the response arrives while the
                    // screen is paused or stopped, onResume builds it later because mediauri is
                    // now set.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) initializePlayer();

                }
            }

            @Override
            public void onFailure(@Nullable Call<PlayResponse> call, @NonNull Throwable t) {
                // Only transport failures reach this toast; server-side errors go through
                // onResponse.
                Toast.makeText(CustomVideo.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    /**
     * Called from loadContent, onResume and the quality listener. It reads mediauri and
     * resumePosition and owns the timer that enforces the trial, view-count and ad rules.
     */
    private  void initializePlayer() {
        //Clear existing players
        if (player != null) {
            // Releasing first stops the old player's decoders and network work before it is
            // replaced.
            player.release();
        }

        // Data sources for the HLS media source, sending the given user-agent string.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, "exoplayer-demo");

        //Create player from track selector
        trackSelector = new DefaultTrackSelector(this);

        Log.e(TAG, "initializePlayer: " + mediauri);
        MediaItem mediaItem = new MediaItem.Builder().setUri(mediauri).build();

        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);


        player = new ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build();
        // The activity listener handles the end of playback, and the inline listener sends the
        // position on every playing/not-playing change, including stalls for buffering.
        player.addListener(this);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.e(TAG, "onIsPlayingChanged: " + isPlaying );
                insertMovieSecond();
            }

            @Override
            public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
                Log.e(TAG, "onTimelineChanged: " + timeline.getPeriodCount() );
            }

            @Override
            public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
            }
        });
        trackSelectionParameters =
                new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();

        player.setTrackSelectionParameters(trackSelectionParameters);
        // The item is set and prepared here, then replaced below by the HLS source.
        player.setMediaItems(Collections.singletonList(mediaItem), /* resetPosition= */ false);
        player.prepare();

        playerView.setPlayer(player);
        try {
            // -1 means nothing to resume. A start position of 0 s still gives 0 and seeks to the
            // beginning.
            if (resumePosition != -1) {
                player.seekTo(resumePosition);
            }
            // The older prepare(MediaSource, resetPosition, resetState) overload loads the HLS
            // source. resetPosition false keeps the seek just made.
            player.prepare(hlsMediaSource, false, true);

            player.setPlayWhenReady(true);
            // Shows the track button once a player exists.
            if (trackSelector != null) {
                selectTracksButton.setVisibility(View.VISIBLE);
            }
            // Stops any earlier poller before this one starts, so the rules below run on one
            // timer.
            cancelProgressPooling();
            timer = new Timer();
            // TimerTask runs on the timer's own thread, but ExoPlayer must be accessed from its
            // application thread. Each tick therefore posts its work to the main thread through
            // playerView.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    playerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // releasePlayer clears isActive, so a tick queued after release stops
                            // the timer instead of reading the released player. When this method
                            // is called from onResume, the first posted tick runs after onResume
                            // has set isActive true.
                            if (!isActive) {
                                cancelProgressPooling();
                                return;
                            }
                            // With tmin 60000, the first tick at or after 60 s calls hideCancel
                            // once.
                            if (player.getCurrentPosition() >= tmin) {
                                if (!isCancelHide) {
                                    hideCancel();
                                    isCancelHide = true;
                                }
                            }

                            // Crossing stopAtMsec records a view once; actualView then chains into
                            // earn_coin on success.
                            if (player.getCurrentPosition() >= stopAtMsec) {
                                if (!isViewCount) {
                                    actualView();
                                    isViewCount = true;
                                }
                            }
                            try {
                                // Rebuilt from the array every tick. Arrays.asList throws when
                                // final_ads_time is null, and the catch below absorbs that.
                                List<Integer> myList =new ArrayList<Integer>(Arrays.asList(final_ads_time));

                                // Request an ad once when playback reaches one of the ad seconds
                                if(myList.contains(Math.round(player.getCurrentPosition()/1000)))
                                {
                                    // Position is truncated to whole seconds, so an ad at 90
                                    // matches from 90000 to 90999 ms, about ten ticks. ad_flag
                                    // lets only the first of those ticks request an ad.
                                    if(ad_flag)
                                    {
                                        ad_flag=false;
                                        getAd();
                                        Log.e("shashank","message"+ Arrays.toString(final_ads_time) +"-"+Math.round(player.getCurrentPosition()/1000));
                                    }
                                    else
                                    {
                                        // Stays false until playback leaves the ad second.
                                        ad_flag=false;
                                        Log.e("Ad flag ","Ad flag else");
                                    }

                                }
                                else
                                {
                                    // Re-arms the latch once playback is outside every ad second,
                                    // so seeking back into the same second triggers the ad again.
                                    ad_flag=true;
                                    Log.e("srivastava","message"+ Arrays.toString(final_ads_time) +"-"+Math.round(player.getCurrentPosition()/1000));
                                }



                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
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
     * Asks for one ad. "NA" hides the ad image; any other value is loaded into the ads view by
     * ImageUtils.glideImage.
     */
    private void getAd() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<SingleAdsResponse> callBack = service.getSingleAd("get_single_ads", device_type, api_version, user_id, cookie);
        callBack.enqueue(new Callback<SingleAdsResponse>() {
            @Override
            public void onResponse(@Nullable Call<SingleAdsResponse> call, @NonNull Response<SingleAdsResponse> response) {

                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    if (response.body().getAds_image().equalsIgnoreCase("NA"))
                    {
                        ads.setVisibility(View.GONE);
                        Log.e("Ad flag ","Ad flag inside if");
                    }
                    else
                    {
                        // Clears the latch here as well, but the poller sets it true again as soon
                        // as playback leaves the ad second.
                        ad_flag = false;
                        Log.e("Ad flag ","Ad flag doing false");
                        ImageUtils.glideImage(ads, response.body().getAds_image());
                    }

                }
            }

            @Override
            public void onFailure(@Nullable Call<SingleAdsResponse> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        // Rebuilds the player after releasePlayer cleared it, but only once mediauri is known,
        // which means loadContent has succeeded.
        super.onResume();
        if (player == null && mediauri != null) {
            initializePlayer();
        }
        try {
            // player is null until loadContent() succeeds; after releasePlayer() it is rebuilt
            // above. The catch covers the first case.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the screen active for the polling loop; releasePlayer clears this again.
        isActive = true;


    }

    /**
     * Polls the current video progress and stops polling once it reaches stopAtMsec (in milliseconds)
     *
     * @param stopAtMsec position in milliseconds at which polling stops
     */
    private void initVideoProgressPooling(final int stopAtMsec) {
        // Uses the shared timer field, so starting this poller stops the main rule-checking timer
        // started in initializePlayer.
        cancelProgressPooling();
        timer = new Timer();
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
                        try {
                            // The try absorbs a missing or released player while the timer is
                            // still running.
                            if (player.getCurrentPosition() >= stopAtMsec) {
                                cancelProgressPooling();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 0, POOLING_INTERVAL_MS);
    }

    private void initHideCancel(final int tmin) {
        // Shares the same timer, so starting this replaces the main rule-checking poller. It fires
        // hideCancel once at tmin and then stops.
        cancelProgressPooling();
        timer = new Timer();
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
                        if (player.getCurrentPosition() >= tmin) {
                            cancelProgressPooling();
                            hideCancel();
                        }
                    }
                });
            }
        }, 0, POOLING_INTERVAL_MS);
    }

    /**
     * Reports that the trial threshold was passed. A "200" result hides the cancel button, which
     * ends the refund option on this screen.
     */
    private void hideCancel() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> callBack = service.successfully_watch("successfully_watch", device_type, api_version, movieId, user_id, cookie);
        callBack.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(@Nullable Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {
                Log.e(TAG, "onResponse: " + String.valueOf(response.body()));
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    cancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@Nullable Call<ResetResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Records a counted view. Only a "200" result leads to earn_coin, so coins are credited after
     * the view has been recorded.
     */
    private void actualView() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<ResetResponse> callBack = service.actualViews("actual_views", device_type, api_version, user_id, movieId, cookie);
        callBack.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(@Nullable Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {

                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    earn_coin();
                }
            }

            @Override
            public void onFailure(@Nullable Call<ResetResponse> call, @NonNull Throwable t) {

            }
        });
    }

    private void earn_coin() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        // Sends the earnCoin value read from preferences in onCreate, unchanged.
        Call<ResetResponse> callBack = service.earnCoin("earn_coin", device_type, api_version, user_id, movieId, coin, cookie);
        callBack.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(@Nullable Call<ResetResponse> call, @NonNull Response<ResetResponse> response) {

                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    Toast.makeText(CustomVideo.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@Nullable Call<ResetResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Goes through the staging client from ServiceConnectionNewURL. It reads the position itself,
     * so the seconds a caller just computed is overwritten with the same value.
     */
    private void insertMovieSecond() {
        Log.i(TAG, "insertMovieSecond: ");
        // Requires a non-null player. For example, 61500 ms is sent as "61".
        seconds = String.valueOf(player.getContentPosition() / 1000);
        ApiHolder stageService = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<GenericResponse> stagecall = stageService.insert_movie_second(movieId, user_id, seconds, production_id);
        stagecall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                // The response is only logged; a failed save does not change playback.
                Log.e(TAG, "onResponse: " + String.valueOf(response.body()) );
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                try{
                    Log.e(TAG, "onFailure: " + t.getMessage() );
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            seconds = String.valueOf(player.getContentPosition() / 1000);
            insertMovieSecond();
            releasePlayer();
            cancelProgressPooling();
        }
    }

    /**
     * Safe to call repeatedly: it cancels if a timer exists and always clears the field.
     */
    private void cancelProgressPooling() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Keeps the position in resumePosition, in milliseconds, so the next initializePlayer seeks
     * back to it. Clearing isActive makes any tick already queued stop the timer.
     */
    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            // Cast to int; a position above Integer.MAX_VALUE milliseconds would wrap.
            resumePosition = (int) player.getContentPosition();
            player.release();
            player = null;
            isActive = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Math.toIntExact throws ArithmeticException past the int range, and reading a null player
        // throws too. Both are caught, so releasePlayer still runs.
        if (Util.SDK_INT > 23) {
            try {
                resumePosition = Math.toIntExact(player.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            releasePlayer();
        }
        // Unregisters on every stop, matching the register in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 4 is Player.STATE_ENDED. At the end of the video, playback is paused so it does not
        // start again.
        if (playbackState == 4) {
            player.seekTo(-1);
            pausePlayer();
        }
    }

    /**
     * Writes synchronously with commit, blocking until the "Preferences" file is saved.
     */
    private void persistStopPosition(int position) {
        SharedPreferences.Editor editor = getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_POSITION, position);
        editor.commit();
    }

    private void pausePlayer() {
        // Clearing playWhenReady pauses without releasing, and startPlayer reverses this.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    private void startPlayer() {
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the position and finishes. If reading the position throws, finish() is skipped
        // here and the key still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertMovieSecond();

                videoQuality = "";
                CustomVideo.this.finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Loads related titles. The panel is shown only when is_success is "true" and the list is
     * non-empty, while any failure hides it.
     */
    private void loadContentSuggestion() {
        ApiHolder service = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<InfoResponse> callBack = service.infoList("movie_info", device_type, api_version, movieId, user_id, cookie);
        callBack.enqueue(new Callback<InfoResponse>() {
            @Override
            public void onResponse(@Nullable Call<InfoResponse> call, @NonNull Response<InfoResponse> response) {
                InfoResponse infoResponse = response.body();
                // A missing body leaves the panel as it is.
                if (infoResponse == null) return;
                suggestionDetails = infoResponse.getSuggestionDetails();
                if (response.body().getIs_success().equals("true")) {
                    if (suggestionDetails != null && suggestionDetails.size() > 0) {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    rv_suggestions.setLayoutManager(rv_suggestionsManager);
                    // The adapter is built with the application context, even when the list is
                    // empty or null.
                    fullScreenSuggestionAdapter = new FullScreenSuggestionAdapter(suggestionDetails, getApplicationContext());
                    rv_suggestions.setAdapter(fullScreenSuggestionAdapter);
                    fullScreenSuggestionAdapter.notifyDataSetChanged();


                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@Nullable Call<InfoResponse> call, @NonNull Throwable t) {
                frameLayout.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe
    public void connectionCallback(ConnectionEvent event) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + event.isEnable());
        if (event.isEnable()) {
            Log.e(TAG, "connectionCallback: " );
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(this, parentLayout);
            }
        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(this, parentLayout);
        }
    }
}
