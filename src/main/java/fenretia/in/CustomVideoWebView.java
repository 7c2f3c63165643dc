/*
 * Plays one episode of a series as an HLS stream in a full-screen ExoPlayer and reports viewing
 * progress to a backend through Retrofit calls. onCreate reads the user from preferences and the
 * episode from the launching intent, then loadContent asks the server for the episode's play data.
 * That reply fills the rendition URLs and resume point, builds the stream URI and, when the
 * activity is resumed, calls initializePlayer. initializePlayer starts a 100 ms timer that, past
 * set positions, reports a completed watch (which hides the cancel button) and an actual view that
 * chains into a coin award. insertSeriesSecond sends the position in whole seconds on play/pause
 * changes, button presses and shutdown. Switching episodes reuses loadContent with a new index,
 * movie id and production id.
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
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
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
import java.util.Collections;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import fenretia.in.resolutions.TrackSelectionDialog;
import fenretia.in.response.GenericResponse;
import fenretia.in.response.PlayDetails;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is also a Player.Listener, so initializePlayer registers it on each new player and
 * it receives onPlayerStateChanged.
 */
public class CustomVideoWebView extends AppCompatActivity implements Player.Listener {
    StyledPlayerView playerView;
    ProgressDialog pDialog;
    ExoPlayer player;
    private static final String TAG = "CustomVideoWebView";
    /**
     * Key under which persistStopPosition writes a millisecond position into the separate
     * Preferences file.
     */
    private static final String KEY_POSITION = "KEY_POSITION";
    private static final int POOLING_INTERVALS_MS = 30_000;
    /**
     * Period of every progress poller below; each tick posts to the main thread, so thresholds are
     * checked about ten times a second and can be passed by up to about 100 ms before they fire.
     */
    private static final int POOLING_INTERVAL_MS = 100;
    BandwidthMeter bandwidthMeter;
    /**
     * True from onResume until releasePlayer; each poller tick checks it and cancels its timer
     * once it is false, so ticks after a release stop instead of reading the cleared player.
     */
    private boolean isActive;
    /**
     * Single timer shared by all pollers; every poller first calls cancelProgressPooling, which
     * stops and clears it, so at most one poller runs at a time.
     */
    private Timer timer;
    /**
     * Prevents a second track dialog from opening; it is set when one is shown and cleared by that
     * dialog's dismiss listener.
     */
    private boolean isShowingTrackSelectionDialog;
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    /**
     * Position in ms at which a view counts; onCreate sets it to the stored viewMinutes number
     * times 1000, e.g. 45 gives 45000.
     */
    int stopAtMsec;
    private String videoscreentype;
    ImageView back, setting;
    TextView tvName;
    Button cancel;
    Uri mediauri;
    /**
     * seconds holds the last reported position as whole-second text; pay_source and play_status
     * decide in onCreate whether the cancel button shows.
     */
    String cookie, movieId, movieName, pay_source, coin, series_id, play_status, episode_name, production_id, user_id, seconds, api_version, device_type;
    /**
     * Index into episodeDetails, kept as decimal text; it starts from the intent's pos extra and
     * is parsed with Integer.parseInt wherever it is compared or used to index the list.
     */
    private String actual_episode;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    /**
     * Filled by chkStatus before the first loadContent call and sent with each play request; it
     * stays empty when neither Wi-Fi nor mobile data is connected.
     */
    String ipAddress = "";



    /**
     * The url_ fields hold one stream URL per height from the play reply, with the text NA where
     * that height is not offered; videoQuality is empty until the user picks a height, then holds
     * it as text such as 480.
     */
    String videoUrl, videoQuality = "", url_144, url_240, url_360, url_480, url_720, url_1080;
    /**
     * Each flag makes a poller action one-shot. isCancelHide is not cleared anywhere in this
     * class, so the watch report fires once per activity. loadContent clears isViewCount, so each
     * loaded episode can be counted.
     */
    public boolean isCancelHide = false, isViewCount = false;
    /**
     * -1 means unset: resumePosition is in ms and is what initializePlayer seeks to, while
     * resumeQualityPosition and playPosition are in seconds.
     */
    private int resumePosition = -1, resumeQualityPosition = -1, playPosition = -1;
    /**
     * tmin is trial_mins times 1000, the position in ms past which the watch is reported as
     * successful.
     */
    int viewMinutes, trial_mins, tmin;
    /**
     * Play data from the last loadContent reply; only the first entry is read, for its video id.
     */
    ArrayList<PlayDetails> playDetails = new ArrayList<PlayDetails>();
    DefaultTrackSelector trackSelector = null;
    ImageButton btn_close;
    private ImageButton selectTracksButton;
    BottomSheetDialog dialog;
    PopupMenu subpopup;
    AppPrefs appPrefs;
    private int pos;


