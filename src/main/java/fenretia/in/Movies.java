/*
 * Shows the feature films as a two-column grid with pull-to-refresh. onCreateView reads the API
 * version and device type from resources and the stored cookie from the login_user_pass
 * preferences. It then either fills the grid from the response cached in Home.mMovieResponse or
 * calls loadContent. loadContent sends the get_movie request asynchronously; when the response
 * reports success, it stores the response in that cache and installs a new adapter, and every
 * outcome stops the refresh spinner.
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

import fenretia.in.response.BollywoodDetails;
import fenretia.in.response.MovieResponse;
import fenretia.in.response.ShortDetails;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Movies extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    View v;
    String user_id,cookie;
    private RecyclerView.LayoutManager rvfeatureFilmManager;
    private TextView txtContentUnavailable;
    BollywoodSeeAllAdapter bollywoodAdapter;
    public GridLayoutManager layoutManager;
    ArrayList<ShortDetails> shortDetails = new ArrayList<>();
    /**
     * Feature films currently shown; replaced from the cached or fetched MovieResponse rather than
     * filled in place.
     */
    ArrayList<BollywoodDetails> bollywoodDetails = new ArrayList<>();
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String api_version, device_type;
    String video_type,v_id;
    AppPrefs appPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_feature_film_see_all, container, false);

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        // The request carries an empty cookie when nothing is stored under "cookie".
        cookie = sharedprefs.getString("cookie", "");




        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        refreshLayout =(SwipeRefreshLayout) v.findViewById(R.id.refresh);


        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        // A pull always goes to the network, even when a cached response exists.
        refreshLayout.setOnRefreshListener(() -> refresh());
        // The spinner is switched on before the branch, so the cached path below has to switch it
        // off again.
        refreshLayout.setRefreshing(true);


        // reuse the cached response when available, otherwise fetch it
        if (Home.mMovieResponse!=null ){
            // Takes only the feature_films list; other fragments read their own lists from the
            // same cached response.
            bollywoodDetails=Home.mMovieResponse.getFeature_films();
            layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            bollywoodAdapter = new fenretia.in.BollywoodSeeAllAdapter(bollywoodDetails, getActivity());
            recyclerView.setAdapter(bollywoodAdapter);
            bollywoodAdapter.notifyDataSetChanged();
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

        // The client's base URL is set in MyApplication.onCreate, which runs before this fragment
        // exists.
        Call<MovieResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).movieList("get_movie",device_type,api_version,cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {

                MovieResponse mMovie = response.body();
                // Retrofit leaves body() null for non-2xx responses; the grid then keeps whatever
                // it showed before.
                if (mMovie == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                bollywoodDetails=mMovie.getFeature_films();
                // The flag must equal "true" exactly, so "True" or "1" takes the else branch, and
                // nothing is cached or redrawn.
                if (response.body().getIs_success().equals("true")) {
                    // Caching only successful responses lets Nollywood and later visits skip the
                    // request.
                    Home.mMovieResponse=response.body();
                    layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // A new adapter is built over the new list instead of updating the old one.
                    bollywoodAdapter = new fenretia.in.BollywoodSeeAllAdapter(bollywoodDetails, getActivity());
                    recyclerView.setAdapter(bollywoodAdapter);
                    bollywoodAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                } else {



                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // On a network or parse failure, the previous content stays and only the spinner
                // stops.
                refreshLayout.setRefreshing(false);
            }
        });

    }
}
