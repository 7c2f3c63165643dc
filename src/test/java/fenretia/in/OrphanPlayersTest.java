package fenretia.in;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The full-screen players no screen starts, started with the extras they read. */
public class OrphanPlayersTest extends PlayerTestCase {
    private static final String CDN = "https://video-cdn.example/video/";

    @Test
    public void playersNoScreenStartsPlayWhatTheyAreGivenAndCountViews() throws Exception {
        signIn();
        // What a title page leaves for the players.
        session().edit().putString("earnCoin", "2").putString("viewMinutes", "30").commit();
        Intent movie = new Intent(context, CustomVideoFree.class).putExtra("Movie_id", "101").putExtra("Video_Play_Second", "30")
                .putExtra("Production_id", "11").putExtra("Movie_name", "The Long Road").putExtra("Pay_source", "NA")
                .putExtra("Play_status", "NA").putExtra("Trial_min", "0").putExtra("ads_time", "[300]");
        CustomVideoFree free = open(CustomVideoFree.class, movie);
        settle(() -> (CDN + "video-data/v101/master.m3u8").equals(playing(free)) && player(free).getCurrentPosition() == 30_000);
        CustomVideoFree unpaid = open(CustomVideoFree.class, new Intent(movie).putExtra("Movie_id", "102"));
        settle();
        assertNull(player(unpaid));

        Intent episodeIntent = new Intent(context, CustomVideoWebViewFree.class)
                .putExtra("Movie_id", "202").putExtra("MovieId", "2022").putExtra("Production_id", "22")
                .putExtra("Movie_name", "Campus Diaries").putExtra("Pay_source", "NA").putExtra("Play_status", "NA").putExtra("Trial_min", "0");
        CustomVideoWebViewFree episode = open(CustomVideoWebViewFree.class, episodeIntent);
        settle(() -> (CDN + "episode-data/e2022/master.m3u8").equals(playing(episode)));

        PlayVideo play = open(PlayVideo.class, new Intent(context, PlayVideo.class).putExtra("Movie_id", "103"));
        assertNotNull(play.findViewById(R.id.videoView));
        String user = session().getString("userId", ""), cookie = session().getString("cookie", "");
        // Coins are credited only for a counted view, so this succeeds once PlayVideo's view is in.
        settle(() -> "200".equals(call(api().earnCoin("earn_coin", "android", "3.9", user, "103", "2", cookie)).getResult_code()));
        // Once the video is prepared, a thread of its own counts the seconds left in toasts.
        shadowOf((VideoView) play.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(null);
        settle(() -> "0".equals(ShadowToast.getTextOfLatestToast()));

        // With no network the episode player says that it could not load what to play.
        errorServer().stop(0);
        open(CustomVideoWebViewFree.class, episodeIntent);
        settle(() -> ShadowToast.showedToast("Network error, please try again"));
    }
}