    /**
     * Suggested titles from loadContentSuggestion, shown in rv_suggestions by updateSuggestion.
     */
    ArrayList<WebSuggestion> suggestionDetails = new ArrayList<>();
    /**
     * Episode list of the series from loadContentSuggestion; actual_episode indexes into it, and
     * it stays empty until that reply arrives.
     */
    ArrayList<EpisodeDetails> episodeDetails = new ArrayList<>();
    FullScreenWebSuggestionAdapter fullScreenWebSuggestionAdapter;
    WebEpisodeAdapter.WebEpisodeAdapterListener listener;
    WebEpisodePaidFullAdapter.WebEpisodePaidFullAdapterListener webEpisodeFullAdapterListener;
    private RecyclerView rv_Episode;
    private FrameLayout frameLayout;
    private FrameLayout frameLayoutEpisode;
    private ImageButton btnList, btnClose;
    private AppCompatTextView btnEpisode, btnEpisodeNext, btnEpisodePrev;
    FrameLayout frame;
    private RecyclerView rv_suggestions;
    private RecyclerView.LayoutManager rv_suggestionsManager;
    TextView titleTextView;
    private RecyclerView rvsuggestion;
    WebEpisodePaidFullAdapter webEpisodeFullAdapter;
    private AlertDialog progressDialog;
    private LinearLayout linearEpisodeLinearLayout;
    private LinearLayout playlayoutLinearLayout;
    private LinearLayout linearlayoutfwdLinearLayout;
    private LinearLayout linearlayoutbwdLinearLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_web_full_screen);
        // Permits every operation, including network and disk access, on the current (main) thread
        // from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //  hide status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        progressDialog = new SpotsDialog(this, R.style.Custom);
        // Keeps the display on while this window is visible, so a screen timeout does not
        // interrupt playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // API version and device type come from resources and go with every server call except
        // insertSeriesSecond.
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        // User id, session cookie, coin amount and view threshold all come from the
        // login_user_pass preferences; onBackPressed later writes back_pos into the same file
        // through editor.
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();

        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        coin = sharedprefs.getString("earnCoin", "");
        // Requires viewMinutes to be stored as an integer string; Integer.parseInt throws on the
        // empty default.
        viewMinutes = Integer.parseInt(sharedprefs.getString("viewMinutes", ""));
        // Movie_id carries the series id and MovieId the episode id; both are sent in later
        // requests together with Production_id.
        series_id = getIntent().getStringExtra("Movie_id");
        movieId = getIntent().getStringExtra("MovieId");
        production_id = getIntent().getStringExtra("Production_id");
        movieName = getIntent().getStringExtra("Movie_name");
        pay_source = getIntent().getStringExtra("Pay_source");
        play_status = getIntent().getStringExtra("Play_status");
        // Without a Trial_min extra, trial_mins stays 0, so tmin is 0 and the first poller tick
        // already reports the watch.
        if (getIntent().getStringExtra("Trial_min") != null) {
            String str = getIntent().getStringExtra("Trial_min");
            trial_mins = Integer.parseInt(str);
        }
        episode_name = getIntent().getStringExtra("Episode_name");
        // The starting episode index defaults to 0, the first episode, when the intent carries no
        // pos.
        pos = getIntent().getIntExtra("pos", 0);
        actual_episode = String.valueOf(pos);
        setting = findViewById(R.id.setting);
        selectTracksButton = findViewById(R.id.quality_selection);
        playerView = findViewById(R.id.playerView);
        back = findViewById(R.id.back);
        tvName = findViewById(R.id.tvName);
        cancel = findViewById(R.id.cancel);
        frameLayout = findViewById(R.id.frame2);
        titleTextView = findViewById(R.id.title);
        btnList = findViewById(R.id.btn_list);
        btnClose = findViewById(R.id.btn_cancel);
        rv_suggestions = findViewById(R.id.rv_suggestions);
        frameLayoutEpisode = findViewById(R.id.frame3);
        btnEpisode = findViewById(R.id.btn_episode);
        btnEpisodeNext = findViewById(R.id.btn_episodenext);
        btnEpisodePrev = findViewById(R.id.btn_episodeprevious);
        rv_Episode = findViewById(R.id.rv_episodes);
        linearEpisodeLinearLayout = findViewById(R.id.linearepisode);
        playlayoutLinearLayout = findViewById(R.id.playlayout);
        linearlayoutfwdLinearLayout = findViewById(R.id.linearlayoutfwd);
        linearlayoutbwdLinearLayout = findViewById(R.id.linearlayoutbwd);
        tvName.setText(episode_name);



        SurfaceView surfaceView = (SurfaceView) playerView.getVideoSurfaceView();
        // Marks the video surface secure, so its frames are left out of screenshots and screen
        // recordings and are not shown on non-secure displays.
        surfaceView.setSecure(true);


        // Runs before loadContent so the device IP is already in ipAddress when the first play
        // request is built.
        chkStatus();

        // Cancel with refund is offered only for non-coin payments whose play_status is Watching;
        // both strings are compared ignoring case and must be present in the intent.
        if (pay_source.equalsIgnoreCase("Coin")) {
            cancel.setVisibility(View.GONE);
        } else {
            if (play_status.equalsIgnoreCase("Watching")) {
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);
            }
        }

        rv_suggestionsManager = new LinearLayoutManager(CustomVideoWebView.this, LinearLayoutManager.VERTICAL, false);

        // Asynchronous: nothing below waits for the reply, so the player is built later, in the
        // reply callback or in onResume.
        loadContent();

        // Both thresholds are turned into ms here. playPosition is still -1 because loadContent
        // has not answered, so resumePosition becomes -1000 for now; the reply overwrites it
        // before any player exists to seek.
        stopAtMsec = viewMinutes * 1000;
        resumePosition = playPosition * 1000;
        tmin = trial_mins * 1000;
        playerView.requestFocus();


        // Reports the position, closes the screen and requests a refund of this production.
        // refund_pay is sent after finish because finish only schedules the close; a 200 refund
        // reply calls finish again.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // Whole seconds, e.g. 125900 ms gives 125; insertSeriesSecond computes the
                    // same value itself before sending.
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                }
                insertSeriesSecond();
                videoQuality = "";
                finish();
                refund_pay();

            }
        });

        // A row tap in the episode panel switches episodes in place: the tapped position becomes
        // the new index, and loadContent fetches and plays that episode without leaving the
        // activity. The listener below does the same for the other adapter type.
        webEpisodeFullAdapterListener = new WebEpisodePaidFullAdapter.WebEpisodePaidFullAdapterListener() {
            @Override
            public void onMessageRowClicked(int position, ArrayList episodeList) {
                movieId = episodeDetails.get(position).getEpisode_id();
                production_id = episodeDetails.get(position).getProduction_id();
                actual_episode = String.valueOf(position);
                tvName.setText(episodeDetails.get(position).getEpisode_name());
                Log.e("TEST", "onMessageRowClicked:1 " + position + "  actual_episode  " + actual_episode);
                loadContent();
            }
        };

        listener = new WebEpisodeAdapter.WebEpisodeAdapterListener() {
            @Override
            public void onMessageRowClicked(int position, ArrayList episodeList) {
                movieId = episodeDetails.get(position).getEpisode_id();
                production_id = episodeDetails.get(position).getProduction_id();
                actual_episode = String.valueOf(position);
                tvName.setText(episodeDetails.get(position).getEpisode_name());
                Log.e("TEST", "onMessageRowClicked: " + position + "  actual_episode  " + actual_episode);
                loadContent();
            }
        };

        selectTracksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is reported before the dialog opens, even when the guard below
                // keeps the dialog closed.
                insertSeriesSecond();

                // Opens the dialog only if none is showing and the current track selector has
                // tracks to offer.
                if (v == selectTracksButton
                        && !isShowingTrackSelectionDialog
                        && TrackSelectionDialog.willHaveContent(trackSelector)) {
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialog trackSelectionDialog =
                            TrackSelectionDialog.createForTrackSelector(
                                    trackSelector,
                                    /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);

                    trackSelectionDialog.show(getSupportFragmentManager(),  /* tag= */ null);
                }
            }

        });




        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet needs a live player for its position. The url_ fields are set by the
                // play reply, which is also the only path that leads to a player, so a non-null
                // player means they are filled.
                if (player == null) return;
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertSeriesSecond();
                PopupMenu popup = new PopupMenu(CustomVideoWebView.this, setting);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the quality item opens a sheet; any item click is reported as
                        // handled.
                        if (item.getItemId() == R.id.quality) {
                            @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                            dialog = new BottomSheetDialog(CustomVideoWebView.this, R.style.BottomSheetDialog);
                            dialog.setContentView(sheetView);

                            final RadioGroup group = sheetView.findViewById(R.id.quality);
                            final RadioButton url144 = sheetView.findViewById(R.id.url144);
                            final RadioButton url240 = sheetView.findViewById(R.id.url240);
                            final RadioButton url360 = sheetView.findViewById(R.id.url360);
                            final RadioButton url480 = sheetView.findViewById(R.id.url480);
                            final RadioButton url720 = sheetView.findViewById(R.id.url720);
                            final RadioButton url1080 = sheetView.findViewById(R.id.url1080);

                            // With no height chosen yet, every height whose URL is NA is hidden
                            // and the lowest remaining one is pre-checked, scanning from 144 up to
                            // 1080; e.g. with 144 and 240 at NA, 360 is checked.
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
                                // After a choice, the same hiding applies, but the pre-checked
                                // button is the one matching videoQuality; if that height is
                                // hidden, no button is checked.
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

                            // Attached after the pre-check, so setting the initial button does not
                            // fire it; only a user pick reloads the stream.
                            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // Each case records the height, takes the current position in
                                    // seconds and points videoUrl at that rendition's URL before
                                    // closing the sheet.
                                    switch (checkedId) {
                                        case R.id.url144: {
                                            url144.setChecked(true);
                                            videoQuality = "144";
                                            // Reads the live player position, e.g. 95400 ms gives
                                            // 95, which becomes a resume at 95000 ms below.
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_144;
                                            dialog.dismiss();
                                            break;
                                        }
                                        case R.id.url240: {
                                            url240.setChecked(true);
                                            videoQuality = "240";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_240;
                                            dialog.dismiss();
                                            break;
                                        }
                                        case R.id.url360: {
                                            videoQuality = "360";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_360;
                                            dialog.dismiss();
                                            break;
                                        }
                                        case R.id.url480: {
                                            videoQuality = "480";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_480;
                                            dialog.dismiss();
                                            break;
                                        }
                                        case R.id.url720: {
                                            videoQuality = "720";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_720;
                                            dialog.dismiss();
                                            break;
                                        }
                                        case R.id.url1080: {
                                            videoQuality = "1080";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_1080;

                                            dialog.dismiss();
                                            break;
                                        }
                                    }
                                    // The chosen rendition plays on from where the old one was.
                                    mediauri = Uri.parse(videoUrl);
                                    // Seconds are turned back into ms, so the new rendition
                                    // resumes up to 999 ms before the old position;
                                    // initializePlayer releases the old player before it builds
                                    // the new one.
                                    resumePosition = resumeQualityPosition * 1000;
                                    initializePlayer();
                                }
                            });
                            // The sheet stays open until a height is picked, because the radio
                            // listener is what dismisses it.
                            dialog.show();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        // The back arrow reports the position and closes the screen like the back key does; this
        // listener itself does not write back_pos.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                }
                insertSeriesSecond();
                videoQuality = "";
                finish();
            }
        });


        //**********************************Suggestion**************************************//
        btnList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades in the suggestion list with its title and swaps the list button for the
                // close button; btnClose below reverses each of these changes.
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
        // Opens the episode panel and hides the play, forward and back controls until the video is
        // tapped.
        btnEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setFadeAnimation(rv_Episode);
                frameLayoutEpisode.setVisibility(View.VISIBLE);
                playlayoutLinearLayout.setVisibility(View.GONE);
                linearlayoutfwdLinearLayout.setVisibility(View.GONE);
                linearlayoutbwdLinearLayout.setVisibility(View.GONE);
                rv_Episode.setVisibility(View.VISIBLE);
            }
        });

        btnEpisodeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the episode panel, then loads the next episode if one exists.
                Utils.setFadeAnimation(rv_Episode);
                frameLayoutEpisode.setVisibility(View.GONE);
                playlayoutLinearLayout.setVisibility(View.GONE);
                linearlayoutfwdLinearLayout.setVisibility(View.GONE);
                linearlayoutbwdLinearLayout.setVisibility(View.GONE);
                rv_Episode.setVisibility(View.VISIBLE);
                // a next episode exists only if index + 1 is still inside the list
                if (episodeDetails.size() > Integer.parseInt(actual_episode) + 1) {
                    // Example: with 5 episodes at index 3, 5 > 4, so index 4 is loaded; at index
                    // 4, 5 > 5 fails and nothing loads. The three reads all use the old index plus
                    // one, and actual_episode is updated only after them.
                    int actual = Integer.parseInt(actual_episode) + 1;
                    Log.e(TAG, "onClick: actual_episode  " + actual_episode);
                    movieId = episodeDetails.get(Integer.parseInt(actual_episode) + 1).getEpisode_id();
                    production_id = episodeDetails.get(Integer.parseInt(actual_episode) + 1).getProduction_id();
                    tvName.setText(episodeDetails.get(Integer.parseInt(actual_episode) + 1).getEpisode_name());
                    actual_episode = String.valueOf(actual);
                    Log.e(TAG, "btnEpisodeNext: " + actual_episode);
                    loadContent();

                }
            }
        });

        btnEpisodePrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setFadeAnimation(rv_Episode);
                frameLayoutEpisode.setVisibility(View.GONE);
                playlayoutLinearLayout.setVisibility(View.GONE);
                linearlayoutfwdLinearLayout.setVisibility(View.GONE);
                linearlayoutbwdLinearLayout.setVisibility(View.GONE);
                rv_Episode.setVisibility(View.VISIBLE);
                // Stops at index 0; e.g. from index 2 it reads entry 1 for the id, production and
                // name, then stores 1 as the new index and loads it.
                if (Integer.parseInt(actual_episode) > 0) {
                    Log.e(TAG, "onClick:  actual_episode " + actual_episode);
                    int actual = Integer.parseInt(actual_episode) - 1;
                    movieId = episodeDetails.get(Integer.parseInt(actual_episode) - 1).getEpisode_id();
                    production_id = episodeDetails.get(Integer.parseInt(actual_episode) - 1).getProduction_id();
                    tvName.setText(episodeDetails.get(Integer.parseInt(actual_episode) - 1).getEpisode_name());
                    actual_episode = String.valueOf(actual);
                    Log.e(TAG, "btnEpisodePrev: " + actual_episode);
                    loadContent();
                }
            }
        });


        // A tap on the video closes both panels and brings back the play, forward and back
        // controls.
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setFadeAnimation(rv_suggestions);
                btnList.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
                rv_suggestions.setVisibility(View.GONE);
                titleTextView.setVisibility(View.GONE);
                frameLayoutEpisode.setVisibility(View.GONE);
                playlayoutLinearLayout.setVisibility(View.VISIBLE);
                linearlayoutfwdLinearLayout.setVisibility(View.VISIBLE);
                linearlayoutbwdLinearLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Asks the server to refund this production's payment for the user and series; a 200 result
     * closes the activity, and any other reply or a failure is ignored.
     */
    private void refund_pay() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .refund_pay("refund_pay_amount", device_type, api_version, production_id, user_id, series_id, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Stores the current episode index as text under back_pos, applied asynchronously, before
        // the default back handling finishes the activity.
        editor.putString("back_pos", actual_episode);
        editor.apply();
        super.onBackPressed();
    }

    /**
     * Fetches play data for movieId and production_id, sending the device IP. The reply drives the
     * suggestion request, resume point, rendition URLs, navigation buttons and stream URI. A reply
     * without result code 200 changes nothing, and a failure only shows a toast.
     */
    private void loadContent() {

        Call<WebPlayResponse> call = null;
        call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).episodeplayResponse("webepisode_play", device_type, api_version, movieId, user_id, ipAddress, production_id, cookie);

        call.enqueue(new Callback<WebPlayResponse>() {
            @Override
            public void onResponse(Call<WebPlayResponse> call, Response<WebPlayResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    // Started first, so the series and episode lists are fetched in parallel with
                    // the setup below; its own reply calls updateSuggestion again with the fresh
                    // lists.
                    loadContentSuggestion();
                    WebPlayResponse webPlayResponse = response.body();
                    String num = webPlayResponse.getVideo_play_sec();
                    // video_play_sec is the saved position in seconds and must parse as an
                    // integer; e.g. 300 resumes at 300000 ms.
                    playPosition = Integer.parseInt(num);
                    resumePosition = playPosition * 1000;
                    playDetails = webPlayResponse.getPlayDetails();
                    // Each URL goes through Uri.parse and back to text; the NA marker keeps its
                    // text this way, and that is what the quality sheet tests for.
                    url_144 = String.valueOf(Uri.parse(response.body().getUrl_144()));
                    url_240 = String.valueOf(Uri.parse(response.body().getUrl_240()));
                    url_360 = String.valueOf(Uri.parse(response.body().getUrl_360()));
                    url_480 = String.valueOf(Uri.parse(response.body().getUrl_480()));
                    url_720 = String.valueOf(Uri.parse(response.body().getUrl_720()));
                    url_1080 = String.valueOf(Uri.parse(response.body().getUrl_1080()));
                    // Refreshes the navigation buttons for the new index using the episode list
                    // already held; on the first load that list is still empty.
                    if (actual_episode != null && episodeDetails != null && suggestionDetails != null) {
                        updateSuggestion();
                    }
                    // Builds the HLS master playlist address from the first play detail's video
                    // id, so playDetails must hold at least one entry.
                    mediauri = Uri.parse("https://video-cdn.example/video/episode-data/" + playDetails.get(0).getUnique_video_id().toString() + "/master.m3u8");
                    // Cleared so the new episode can be counted once its own view threshold is
                    // passed.
                    isViewCount = false;
                    // If the reply arrives while the activity is not resumed, onResume builds the
                    // player instead, since mediauri is now set.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) initializePlayer();
                }
            }

            @Override
            public void onFailure(Call<WebPlayResponse> call, Throwable t) {
                try {
                    // Any exception from hiding the dialog is swallowed, so the error toast still
                    // shows.
                    progressDialog.hide();
                } catch (Exception ex) {

                }
                Toast.makeText(CustomVideoWebView.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Picks the device's IPv4 address for the play request: the Wi-Fi address when Wi-Fi is up,
     * otherwise the first non-loopback IPv4 interface address when mobile data is up.
     */
    void chkStatus() {
        ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifi.isConnectedOrConnecting()) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            // getIpAddress returns the address packed into an int, and Formatter.formatIpAddress
            // turns it into dotted text.
            ipAddress = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
            Log.e("TAG", "IP ADDRESS " + ipAddress);
        } else if (mobile != null && mobile.isConnectedOrConnecting()) {
            getLocalIpAddress();
        }
    }

    /**
     * Walks the network interfaces and returns the first non-loopback IPv4 address, also storing
     * it in ipAddress; it returns null and leaves ipAddress unchanged when none is found or a
     * SocketException is thrown.
     */
    public String getLocalIpAddress() {
        try {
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
     * Builds a fresh player for mediauri and starts playback at resumePosition. Any previous
     * player is released first, so calling this again after a quality or episode change swaps
     * players instead of stacking them. It also starts the shared 100 ms poller.
     */
    private void initializePlayer() {
        if (player != null) {
            player.release();
        }

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-demo");

        // A new selector per player; the track dialog reads this field, so it works with the
        // current player's selector.
        trackSelector = new DefaultTrackSelector(this);
        Log.e(TAG, "initializePlayer: " + mediauri);

        MediaItem mediaItem = new MediaItem.Builder().setUri(mediauri)
                .build();

        HlsMediaSource mediaSource =
                new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);


        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        player.addListener(this);
        // Reports the position each time playback starts or stops, which covers user pauses,
        // buffering stalls and the end of the stream.
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.e(TAG, "onIsPlayingChanged: " + isPlaying);
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insertSeriesSecond();
            }

            @Override
            public void onEvents(Player player, Player.Events events) {

            }
        });

        // Default parameters on every new player; choices made in the track dialog belonged to the
        // released player's selector and are not carried over.
        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
        player.setTrackSelectionParameters(trackSelectionParameters);
        player.setMediaItems(Collections.singletonList(mediaItem),
                /* resetPosition= */ false);
        player.prepare();

        playerView.setPlayer(player);
        try {
            // -1 means no resume point; any other value, such as the ms figure from a play reply,
            // is sought to.
            if (resumePosition != -1) {
                player.seekTo(resumePosition);
            }
            // This prepare swaps in the HLS source built above; its resetPosition of false keeps
            // the seek to resumePosition made just before it.
            player.prepare(mediaSource, false, true);
            player.setPlayWhenReady(true);

            if (trackSelector != null) {
                selectTracksButton.setVisibility(View.VISIBLE);
            }
            // Stops any earlier poller before this one starts, so only one timer ticks.
            cancelProgressPooling();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Ticks arrive on the Timer's own thread; posting to playerView moves the
                    // checks onto the main thread, where the player and views are used.
                    playerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Once releasePlayer has cleared isActive, the tick stops its timer
                            // and returns without reading the player.
                            if (!isActive) {
                                cancelProgressPooling();
                                return;
                            }
                            // Past the trial threshold the watch is reported once; e.g. trial_mins
                            // 120 gives tmin 120000, so the report goes out on the first tick at
                            // or after 2:00.
                            if (player.getCurrentPosition() >= tmin) {
                                if (!isCancelHide) {
                                    hideCancel();
                                    isCancelHide = true;
                                }
                            }
                            // Past the view threshold the view is counted once per loaded episode;
                            // the timer keeps ticking afterwards until it is cancelled or the
                            // activity becomes inactive.
                            if (player.getCurrentPosition() >= stopAtMsec) {
                                if (!isViewCount) {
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
     * One-shot poller that reports the watch when the position reaches tmin and then cancels
     * itself; it replaces any running poller because it shares the timer field.
     */
    private void initHideCancel(final int tmin) {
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
                        // Exceptions from reading the player, e.g. when it is null, are printed
                        // and the tick ends; later ticks try again.
                        try {
                            if (player.getCurrentPosition() >= tmin) {
                                cancelProgressPooling();
                                hideCancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }, 0, POOLING_INTERVAL_MS);
    }


    /**
     * Tells the server the series was watched successfully; only a 200 reply hides the cancel
     * button, so after a failed call the refund stays offered, and the poller's flag is already
     * set, so no second call is made.
     */
    private void hideCancel() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .successfully_watch("successfully_watch", device_type, api_version, series_id, user_id, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    cancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player after onPause or onStop released it, resuming at the ms position
        // releasePlayer saved; before the first play reply mediauri is null and nothing is built.
        if (player == null && mediauri != null) {
            initializePlayer();
        }
        try {
            // player is still null when no stream has loaded yet; the catch absorbs that case.
            player.setPlayWhenReady(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set after initializePlayer, which still works because its first tick is posted to the
        // main thread and runs only after onResume returns.
        isActive = true;

    }

    /**
     * One-shot poller that counts a view at the given ms position and then stops itself; like the
     * others, it first cancels whatever poller holds the shared timer.
     */
    private void initVideoProgressPooling(final int stopAtMsec) {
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
                        if (player.getCurrentPosition() >= stopAtMsec) {
                            cancelProgressPooling();
                            actualView();
                        }
                    }
                });
            }
        }, 0, POOLING_INTERVAL_MS);
    }

    /**
     * Registers a view of the current episode; earn_coin is requested only after a 200 reply, so
     * coins follow an accepted view.
     */
    private void actualView() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .actualViews("actual_views", device_type, api_version, user_id, movieId, cookie);
        call.enqueue(new Callback<ResetResponse>() {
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
     * Requests the coin award for this episode, sending the earnCoin value read from preferences
     * at startup, and shows the server's message on a 200 reply.
     */
    private void earn_coin() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .earnCoin("earn_coin", device_type, api_version, user_id, movieId, coin, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    Toast.makeText(CustomVideoWebView.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Saves the current episode's watch position in whole seconds under user, series, episode and
     * production. It reads the player itself and overwrites seconds, so a value a caller set
     * beforehand does not change what is sent. It uses the stage client, and the reply is only
     * logged.
     */
    private void insertSeriesSecond() {
        // the player is gone after it was released or before the first episode loaded
        if (player == null) {
            return;
        }
        seconds = String.valueOf(player.getContentPosition() / 1000);
        Call<GenericResponse> call = ServiceConnectionNewURL.getClientStage().create(ApiHolder.class)
                .insert_series_second(user_id, series_id, movieId, production_id, seconds);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                String result = String.valueOf(response.body());
                Log.e(TAG, "onResponse: " + result);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                try {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player is released in onPause, following ExoPlayer's lifecycle
        // guidance; from API 24, onStop does it, so the video keeps playing while visible, e.g. in
        // multi-window.
        if (Util.SDK_INT <= 23) {
            seconds = String.valueOf(player.getContentPosition() / 1000);
            insertSeriesSecond();
            releasePlayer();
            cancelProgressPooling();
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is cleared and each poller creates a
     * new one; with no timer this only clears the field.
     */
    private void cancelProgressPooling() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Saves the content position in ms as resumePosition for the next initializePlayer, then
     * releases and drops the player. Clearing isActive makes the running poller stop at its next
     * tick. Does nothing when there is no player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            resumePosition = (int) player.getContentPosition();
            player.release();
            player = null;
            isActive = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From API 24 the player is released only once the activity is no longer visible; the
        // poller is not cancelled here but stops itself because isActive is now false.
        if (Util.SDK_INT > 23) {
            insertSeriesSecond();
            releasePlayer();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // When the stream ends, pausePlayer clears the play flag, so playback does not carry on by
        // itself.
        if (playbackState == Player.STATE_ENDED) {
            player.seekTo(-1);
            pausePlayer();
        }
    }

    /**
     * Writes a ms position under KEY_POSITION in the separate Preferences file; commit writes
     * synchronously, unlike the apply in onBackPressed.
     */
    private void persistStopPosition(int msec) {
        SharedPreferences.Editor preferencesEditor =
                getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
        preferencesEditor.putInt(KEY_POSITION, msec);
        preferencesEditor.commit();
    }

    /**
     * Clearing playWhenReady pauses without releasing; startPlayer sets it again to continue.
     */
    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    private void startPlayer() {
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports the position and finishes before the event is passed on to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            try {
                // Reading the player is wrapped because it can be null here; insertSeriesSecond
                // checks for null itself.
                seconds = String.valueOf(player.getContentPosition() / 1000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            insertSeriesSecond();
            videoQuality = "";
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //*****************************Suggestion**********************************//
    private void loadContentSuggestion() {
        // Fetches the series info: suggestions and the full episode list. Both lists are replaced
        // even when is_success is not true, but the panels and buttons are refreshed only when it
        // is; a failure hides the suggestion frame.
        Call<WebInfoResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .webinfoList("webseries_info", device_type, api_version, series_id, user_id, cookie);
        call.enqueue(new Callback<WebInfoResponse>() {
            @Override
            public void onResponse(Call<WebInfoResponse> call, Response<WebInfoResponse> response) {
                WebInfoResponse infoResponse = response.body();
                if (infoResponse == null) return;
                suggestionDetails = infoResponse.getSeriessuggestion();
                episodeDetails = infoResponse.getWebseriesEpisodes();
                if (response.body().getIs_success().equals("true")) {
                    // On success with an empty suggestion list, the frame is left as it was.
                    if (suggestionDetails != null && suggestionDetails.size() > 0)
                        frameLayout.setVisibility(View.VISIBLE);
                    updateSuggestion();
                } else {
                    frameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WebInfoResponse> call, Throwable t) {
                frameLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Sets the previous/next visibility from actual_episode and rebuilds both list adapters from
     * the current lists. With 5 episodes, index 4 hides next, index 0 hides previous and index 2
     * shows both; with a single episode the first test wins, so next is hidden and previous shown.
     */
    private void updateSuggestion() {
        Log.e(TAG, "updateSuggestion: " + actual_episode);
        if ((episodeDetails.size() == Integer.parseInt(actual_episode) + 1)) {
            btnEpisodeNext.setVisibility(View.GONE);
            btnEpisodePrev.setVisibility(View.VISIBLE);
        } else if ((Integer.parseInt(actual_episode) == 0)) {
            btnEpisodePrev.setVisibility(View.GONE);
            btnEpisodeNext.setVisibility(View.VISIBLE);
        } else {
            btnEpisodePrev.setVisibility(View.VISIBLE);
            btnEpisodeNext.setVisibility(View.VISIBLE);
        }

        titleTextView.setText(R.string.suggested_episode);
        rv_suggestions.setLayoutManager(rv_suggestionsManager);
        // New adapters on each call, so the panels reflect the lists as they are at this call; the
        // episode adapter also receives the current index.
        fullScreenWebSuggestionAdapter = new FullScreenWebSuggestionAdapter(suggestionDetails,getApplicationContext());
        rv_suggestions.setAdapter(fullScreenWebSuggestionAdapter);
        fullScreenWebSuggestionAdapter.notifyDataSetChanged();
        // The episode controls row becomes visible from the first call onward.
        linearEpisodeLinearLayout.setVisibility(View.VISIBLE);
        webEpisodeFullAdapter = new WebEpisodePaidFullAdapter(Integer.parseInt(actual_episode),episodeDetails, getApplicationContext(), webEpisodeFullAdapterListener);
        rv_Episode.setAdapter(webEpisodeFullAdapter);
        webEpisodeFullAdapter.notifyDataSetChanged();
    }

}
