/*
 * Shows the Nollywood titles as a two-column grid with pull-to-refresh. onCreateView reads the API
 * version and device type from resources and the stored cookie from the login_user_pass
 * preferences. It then fills the grid from the nollywood list of the response cached in
 * Home.mMovieResponse, or calls loadContent when no response is cached. loadContent sends the same
 * get_movie request as Movies and, on success, stores the response in that shared cache and
 * installs a new NollywoodAdapter; every outcome stops the refresh spinner.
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

import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.response.MovieResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Nollywood extends Fragment{
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;

    View v;
    NollywoodAdapter  nollywoodAdapter;

    private TextView txtContentUnavailable;
    SharedPreferences sharedprefs;
    String user_id;
    SharedPreferences.Editor editor;
    String api_version, device_type,cookie;
    AppPrefs appPrefs;
    /**
     * The Nollywood titles shown, taken from the nollywood list of a MovieResponse.
     */
    ArrayList<GenreLanguageDetails> nollywoodDetails = new ArrayList<>();

    GenreLanguageDetailsAdapter genreLanguageDetailsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.nollywood, container, false);

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        // The request carries an empty cookie when nothing is stored under "cookie".
        cookie = sharedprefs.getString("cookie", "");



        refreshLayout =(SwipeRefreshLayout) v.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        // Pulling always refetches, even when a cached response exists.
        refreshLayout.setOnRefreshListener(() -> refresh());
        // The spinner is on before the branch, so the cached path has to turn it off again.
        refreshLayout.setRefreshing(true);


        // reuse the cached response when available, otherwise fetch it
        if (Home.mMovieResponse!=null ){
            // Reads the nollywood list from the response that Movies or an earlier visit stored in
            // Home.mMovieResponse, so no request is made.
            nollywoodDetails=Home.mMovieResponse.getNollywood();
            layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Passes the Activity as context; NollywoodAdapter starts activities without
            // FLAG_ACTIVITY_NEW_TASK, so it needs one.
            nollywoodAdapter = new NollywoodAdapter(nollywoodDetails, getActivity());
            recyclerView.setAdapter(nollywoodAdapter);
            nollywoodAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        }else {
            loadContent();
        }




        return v;

    }


    private void refresh() {
        loadContent();
    }

    private void loadContent() {
        refreshLayout.setRefreshing(true);

        // The same request Movies sends; only the list taken from the response differs.
        Call<MovieResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).movieList("get_movie",device_type,api_version,cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {

                MovieResponse mMovie = response.body();
                // A null body, as Retrofit gives for non-2xx responses, leaves the previous grid
                // in place.
                if (mMovie == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                nollywoodDetails=mMovie.getNollywood();
                // Only an exact "true" counts as success; any other value leaves the cache and
                // grid unchanged.
                if (response.body().getIs_success().equals("true")) {
                    // Stored so Movies and later visits can build their grids without another
                    // request.
                    Home.mMovieResponse=response.body();
                    layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    nollywoodAdapter = new NollywoodAdapter(nollywoodDetails, getActivity());
                    recyclerView.setAdapter(nollywoodAdapter);
                    nollywoodAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                } else {

                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // On a network or parse failure, only the spinner is stopped.
                refreshLayout.setRefreshing(false);
            }
        });

    }

}
