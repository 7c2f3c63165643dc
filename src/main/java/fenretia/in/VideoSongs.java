/*
 * Shows the movie feed's video songs in a two-column grid inside a fragment with pull-to-refresh.
 * onCreateView reads API settings and the saved cookie, then either reuses the response cached in
 * Home.mMovieResponse or calls loadContent. loadContent sends an asynchronous get_movie request
 * through Retrofit and, when the server reports success, stores the response in that shared cache
 * and installs a fresh adapter. Each branch of the callback turns the refresh spinner off, so
 * neither a pull nor the first load leaves it spinning.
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
import fenretia.in.response.Video_songs;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoSongs extends Fragment
{
    ArrayList<Video_songs> video_songs = new ArrayList<>();
    VideoSongAdapter videoSongAdapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    SharedPreferences.Editor editor;
    String api_version,device_type, user_id, cookie;
    AppPrefs appPrefs;
    private TextView txtContentUnavailable;
    View v;
    SharedPreferences sharedprefs;

    String v_id, video_type;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.short_films, container, false);
        // These two resource strings and the cookie go with every feed request.
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        // The cookie is read once per view creation; a cookie saved later is not used until the
        // view is rebuilt.
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);

        refreshLayout.setOnRefreshListener(() -> refresh());

        // The spinner goes on before the branch, so the cached path can clear it at once while the
        // network path keeps it until the callback runs.
        refreshLayout.setRefreshing(true);

        // check video feed data available

        if (Home.mMovieResponse != null) {
            // The cached response is shared with Home, so this grid shows whatever was last
            // fetched there, without a network call. The adapter holds this same list object.
            video_songs = Home.mMovieResponse.getVideo_songs();
            layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            videoSongAdapter = new VideoSongAdapter(video_songs, getContext());
            recyclerView.setAdapter(videoSongAdapter);

            videoSongAdapter.notifyDataSetChanged();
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
        // Set again here because a pull-to-refresh also enters this method, not only the first
        // load.
        refreshLayout.setRefreshing(true);
        ApiHolder apiHolder = ServiceConnectionNewURL.getClient().create(ApiHolder.class);
        Call<MovieResponse> call = apiHolder.movieList("get_movie", device_type, api_version, cookie);
        call.enqueue(new Callback<MovieResponse>() {
            @Override
            public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                MovieResponse movieResponse = response.body();
                if (movieResponse == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // A missing body only stops the spinner. The songs are read before is_success is
                // checked, but they are shown only when it is "true".
                video_songs = movieResponse.getVideo_songs();

                // getIs_success must not be null; any value other than exactly "true" leaves the
                // current grid as it was.
                if (response.body().getIs_success().equals("true")) {

                    // save response in movie response instance

                    Home.mMovieResponse = response.body();

                    layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    videoSongAdapter = new VideoSongAdapter(video_songs, getContext());
                    recyclerView.setAdapter(videoSongAdapter);

                    videoSongAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);

                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<MovieResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

}
