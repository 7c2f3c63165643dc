/*
 * Shows the signed-in user's full continue-watching list and lets the user remove entries from it.
 * onCreate reads user_id and cookie from the login_user_pass preferences, sets up the
 * swipe-to-refresh control and a delete listener, then calls loadContent. loadContent fetches the
 * list from the get_user_details endpoint and builds a fresh ContinueWatchingSeeAllAdapter around
 * it. A delete-icon tap reaches the listener field, which stores the entry's video and track ids
 * in movie_id and track_id and calls getDeleteData; that posts them to delete_continue_watch and
 * then calls loadContent again. The swipe indicator is switched on at the start of each request
 * and off in every callback path that does not start another load.
 */
package fenretia.in;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.response.ContinueWatchingDetails;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ContinueWatchingSeeAll extends AppCompatActivity implements ContinueWatchingSeeAllAdapter.MessageAdapterListener {
    private static final String TAG="EnglishSeeAll";
    public LinearLayoutManager layoutManager;
    /**
     * Starts empty and is replaced, not refilled, by the list from each successful load; the
     * delete listener indexes into this field, which is the same list the current adapter was
     * built with, so row positions match.
     */
    ArrayList<ContinueWatchingDetails>continueWatchingDetails = new ArrayList<>();
    ContinueWatchingSeeAllAdapter continueWatchingSeeAllAdapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    AppPrefs appPrefs;

    private TextView txtContentUnavailable;
    String api_version;
    String device_type;

    String user_id,movie_id,track_id;
    String cookie;
    SharedPreferences.Editor editor;
    SharedPreferences sharedprefs;
    /**
     * This instance, not the activity itself, is what each adapter receives, so delete taps run
     * the code assigned to it in onCreate.
     */
    ContinueWatchingSeeAllAdapter.MessageAdapterListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean returnValue = true;
        Log.d(TAG, "onCreate() returned: " + returnValue);

        // FLAG_SECURE blocks screenshots and screen recording of this window and keeps it off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_english_see_all);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Continue Watching");

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(ContinueWatchingSeeAll.this);
        // userId and cookie read as "" when the keys are absent.
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        txtContentUnavailable = (TextView) findViewById(R.id.txt_content_unavailable);

        layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // Pulling to refresh only reloads the list; it does not repeat a delete.
        refreshLayout.setOnRefreshListener(() -> refresh());
        refreshLayout.setRefreshing(true);

        // Assigned before loadContent runs, so the adapter built in its callback stores this
        // listener rather than null.
        listener = new ContinueWatchingSeeAllAdapter.MessageAdapterListener() {
            @Override
            public void onMessageRowClicked(int position) {
                ContinueWatchingDetails pd = continueWatchingDetails.get(position);
                // movie_id and track_id are fields that getDeleteData reads when it builds its
                // call, so they are set first; a later tap overwrites them but cannot change a
                // call already built.
                movie_id = continueWatchingDetails.get(position).getVideo_id();
                track_id = continueWatchingDetails.get(position).getTrack_id();
                getDeleteData();
            }
        };

        loadContent();
    }

    /**
     * Sends the stored movie_id and track_id along with device type, api version, user_id and
     * cookie. Any HTTP response reloads the list. A missing body or a result code other than 200
     * first swaps in the unavailable text, which the following load hides again if it succeeds. A
     * network failure only stops the indicator and shows a toast, leaving the list as it was.
     */
    private void getDeleteData() {
        refreshLayout.setRefreshing(true);

        String url = "delete_continue_watch";
        Retrofit retrofit = ServiceConnectionNewURL.getClient();
        ApiHolder apiHolder = retrofit.create(ApiHolder.class);
        Call<ResetResponse> call = apiHolder.delete_continue_watch(
                url, device_type, api_version,
                user_id, cookie, movie_id,track_id);

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {

                if (response.body() != null && response.body().getResult_code().equals("200")) {

                    loadContent();

                } else {
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setRefreshing(false);

                    loadContent();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(ContinueWatchingSeeAll.this, "Unable to delete. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refresh() {
        loadContent();
    }

    /**
     * Requests the user's details and takes their continue_watching list. The list is rebuilt only
     * when result_code is 200 and is_success is exactly true; with 200 but any other is_success,
     * it only stops the indicator and keeps what is already shown. Otherwise it toasts the server
     * msg, or the HTTP status message when there is no body.
     */
    private void loadContent() {
        refreshLayout.setRefreshing(true);

        String url = "get_user_details";
        Retrofit retrofit = ServiceConnectionNewURL.getClient();
        ApiHolder apiHolder = retrofit.create(ApiHolder.class);
        Call<ResetResponse> call = apiHolder.getUserDetails(device_type, api_version, url,
                cookie, user_id);

        call.enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {

                if (response.body() != null && response.body().getResult_code().equalsIgnoreCase("200")) {
                    ResetResponse resetResponse = response.body();
                    continueWatchingDetails = resetResponse.getContinue_watching();

//stopping swipe refresh
                    if (response.body().getIs_success().equals("true")) {
                        // A new layout manager and adapter are built on every load instead of
                        // updating the old adapter, so the list starts again from its first row.
                        layoutManager=new LinearLayoutManager(ContinueWatchingSeeAll.this,LinearLayoutManager.VERTICAL,false);
                        recyclerView.setLayoutManager(layoutManager);
                        // Because this is the application context, the adapter's detail launches
                        // depend on the FLAG_ACTIVITY_NEW_TASK flag they set.
                        continueWatchingSeeAllAdapter=new ContinueWatchingSeeAllAdapter(continueWatchingDetails,getApplicationContext(),listener);
                        recyclerView.setAdapter(continueWatchingSeeAllAdapter);
                        continueWatchingSeeAllAdapter.notifyDataSetChanged();
                        txtContentUnavailable.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);


                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(ContinueWatchingSeeAll.this, ""+(response.body() != null ? response.body().getMsg() : response.message()), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(ContinueWatchingSeeAll.this, "Unable to load. Please check your connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    public void onMessageRowClicked(int position) {

    }
}
