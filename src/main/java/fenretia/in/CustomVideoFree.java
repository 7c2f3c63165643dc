/*
 * Plays one movie as an HLS stream in a secure full-screen activity and reports viewing progress
 * to a web service. onCreate reads login values from preferences and movie details from intent
 * extras, finds the device IP, then calls loadContent. Its reply fills the per-quality URLs and
 * the stream URI, and starts initializePlayer if the activity is already resumed; otherwise
 * onResume starts it. The quality sheet, track dialog, back key and buttons store the current
 * second in the shared seconds field and post it through insert_movie_second before they rebuild
 * the player or leave for InfoPageFree. Player state lives in shared fields (player, mediauri,
 * resumePosition, timer, isActive) that the lifecycle methods release and restore.
 */
package fenretia.in;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import fenretia.in.constant.Constant;
import fenretia.in.liberaries.VideoLibs;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.resolutions.TrackSelectionDialog;
import fenretia.in.response.PlayDetails;
import fenretia.in.response.PlayResponse;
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

/**
 * Registers itself on each new player, so onPlayerStateChanged below sees the end of the stream
 * alongside the separate stateListener and position-saving listener.
 */
public class CustomVideoFree extends AppCompatActivity implements Player.Listener {
    private static final String TAG = "CustomVideoFree";
    ExoPlayer player;
    BandwidthMeter bandwidthMeter;
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    /**
     * Millisecond offset that initializePlayer seeks to before playing; -1 means no seek. It is
     * set from the intent's start second, from a quality switch, or from the position saved when
     * the player is released.
     */
    private int resumePosition = -1;
    AppPrefs appPrefs;
    /**
     * seconds holds the last sampled position in whole seconds as text; insert_movie_second sends
     * whatever it holds, so each caller refreshes it first.
     */
    String movieId, movieName,pay_source,play_status,seconds,production_id;
    String user_id,cookie,coin,ads_time;
    TextView tvName;
    int trial_mins;
    String api_version, device_type;
    /**
     * Cleared once getAd has put an ad image on screen.
     */
    boolean ad_flag = true;
    Uri mediauri;
    Player.Listener stateListener;
    String buttonclick = "0";
    ImageView ads,back;
    ImageButton btn_close;
    ImageButton exo_rew;
    Button  cancel,aspectRatio;
    /**
     * Period in milliseconds between checks of the two position pollers, so a threshold is noticed
     * within about a tenth of a second.
     */
    private static final int POOLING_INTERVAL_MS = 100;
    private static final int POOLING_INTERVALS_MS = 30000;
    /**
     * An empty videoQuality means no rendition has been picked yet; the quality sheet then checks
     * the lowest available one. Leaving the screen resets it to empty.
     */
    String videoQuality = "", videoUrl;
    /**
     * Replaced with a new selector every time initializePlayer runs, so the track dialog always
     * works on the current player.
     */
    DefaultTrackSelector trackSelector = null;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    private Timer timer;
    /**
     * True from onResume until releasePlayer; both pollers stop themselves when it turns false.
     */
    private boolean isActive;
    StyledPlayerView playerView;
    ImageView setting;
    private ImageButton selectTracksButton;
    /**
     * viewMinutes from preferences times 1000, e.g. 45 gives 45000, used as the stop point for
     * initVideoProgressPooling.
     */
    int stopAtMsec;
    FrameLayout frame;
    BottomSheetDialog dialog;
    RadioButton url144, url240, url360, url480, url720, url1080;
    /**
     * Stops a second track dialog from opening while one is shown; the dialog's dismiss listener
     * clears it.
     */
    private boolean isShowingTrackSelectionDialog;
    PopupMenu subpopup;
    View parentLayout;
    /**
     * Filled from the play reply; the text "NA" marks a quality the server does not offer, and the
     * quality sheet hides that button.
     */
    String url_144, url_240, url_360, url_480, url_720, url_1080;
    ProgressDialog pDialog;

    /**
     * Spinner shown by stateListener while the player buffers and hidden on every other state.
     */
    private AlertDialog progressDialog;
    int tmin;
    private static final String KEY_POSITION = "KEY_POSITION";
    public boolean isCancelHide = false;
    public boolean isViewCount = false;
    String ipAddress = "";

