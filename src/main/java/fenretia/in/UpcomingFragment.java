/*
 * Lists upcoming films in a pull-to-refresh RecyclerView. onCreateView reads the user id and
 * cookie from the "login_user_pass" preferences and calls loadContent, which posts the
 * upcoming_films request. The reply either fills a new UpcomingAdapter or shows the unavailable
 * text, and a swipe repeats the same request. Between onStart and onStop the fragment is
 * subscribed on the default EventBus and shows a message when the connection state changes.
 */
package fenretia.in;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.constant.Constant;
import fenretia.in.network.ConnectionEvent;
import fenretia.in.response.UpcomingDetails;
import fenretia.in.response.UpcomingResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingFragment extends Fragment {
    View view;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public LinearLayoutManager layoutManager;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;

    AppPrefs appPrefs;
    String user_id, api_version, device_type;
    String movie_id, delete_type, video_type;
    String cookie;
    private TextView txtContentUnavailable;
    UpcomingAdapter upcomingAdapter;
    private static final String TAG = "UpcomingFragment";
    /**
     * Replaced by the list from each non-null reply; the adapter is built over that list itself,
     * not a copy.
     */
    ArrayList<UpcomingDetails> upcomingDetails = new ArrayList<>();
    View parentLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upcoming_trailer, container, false);
        // Changes the status bar color of the host activity's window, which needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout =(SwipeRefreshLayout) view.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        txtContentUnavailable = (TextView) view.findViewById(R.id.txt_content_unavailable);

        recyclerView.setLayoutManager(layoutManager);
        // A swipe runs refresh, which only calls loadContent, so a pull repeats the first load
        // exactly.
        refreshLayout.setOnRefreshListener(this::refresh);
        // Shows the spinner before the first request; loadContent then sets it again.
        refreshLayout.setRefreshing(true);
        parentLayout =view.findViewById(R.id.root);

        loadContent();
        return  view;
    }


    private void refresh() {
        loadContent();
    }

    /**
     * Each call sends a fresh request with the cookie and user id read at view creation. Every
     * path of the callback ends the spinner.
     */
    private void loadContent() {
        refreshLayout.setRefreshing(true);
        ApiHolder apiService =
                ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        Call<UpcomingResponse> call = apiService.upcomingFilms("upcoming_films",device_type,api_version,user_id,cookie);
        call.enqueue(new Callback<UpcomingResponse>() {
            @Override
            public void onResponse(Call<UpcomingResponse> call, Response<UpcomingResponse> response) {
                UpcomingResponse getMyStories = response.body();
                // A null body, which Retrofit gives for a non-2xx reply, shows the unavailable
                // text instead of the list.
                if (getMyStories == null) {
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    return;
                }
                upcomingDetails = getMyStories.getUpcomingDetails();
                // The result code is compared as the string "200". On success, a new layout
                // manager and adapter replace the old ones, so a refresh rebinds the whole list.
                // An empty list with code 200 shows an empty RecyclerView, not the unavailable
                // text.
                if (response.body().getResult_code().equals("200")) {
                    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    upcomingAdapter = new UpcomingAdapter(upcomingDetails, getActivity());
                    recyclerView.setAdapter(upcomingAdapter);
                    upcomingAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    runLayoutAnimation(recyclerView);
                    txtContentUnavailable.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                else{
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<UpcomingResponse> call, Throwable t) {
                // A network or parse failure ends the same way as a non-200 reply.
                txtContentUnavailable.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sets the slide-in animation and notifies the adapter so every row is laid out again, then
     * schedules the animation to play on that layout. The RecyclerView must already have an
     * adapter, which loadContent sets first.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_right);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * On an enabled event, the success message shows only when Constant.IS_INTERNET_AVAILABLE is
     * true. On a disabled event, the error message shows and the flag is set to true, so the next
     * enabled event reports the reconnection.
     */
    @Subscribe
    public void connectionCallback(ConnectionEvent event){
        Log.e(TAG, "(@Subscribe connectionCallback) connection status    = "+event.isEnable());
        if(event.isEnable()){
            Log.e(TAG, "connectionCallback: " );
            if(Constant.IS_INTERNET_AVAILABLE){
                Utils.displayInternetSuccessMessage(getContext(), parentLayout);
            }
        }else{
            Constant.IS_INTERNET_AVAILABLE = true;
            Utils.displayInternetErrorMessage(getContext(), parentLayout);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register the eventbus for network connectivity
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so events reach this fragment only while it is
        // started and its views exist.
        EventBus.getDefault().unregister(this);
    }
}
