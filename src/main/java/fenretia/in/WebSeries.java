/*
 * Fragment that shows web series entries in a two-column grid with pull-to-refresh. When it is
 * created, it reuses the MovieResponse cached in the shared static Home.mMovieResponse if one is
 * there, and otherwise fetches the list through loadContent. A successful fetch writes the
 * response back into that static, so later creations of this fragment skip the request. The
 * refresh spinner is switched on before either path, and every branch of the cache path and the
 * network callbacks switches it off again.
 */
package fenretia.in;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

public class WebSeries extends Fragment {
    View v;
    WebSeriesAdapter webSeriesAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    ArrayList<WebDetails> webDetails = new ArrayList<>();
    private TextView txtContentUnavailable;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    /**
     * user_id and cookie come from the "login_user_pass" preferences; a missing key gives an empty
     * string, which is then sent as is.
     */
    String user_id, api_version, device_type, v_id, video_type, cookie;
    AppPrefs appPrefs;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.web_series, container, false);
        api_version=getResources().getString(R.string.api_version);
        device_type=getResources().getString(R.string.device_type);
        appPrefs=new AppPrefs(getActivity());

        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout=v.findViewById(R.id.refresh);
        recyclerView=v.findViewById(R.id.recyclerView);
        // Two columns, scrolling vertically; both branches below build their own manager of the
        // same shape before attaching it.
        layoutManager=new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        refreshLayout.setOnRefreshListener(this::refresh);
        // Turned on at once so it covers the network wait; the cached branch turns it off again
        // straight away.
        refreshLayout.setRefreshing(true);
        // In the cached path no request is made, so once Home.mMovieResponse is set, a
        // pull-to-refresh is the only way to get new data here.
        if (Home.mMovieResponse!=null){
            webDetails = Home.mMovieResponse.getWebDetails();
            layoutManager=new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            webSeriesAdapter=new WebSeriesAdapter(webDetails,getContext());
            recyclerView.setAdapter(webSeriesAdapter);
            webSeriesAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }else{
            loadContent();
        }
        return v;
    }
    /**
     * Each swipe starts a fresh call through loadContent; nothing cancels a call that is already
     * running.
     */
    private void refresh() {
        loadContent();

    }
    private void loadContent() {
        refreshLayout.setRefreshing(true);
        // Asks for the "get_movie" action with the device type and API version from string
        // resources plus the saved cookie.
        ApiHolder movieList = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<MovieResponse> call = movieList.movieList("get_movie",device_type,api_version,cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse movieResponse = response.body();
                // Retrofit gives a null body for non-success HTTP codes, so this covers error
                // responses as well as empty ones, leaving the grid as it was.
                if (movieResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // The field is replaced before the success test, but the adapter on screen keeps
                // its own reference and only a successful response gives it the new list.
                webDetails = movieResponse.getWebDetails();
                if(response.body().getIs_success().equals("true")) {
                    // Caches the whole response in the shared static, which is the value
                    // onCreateView checks on the next creation.
                    Home.mMovieResponse = response.body();

                    layoutManager=new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // A new adapter is built on each success instead of updating the old one, so
                    // notifyDataSetChanged only redraws a list that was just set.
                    webSeriesAdapter=new WebSeriesAdapter(webDetails,getContext());
                    recyclerView.setAdapter(webSeriesAdapter);
                    webSeriesAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                }else{
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // Network errors only stop the spinner; the user is shown no message and the old
                // grid stays.
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
