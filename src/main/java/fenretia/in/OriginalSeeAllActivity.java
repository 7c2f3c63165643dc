/*
 * Shows the full Originals catalogue as a standalone two-column grid screen with an up arrow.
 * onCreate reads api_version and device_type from resources and the stored cookie from the
 * login_user_pass preferences, then calls loadContent. That method fetches a MovieResponse over
 * Retrofit and, when its success flag is set, builds a fresh OriginalAdapter over the response's
 * originals list. Pull-to-refresh repeats the same request, and every outcome ends by clearing the
 * refresh spinner.
 */
package fenretia.in;

import android.content.Context;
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
import fenretia.in.response.OriginalsDetails;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OriginalSeeAllActivity extends AppCompatActivity {
    ArrayList<OriginalsDetails> originalsDetails = new ArrayList<>();

    String api_version, device_type;
    String video_type, user_id, cookie, v_id;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;

    OriginalAdapter originalAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    private TextView txtContentUnavailable;
    private static final String TAG = "OriginalSeeAllActivity";
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_original_see_all);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Originals");
//         Get Device Details
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(OriginalSeeAllActivity.this);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        // Both values default to empty strings when nothing was stored; of the two, only cookie is
        // sent with the request.
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // This manager is not attached; the success branch of loadContent creates and attaches its
        // own.
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        refreshLayout.setOnRefreshListener(() -> refresh());

        // Turns the spinner on before the first request so the empty grid reads as loading.
        refreshLayout.setRefreshing(true);

        // Function to load the content
        loadContent();
    }
    /**
     * Bound to the swipe gesture; it simply repeats the initial load.
     */
    private void refresh() {
        // reload the originals list
        loadContent();
    }

    private void loadContent() {
        // Keeps the spinner on for every entry path, the first load included.
        refreshLayout.setRefreshing(true);
        ApiHolder apiService =
                ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        // The first argument names the server action, while device_type, api_version and cookie
        // come from onCreate.
        Call<MovieResponse> call = apiService.movieList("get_movie",device_type,api_version,cookie);

        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers both
        // callbacks back on it, so the views can be touched directly.
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {

                MovieResponse mMovieResponse = response.body();
                // A null body, such as on an HTTP error status, ends the load here with the
                // spinner cleared and the current grid left unchanged.
                if (mMovieResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }

                // The list is stored before the success check, so the field changes even when the
                // flag is not "true", though the grid is rebuilt only on success.
                originalsDetails = mMovieResponse.getOriginalsDetails();

                // The success flag is a string and must equal "true" exactly, case included.
                if(response.body().getIs_success().equals("true")){
                    layoutManager = new GridLayoutManager(OriginalSeeAllActivity.this, 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // A new adapter is built on each load rather than updating the old one, so the
                    // grid always shows the latest list.
                    originalAdapter = new OriginalAdapter(originalsDetails, OriginalSeeAllActivity.this);
                    recyclerView.setAdapter(originalAdapter);
                    originalAdapter.notifyDataSetChanged();

                    refreshLayout.setRefreshing(false);

                }
                else {
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // Network or parsing failures only clear the spinner; no message is shown.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back, returning to the calling screen.
        onBackPressed();
        return true;
    }
}
