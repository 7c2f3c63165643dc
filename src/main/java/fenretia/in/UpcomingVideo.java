/*
 * Plays one video through PlayerUtils in a secure window titled by the "Movie_name" extra.
 * onCreate picks the url from the extras and starts a player bound to the layout's playerView. A
 * listener shows the progress bar only while the player is buffering. onDestroy releases the
 * player that playerView holds.
 */
package fenretia.in;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import fenretia.in.constant.Constant;
import fenretia.in.constant.PlayerUtils;
import fenretia.in.databinding.ActivityVideoPlayerUpcomingBinding;

/**
 * Plays an upcoming film's preview ("type" = "upcoming") or a trailer ("trailer_simple"): the
 * "trailer_url" extra when the caller has one, else the HLS folder named by "video_unique_id".
 */
public class UpcomingVideo extends AppCompatActivity {
    private static final String TAG = "UpcomingVideo";
    ActivityVideoPlayerUpcomingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityVideoPlayerUpcomingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("Movie_name"));

        // Any type other than "upcoming", a missing one included, uses the trailer base.
        String base = "upcoming".equals(getIntent().getStringExtra("type")) ? Constant.BASE_URL_UP_COMMING_FILM : Constant.BASE_URL_TRAILER_FILM;
        String trailerUrl = getIntent().getStringExtra("trailer_url");
        // Example: type "trailer_simple" and id "abc" give BASE_URL_TRAILER_FILM +
        // "abc/master.m3u8"; a trailer_url extra takes precedence over both.
        Uri uri = Uri.parse(trailerUrl != null ? trailerUrl : base + getIntent().getStringExtra("video_unique_id") + "/master.m3u8");
        new PlayerUtils().initializePlayer(this, null, new DefaultTrackSelector(this), binding.playerView, uri, -1, null);
        // The player is read back from playerView after initializePlayer has been handed that
        // view, and the buffering listener is added to it.
        binding.playerView.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                binding.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is reached through the view, which still holds it after super.onDestroy, and
        // is released here.
        PlayerUtils.releasePlayer((ExoPlayer) binding.playerView.getPlayer(), true);
    }
}
