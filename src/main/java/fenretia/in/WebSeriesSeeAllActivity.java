/*
 * Full-screen activity that shows every web series entry in a two-column grid with pull-to-refresh
 * and an up arrow in the action bar. It always fetches the movie list on creation and neither
 * reads nor writes the cached Home.mMovieResponse that the WebSeries fragment uses. Each load
 * turns the refresh spinner on, and every callback branch turns it off. Its window is marked
 * secure before any content is set.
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
import fenretia.in.response.WebDetails;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebSeriesSeeAllActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    WebSeriesAdapter webSeriesAdapter;
    ArrayList<WebDetails> webDetails = new ArrayList<>();
    private TextView txtContentUnavailable;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    /**
     * user_id and cookie are filled from the "login_user_pass" preferences in onCreate; missing
     * keys give empty strings.
     */
    String user_id, api_version, device_type, v_id, video_type, cookie;
    AppPrefs appPrefs;
    private static final String TAG = "WebSeriesSeeAllActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: true");
        // FLAG_SECURE makes Android treat the window content as secure, so it is kept out of
        // screenshots and off non-secure displays; it is set before setContentView so it applies
        // from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_series_see_all);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The activity's own action bar is styled black and given a back arrow and the fixed title
        // "Web Series".
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Web Series");

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);

        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        // The cookie is the only saved value sent with the request below.
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        refreshLayout.setOnRefreshListener(this::refresh);
        // Shown at once to cover the network wait; the callbacks in loadContent clear it.
        refreshLayout.setRefreshing(true);
        // Unlike the fragment, there is no cache check, so each creation makes a network call.
        loadContent();

    }

    private void refresh() {
        loadContent();

    }

    /**
     * Asks for the "get_movie" action with the device type and API version from string resources
     * plus the saved cookie.
     */
    private void loadContent() {
        refreshLayout.setRefreshing(true);
        ApiHolder movieList = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<MovieResponse> call = movieList.movieList("get_movie",device_type,api_version,cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse movieResponse = response.body();
                // Retrofit gives a null body for non-success HTTP codes, so error responses also
                // end here and leave the grid as it was.
                if (movieResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                webDetails = movieResponse.getWebDetails();
                // The success flag is compared as text; any value other than "true" just stops the
                // spinner.
                if(response.body().getIs_success().equals("true")) {
                    layoutManager=new GridLayoutManager(WebSeriesSeeAllActivity.this, 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // A new WebSeriesAdapter is built on each success, with this activity as its
                    // context for launching detail screens.
                    webSeriesAdapter=new WebSeriesAdapter(webDetails,WebSeriesSeeAllActivity.this);
                    recyclerView.setAdapter(webSeriesAdapter);
                    webSeriesAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                }else{
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // A network failure only clears the spinner; no error is shown.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
