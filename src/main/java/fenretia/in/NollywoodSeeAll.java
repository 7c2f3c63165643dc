/*
 * Shows a two-column grid of Nollywood movie entries fetched from the server, and a
 * swipe-to-refresh gesture reloads the list. onCreate reads the API version and device type from
 * resources and the session cookie from the "login_user_pass" preferences, then calls loadContent,
 * which is also what the swipe listener calls. loadContent enqueues an asynchronous movieList
 * request. Its callback replaces nollywoodDetails, attaches a fresh grid layout manager and
 * NollywoodAdapter, and clears the refresh spinner on every outcome.
 */
package fenretia.in;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.response.MovieResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NollywoodSeeAll extends AppCompatActivity {

    String api_version,v_id,device_type,cookie,video_type,user_id;
    public RecyclerView recyclerView;
    NollywoodAdapter nollywoodAdapter;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    private static final String TAG = "NollywoodSeeAll";
    private TextView txtContentUnavailable;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    ArrayList<GenreLanguageDetails> nollywoodDetails = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays
        // such as screen recordings.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_nollywood_see_all);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Nollywood");
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(this);
        // Missing "userId" or "cookie" keys yield "", and the request below is still sent with
        // that value.
        sharedprefs = NollywoodSeeAll.this.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie","");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(NollywoodSeeAll.this, 2,GridLayoutManager.VERTICAL, false);
        refreshLayout.setOnRefreshListener(() -> refresh());
        // Shows the spinner at once, so the first load is visible before any swipe.
        refreshLayout.setRefreshing(true);
        loadContent();
    }

    private void refresh() {
        loadContent();

    }

    private void loadContent() {
        // Setting the spinner here as well means any caller of loadContent shows it, not just
        // onCreate.
        refreshLayout.setRefreshing(true);
        // Retrofit runs the call off the main thread and delivers both callbacks on the Android
        // main thread, so the view updates below can touch the UI directly.
        Call<MovieResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).movieList("get_movie", device_type, api_version, cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse movieDetailsResponse = response.body();
                // A null body, as on an HTTP error status, ends the load silently: the spinner
                // stops and the previous grid is left as it was.
                if (movieDetailsResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // The list field is replaced even when is_success is not "true", but the adapter
                // is rebuilt only in the success branch, so in that case the grid keeps showing
                // the previous list.
                nollywoodDetails = movieDetailsResponse.getNollywood();
                if (response.body().getIs_success().equals("true")) {
                    // Each successful load builds a new layout manager and adapter instead of
                    // updating the old ones, so the grid is rebuilt from the new list and starts
                    // back at the top.
                    layoutManager = new GridLayoutManager(NollywoodSeeAll.this, 2,GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    nollywoodAdapter = new NollywoodAdapter(nollywoodDetails,NollywoodSeeAll.this);
                    recyclerView.setAdapter(nollywoodAdapter);
                    nollywoodAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
            } else {
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // Network and conversion failures land here; the user gets a short toast and the
                // existing grid is kept.
                refreshLayout.setRefreshing(false);
                Toast.makeText(NollywoodSeeAll.this, "Unable to load content", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button, and returning true marks the
     * navigation as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
