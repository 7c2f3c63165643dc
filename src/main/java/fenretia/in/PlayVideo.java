/*
 * Shows a full-screen, screenshot-protected video screen built on a VideoView with a
 * MediaController. onCreate reads the user and title data, reports a view of the title to the
 * server, attaches the controller and seeks to a restored or default position. onStart then
 * installs prepared and completion listeners that replace the ones set in onCreate. The playback
 * position is captured in onPause, written to the saved state and read back in onCreate after
 * recreation, and onStop stops playback.
 */
package fenretia.in;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import fenretia.in.response.PlayDetails;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PlayVideo extends AppCompatActivity {

    private static final String TAG = "PlayVideo";

    /**
     * Bundle key under which the playback position, in milliseconds, survives recreation.
     */
    private static final String PLAYBACK_TIME = "play_time";
    ProgressBar progressBar;
    String movieId, coin, user_id, cookie;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    String api_version, device_type, viewMinutes;
    ProgressDialog pDialog;

    /**
     * duration is the end mark, in milliseconds, that the countdown thread compares the current
     * position against.
     */
    int duration = 0;
    int current = 0;
    ArrayList<PlayDetails> playDetails = new ArrayList<>();
    VideoView videoView;
    private MediaController mediaController;
    private int position = 0;
    /**
     * The last known playback position in milliseconds; 0 means start from the first frame.
     */
    private int mCurrentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video_player);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = this.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        // earnCoin is sent only by earn_coin; missing keys give empty strings.
        coin = sharedprefs.getString("earnCoin", "");
        viewMinutes = sharedprefs.getString("viewMinutes", "");
        videoView = (VideoView) findViewById(R.id.videoView);
        movieId = getIntent().getStringExtra("Movie_id");
        cookie = sharedprefs.getString("cookie", "");
        // The view is reported as soon as the screen is created, before any playback begins.
        actualView();
        // Present only when the activity is recreated, for example after rotation. It holds the
        // value written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);
        }
        if (mediaController == null) {
            mediaController = new MediaController(this);
            // Set the videoView that acts as the anchor for the MediaController.
            mediaController.setAnchorView(videoView);
            // Set MediaController for videoView
            videoView.setMediaController(mediaController);
        }
        videoView.requestFocus();
        // A restored position is applied here and again in the prepared listener.
        if (mCurrentPosition > 0) {
            videoView.seekTo(mCurrentPosition);
        } else {
            videoView.seekTo(1);
        }

        // onStart always follows onCreate, so this listener and the prepared listener below are
        // replaced by the ones set in initializePlayer.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast.makeText(PlayVideo.this, "Playback completed", Toast.LENGTH_SHORT).show();
                videoView.seekTo(1);
            }

        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mCurrentPosition > 0) {
                    videoView.seekTo(mCurrentPosition);
                } else {
                    // Skipping to 1 shows the first frame of the video.
                    videoView.seekTo(1);
                }
                videoView.start();
            }
        });
    }

    private void actualView() {
        Retrofit retrofit = ServiceConnectionNewURL.getClient();
        ApiHolder holder = retrofit.create(ApiHolder.class);

        // Sends the actual_views action with the user, movie and cookie. The reply does not change
        // any state here, and failures pass silently.
        Call<ResetResponse> call = holder.actualViews("actual_views", device_type, api_version, user_id, movieId, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {

            }
        });
    }

    private void earn_coin() {
        Retrofit retrofit = ServiceConnectionNewURL.getClient();
        ApiHolder holder = retrofit.create(ApiHolder.class);

        // Sends the same actual_views action as actualView, adding the stored earnCoin value. A
        // null body would throw inside onResponse.
        Call<ResetResponse> call = holder.earnCoin("actual_views", device_type, api_version, user_id, movieId, coin, cookie);
        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (response.body().getResult_code().equals("200")) {
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the listeners are
        // installed again each time.
        initializePlayer();
    }

    /**
     * Sets the prepared and completion listeners on the video view.
     */
    private void initializePlayer() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mCurrentPosition > 0) {
                    videoView.seekTo(mCurrentPosition);
                } else {
                    // Skipping to 1 shows the first frame of the video.
                    videoView.seekTo(1);
                }

                // A background thread polls every 500 ms and toasts the gap between duration and
                // the current position, divided by 1000. For a duration of 60000 and a position of
                // 15000 it shows 45. The do-while shows at least one toast, and the loop ends once
                // the position reaches duration.
                final Thread t = new Thread(new Runnable() {
                    public void run() {
                        do {
                            int minutes = (duration - videoView.getCurrentPosition()) / 1000;
                            // A toast needs a Looper, so it is shown from the main thread.
                            runOnUiThread(() -> Toast.makeText(PlayVideo.this, minutes + "", Toast.LENGTH_SHORT).show());
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (videoView.getCurrentPosition() < duration);
                    }
                });
                t.start();
            }
        });
        // Seeks back to the start without resuming, so the next play begins from 0.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast.makeText(PlayVideo.this, "Completed!!", Toast.LENGTH_SHORT).show();
                videoView.seekTo(0);
            }
        });
    }

    /**
     * Stops playback of the video view.
     */
    private void releasePlayer() {
        // Releases the underlying media player; it is called from onStop.
        videoView.stopPlayback();
    }

    /**
     * Returns a Uri for an external URL or for a raw resource name.
     */
    private Uri getMedia(String mediaName) {
        if (URLUtil.isValidUrl(mediaName)) {
            // Media name is an external URL.
            return Uri.parse(mediaName);
        } else {
            // Otherwise the media name refers to a raw resource.
            return Uri.parse("android.resource://" + getPackageName() + "/raw/" + mediaName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Kept before the player stops: from API 28 on, onSaveInstanceState runs after onStop.
        mCurrentPosition = videoView.getCurrentPosition();
        // Pause the player.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24, a paused screen is no longer visible. From API 24 on it can stay
            // visible in multi-window mode, so playback continues until onStop.
            videoView.pause();
        }
    }

    @Override
    protected void onStop() {
        // Stopping here pairs with onStart, which installs the listeners again when the screen
        // returns.
        super.onStop();
        // Release the player.
        releasePlayer();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        // Stores the value captured in onPause, which onCreate reads back under PLAYBACK_TIME.
        outState.putInt(PLAYBACK_TIME, mCurrentPosition);

    }

    private void loadContent() {
    }

    /**
     * Any exception while changing visibility is printed and swallowed.
     */
    private void ShowProgressBar(boolean ishow) {
        try {
            if (ishow) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button and leaves the player.
        onBackPressed();
        return true;
    }
}
