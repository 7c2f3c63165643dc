/*
 * Plays an episode as an HLS stream in ExoPlayer and reports watching progress to the server.
 * onCreate reads login data from preferences and the Intent extras and finds the device IP with
 * chkStatus. loadContent then asks the server for the resume second and the per-quality URLs, and
 * its response or a later onResume builds the player through initializePlayer. The seconds field
 * holds the shared position that insert_movie_second sends on back, cancel, menu opening, some
 * pauses and each change of playing state. Once playback reaches stopAtMsec a 100 ms poller
 * reports an actual view, which on success requests earned coins, and the cancel button requests a
 * refund.
 */
package fenretia.in;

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
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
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

import fenretia.in.liberaries.VideoLibs;
import fenretia.in.resolutions.TrackSelectionDialog;
import fenretia.in.response.PlayDetails;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as a Player.Listener on every player that initializePlayer builds, so
 * onPlayerStateChanged receives that player's state changes.
 */
public class CustomVideoWebViewFree extends AppCompatActivity implements Player.Listener {
    private static final String TAG = "CustomVideoWebViewFree";
    ExoPlayer player;
    /**
     * user_id and cookie come from the login preferences and go with every server request.
     * movie_id, from the "Movie_id" extra, keys the position, refund and successful-watch
     * requests. videoQuality "" means no rendition has been picked in the quality sheet yet, and
     * back and cancel reset it to that.
     */
    String cookie, user_id, movie_id, pay_source, videoQuality = "", api_version, device_type;
    ImageView setting, back;
    private ImageButton selectTracksButton;
    StyledPlayerView playerView;
    BandwidthMeter bandwidthMeter;
    BottomSheetDialog dialog;
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    PopupMenu subpopup;
    AppPrefs appPrefs;
    private AlertDialog progressDialog;
    private static final int POOLING_INTERVALS_MS = 30 * 1000;
    /**
     * Both pollers check the playback position every 100 ms.
     */
    private static final int POOLING_INTERVAL_MS = 100;
    private Timer timer;
    TextView tvName;
    /**
     * Per-quality stream URLs from the play response; the text "NA" marks a rendition that is not
     * offered and hides its radio button. They stay null until that response is handled, which the
     * settings click checks through url_144. movieId, from the "MovieId" extra, keys the play,
     * view and coin requests.
     */
    String movieId, movieName, url_1080, url_144, url_720, url_480, url_360, url_240;
    /**
     * isViewCount is set once the view has been reported; initializePlayer then no longer starts
     * the view poller, so rebuilding the player does not report again.
     */
    public boolean isCancelHide = false,  isViewCount = false;
    Button cancel;
    /**
     * All three use -1 for unset. playPosition and resumeQualityPosition are whole seconds, while
     * resumePosition is milliseconds and is the position initializePlayer seeks to; the seek is
     * skipped only when it is exactly -1.
     */
    private int resumePosition = -1, resumeQualityPosition = -1,  playPosition = -1;
    /**
     * seconds holds the last known playback position in whole seconds as text; insert_movie_second
     * sends it and does nothing while it is null. coin is the amount read from the "earnCoin"
     * preference and sent in the coin request.
     */
    String coin, play_status, seconds, production_id;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    DefaultTrackSelector trackSelector = null;
    private boolean isShowingTrackSelectionDialog;
    Uri mediauri;
    /**
     * stopAtMsec and tmin are milliseconds, made by multiplying viewMinutes and trial_mins by
     * 1000.
     */
    int stopAtMsec, trial_mins, tmin;
    ProgressDialog pDialog;
    private static final String KEY_POSITION = "KEY_POSITION";
    /**
     * Sent with the play request; it stays empty when neither Wi-Fi nor mobile data is connected
     * or no IPv4 address is found.
     */
    String ipAddress ="";

    /**
     * Rendition URL picked in the quality sheet; it becomes mediauri for the rebuilt player.
     */
    String videoUrl;
    ArrayList<PlayDetails> playDetails=new ArrayList<>();
    int viewMinutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays. The video
        // SurfaceView is also marked secure below, because it draws on its own surface apart from
        // the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video_player);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        progressDialog = new SpotsDialog(this, R.style.Custom);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        // Login data comes from the "login_user_pass" preferences, and missing strings default to
        // empty text.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        coin = sharedprefs.getString("earnCoin", "");
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so the
        // "viewMinutes" preference must hold an integer for onCreate to continue.
        viewMinutes=Integer.parseInt(sharedprefs.getString("viewMinutes", ""));

