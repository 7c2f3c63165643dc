/*
 * Fragment that shows short films in a two-column grid. On creation it reuses the short-film list
 * from the static Home.mMovieResponse when that is set, and fetches get_movie only otherwise. A
 * successful fetch stores the whole response back into Home.mMovieResponse, so later readers of
 * that field reuse it. Pull-to-refresh always goes to the network. Failures and unsuccessful
 * responses only stop the spinner and leave whatever grid was shown before.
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

public class ShortFilms extends Fragment {
    View v;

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
    public ShortFilms() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.short_films,container,false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());

        // Credentials come from the hosting activity's login_user_pass preferences, read once per
        // view creation; only the cookie is sent with the movie list request.
        sharedprefs = getActivity().getSharedPreferences("login_user_pass",Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId","");
        cookie = sharedprefs.getString("cookie","");

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL,false);

        // Swipe-to-refresh skips the cached Home response and always calls loadContent.
        refreshLayout.setOnRefreshListener(() -> refresh());
        refreshLayout.setRefreshing(true);


        // reuse the list already loaded by Home when available
        if (Home.mMovieResponse != null) {

            // The cached path builds the grid synchronously and clears the spinner started just
            // above, so no request is made.
            shortDetails = Home.mMovieResponse.getShortDetails();
            layoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            shortStoryAdapter = new ShortFilmAdapter(shortDetails, getContext());
            recyclerView.setAdapter(shortStoryAdapter);
            shortStoryAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }
        else {
            loadContent();
        }

        return v;
    }

    private void refresh(){
        loadContent();
    }

    /**
     * Enqueues get_movie with device type, API version and cookie. The callback runs on the main
     * thread and rebuilds the grid only when is_success is the string "true".
     */
    private void loadContent() {

        refreshLayout.setRefreshing(true);

        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<MovieResponse> call = apiHolder.movieList("get_movie", device_type, api_version, cookie);


        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse getMovieList = response.body();
                // A null body, such as on an error status, stops the spinner and keeps the current
                // grid.
                if (getMovieList == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }

                shortDetails = getMovieList.getShortDetails();

                if (response.body().getIs_success().equals("true")) {

                    // Storing the response here lets the next ShortFilms view, and anything else
                    // reading Home.mMovieResponse, skip the network call.
                    Home.mMovieResponse = response.body();
                    layoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL,false);
                    recyclerView.setLayoutManager(layoutManager);
                    shortStoryAdapter = new ShortFilmAdapter(shortDetails, getContext());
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
                // Network errors only clear the spinner; no message is shown and the previous grid
                // stays.
                refreshLayout.setRefreshing(false);
            }
        });

    }

}
