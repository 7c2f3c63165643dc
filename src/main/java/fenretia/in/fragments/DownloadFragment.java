/*
 * Lists the user's downloaded movies from a server call and deletes one when its row is tapped.
 * onCreateView reads the user id and cookie from the login_user_pass preferences into static
 * fields, wires the swipe-to-refresh layout and the list, then calls loadContent. Later loads come
 * from a swipe, from the fragment being shown again, or from a successful delete. loadContent
 * installs a new adapter on a 200 result code and otherwise shows the unavailable text. All four
 * network callbacks first check getView, so nothing touches views after onDestroyView has cleared
 * them.
 */
package fenretia.in.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.ApiHolder;
import fenretia.in.DownloadAdapter;
import fenretia.in.R;
import fenretia.in.response.DownloadDetails;
import fenretia.in.response.DownloadResponse;
import fenretia.in.response.ResetResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadFragment extends Fragment {
    /**
     * Static, so every instance shares the request values, and each onCreateView overwrites them
     * from resources and preferences.
     */
    static String user_id,v_id,cookie,api_version,device_type,video_type;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    /**
     * Reassigned from every non-null response body, even a non-200 one; the row-tap lambda reads
     * it at tap time, so a position indexes whichever list was stored last.
     */
    static ArrayList<DownloadDetails> downloadDetails=new ArrayList<DownloadDetails>();
    public static RecyclerView recyclerView;
    public static LinearLayoutManager layoutManager;
    View v;
    private TextView txtContentUnavailable;
    public static SwipeRefreshLayout refreshLayout;
    static DownloadAdapter downloadAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.mydownloads, container, false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs=new AppPrefs(getActivity());
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        // Both fall back to empty strings when nothing was saved at login, and they are still sent
        // as they are.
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
                    DownloadFragment.this.refresh();
                }
        );
        // Shows the spinner before the first load even starts; loadContent sets it again itself.
        refreshLayout.setRefreshing(true);

        loadContent();


        return v;
    }
    // The bottom tabs hide and show this fragment: coming back to it loads the list again.
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            loadContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These views are static, so they are cleared here to drop the references to a destroyed
        // view; from this point getView() is null and the callbacks return before touching them.
        recyclerView = null;
        layoutManager = null;
        refreshLayout = null;
        downloadAdapter = null;
    }

    private void refresh(){
        loadContent();
    }

    private void loadContent() {
        refreshLayout.setRefreshing(true);
        // Requests the list with the action download_list_movie and the stored device, version,
        // user and cookie values; Retrofit delivers the callbacks on the main thread.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .downloadList("download_list_movie", device_type, api_version, user_id, cookie).enqueue(new Callback<DownloadResponse>() {
            @Override
            public void onResponse(Call<DownloadResponse> call, Response<DownloadResponse> response) {
                // A reply can arrive after the view is gone; returning here skips every view
                // update, including stopping the spinner.
                if (getView() == null) {
                    return;
                }
                if (response.body() != null) {
                    downloadDetails = response.body().getDownloadDetails();
                }
                // The result code is compared as the string "200"; any other code, or a missing
                // body, hides the list and shows the unavailable text.
                if (response.body() != null && "200".equals(response.body().getResult_code())) {
                    // A new adapter is built on each load instead of updating the old one; a row
                    // tap deletes by that row's v_id with the type "Download".
                    downloadAdapter = new DownloadAdapter(downloadDetails, getActivity().getApplicationContext(),
                            position -> getDeleteData("Download", downloadDetails.get(position).getV_id()));
                    recyclerView.setAdapter(downloadAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setVisibility(View.GONE);
                } else {
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<DownloadResponse> call, Throwable t) {
                if (getView() != null) {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), "Unable to load downloads", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Success needs is_success to equal the exact string "true"; then the whole list is fetched
     * again, otherwise only the spinner stops and the list stays as it was.
     */
    public void getDeleteData(String video_type,String id){
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .deleteData("delete_movie", device_type, api_version, user_id, id, video_type,cookie).enqueue(new Callback<ResetResponse>() {
            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                if (getView() == null) {
                    return;
                }
                ResetResponse lr=response.body();
                if(lr != null && "true".equals(lr.getIs_success())){

                    // The list is fetched again instead of removing the row locally; loadContent
                    // turns the spinner back on and stops it when that reply arrives.
                    DownloadFragment.this.loadContent();


                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                if (getView() != null) {
                    refreshLayout.setRefreshing(false);
                    // Both the download list and the delete request report a network failure with
                    // a short toast.
                    Toast.makeText(getActivity(), "Unable to delete download", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
