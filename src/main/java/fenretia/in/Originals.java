/*
 * Hosts the Originals grid inside a fragment and shares the fetched catalogue through the static
 * Home.mMovieResponse. onCreateView reads the device details and stored cookie, then either binds
 * OriginalAdapter straight from that cached response or calls loadContent to fetch it over
 * Retrofit. A successful fetch both fills the grid and writes the response back to
 * Home.mMovieResponse, so later views of this fragment skip the network. Pull-to-refresh always
 * fetches and bypasses the cache.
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
import fenretia.in.response.OriginalsDetails;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Originals extends Fragment {
    View v;
    ArrayList<OriginalsDetails> originalsDetails= new ArrayList<>();
    String api_version, device_type;
    String user_id, cookie;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;

    OriginalAdapter originalAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    private TextView txtContentUnavailable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.originals, container, false);
//         Get Device Details
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        // Reads the same preferences file the login data is kept in; the host activity is
        // available while onCreateView runs.
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        refreshLayout.setOnRefreshListener(() -> refresh());

        // Turned on before the cache check so the spinner shows while a network load is pending;
        // the cached path clears it at once.
        refreshLayout.setRefreshing(true);

        // Use the cached response when available, otherwise load the content
        if(Home.mMovieResponse!=null){
            // The adapter reads this list by reference, so it shows the cached response's own
            // originals.
            originalsDetails = Home.mMovieResponse.getOriginalsDetails();
            layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            originalAdapter = new OriginalAdapter(originalsDetails, getActivity());
            recyclerView.setAdapter(originalAdapter);
            originalAdapter.notifyDataSetChanged();

            refreshLayout.setRefreshing(false);

        }else {
            loadContent();
        }

        // Returns the inflated root even though a network load may still be filling the grid.
        return v;

    }

    /**
     * Used for swipe-to-refresh; it goes straight to the network even when a cached response
     * exists.
     */
    private void refresh() {
        // reload the originals list
        loadContent();
    }

    private void loadContent() {
        refreshLayout.setRefreshing(true);
        ApiHolder apiService =
                ServiceConnectionNewURL.getClient().create(ApiHolder.class);

        // Same request as the standalone Originals screen: the action name plus device type, API
        // version and cookie.
        Call<MovieResponse> call = apiService.movieList("get_movie",device_type,api_version,cookie);

        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {

                MovieResponse mMovieResponse = response.body();
                // A null body ends the load with the spinner cleared, leaving both the grid and
                // the shared cache untouched.
                if (mMovieResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Stored before the success check, so the field changes even when the flag is not
                // "true", though only success rebuilds the grid.
                originalsDetails = mMovieResponse.getOriginalsDetails();
                // The flag must equal the string "true" exactly, case included.
                if(response.body().getIs_success().equals("true")){
                    // Publishing the response here lets later instances of this fragment take the
                    // cached path in onCreateView.
                    Home.mMovieResponse=response.body();
                    // A fresh two-column vertical manager is attached here; the one made in
                    // onCreateView is only attached on the cached path's replacement.
                    layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    originalAdapter = new OriginalAdapter(originalsDetails, getActivity());
                    recyclerView.setAdapter(originalAdapter);
                    originalAdapter.notifyDataSetChanged();

                    refreshLayout.setRefreshing(false);

                }
                else {
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // Failures only clear the spinner; the cache and the grid are left as they were.
                refreshLayout.setRefreshing(false);
            }
        });
    }

}
