/*
 * Lists the user's downloaded titles and lets the user delete one. onCreate reads the user id and
 * cookie from the login_user_pass preferences. loadContent then fetches the list through Retrofit
 * and shows it in a RecyclerView, or shows the content-unavailable text instead. A delete tap in
 * DownloadAdapter reaches the anonymous listener built in onCreate, which stores the title id and
 * calls getDeleteData; that posts the delete and then calls loadContent again. Between onStart and
 * onStop the activity is subscribed on EventBus for connectivity changes and shows a message
 * through Utils.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.response.DownloadDetails;
import fenretia.in.response.DownloadResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadActivity extends AppCompatActivity implements DownloadAdapter.MessageAdapterListener {

    private final static String TAG = "DownloadActivity";
    String api_version;
    String cookie, user_id;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    DownloadAdapter.MessageAdapterListener listener;
    String device_type;
    SharedPreferences sharedprefs;
    AppPrefs appPrefs;
    SharedPreferences.Editor editor;
    DownloadAdapter downloadAdapter;
    /**
     * Replaced with the list from each successful response. The delete listener indexes into
     * whichever list was stored last.
     */
    ArrayList<DownloadDetails> downloadDetails = new ArrayList<>();
    String movie_id, delete_type;
    View parentLayout;
    private TextView txt_content_unavailable;
    String video_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE stops screenshots and stops the window from appearing on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.mydownloads);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Downloads");
        // setStatusBarColor only exists from Lollipop onward, which is why it is guarded by this
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        // Both values default to an empty string when no login has been stored, and they are then
        // sent to the server as empty strings.
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        parentLayout = findViewById(R.id.root);

        refreshLayout = (SwipeRefreshLayout) (findViewById(R.id.refresh));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        txt_content_unavailable = (TextView) findViewById(R.id.txt_content_unavailable);
        recyclerView.setLayoutManager(layoutManager);
        // A pull-to-refresh gesture reruns the same fetch.
        refreshLayout.setOnRefreshListener(() -> refresh());
        refreshLayout.setRefreshing(true);
        // This listener, not the activity's own onMessageRowClicked, is the one passed to
        // DownloadAdapter. Setting movie_id and delete_type before getDeleteData is required
        // because that method reads them from fields.
        listener = new DownloadAdapter.MessageAdapterListener() {
            @Override
            public void onMessageRowClicked(int position) {
                DownloadDetails rowItem = downloadDetails.get(position);
                movie_id = (downloadDetails.get(position)).getV_id();
                delete_type = "Download";
                getDeleteData();
            }

        };
        // This is the first fetch; the spinner was already turned on just above.
        loadContent();
    }

    private void loadContent() {
        refreshLayout.setRefreshing(true);
        // A Retrofit service is built on every call. Retrofit delivers the callbacks below on the
        // main thread, so they can touch the views directly.
        ApiHolder apiService = ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class);
        apiService.downloadList("download_list_movie", device_type, api_version, user_id, cookie)
                .enqueue(new Callback<DownloadResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DownloadResponse> call,
                                           @NonNull Response<DownloadResponse> response) {
                        DownloadResponse downloadResponse = response.body();
                        // A null body, for example from a non-2xx response, is handled like an
                        // empty list: show the text, hide the list and stop the spinner.
                        if (downloadResponse == null) {
                            txt_content_unavailable.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        // This assignment runs before the result-code check, so the field changes
                        // even when the code is not "200".
                        downloadDetails = downloadResponse.getDownloadDetails();
                        // The result code is compared as the string "200"; any other value shows
                        // the content-unavailable state.
                        if (response.body().getResult_code().equals("200")) {

                            layoutManager = new LinearLayoutManager(DownloadActivity.this,LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            // A new adapter is built on each load, wrapping the fresh list with
                            // the application context and the delete listener.
                            downloadAdapter = new DownloadAdapter(downloadDetails, getApplicationContext(),listener);
                            recyclerView.setAdapter(downloadAdapter);
                            downloadAdapter.notifyDataSetChanged();
                            refreshLayout.setRefreshing(false);
                            // This has to come after setAdapter, because runLayoutAnimation calls
                            // getAdapter().notifyDataSetChanged().
                            runLayoutAnimation(recyclerView);
                            recyclerView.setVisibility(View.VISIBLE);
                            txt_content_unavailable.setVisibility(View.GONE);
                        } else {
                            txt_content_unavailable.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);

                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<DownloadResponse> call, Throwable t) {
                        txt_content_unavailable.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);

                    }
                });
    }
    /**
     * Loads the slide-from-right layout animation and replays it. notifyDataSetChanged forces a
     * re-layout so that scheduleLayoutAnimation has children to animate.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_right);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
    private void refresh() {
        loadContent();
    }



    /**
     * Row clicks are handled by the anonymous listener created in onCreate, since that is the
     * instance given to the adapter.
     */
    @Override
    public void onMessageRowClicked(int position) {

    }


    /**
     * Posts a delete for movie_id with delete_type, both of which the row listener sets just
     * before calling. On a "200" result the list reloads. On another result the empty state is
     * shown first, then loadContent runs anyway and restores the list if the reload succeeds. On
     * failure only a toast appears and the current list stays.
     */
    public void getDeleteData() {
        refreshLayout.setRefreshing(true);
        ApiHolder apiService = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        apiService.deleteData("delete_movie", device_type, api_version, user_id, movie_id, delete_type
                , cookie).enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(@NonNull Call<ResetResponse> call,
                                   @NonNull Response<ResetResponse> response) {
                // The body is checked for null before its result code is read.
                if (response.body() != null && response.body().getResult_code().equals("200")) {
                    loadContent();
                } else {
                    txt_content_unavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setRefreshing(false);
                    loadContent();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResetResponse> call, @NonNull Throwable t) {
                // The spinner stops, but the list is not reloaded, so the row stays visible.
                refreshLayout.setRefreshing(false);
                Toast.makeText(DownloadActivity.this, "Unable to delete. Please try again.", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        // This registration is paired with the unregister in onStop, so events reach the activity
        // only while it is started.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Constant.IS_INTERNET_AVAILABLE is a shared static that is set to true when the connection
     * drops. Example: a drop sets it to true and shows the error. The next enabled event finds it
     * true, clears it and shows the success message. A further enabled event finds it false and
     * shows nothing.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent connectionEvent) {
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = " + connectionEvent.isEnable());

        if (connectionEvent.isEnable()) {
            Log.e(TAG, "connectionCallback: ");
            if (Constant.IS_INTERNET_AVAILABLE) {
                Constant.IS_INTERNET_AVAILABLE = false;
                Utils.displayInternetSuccessMessage(this, parentLayout);
            }

        } else {
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(this, parentLayout);
        }
    }
}
