/*
 * Activity that lists every short film in a two-column grid under the title Short Films. Unlike
 * the ShortFilms fragment, it never reads the cached Home.mMovieResponse: it fetches get_movie on
 * every create and on each pull-to-refresh, and it does not store the result back. A network
 * failure stops the spinner and shows a short toast. An unsuccessful or empty response only stops
 * the spinner and keeps any grid already shown.
 */
package fenretia.in;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.response.MovieResponse;
import fenretia.in.response.ShortDetails;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortFilmsSeeAll extends AppCompatActivity {
    private static final String TAG = "ShortFilmsSeeAll";

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public GridLayoutManager layoutManager;
    ShortFilmAdapter shortStoryAdapter;
    ArrayList<ShortDetails> shortDetails = new ArrayList<>();
    String user_id,cookie,v_id,video_type;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String device_type,api_version;
    private TextView txtContentUnavailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_short_films_see_all);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The black background, back arrow and title are applied to the action bar returned by
        // getSupportActionBar().
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Short Films");

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);

        // The cookie from the private login_user_pass preferences is sent with each request; a
        // missing value becomes an empty string.
        sharedprefs = getSharedPreferences("login_user_pass",MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId","");
        cookie = sharedprefs.getString("cookie","");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(ShortFilmsSeeAll.this, 2, LinearLayoutManager.VERTICAL,false);


        // Each pull repeats the full fetch and rebuilds the adapter on success.
        refreshLayout.setOnRefreshListener(() -> refresh());
        refreshLayout.setRefreshing(true);

        // The first load starts at once, and the spinner set just before stays visible while the
        // request runs.
        loadContent();

    }
    private void refresh(){
        loadContent();
    }

    /**
     * Shows the spinner and enqueues get_movie with device type, API version and cookie; the
     * main-thread callback below decides whether the grid is rebuilt.
     */
    private void loadContent() {

        refreshLayout.setRefreshing(true);

        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<MovieResponse> call = apiHolder.movieList("get_movie", device_type, api_version, cookie);


        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse getMovieList = response.body();
                // A null body, as Retrofit returns for a non-2xx status, stops the spinner without
                // touching the grid.
                if (getMovieList == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }

                shortDetails = getMovieList.getShortDetails();

                // Success is the literal string "true"; any other value, such as "false", only
                // stops the spinner.
                if (response.body().getIs_success().equals("true")) {

                    layoutManager = new GridLayoutManager(ShortFilmsSeeAll.this, 2, LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(layoutManager);
                    // The activity itself is the adapter's context here, so the detail activities
                    // it opens start from an Activity.
                    shortStoryAdapter = new ShortFilmAdapter(shortDetails, ShortFilmsSeeAll.this);
                    recyclerView.setAdapter(shortStoryAdapter);
                    shortStoryAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                }
                else {
                    refreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                // Only network or conversion failures reach this method and show the toast; a
                // reply with is_success other than "true" does not.
                Toast.makeText(ShortFilmsSeeAll.this, "Unable to load short films", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
