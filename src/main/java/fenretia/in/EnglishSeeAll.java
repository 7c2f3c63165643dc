/*
 * Shows the English titles from the movie-list endpoint in a two-column grid. onCreate sets up the
 * action bar, reads the cookie from the login_user_pass preferences and starts loadContent.
 * loadContent asks Retrofit for get_movie and keeps only the English list from the response. On
 * success it installs a new EnglishAdapter; on a null body, a non-success flag or a failure it
 * only stops the spinner, with a toast on failure. Pull-to-refresh reruns the same load.
 */
package fenretia.in;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class EnglishSeeAll extends AppCompatActivity {

    /**
     * TAG is used only for the onCreate debug log.
     */
    private final static String TAG = "EnglishSeeAll";
    String api_version;
    String cookie, user_id;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    String device_type;
    SharedPreferences sharedprefs;
    AppPrefs appPrefs;
    SharedPreferences.Editor editor;
    EnglishAdapter englishAdapter;

    ArrayList<GenreLanguageDetails> englishDetails=new ArrayList<>();
    private TextView txt_content_unavailable;


    /**
     * Must run before loadContent, because the callbacks use the views and the cookie read here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE blocks screenshots and display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_english_see_all);
        // This toolbar is never set as the support action bar, so getSupportActionBar relies on
        // the theme providing one. Without it, the calls below would fail on a null action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("English");

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        // The user id is read here, but only the cookie is sent with the movie-list request.
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = (SwipeRefreshLayout) (findViewById(R.id.refresh));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The recycler does not get a layout manager here. One is attached only in onResponse, so
        // the grid stays unlaid out until the first successful load.
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL,false);

        refreshLayout.setOnRefreshListener(() -> refresh());
        refreshLayout.setRefreshing(true);
        loadContent();
    }
    private void refresh() {
        loadContent();
    }
    /**
     * Each call builds a new Retrofit service and sends a new request. Overlapping refreshes each
     * replace the adapter when their response arrives.
     */
    private void loadContent() {

        refreshLayout.setRefreshing(true);
        ApiHolder apiService = ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class);
        apiService.movieList("get_movie", device_type, api_version, cookie)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<MovieResponse> call,
                                           @NonNull Response<MovieResponse> response) {
                        // A null body only stops the spinner. Whatever the grid showed before
                        // stays on screen, and no message is shown.
                        MovieResponse englishResponse = response.body();
                        if (englishResponse == null) {
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        // Only the English list is taken from the response; anything else in it is
                        // ignored here.
                        englishDetails = englishResponse.getEnglish();

                        // Success is the string "true" in is_success, not a boolean.
                        if (response.body().getIs_success().equals("true")) {

                            // Two columns, vertical scrolling, not reversed.
                            layoutManager = new GridLayoutManager(EnglishSeeAll.this, 2, GridLayoutManager.VERTICAL,false);
                            recyclerView.setLayoutManager(layoutManager);
                            // Passing the activity, not the application context, lets
                            // EnglishAdapter start screens without NEW_TASK.
                            englishAdapter = new EnglishAdapter(englishDetails, EnglishSeeAll.this);
                            recyclerView.setAdapter(englishAdapter);
                            englishAdapter.notifyDataSetChanged();
                            refreshLayout.setRefreshing(false);


                        } else {

                            // When the flag is not "true", the previous adapter and data stay on
                            // screen.
                            refreshLayout.setRefreshing(false);

                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<MovieResponse> call, Throwable t) {
                        // Network or parse failures stop the spinner and show a toast, and the
                        // grid keeps its last contents.
                        refreshLayout.setRefreshing(false);
                        Toast.makeText(EnglishSeeAll.this, "Unable to load content", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
