/*
 * Full-screen list of every video song from the movie feed, laid out as a two-column grid with
 * pull-to-refresh and an up button that goes back. onCreate secures the window, sets up the action
 * bar, reads API settings and the saved cookie, then always calls loadContent; unlike the
 * fragment, it neither reads nor writes Home.mMovieResponse. loadContent fetches get_movie
 * asynchronously and installs a new adapter when the server reports success, and refresh() simply
 * runs it again.
 */
package fenretia.in;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.response.MovieResponse;
import fenretia.in.response.Video_songs;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoSongsSeeAll extends AppCompatActivity
{
    private static final String TAG = "VideoSongsSeeAll";
    ArrayList<Video_songs> video_songs = new ArrayList<>();
    VideoSongAdapter videoSongAdapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    SharedPreferences.Editor editor;
    String api_version,device_type, user_id, cookie;
    AppPrefs appPrefs;
    private TextView txtContentUnavailable;
    SharedPreferences sharedprefs;
    String v_id, video_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video_songs_see_all);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Video Songs");

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        // Reads the same login_user_pass preferences as the other screens, so the cookie saved at
        // login is reused here.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        refreshLayout.setOnRefreshListener(() -> refresh());

        // Turned on here and again in loadContent; both calls matter only until the first callback
        // turns it off.
        refreshLayout.setRefreshing(true);

        loadContent();
    }

    private void refresh() {
        loadContent();
    }

    private void loadContent() {
        refreshLayout.setRefreshing(true);
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        // The first argument names the server action; the fragment grid sends this same request.
        Call<MovieResponse> call = apiHolder.movieList("get_movie", device_type, api_version, cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse movieResponse = response.body();
                // response.body() is null when the server answers with an error status.
                if (movieResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                video_songs = movieResponse.getVideo_songs();

                // The comparison is exact, so "TRUE" counts as a failure and leaves the grid
                // unchanged; getIs_success must not be null.
                if (response.body().getIs_success().equals("true")) {


                    // Each success replaces the layout manager and adapter outright, so items from
                    // an earlier load are not merged with the new ones.
                    layoutManager = new GridLayoutManager(VideoSongsSeeAll.this, 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    videoSongAdapter = new VideoSongAdapter(video_songs, VideoSongsSeeAll.this);
                    recyclerView.setAdapter(videoSongAdapter);

                    videoSongAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // Network errors and bodies Retrofit cannot convert end here; the spinner stops
                // and the list stays as it was.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back key.
        onBackPressed();
        return true;
    }
}
