/*
 * Search screen: the user types text and taps the go icon, which sends a search_movie request with
 * the device type, API version, stored user id and cookie. The returned items are shown in a
 * vertical list through SearchAdapter. onCreate only wires views and reads login preferences, so
 * no request runs until the first tap. Each response replaces the adapter, and either the list or
 * the content-unavailable text is made visible, not both. The swipe spinner is started before the
 * request and cleared on every outcome.
 */
package fenretia.in;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.response.SearchDetail;
import fenretia.in.response.SearchResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search extends AppCompatActivity {
    private static final String TAG = "Search";

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    SearchAdapter searchAdapter;

    ArrayList<SearchDetail> searchDetails = new ArrayList<>();
    String movie_id, delete_type, video_type;
    String user_id,cookie;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String device_type,api_version;

    private TextView txtContentUnavailable;
    ImageView go;
    EditText etSearch;
    String search_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE marks the window as secure, so its content is kept out of screenshots and
        // off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Search");

        // setStatusBarColor exists only from API 21, hence the version check; older devices keep
        // the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }



        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);

        // Login data comes from the private login_user_pass preferences; a missing userId or
        // cookie yields an empty string, which is still sent with the search.
        sharedprefs = getSharedPreferences("login_user_pass",MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId","");
        cookie = sharedprefs.getString("cookie","");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        txtContentUnavailable = findViewById(R.id.txt_content_unavailable);
        etSearch = findViewById(R.id.etSearch);
        go = findViewById(R.id.go);

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at tap time, so each tap searches for whatever is in the box
                // then; an empty box still sends a request.
                search_text  = etSearch.getText().toString();
                loadContent();
            }
        });
    }

    /**
     * Shows the spinner and issues the search asynchronously. Retrofit delivers the callback on
     * the main thread, where it swaps in a new adapter or the unavailable message. Repeated taps
     * enqueue independent calls, and whichever responds last decides what is shown.
     */
    private void loadContent() {
        refreshLayout.setRefreshing(true);

        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<SearchResponse> call = apiHolder.search_movie("search_movie",device_type,api_version,search_text,user_id,cookie);

        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                SearchResponse searchResponse = response.body();
                // A null body, as Retrofit returns for a non-2xx status, is treated like a failed
                // search. The early return keeps the getters below from being called on null.
                if (searchResponse == null) {
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    return;
                }
                searchDetails = searchResponse.getSearchDetails();
                // The result code is compared as the string "200". Any other value, such as "404",
                // hides the list; searchDetails was already replaced above, but no adapter is
                // built for it.
                if (response.body().getResult_code().equals("200")) {

                    layoutManager = new LinearLayoutManager(Search.this, RecyclerView.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // A fresh adapter is built for each response. It receives the application
                    // context, so its click handling has to add FLAG_ACTIVITY_NEW_TASK when it
                    // starts activities.
                    searchAdapter = new SearchAdapter(searchDetails, getApplicationContext());
                    recyclerView.setAdapter(searchAdapter);
                    searchAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    runLayoutAnimation(recyclerView);
                    recyclerView.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setVisibility(View.GONE);
                }
                else
                {

                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                txtContentUnavailable.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Loads the slide-in-from-right layout animation, attaches it, and forces a rebind with
     * notifyDataSetChanged so scheduleLayoutAnimation has children to animate on the next layout
     * pass. The RecyclerView must already have an adapter, since getAdapter() is dereferenced.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_right);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
