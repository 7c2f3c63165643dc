/*
 * Lists the user's movie shelf and removes a row once the server confirms its delete. onCreateView
 * stores the request values and the refresh layout in static fields, wires swipe-to-refresh and
 * calls loadContent, which also runs when the fragment is shown again. loadContent replaces the
 * static list and builds a new adapter whose row taps call the static getDeleteData with that
 * row's type and id. A confirmed delete edits the stored list in place and notifies the stored
 * adapter instead of fetching the shelf again.
 */
package fenretia.in.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.ApiHolder;
import fenretia.in.MovieShelfAdapter;
import fenretia.in.R;
import fenretia.in.response.MovieShelfResponse;
import fenretia.in.response.MovieshelfDetails;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's movie shelf. The request fields, the list and refreshLayout are static so that
 * the static getDeleteData can reach them without an instance.
 */
public class MovieShelfFragment extends Fragment {
    /**
     * Only these are needed by the static delete; the cookie is sent with the delete, while the
     * shelf list request carries only the user id.
     */
    static String user_id,cookie,api_version,device_type;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    /**
     * Reassigned on every reply with a body, even a non-200 one; row taps and getDeleteData both
     * read whichever list is stored at that moment.
     */
    static ArrayList<MovieshelfDetails> movieshelfDetails=new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    View v;
    private TextView txtContentUnavailable;
    public static SwipeRefreshLayout refreshLayout;
    /**
     * Static so the static getDeleteData can notify it after removing a row.
     */
    static MovieShelfAdapter movieShelfAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.movieshelf, container, false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs=new AppPrefs(getActivity());
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        user_id=sharedprefs.getString("userId","");
        cookie=sharedprefs.getString("cookie","");

        refreshLayout=(SwipeRefreshLayout)v.findViewById(R.id.refresh);
        recyclerView =(RecyclerView)v.findViewById(R.id.recyclerView);
        layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        txtContentUnavailable = (TextView) v.findViewById(R.id.txt_content_unavailable);
        recyclerView.setLayoutManager(layoutManager);

        //Swipe Refresh
        refreshLayout.setOnRefreshListener(
                () -> {
                    MovieShelfFragment.this.refresh();
                }
        );
        // Shows the spinner before the first load; loadContent sets it again itself.
        refreshLayout.setRefreshing(true);

        loadContent();


        return v;
    }

    private void loadContent() {

        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .movieshelf("movie_shelf_list", device_type, api_version, user_id).enqueue(new Callback<MovieShelfResponse>() {
            @Override
            public void onResponse(Call<MovieShelfResponse> call, Response<MovieShelfResponse> response) {
                // A missing body only stops the spinner and leaves the list and the unavailable
                // text as they were.
                if (response.body() == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                movieshelfDetails = response.body().getMovieshelfDetails();
                // Only a result code of "200" shows the list; any other value hides it and shows
                // the unavailable text.
                if (response.body().getResult_code().equals("200")) {
                    // A deleted row leaves the list in getDeleteData, once the server agrees.
                    movieShelfAdapter = new MovieShelfAdapter(movieshelfDetails, v.getContext().getApplicationContext(), position ->
                            getDeleteData(movieshelfDetails.get(position).getVideo_type(), movieshelfDetails.get(position).getVideo_id()));
                    recyclerView.setAdapter(movieShelfAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setVisibility(View.GONE);
                } else {
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<MovieShelfResponse> call, Throwable t) {
                // A failed request only stops the spinner; nothing is shown to the user and the
                // previous list stays.
                refreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Runs without an instance and uses only the static fields set by the last onCreateView and
     * the last successful load.
     */
    public static void getDeleteData(String video_type,String id){
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .deleteData("delete_movie", device_type, api_version, user_id, id, video_type,cookie).enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                ResetResponse lr=response.body();
                // Only the exact string "true" counts as success. On success the row leaves the list,
                // which is redrawn without refetching the shelf; otherwise only the spinner stops.
                if(response.body() != null && response.body().getIs_success().equals("true")){
                    // Removes only the first row that matches both id and type, then breaks,
                    // because continuing a for-each loop over a list it has just changed would
                    // throw ConcurrentModificationException. Example: with rows (A, movie) and (A,
                    // series), deleting id A of type series skips the first row and removes the
                    // second.
                    for (MovieshelfDetails details : movieshelfDetails) {
                        if (id.equals(details.getVideo_id()) && video_type.equals(details.getVideo_type())) {
                            movieshelfDetails.remove(details);
                            break;
                        }
                    }

                    // Redraws every row through the adapter stored by the last successful load,
                    // without another request.
                    movieShelfAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);

            }
        });
    }
    // The bottom tabs hide and show this fragment: coming back to it loads the list again.
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on every show, including while an earlier load is still in flight; each reply then
        // sets its own adapter.
        if (!hidden) {
            loadContent();
        }
    }

    private void refresh() {
        loadContent();
    }


}