        movie_id = getIntent().getStringExtra("Movie_id");
        movieId=getIntent().getStringExtra("MovieId");
        production_id=getIntent().getStringExtra("Production_id");
        movieName = getIntent().getStringExtra("Movie_name");
        pay_source = getIntent().getStringExtra("Pay_source");
        play_status = getIntent().getStringExtra("Play_status");
        // The "Trial_min" extra must likewise be integer text.
        trial_mins = Integer.parseInt(getIntent().getStringExtra("Trial_min"));
        setting = findViewById(R.id.setting);
        selectTracksButton = (ImageButton) findViewById(R.id.quality_selection);
        playerView = findViewById(R.id.playerView);
        back = findViewById(R.id.back);
        tvName = findViewById(R.id.tvName);
        cancel = findViewById(R.id.cancel);
        tvName.setText(movieName);
        // The cast requires the player view to use a SurfaceView as its video surface.
        SurfaceView surfaceView = (SurfaceView) playerView.getVideoSurfaceView();
        surfaceView.setSecure(true);
        // This runs before loadContent because the play request sends ipAddress.
        chkStatus();

        // Cancel is offered only for non-coin purchases whose play status is "Watching"; both
        // comparisons ignore case.
        if (pay_source.equalsIgnoreCase("Coin")) {
            cancel.setVisibility(View.GONE);
        } else {
            if (play_status.equalsIgnoreCase("Watching")) {
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);
            }
        }
        // The request is asynchronous, so the player is built in its response or in onResume, not
        // here.
        loadContent();


        // Example: a viewMinutes value of 30 gives 30000, so the view poller fires once the
        // position reaches 30000 ms.
        stopAtMsec = viewMinutes*1000;
        // playPosition still holds -1 until loadContent's response sets it, which gives -1000
        // here; that response recomputes resumePosition from the server's seconds before it builds
        // the player.
        resumePosition = playPosition*1000;

        // Example: a Trial_min of 5 gives 5000 ms, the threshold initHideCancel compares against
        // when it is started with tmin.
        tmin = trial_mins*1000;

        playerView.requestFocus();


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last stored position is reported, the chosen quality is cleared and the
                // screen is closed before the refund call. The enqueued refund request still runs
                // after finish, and its success handler calls finish again.
                insert_movie_second();
                videoQuality = "";
                finish();
                refund_pay();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // url_144 is null until loadContent's response has been handled, so the menu
                // cannot open before the renditions are known.
                if (player == null || url_144 == null) return;
                // The position is stored in whole seconds and reported before the menu opens.
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
                PopupMenu popup = new PopupMenu(CustomVideoWebViewFree.this, setting);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        // Only the quality item is handled, and the listener returns true for any
                        // item, which consumes the click.
                        if (item.getItemId() == R.id.quality) {
                            View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
                            dialog = new BottomSheetDialog(CustomVideoWebViewFree.this, R.style.BottomSheetDialog);
                            dialog.setContentView(sheetView);
                            RadioGroup qualityGroup = (RadioGroup) sheetView.findViewById(R.id.quality);
                            RadioButton url144Button = (RadioButton) sheetView.findViewById(R.id.url144);
                            RadioButton url240Button = (RadioButton) sheetView.findViewById(R.id.url240);
                            RadioButton url360Button = (RadioButton) sheetView.findViewById(R.id.url360);
                            RadioButton url480Button = (RadioButton) sheetView.findViewById(R.id.url480);
                            RadioButton url720Button = (RadioButton) sheetView.findViewById(R.id.url720);
                            RadioButton url1080Button = (RadioButton) sheetView.findViewById(R.id.url1080);


                            // Both branches show only the renditions whose URL is not "NA". With
                            // no earlier choice the lowest available quality is pre-checked.
                            // Otherwise the button matching videoQuality is checked, and no button
                            // is checked if that rendition is hidden.
                            if (videoQuality.equalsIgnoreCase("")) {
                                if (url_144.equalsIgnoreCase("NA")) {
                                    url144Button.setVisibility(View.GONE);
                                } else {
                                    url144Button.setVisibility(View.VISIBLE);
                                }
                                if (url_240.equalsIgnoreCase("NA")) {
                                    url240Button.setVisibility(View.GONE);
                                } else {
                                    url240Button.setVisibility(View.VISIBLE);
                                }
                                if (url_360.equalsIgnoreCase("NA")) {
                                    url360Button.setVisibility(View.GONE);
                                } else {
                                    url360Button.setVisibility(View.VISIBLE);
                                }
                                if (url_480.equalsIgnoreCase("NA")) {
                                    url480Button.setVisibility(View.GONE);
                                } else {
                                    url480Button.setVisibility(View.VISIBLE);
                                }
                                if (url_720.equalsIgnoreCase("NA")) {
                                    url720Button.setVisibility(View.GONE);
                                } else {
                                    url720Button.setVisibility(View.VISIBLE);
                                }
                                if (url_1080.equalsIgnoreCase("NA")) {
                                    url1080Button.setVisibility(View.GONE);
                                } else {
                                    url1080Button.setVisibility(View.VISIBLE);
                                }
                                if (url144Button.getVisibility() == View.VISIBLE) {
                                    url144Button.setChecked(true);
                                } else if (url240Button.getVisibility() == View.VISIBLE) {
                                    url240Button.setChecked(true);
                                } else if (url360Button.getVisibility() == View.VISIBLE) {
                                    url360Button.setChecked(true);
                                } else if (url480Button.getVisibility() == View.VISIBLE) {
                                    url480Button.setChecked(true);
                                } else if (url720Button.getVisibility() == View.VISIBLE) {
                                    url720Button.setChecked(true);
                                } else if (url1080Button.getVisibility() == View.VISIBLE) {
                                    url1080Button.setChecked(true);
                                }
                            } else {
                                if (url_144.equalsIgnoreCase("NA")) {
                                    url144Button.setVisibility(View.GONE);
                                } else {
                                    url144Button.setVisibility(View.VISIBLE);
                                }
                                if (url_240.equalsIgnoreCase("NA")) {
                                    url240Button.setVisibility(View.GONE);
                                } else {
                                    url240Button.setVisibility(View.VISIBLE);
                                }
                                if (url_360.equalsIgnoreCase("NA")) {
                                    url360Button.setVisibility(View.GONE);
                                } else {
                                    url360Button.setVisibility(View.VISIBLE);
                                }
                                if (url_480.equalsIgnoreCase("NA")) {
                                    url480Button.setVisibility(View.GONE);
                                } else {
                                    url480Button.setVisibility(View.VISIBLE);
                                }
                                if (url_720.equalsIgnoreCase("NA")) {
                                    url720Button.setVisibility(View.GONE);
                                } else {
                                    url720Button.setVisibility(View.VISIBLE);
                                }
                                if (url_1080.equalsIgnoreCase("NA")) {
                                    url1080Button.setVisibility(View.GONE);
                                } else {
                                    url1080Button.setVisibility(View.VISIBLE);
                                }
                                if (url144Button.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("144")) {
                                    url144Button.setChecked(true);
                                } else if (url240Button.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("240")) {
                                    url240Button.setChecked(true);
                                } else if (url360Button.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("360")) {
                                    url360Button.setChecked(true);
                                } else if (url480Button.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("480")) {
                                    url480Button.setChecked(true);
                                } else if (url720Button.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("720")) {
                                    url720Button.setChecked(true);
                                } else if (url1080Button.getVisibility() == View.VISIBLE && videoQuality.equalsIgnoreCase("1080")) {
                                    url1080Button.setChecked(true);
                                }
                            }


                            // The listener is attached after the pre-check above, so pre-checking
                            // does not rebuild the player; only a change by the user does.
                            // Example: picking 480 at 125400 ms stores 125 seconds and resumes the
                            // new player at 125000 ms, dropping the fraction.
                            qualityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // Each choice records videoQuality, the position in whole
                                    // seconds and videoUrl, then closes the sheet.
                                    switch (checkedId) {
                                        case R.id.url144:
                                            url144Button.setChecked(true);
                                            videoQuality = "144";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_144;
                                            dialog.dismiss();
                                            break;
                                        case R.id.url240:
                                            url240Button.setChecked(true);
                                            videoQuality = "240";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_240;
                                            dialog.dismiss();
                                            break;
                                        case R.id.url360:
                                            videoQuality = "360";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_360;

                                            dialog.dismiss();
                                            break;
                                        case R.id.url480:
                                            videoQuality = "480";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_480;
                                            dialog.dismiss();
                                            break;
                                        case R.id.url720:
                                            videoQuality = "720";
                                            seconds = String.valueOf(player.getContentPosition() / 1000);
                                            resumeQualityPosition = Integer.parseInt(seconds);
                                            videoUrl = url_720;
                                            dialog.dismiss();
                                            break;
                                        case R.id.url1080:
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
                                    // initializePlayer releases the current player and builds a
                                    // new one for mediauri, with default track parameters again.
                                    initializePlayer();
                                }
                            });


                            dialog.show();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });


        selectTracksButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This reports the last stored position without reading the player first.
                        insert_movie_second();
                        // isShowingTrackSelectionDialog blocks a second dialog until the dismiss
                        // listener clears it. Nothing opens when
                        // TrackSelectionDialog.willHaveContent is false for the current
                        // trackSelector.
                        if (view == selectTracksButton
                                && !isShowingTrackSelectionDialog
                                && TrackSelectionDialog.willHaveContent(trackSelector)) {
                            isShowingTrackSelectionDialog = true;
                            TrackSelectionDialog trackSelectionDialog =
                                    TrackSelectionDialog.createForTrackSelector(
                                            trackSelector,
                                            /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                        }
                    }
                });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets back work before the player exists, in which case the last
                // stored seconds are reported.
                if (player != null) seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
                videoQuality = "";
                finish();
            }
        });


    }

    /**
     * Asks the server to refund the purchase for production_id and movie_id. On result_code "200"
     * it finishes the screen; other results and failures are ignored.
     */
    private void refund_pay() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).refund_pay("refund_pay_amount", device_type, api_version, production_id, user_id, movie_id, cookie);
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

    /**
     * Requests the play data for movieId, sending the device IP. A "200" response sets the resume
     * position from Video_play_sec and keeps playDetails and the six rendition URLs. It also
     * points mediauri at the master HLS playlist built from the first play detail's unique video
     * id. A failure only shows a toast and is not retried.
     */
    private void loadContent() {
        Call<WebPlayResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).episodeplayResponse("webepisode_play", device_type, api_version, movieId, user_id, ipAddress, production_id, cookie);
        call.enqueue(new Callback<WebPlayResponse>() {
            @Override
            public void onResponse(Call<WebPlayResponse> call, Response<WebPlayResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    WebPlayResponse webPlayResponse = response.body();
                    // Example: a Video_play_sec of "90" gives playPosition 90 and resumePosition
                    // 90000 ms.
                    playPosition = Integer.parseInt(webPlayResponse.getVideo_play_sec());
                    resumePosition = playPosition*1000;
                    playDetails = webPlayResponse.getPlayDetails();
                    // Uri.parse followed by String.valueOf gives back the same text, so "NA" stays
                    // "NA" for the visibility checks.
                    url_144 = String.valueOf(Uri.parse(response.body().getUrl_144()));
                    url_240 = String.valueOf(Uri.parse(response.body().getUrl_240()));
                    url_360 = String.valueOf(Uri.parse(response.body().getUrl_360()));
                    url_480 = String.valueOf(Uri.parse(response.body().getUrl_480()));
                    url_720 = String.valueOf(Uri.parse(response.body().getUrl_720()));
                    url_1080 = String.valueOf(Uri.parse(response.body().getUrl_1080()));
                    // The first playback uses this master playlist, and the per-quality URLs are
                    // used only after a choice in the quality sheet. playDetails must hold at
                    // least one entry.
                    mediauri = Uri.parse("https://video-cdn.example/video/episode-data/" + playDetails.get(0).getUnique_video_id() + "/master.m3u8");
                    // The player is built here only while the activity is resumed. Otherwise
                    // onResume builds it, since player is still null and mediauri is now set.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) initializePlayer();
                }
            }
            @Override
            public void onFailure(Call<WebPlayResponse> call, Throwable t) {
                Toast.makeText(CustomVideoWebViewFree.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Reads the Wi-Fi address from WifiManager when Wi-Fi is connected or connecting. When only
     * mobile data is, it takes the first non-loopback IPv4 interface address, and otherwise
     * ipAddress keeps its empty value.
     */
    void chkStatus() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo( ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connManager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE);

        if (mWifi.isConnectedOrConnecting ()) {
            WifiManager wm = ( WifiManager) getApplicationContext ().getSystemService( WIFI_SERVICE);
            // formatIpAddress turns the integer address from WifiManager into dotted IPv4 text.
            ipAddress = Formatter.formatIpAddress( wm.getConnectionInfo ().getIpAddress ());
            Log.e("TAG", "IP ADDRESS "+ipAddress);
        } else if (mobile != null && mobile.isConnectedOrConnecting ()) {
            getLocalIpAddress();
        }
    }

    /**
     * Returns the first non-loopback IPv4 address of any interface, and stores it in ipAddress as a
     * side effect. It returns null when none is found or on SocketException, leaving ipAddress
     * unchanged.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return ipAddress = inetAddress.getHostAddress();
                    }
                }
            }
        } catch ( SocketException e) {
            Log.e("TAG", e.toString());
        }
        return null;
    }

    /**
     * Builds a fresh player for mediauri, seeks to resumePosition and starts playback. Any earlier
     * player is released first so it stops decoding. A new DefaultTrackSelector and default
     * parameters are made on each call, so track choices from the track dialog do not carry over
     * to the new player.
     */
    private void initializePlayer() {

        if (player != null) {
            player.release();
        }
        // Stream requests go through DefaultDataSourceFactory with "exoplayer-demo" as the user
        // agent.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-demo");
        trackSelector = new DefaultTrackSelector(this);
        Log.e(TAG, "initializePlayer: " + mediauri);

        MediaItem mediaItem = new MediaItem.Builder().setUri(mediauri).build();
        MediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        // The activity itself receives onPlayerStateChanged. The anonymous listener below stores
        // and reports the position whenever the playing state flips, for example on pause,
        // buffering or the end of the stream.
        player.addListener(this);
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.e(TAG, "onIsPlayingChanged: " + isPlaying);
                seconds = String.valueOf(player.getContentPosition() / 1000);
                insert_movie_second();
            }
        });

        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
        player.setTrackSelectionParameters(trackSelectionParameters);
        player.setMediaItems(Collections.singletonList(mediaItem), false);
        player.prepare();
        playerView.setPlayer(player);

        try {
            // -1 means no stored position, so playback starts from the beginning.
            if (resumePosition != -1)
                player.seekTo(resumePosition);
            // This prepare call hands the player the HLS MediaSource built from the same
            // MediaItem; resetPosition false keeps the position from the seekTo above.
            player.prepare(mediaSource, false, true);
            player.setPlayWhenReady(true);
            if (trackSelector != null) selectTracksButton.setVisibility(View.VISIBLE);
            // After the view has been counted the poller is not restarted, so rebuilding the
            // player for a quality change or a resume does not report twice. An exception anywhere
            // in this block is printed, and setup stops at the step that threw.
            if (!isViewCount) initVideoProgressPooling(stopAtMsec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Polls the playback position and hides the cancel button once the trial time is reached.
    private void initHideCancel(final int tmin) {
        // The timer field is shared with initVideoProgressPooling, so starting this poller stops
        // the view poller and the other way round.
        cancelProgressPooling();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on a background thread, and posting to playerView moves
                        // the position check onto the main thread, where the player was built and
                        // is used.
                        playerView.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // isActive turns false in releasePlayer, so the poller
                                        // ends itself once the player is gone.
                                        if (!isActive) {
                                            cancelProgressPooling();
                                            return;
                                        }
                                        try {
                                            // Example: with tmin 5000 the first tick at or past
                                            // 5000 ms fires. Polling is cancelled before the
                                            // request, so the request is sent once.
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
                },
                /* delay= */ 0,
                POOLING_INTERVAL_MS);
    }

    /**
     * Tells the server the trial time was passed for movie_id; the cancel button is hidden only on
     * result_code "200".
     */
    private void hideCancel() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).successfully_watch("successfully_watch", device_type, api_version, movie_id, user_id, cookie);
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

    /**
     * True between onResume and releasePlayer; both pollers read it on the main thread and stop
     * when it is false.
     */
    private boolean isActive;

    @Override
    public void onResume() {
        super.onResume();


        // The player is built here when loadContent's response arrived while the activity was not
        // resumed, or after releasePlayer cleared it in onPause or onStop. If the response has not
        // arrived yet, player is still null, and the exception from the next call is caught and
        // printed.
        if (player == null && mediauri != null) {
            initializePlayer();
        }
        try {
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        isActive = true;
    }

    // Polls the playback position and reports an actual view once stopAtMsec is reached.
    private void initVideoProgressPooling(final int stopAtMsec) {
        // Whichever poller is running is cancelled first, since both use the single timer field.
        cancelProgressPooling();

        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        playerView.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isActive) {
                                            cancelProgressPooling();
                                            return;
                                        }
                                        // Example: with stopAtMsec 30000 the first tick that sees
                                        // 30000 ms or more stops polling. isViewCount is set
                                        // before the request, so the view is reported at most once
                                        // per activity instance even when the request fails.
                                        if (player.getCurrentPosition() >= stopAtMsec) {
                                            cancelProgressPooling();
                                            isViewCount = true;
                                            actualView();
                                        }
                                    }
                                });
                    }
                },
                /* delay= */ 0,
                POOLING_INTERVAL_MS);
    }

    /**
     * Reports a counted view for movieId, and only a "200" result goes on to request coins.
     */
    private void actualView() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).actualViews("actual_views", device_type, api_version, user_id, movieId, cookie);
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
     * Requests the coin amount read from the "earnCoin" preference for movieId and shows the
     * server's message on success; failures are silent.
     */
    private void earn_coin() {
        Call<ResetResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).earnCoin("earn_coin", device_type, api_version, user_id, movieId, coin, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    Toast.makeText(CustomVideoWebViewFree.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Callers must set seconds before calling. This method does not read the player and sends
     * whatever value was stored last; while no position was ever stored nothing is sent.
     */
    private void insert_movie_second() {
        if (seconds == null) return;
        Map<String, String> params = new HashMap<>();
        // Every value is sent as text. movie_id here is the "Movie_id" extra, not movieId.
        params.put("service+_type", "insert_movie_second");
        params.put("device_type", device_type);
        params.put("api_version", api_version);
        params.put("movie_id", movie_id);
        params.put("user_id", user_id);
        params.put("seconds", seconds);
        params.put("productionid", production_id);
        params.put("cookie", cookie);
        new VideoLibs().insertMovieSecond(params);

    }


    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and lower the player is released in onPause, and on newer versions in onStop,
        // because from API 24 a paused activity can stay visible in multi-window mode. This branch
        // also stops the poller directly, while on newer versions the pollers end through isActive
        // after onStop's release.
        if (Util.SDK_INT <= 23) {
            seconds = String.valueOf(player.getContentPosition() / 1000);
            insert_movie_second();
            releasePlayer();
            cancelProgressPooling();
        }
    }

    /**
     * Cancels the running timer if there is one and clears the field; with no timer it only clears
     * the field.
     */
    private void cancelProgressPooling() {
        if (timer != null) {
            timer.cancel();
        }

        timer = null;
    }

    /**
     * Saves the content position in milliseconds into resumePosition so that the next
     * initializePlayer continues there. It then frees the player and sets isActive false, so both
     * pollers end on their next tick. The (int) cast holds positions up to Integer.MAX_VALUE ms.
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
        if (Util.SDK_INT > 23) {
            // Math.toIntExact throws ArithmeticException instead of wrapping when the position is
            // beyond int range. releasePlayer then stores getContentPosition over this value, and
            // that is the value the next player seeks to.
            if (player != null) resumePosition = Math.toIntExact(player.getCurrentPosition());
            releasePlayer();
        }


    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // State 4 is Player.STATE_ENDED; at the end of the stream playback is paused by clearing
        // playWhenReady after the seek.
        if (playbackState == 4) {
            player.seekTo(-1);
            pausePlayer();
        }

    }

    /**
     * Writes the position under KEY_POSITION in the "Preferences" file; commit writes
     * synchronously.
     */
    private void persistStopPosition(int stopAt) {

        SharedPreferences savedPref = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savedPref.edit();
        editor.putInt(KEY_POSITION, stopAt);
        editor.commit();
    }

    /**
     * Clearing playWhenReady pauses playback while the player stays prepared at its position.
     */
    private void pausePlayer() {
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    /**
     * Setting playWhenReady resumes playback once the player is ready.
     */
    private void startPlayer() {
        player.setPlayWhenReady(true);
        player.getPlaybackState();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The position read sits inside try, so a null player only prints the exception and the
        // last stored seconds are reported. super.onKeyDown still runs for the back key after
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                seconds = String.valueOf(player.getContentPosition() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            insert_movie_second();

            videoQuality = "";
            finish();

        }
        return super.onKeyDown(keyCode, event);

    }

}
