/*
 * Shows the pay-per-view movie list in a two-column grid with pull-to-refresh. The data comes from
 * the "get_movie" response, which is kept in the static Home.mMovieResponse so other screens can
 * reuse it. onCreateView uses that cached response if one exists and otherwise calls loadContent.
 * A successful load updates the cache and rebuilds the adapter.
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

public class PayPerView extends Fragment {

    View v;

    String user_id, cookie;
    public GridLayoutManager layoutManager;
    SharedPreferences.Editor editor;
    SharedPreferences sharedprefs;
    /**
     * Replaced as a whole reference on each load rather than changed in place, which is why a new
     * adapter is built each time.
     */
    ArrayList<GenreLanguageDetails> payperViewDetails = new ArrayList<>();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    private TextView txtContentUnavailable;
    String device_type, api_version;
    AppPrefs appPrefs;
    GenreLanguageDetailsAdapter genreLanguageDetailsAdapter;
    PayperviewAdapter payperviewAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v= inflater.inflate(R.layout.nollywood, container, false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        // Only the cookie is sent in the movie request; user_id is read but not used by the calls
        // here.
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // This manager is replaced before any is attached to the RecyclerView.
        layoutManager =
                new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);


        // Pulling to refresh always goes to the network, even when a cached response exists.
        refreshLayout.setOnRefreshListener(() -> refresh());
        refreshLayout.setRefreshing(true);


        // A cached response is shown without a request. Its data is only renewed when the user
        // pulls to refresh.
        if (Home.mMovieResponse != null) {
            payperViewDetails = Home.mMovieResponse.getPay_per_view();
            layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            payperviewAdapter = new PayperviewAdapter(payperViewDetails, getActivity());
            recyclerView.setAdapter(payperviewAdapter);
            payperviewAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        } else {
            loadContent();
        }


        return v;

    }

    private void refresh() {
        loadContent();
    }

    /**
     * Shows the spinner, fetches "get_movie" with the session cookie, and on success rebuilds the
     * grid. Every outcome, including a null body, failure or "false", stops the spinner.
     */
    private void loadContent() {


        refreshLayout.setRefreshing(true);
        Call<MovieResponse> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class).movieList("get_movie", device_type, api_version, cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse resp = response.body();
                if (resp == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // The list is taken from the body before the success check, so a "false" reply
                // still replaces the field, but the adapter is not rebuilt.
                payperViewDetails = resp.getPay_per_view();
                // is_success is compared as the string "true". Only a successful reply is written
                // to the shared Home cache.
                if (response.body().getIs_success().equals("true")) {
                    Home.mMovieResponse = response.body();
                    layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    payperviewAdapter = new PayperviewAdapter(payperViewDetails, getActivity());
                    recyclerView.setAdapter(payperviewAdapter);
                    payperviewAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                // On network failure only the spinner stops, and any list already shown stays.
                refreshLayout.setRefreshing(false);

            }
        });

    }
}