    /**
     * resumeQualityPosition is the whole second at which the quality was last switched;
     * playPosition is the start second from the intent.
     */
    private int resumeQualityPosition = -1, playPosition = -1;
    Integer[] ads_time_millis;
    /**
     * Ad times parsed from the ads_time JSON array, one Integer per entry.
     */
    Integer[] final_ads_time;
    int viewMinutes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE on the whole window keeps the controls and title out of captures too, not
        // only the video surface.
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video_player_free);
        
        // The fullscreen flag is added only from API 21 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = CustomVideoFree.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        // Created once and reused; stateListener only shows and hides it.
        progressDialog = new SpotsDialog(CustomVideoFree.this,R.style.Custom);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        // All login values come from the "login_user_pass" file; missing entries fall back to "".
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        coin = sharedprefs.getString("earnCoin", "");
        // A missing viewMinutes entry gives "", and parseInt then throws before the screen is
        // built, so the login flow must have stored a number.
        viewMinutes = Integer.parseInt(sharedprefs.getString("viewMinutes", ""));
        movieId = getIntent().getStringExtra("Movie_id");
        // Video_Play_Second and Trial_min arrive as text and must parse as integers, or onCreate
        // throws.
        playPosition = Integer.parseInt(getIntent().getStringExtra("Video_Play_Second"));
        production_id = getIntent().getStringExtra("Production_id");
        movieName = getIntent().getStringExtra("Movie_name");
        pay_source = getIntent().getStringExtra("Pay_source");
        play_status = getIntent().getStringExtra("Play_status");
        trial_mins = Integer.parseInt(getIntent().getStringExtra("Trial_min"));
        ads_time = getIntent().getStringExtra("ads_time");
        // Runs before loadContent so ipAddress is already filled when the play request is built.
        chkStatus();
        setting = (ImageView) findViewById(R.id.setting);
        selectTracksButton = findViewById(R.id.quality_selection);
        playerView = (StyledPlayerView) findViewById(R.id.playerView);
        back = (ImageView) findViewById(R.id.back);
        cancel = (Button) findViewById(R.id.cancel);
        parentLayout = (View) findViewById(R.id.root);
        tvName = (TextView) findViewById(R.id.tvName);
        ads = (ImageView)findViewById(R.id.ads);
        btn_close = (ImageButton) findViewById(R.id.btn_close);
        frame =(FrameLayout)findViewById(R.id.frame);
        aspectRatio = (Button) findViewById(R.id.aspectRatio);
        tvName.setText(movieName);
        // keep the video surface out of screenshots and recordings
        SurfaceView surfaceView = (SurfaceView) playerView.getVideoSurfaceView();
        surfaceView.setSecure(true);
        frame.setVisibility(View.GONE);
        // If ads_time is not valid JSON, jsonArray stays null; the length call in the next block
        // then throws, is caught, and final_ads_time stays null.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(ads_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // For ads_time "[120, 600]" this gives final_ads_time {120, 600}.
            int count = jsonArray.length();
            final_ads_time = new Integer[jsonArray.length()];
            for (int i = 0; i < count; i++) {
                try {
                    // An entry that is not an integer leaves its slot null while the other entries
                    // are still filled.
                    final_ads_time[i] = jsonArray.getInt(i);
                    Log.e("msg",""+final_ads_time[i]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }

       // The cancel button is hidden for coin payments and otherwise shown only while the play
       // status is "Watching", compared without case.
       if(pay_source.equalsIgnoreCase("Coin")){
           cancel.setVisibility(View.GONE);
       }
       else{
           if(play_status.equalsIgnoreCase("Watching")){
               cancel.setVisibility(View.VISIBLE);
           }
           else{
               cancel.setVisibility(View.GONE);
           }

       }
       // The request is asynchronous; nothing below depends on its reply, and the player starts
       // from its callback or from onResume.
       loadContent();
        // All three thresholds become milliseconds, e.g. playPosition 90 gives resumePosition
        // 90000 and trial_mins 5 gives tmin 5000.
        stopAtMsec = viewMinutes * 1000;
        resumePosition = playPosition*1000;
        tmin =trial_mins*1000;
        playerView.requestFocus();
        // Saves the position, closes the screen and asks the server for a refund; refund_pay also
        // finishes the activity on success.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the stream has started there is no player, so no position is posted and
                // seconds keeps any earlier value.
                if (player != null) {
                    seconds = String.valueOf(player.getContentPosition() / 1000);
                    insert_movie_second();
                }
                videoQuality = "";
                finish();
                // The refund request is sent after finish(); its callback still runs on this
                // instance when the reply arrives.
                refund_pay();
            }
        });
        selectTracksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only for this button, only when none is open, and only when the
                // current track selector has tracks to offer.
                if (view == selectTracksButton
                        && !isShowingTrackSelectionDialog
                        && TrackSelectionDialog.willHaveContent(trackSelector)) {
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialog trackSelectionDialog =
                            TrackSelectionDialog.createForTrackSelector(
                                    trackSelector,
                                    (DialogInterface.OnDismissListener) dismissedDialog -> isShowingTrackSelectionDialog = false);
                    trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                }
            }
        });

        // Hides the ad frame that getAd makes visible.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame.setVisibility(View.GONE);
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The quality sheet needs the current position, so the menu does nothing until a
                // player exists.
                if (player == null) return;
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
                PopupMenu popup = new PopupMenu(CustomVideoFree.this, setting);
                final MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                // Only the quality item is handled; any other item is still consumed by returning
                // true.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        if (item.getItemId() == R.id.quality) {
                            View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                            dialog = new BottomSheetDialog(CustomVideoFree.this, R.style.BottomSheetDialog);
                            dialog.setContentView(view);

                            RadioGroup radioGroup=(RadioGroup)view.findViewById(R.id.quality);
                            url144 = (RadioButton)view.findViewById(R.id.url144);
                            url240 = (RadioButton)view.findViewById(R.id.url240);
                            url360 = (RadioButton)view.findViewById(R.id.url360);
                            url480 = (RadioButton)view.findViewById(R.id.url480);
                            url720 = (RadioButton)view.findViewById(R.id.url720);
                            url1080 = (RadioButton)view.findViewById(R.id.url1080);

                            // First opening: each button is hidden when its URL is "NA", then the
                            // first visible one in order 144 to 1080 is checked. For example, with
                            // 144 and 240 both "NA", 360 is checked.
                            if (videoQuality.equalsIgnoreCase("")){
                                if(url_144.equalsIgnoreCase("NA")){
                                    url144.setVisibility(View.GONE);
                                }else{
                                    url144.setVisibility(View.VISIBLE);
                                }
                                if(url_240.equalsIgnoreCase("NA")){
                                    url240.setVisibility(View.GONE);
                                }
                                else{
                                    url240.setVisibility(View.VISIBLE);
                                }
                                if(url_360.equalsIgnoreCase("NA")){
                                    url360.setVisibility(View.GONE);
                                }
                                else {
                                    url360.setVisibility(View.VISIBLE);
                                }
                                if(url_480.equalsIgnoreCase("NA")){
                                    url480.setVisibility(View.GONE);
                                }
                                else{
                                    url480.setVisibility(View.VISIBLE);
                                }
                                if(url_720.equalsIgnoreCase("NA")){
                                    url720.setVisibility(View.GONE);
                                }
                                else{
                                    url720.setVisibility(View.VISIBLE);
                                }
                                if(url_1080.equalsIgnoreCase("NA")){
                                    url1080.setVisibility(View.GONE);
                                }
                                else{
                                    url1080.setVisibility(View.VISIBLE);
                                }

                                // These checks run before the change listener is attached below,
                                // so marking the default does not reload the stream.
                                if(url144.getVisibility()==View.VISIBLE){
                                    url144.setChecked(true);
                                } else if (url240.getVisibility()==View.VISIBLE) {
                                    url240.setChecked(true);
                                } else if (url360.getVisibility()==View.VISIBLE) {
                                    url360.setChecked(true);
                                } else if (url480.getVisibility()==View.VISIBLE) {
                                    url480.setChecked(true);
                                } else if (url720.getVisibility()==View.VISIBLE) {
                                    url720.setChecked(true);
                                } else if (url1080.getVisibility()==View.VISIBLE){
                                    url1080.setChecked(true);
                                }
                            } else{
                                if(url_144.equalsIgnoreCase("NA")){
                                    url144.setVisibility(View.GONE);
                                }else{
                                    url144.setVisibility(View.VISIBLE);
                                }
                                if(url_240.equalsIgnoreCase("NA")){
                                    url240.setVisibility(View.GONE);
                                }
                                else{
                                    url240.setVisibility(View.VISIBLE);
                                }
                                if(url_360.equalsIgnoreCase("NA")){
                                    url360.setVisibility(View.GONE);
                                }
                                else {
                                    url360.setVisibility(View.VISIBLE);
                                }
                                if(url_480.equalsIgnoreCase("NA")){
                                    url480.setVisibility(View.GONE);
                                }
                                else{
                                    url480.setVisibility(View.VISIBLE);
                                }
                                if(url_720.equalsIgnoreCase("NA")){
                                    url720.setVisibility(View.GONE);
                                }
                                else{
                                    url720.setVisibility(View.VISIBLE);
                                }
                                if(url_1080.equalsIgnoreCase("NA")){
                                    url1080.setVisibility(View.GONE);
                                }
                                else{
                                    url1080.setVisibility(View.VISIBLE);
                                }

                                if(url144.getVisibility()==View.VISIBLE && videoQuality.equalsIgnoreCase("144")){
                                    url144.setChecked(true);
                                } else if (url240.getVisibility()==View.VISIBLE && videoQuality.equalsIgnoreCase("240")) {
                                    url240.setChecked(true);
                                } else if (url360.getVisibility()==View.VISIBLE && videoQuality.equalsIgnoreCase("360")) {
                                    url360.setChecked(true);
                                } else if (url480.getVisibility()==View.VISIBLE && videoQuality.equalsIgnoreCase("480")) {
                                    url480.setChecked(true);
                                } else if (url720.getVisibility()==View.VISIBLE && videoQuality.equalsIgnoreCase("720")) {
                                    url720.setChecked(true);
                                } else if (url1080.getVisibility()==View.VISIBLE && videoQuality.equalsIgnoreCase("1080")){
                                    url1080.setChecked(true);
                                }
                            }

                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // Each case records the quality label, takes the current
                                    // position in whole seconds and picks that quality's URL. At
                                    // 125400 ms, seconds becomes "125" and the restart seeks to
                                    // 125000, dropping the 400 ms.
                                    switch (checkedId){
                                        case R.id.url144:
                                            url144.setChecked(true);
                                            videoQuality = "144";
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
                                            dialog.dismiss();
                                            break;
                                        case R.id.url360:
                                            url360.setChecked(true);
                                            videoQuality = "360";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_360;
                                            dialog.dismiss();
                                            break;
                                        case R.id.url480:
                                            url480.setChecked(true);
                                            videoQuality = "480";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_480;
                                            dialog.dismiss();
                                            break;
                                        case R.id.url720:
                                            url720.setChecked(true);
                                            videoQuality = "720";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_720;
                                            dialog.dismiss();
                                            break;
                                        case R.id.url1080:
                                            url1080.setChecked(true);
                                            videoQuality = "1080";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_1080;
                                            dialog.dismiss();
                                            break;

                                    }
                                    // The chosen rendition plays on from where the old one was.
                                    mediauri = Uri.parse(videoUrl);
                                    resumePosition = resumeQualityPosition * 1000;
                                    // Releases the old player and builds a new one on the chosen
                                    // URL, seeking to resumePosition.
                                    initializePlayer();
                                }
                            });
                            dialog.show();
                        }
                        return true;
                    }
                });
                popup.show(); //showing popup menu
            }
        });
        // Added to each player initializePlayer builds.
        stateListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Any state other than buffering, including idle and ended, hides the spinner.
                if (playbackState == Player.STATE_BUFFERING) {
                    CustomVideoFree.this.progressDialog.show();

                } else {

                    CustomVideoFree.this.progressDialog.hide();
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
            }
        };
        // Saves the position, closes the player and reopens the info page with the same movie
        // extras. Video_Play_Second carries the second just saved, so the info page can start the
        // movie again from there.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
                videoQuality = "";
                finish();
                Intent intent = new Intent(CustomVideoFree.this,InfoPageFree.class);
                intent.putExtra("MovieId",movieId);
                intent.putExtra("Movie_name",movieName);
                intent.putExtra("Pay_source",pay_source);
                intent.putExtra("Play_status",play_status);
                intent.putExtra("Video_Play_Second",seconds);
                intent.putExtra("Production_id",production_id);
                intent.putExtra("Trial_min",trial_mins);
                intent.putExtra("Status",play_status);
                intent.putExtra("ads_time",ads_time);
                startActivity(intent);
            }
        });

        // Does the same as back but releases the player instead of finishing, so this activity
        // stays on the back stack under the info page.
        aspectRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
                videoQuality = "";
                releasePlayer();
                Intent intent = new Intent(CustomVideoFree.this,InfoPageFree.class);
                intent.putExtra("MovieId",movieId);
                intent.putExtra("Movie_name",movieName);
                intent.putExtra("Pay_source",pay_source);
                intent.putExtra("Play_status",play_status);
                intent.putExtra("Video_Play_Second",seconds);
                intent.putExtra("Production_id",production_id);
                intent.putExtra("Trial_min",trial_mins);
                intent.putExtra("Status",play_status);
                intent.putExtra("ads_time",ads_time);
                startActivity(intent);
            }
        });
    }
    /**
     * Sends a "refund_pay_amount" request for this production, user and movie; on result code
     * "200" the activity finishes. A failed request is ignored.
     */
    private void refund_pay(){
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        String type = "refund_pay_amount";
        Call<ResetResponse> tempService = apiHolder.refund_pay(
                type,
                device_type,
                api_version,
                production_id,
                user_id,
                movieId,
                cookie);
        tempService.enqueue(new Callback<ResetResponse>() {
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
    /**
     * On Wi-Fi the address comes from WifiManager as a dotted IPv4 string; on mobile data it comes
     * from getLocalIpAddress. With neither connected, ipAddress keeps its initial "".
     */
    void chkStatus() {
        ConnectivityManager connManager;
        NetworkInfo mWifi;
        NetworkInfo mMobile;
        connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (mWifi.isConnected() || mWifi.isConnectedOrConnecting()) {

            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(
                    WIFI_SERVICE);
            ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
            Log.e("TAG", "IP ADDRESS " + ipAddress);
        } else if (mMobile != null && (mMobile.isConnected() || mMobile.isConnectedOrConnecting())) {
            getLocalIpAddress();
        }
    }

    /**
     * Walks every network interface and returns the first IPv4 address that is not loopback, also
     * storing it in ipAddress. It returns null when none is found or the interface list throws
     * SocketException, and ipAddress then keeps its old value.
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
     * Requests "movie_play" with the device IP. On result code "200" it keeps the play details and
     * six quality URLs, and builds the adaptive master-playlist URI from the first PlayDetails
     * entry's unique video id.
     */
    private void loadContent() {
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        String type = "movie_play";
        Call<PlayResponse> tempService2 = apiHolder.playResponse(
                type,
                device_type,
                api_version,
                movieId,
                ipAddress,
                user_id,
                production_id,
                cookie);
        tempService2.enqueue(new Callback<PlayResponse>() {
            @Override
            public void onResponse(Call<PlayResponse> call, Response<PlayResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    PlayResponse webResponse = response.body();
                    playDetails = webResponse.getPlayDetails();
                    url_144 = String.valueOf(Uri.parse(response.body().getUrl_144()));
                    url_240 = String.valueOf(Uri.parse(response.body().getUrl_240()));
                    url_360 = String.valueOf(Uri.parse(response.body().getUrl_360()));
                    url_480 = String.valueOf(Uri.parse(response.body().getUrl_480()));
                    url_720 = String.valueOf(Uri.parse(response.body().getUrl_720()));
                    url_1080 = String.valueOf(Uri.parse(response.body().getUrl_1080()));
                    mediauri = Uri.parse("https://video-cdn.example/video/video-data/" + playDetails.get(0).getUnique_video_id() + "/master.m3u8");
                    // When the reply arrives while the activity is paused or stopped, only
                    // mediauri is set, and onResume builds the player later because it is still
                    // null.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) initializePlayer();
                }
            }

            @Override
            public void onFailure(Call<PlayResponse> call, Throwable t) {
                // A failed request only shows a toast; the player is not started and the request
                // is not retried.
                Toast.makeText(CustomVideoFree.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaced wholesale by the list from each play reply; only its first entry is read.
     */
    ArrayList<PlayDetails> playDetails = new ArrayList<PlayDetails>();

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so connectionCallback receives events only while
        // the activity is started.
        EventBus.getDefault().register(this);

    }

    private void initializePlayer() {
        // Releasing first means only one player holds the decoder and the view at a time,
        // including after a quality switch.
        if (player != null)
            player.release();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-demo");
        // A fresh selector per player; the track dialog reads this field, so it always matches the
        // current player.
        trackSelector = new DefaultTrackSelector(this);
        Log.e(TAG, "initializePlayer: " + mediauri);
        MediaItem mediaItem = new MediaItem.Builder().setUri(mediauri).build();
        HlsMediaSource mediaSource =
                new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
        player = new ExoPlayer.Builder(/* context= */ this)
                .setTrackSelector(trackSelector)
                .build();
        // Three listeners: this activity pauses at the end, stateListener drives the spinner, and
        // the inner one posts the position each time playback starts or stops.
        player.addListener(this);
        player.addListener(stateListener);
        player.addListener(new Player.Listener() {

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.e(TAG, "onIsPlayingChanged: " + isPlaying);
                // Each play or pause toggle stores the current second and sends it, so pausing
                // records progress.
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
            }

            @Override
            public void onEvents(Player player, Player.Events events) {

            }
        });
        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
        player.setTrackSelectionParameters(trackSelectionParameters);
        // The item set here is replaced by the HLS source passed to prepare below.
        player.setMediaItems(Collections.singletonList(mediaItem), false);
        player.prepare();
        playerView.setPlayer(player);

        try {
            // The seek happens before that prepare, which passes resetPosition false so the seek
            // is kept, and resetState true.
            if (resumePosition != -1) {
                player.seekTo(resumePosition);
            }
            player.prepare(mediaSource, false, true);
            player.setPlayWhenReady(true);
            // The quality button is shown once the player is set up.
            if (trackSelector != null) {
                selectTracksButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one ad with "get_single_ads". An image of "NA" hides the frame and image; any other
     * value shows the frame, loads the image through ImageUtils and clears ad_flag. A failed
     * request is ignored.
     */
    private void getAd() {
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        String type = "get_single_ads";
        Call<SingleAdsResponse> tempService2 = apiHolder.getSingleAd(
                type,
                device_type,
                api_version,
                user_id,
                cookie);
        tempService2.enqueue(new Callback<SingleAdsResponse>() {
            @Override
            public void onResponse(Call<SingleAdsResponse> call, Response<SingleAdsResponse> response) {
                if (response.body().getResult_code().equals("200")) {
                    if(response.body().getAds_image().equalsIgnoreCase("NA")){
                        frame.setVisibility(View.GONE);
                        ads.setVisibility(View.GONE);
                        Log.e("Ad flag ","Ad flag inside if");
                    }
                    else {
                        ad_flag = false;
                        Log.e("Ad flag ","Ad flag doing false");
                        frame.setVisibility(View.VISIBLE);
                        ImageUtils.glideImage(ads,response.body().getAds_image());
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleAdsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers two cases: the play reply arrived while the activity was not resumed, or the
        // player was released in onPause or onStop.
        if (player == null && mediauri != null) {
            initializePlayer();
        }
        try {
            // player is still null until the play reply arrives, so the call can throw; the catch
            // keeps onResume from crashing.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isActive = true;
    }

    /**
     * A timer thread fires every 100 ms and posts each check to the main thread, where the player
     * is read. Polling stops when the activity is no longer active or the position reaches
     * stopAtMsec, e.g. about 450 ticks for 45000 ms from the start.
     */
    private void initVideoProgressPooling(int stopAtMsec) {
        // Both pollers share the single timer field, so starting one cancels the other.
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


    /**
     * Same polling shape, but once the position reaches tmin it cancels itself before calling
     * hideCancel, so the server is notified only once.
     */
    private void initHideCancel(int tmin) {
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
                        if (player.getCurrentPosition() >=tmin){
                            cancelProgressPooling();
                            hideCancel();
                        }
                    }
                });
            }
        }, 0, POOLING_INTERVAL_MS);

    }

    /**
     * Reports "successfully_watch" for the movie; on result code "200" it hides the cancel button,
     * so the refund path behind it is no longer offered.
     */
    private void hideCancel() {
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        String type = "successfully_watch";
        Call<ResetResponse> tempService2 = apiHolder.successfully_watch(
                type,
                device_type,
                api_version,
                movieId,
                user_id,
                cookie);
        tempService2.enqueue(new Callback<ResetResponse>() {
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

    /**
     * Reports "actual_views"; on result code "200" it chains into earn_coin, so coins are
     * requested only after the view is recorded.
     */
    private void actualView() {
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        String type = "actual_views";
        Call<ResetResponse> tempService2 = apiHolder.actualViews(
                type,
                device_type,
                api_version,
                user_id,
                movieId,
                cookie);
        tempService2.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body().getResult_code().equals("200")) {
                 earn_coin();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the earnCoin value read from preferences in onCreate and shows the server's message as
     * a toast on result code "200".
     */
    private void earn_coin() {
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        String type = "earn_coin";
        Call<ResetResponse> tempService2 = apiHolder.earnCoin(
                type,
                device_type,
                api_version,
                user_id,
                movieId,
                coin,
                cookie);
        tempService2.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body().getResult_code().equals("200")) {
                    Toast.makeText(CustomVideoFree.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Posts the current seconds with the movie, user, production and cookie through VideoLibs.
     * seconds must be refreshed first, or a stale position is sent.
     */
    private void insert_movie_second() {
        Map<String,String> mapData = new HashMap<>();
        mapData.put("service+_type","insert_movie_second");
        mapData.put("device_type",device_type);
        mapData.put("api_version",api_version);
        mapData.put("movie_id",movieId);
        mapData.put("user_id",user_id);
        mapData.put("seconds",seconds);
        mapData.put("productionid",production_id);
        mapData.put("cookie",cookie);
        VideoLibs videoLibs = new VideoLibs();
        videoLibs.insertMovieSecond(mapData);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Up to API 23 the player is released here, because the activity can be hidden without
        // onStop coming first; later APIs release in onStop so playback continues in multi-window.
        // The second sent here is the last stored one, not a fresh reading.
        if (Util.SDK_INT <= 23) {
            progressDialog.hide();
            insert_movie_second();
            releasePlayer();
            cancelProgressPooling();
        }
    }

    /**
     * Can be called repeatedly; a null timer is skipped and the field is always cleared.
     */
    private void cancelProgressPooling() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Stores the content position in milliseconds before release so the next initializePlayer
     * seeks back, e.g. 754321 ms is resumed at 754321. Clearing isActive also stops any running
     * poller.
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
        // Math.toIntExact throws ArithmeticException above the int range or NullPointerException
        // without a player; both are caught. releasePlayer then overwrites resumePosition with the
        // content position anyway.
        if (Util.SDK_INT > 23) {
            try {
                resumePosition = Math.toIntExact(player.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            releasePlayer();

        }
        // Always unregistered here to match the register in onStart.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // At the end of the stream the player seeks and is paused, so play does not carry on by
        // itself.
        if (playbackState == Player.STATE_ENDED) {
            player.seekTo(-1);
            pausePlayer();
            return;
        }
    }

    /**
     * Writes the position under KEY_POSITION in the "Preferences" file, synchronously through
     * commit.
     */
    private void persistStopPosition(int stopPosition) {
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_POSITION, stopPosition);
        editor.commit();
    }

    /**
     * Pauses by clearing playWhenReady; the player keeps its position and buffer.
     */
    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    /**
     * Resumes by setting playWhenReady; playback begins once the player is ready.
     */
    private void startPlayer() {
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves the position and opens the info page like the back icon. Any exception, such
        // as no player yet, skips the relaunch, and the key is still passed to super for the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
                videoQuality = "";
                finish();
                Intent intent = new Intent(CustomVideoFree.this,InfoPageFree.class);
                intent.putExtra("MovieId",movieId);
                intent.putExtra("Movie_name",movieName);
                intent.putExtra("Pay_source",pay_source);
                intent.putExtra("Play_status",play_status);
                intent.putExtra("Video_Play_Second",seconds);
                intent.putExtra("Production_id",production_id);
                intent.putExtra("Trial_min",trial_mins);
                intent.putExtra("Status",play_status);
                intent.putExtra("ads_time",ads_time);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Subscribe
    public void connectionCallback(ConnectionEvent event) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + event.isEnable());
        // Constant.IS_INTERNET_AVAILABLE works as a "lost connection shown" flag: a loss sets it
        // and shows the error, and the next restore shows the success message once and clears it,
        // so repeated restore events show nothing more.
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
}
