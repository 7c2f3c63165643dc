/*
 * Full-screen activity that lists the Telugu titles in a two-column grid with pull-to-refresh.
 * Unlike TeluguFragment, it fetches on every creation and never reads or writes
 * Home.mMovieResponse. The request uses the same "get_movie" call, resource strings and
 * "login_user_pass" cookie. A successful reply attaches a new TeluguFragmentAdapter, and every
 * callback branch stops the refresh indicator. Up navigation behaves like the back button.
 */
package fenretia.in.telugu;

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

import fenretia.in.ApiHolder;
import fenretia.in.R;
import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.response.MovieResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeluguSeeAll extends AppCompatActivity {

    private static final String TAG = "NollywoodSeeAll";
    String v_id, video_type;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    TeluguFragmentAdapter teluguFragmentAdapter;
    ArrayList<GenreLanguageDetails> teluguDetails = new ArrayList<>();
    private TextView txtContentUnavailable;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String user_id, cookie, api_version, device_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE blocks screenshots and screen recording and blanks the window in the
        // recent-apps view. It is set before setContentView so the content is covered from the
        // start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_nollywood_see_all);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar() is used without a null check, so the activity's theme must supply
        // an action bar.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Telugu");

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(this);
        // The cookie is read once here, so every request from this activity, including later
        // refreshes, sends the value stored at creation.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        refreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        refreshLayout.setRefreshing(true);
        loadContent();
    }

    private void refresh() {
        loadContent();
    }

    /**
     * Each call enqueues a new request, so quick repeated pulls can overlap, and whichever reply
     * arrives last sets the adapter.
     */
    private void loadContent() {
        refreshLayout.setRefreshing(true);

        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<MovieResponse> furshadCall = apiHolder.movieList("get_movie", device_type, api_version, cookie);
        furshadCall.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse items = response.body();
                // A null body, from a non-2xx reply or an empty response, leaves the current grid
                // in place.
                if (items == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Replaced before the success check, so a reply whose flag is not "true" still
                // overwrites this list without updating the grid.
                teluguDetails = items.getTelugu();
                // The match is exact and case-sensitive; any other value, such as "True", takes
                // the else branch.
                if (response.body().getIs_success().equals("true")) {
                    // TeluguSeeAll.this is needed because inside the anonymous Callback, this
                    // refers to the callback rather than the activity.
                    layoutManager = new GridLayoutManager(TeluguSeeAll.this, 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    teluguFragmentAdapter = new TeluguFragmentAdapter(teluguDetails, TeluguSeeAll.this);
                    recyclerView.setAdapter(teluguFragmentAdapter);
                    teluguFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // A failure only hides the indicator; the previous grid contents stay visible and
                // no error is shown.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed normally finishes the activity and returns to the screen that launched it.
        // Returning true marks the Up action as handled.
        onBackPressed();
        return true;
    }
}
