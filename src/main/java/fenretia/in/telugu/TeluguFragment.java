/*
 * Shows the Telugu titles from the movie list in a two-column grid with pull-to-refresh. When the
 * view is created, it reuses the response cached in the static Home.mMovieResponse if there is
 * one. Otherwise it calls loadContent, which enqueues a "get_movie" request built from resource
 * strings and the cookie saved in "login_user_pass". A successful reply replaces that shared
 * cache, so other screens reading it get the same data, and a new TeluguFragmentAdapter is
 * attached. Each branch of the callback ends by stopping the refresh indicator.
 */
package fenretia.in.telugu;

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

import fenretia.in.ApiHolder;
import fenretia.in.GenreLanguageDetailsAdapter;
import fenretia.in.Home;
import fenretia.in.R;
import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.response.MovieResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeluguFragment extends Fragment {

    View v;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    GenreLanguageDetailsAdapter genreLanguageDetailsAdapter;
    ArrayList<GenreLanguageDetails> teluguDetails = new ArrayList<>();
    private TextView txtContentUnavailable;
    TeluguFragmentAdapter teluguFragmentAdapter;

    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String user_id, cookie, api_version, device_type;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.nollywood, container, false);

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(getActivity());
        // Missing keys read as empty strings, and the cookie is read once here
        // for every later request.
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = v.findViewById(R.id.refresh);
        recyclerView = v.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);


        refreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        // The indicator is shown at once; the cached branch turns it off straight away, while
        // loadContent keeps it on until its callback runs.
        refreshLayout.setRefreshing(true);

        // With a cached response no request is made, so a user pull-to-refresh is the only way
        // this screen fetches fresh data once the cache is filled.
        if(Home.mMovieResponse != null){
            teluguDetails = Home.mMovieResponse.getTelugu();
            layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            teluguFragmentAdapter = new TeluguFragmentAdapter(teluguDetails, getActivity());
            recyclerView.setAdapter(teluguFragmentAdapter);
            teluguFragmentAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        } else {
            loadContent();
        }
        return v;
    }


    private void refresh() {
        loadContent();
    }

    private void loadContent() {
        // Set again here so that both the first load and a pull-to-refresh show the indicator
        // while the request runs.
        refreshLayout.setRefreshing(true);

        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        // The cookie sent is the one read in onCreateView; a cookie saved later by another screen
        // is not picked up until the view is created again.
        Call<MovieResponse> furshadCall = apiHolder.movieList("get_movie", device_type, api_version, cookie);
        furshadCall.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse items = response.body();
                // Retrofit gives a null body for non-2xx replies and for empty bodies, so these
                // leave the grid as it was.
                if (items == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Assigned before the success check, so even a reply whose flag is not "true"
                // replaces this list, while the grid keeps showing the previous adapter's data.
                teluguDetails = items.getTelugu();
                // An exact, case-sensitive string match: "True" or "1" is handled as a failure.
                if (response.body().getIs_success().equals("true")) {

                    // Caches the whole response, not just the Telugu list, since
                    // Home.mMovieResponse is shared with other screens.
                    Home.mMovieResponse = response.body();

                    layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                    teluguFragmentAdapter = new TeluguFragmentAdapter(teluguDetails, getActivity());
                recyclerView.setAdapter(teluguFragmentAdapter);
                teluguFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
        } else {
            refreshLayout.setRefreshing(false);
        }
        }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // Network or parse errors are not shown to the user; the grid keeps whatever it
                // last displayed.
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
