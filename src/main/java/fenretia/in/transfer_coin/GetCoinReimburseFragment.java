/*
 * Shows the user's coin reimbursement requests in a pull-to-refresh list. When the view is
 * created, the user id is read from the "login_user_pass" preferences and loadContent runs. A
 * status-true reply fills the RecyclerView through a new GetCoinFragmentAdapter; a status-false
 * reply hides the list and shows the server's message instead. Pulling down calls refresh, which
 * runs the same load.
 */
package fenretia.in.transfer_coin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fenretia.in.ApiHolder;
import fenretia.in.R;
import fenretia.in.response.GetCoinReimburseResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCoinReimburseFragment extends Fragment {

    private static final String TAG = "GetCoinReimburseFragmen";
    public SwipeRefreshLayout refreshLayout;
    private Context context;
    GetCoinFragmentAdapter getCoinFragmentAdapter;
    View v;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String user_id, cookie, api_version, device_type;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    private TextView txtContentUnavailable;

    @SuppressLint("ValidFragment")
    public GetCoinReimburseFragment(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.get_coin_fragment, container, false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);

        appPrefs = new AppPrefs(context);
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();

        String id = sharedprefs.getString("userId", "");
        user_id = id;
        String cookies = sharedprefs.getString("cookie", "");
        cookie = cookies;

        refreshLayout = v.findViewById(R.id.refresh);
        recyclerView = v.findViewById(R.id.recyclerView);
        txtContentUnavailable = v.findViewById(R.id.txt_content_unavailable);

        // Created once and attached again on each successful reply.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        refreshLayout.setOnRefreshListener(this::refresh);
        // The first load starts while the view is still being built, so the spinner shows at once.
        loadContent();
        return v;

    }

    /**
     * Called by the swipe gesture. loadContent also turns the spinner on, so calling it directly
     * behaves the same.
     */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        loadContent();
    }


    /**
     * Every call builds a new client and request, and each reply branch turns the spinner off.
     */
    private void loadContent() {
        refreshLayout.setRefreshing(true);
        ApiHolder apiInterface =
                ServiceConnectionNewURL.getClientStage().create(ApiHolder.class);
        Call<GetCoinReimburseResponse> call =
                apiInterface.getCoinReimburse("get-total-coin-reimburse", user_id);
        call.enqueue(new Callback<GetCoinReimburseResponse>() {

            @Override
            public void onResponse(Call<GetCoinReimburseResponse> call,
                                   Response<GetCoinReimburseResponse> response) {
                GetCoinReimburseResponse responseMain = response.body();
                Log.e(TAG, "onResponse: GetCoinReimburseResponse " + (responseMain != null ? responseMain.getResult() : null));
                if (response.body() != null && responseMain.getStatus()) {
                    // A list shown after an empty reply takes the message's place again.
                    recyclerView.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(layoutManager);
                    // Each reply gets a new adapter over its result list rather than updating the
                    // old one.
                    getCoinFragmentAdapter = new GetCoinFragmentAdapter(response.body().getResult(), getActivity());
                    recyclerView.setAdapter(getCoinFragmentAdapter);
                    getCoinFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                } else if (response.body() != null && !responseMain.getStatus()) {
                    refreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setText(responseMain.getMessage());
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetCoinReimburseResponse> call,
                                  Throwable t) {
                // A failure stops the spinner, is told to the user and is logged.
                try {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(context, "Unable to load transfer requests", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    Log.e(TAG, "onFailure: " + call);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onFailure: " + e.getMessage());
                }
            }
        });
    }
}
