/*
 * Builds an ExoPlayer for an HLS address, binds it to a StyledPlayerView and starts playback, and
 * separately releases a player. initializePlayer releases the player it is given and creates a new
 * one, which it stores in the instance field player. Java passes references by value, so the
 * caller's own variable keeps pointing at the released instance and the new player is reachable
 * only through that field.
 */
package fenretia.in.constant;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Collections;

public class PlayerUtils {
    /**
     * Holds the player created by the latest initializePlayer call on this instance; each call
     * replaces it.
     */
    ExoPlayer player;
    private static final String TAG = "PlayerUtils";

    public void initializePlayer(Context context, ExoPlayer players, DefaultTrackSelector trackSelector, StyledPlayerView videoView, Uri uri, int position, ImageButton imageButton) {
        Log.e(TAG, "initializePlayer: called");
        // Clearing the local reference makes the null check below true, so every call builds a
        // fresh player with the given track selector.
        if (players != null) {
            players.release();
            players = null;
        }
        // Builds the data sources that the HLS media source below reads from, using a fixed
        // user-agent string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "exoplayer-demo");
        Log.e(TAG, "initializePlayer: " + uri);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(uri)
                .build();

        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        if (players == null) {
            player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
            players = player;
        }
        // The listener is attached to the newly built player and only logs changes in the playing
        // state.
        players.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.e(TAG, "onIsPlayingChanged: " + isPlaying);

            }
        });
        players.setTrackSelectionParameters(
                new DefaultTrackSelector.ParametersBuilder(context).build());
        players.setMediaItems(Collections.singletonList(mediaItem), false);
        players.prepare();
        videoView.setPlayer(players);
        try {
            // -1 means start from the default position; any other value goes to seekTo as a
            // millisecond offset, so 30000 resumes 30 seconds in.
            if (position != -1) {
                players.seekTo(position);
            }
            // The resetPosition argument is false, so the seek made just above is kept when this
            // HLS source is prepared.
            players.prepare(mediaSource, false, true);
            players.setPlayWhenReady(true);
            if (trackSelector != null && imageButton != null) {
                imageButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when players is null.
     */
    public static void releasePlayer(ExoPlayer players, boolean destoryDrm) {
        if (players != null) {
            players.setPlayWhenReady(true);
            players.release();
            if (players.isPlaying()) {
                players.release();
            }
        }
    }


}
