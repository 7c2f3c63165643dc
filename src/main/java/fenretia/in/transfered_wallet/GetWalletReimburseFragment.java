/*
 * Shows the signed-in user's reimbursement requests in a pull-to-refresh list. onCreateView reads
 * the user id from the login_user_pass preferences, wires the views and starts the first load.
 * Each swipe calls refresh, which loads again. loadContent asks the server for the user's
 * requests: a true status hands the results to a fresh GetWalletFragmentAdapter, and a false
 * status shows the server's message instead of the list. The spinner is turned on before each
 * request and off again in every reply and failure path.
 */
package fenretia.in.transfered_wallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fenretia.in.ApiHolder;
import fenretia.in.R;
import fenretia.in.response.GetWalletReimburse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWalletReimburseFragment extends Fragment {

    private static final String TAG = "GetWalletReimburseFragm";
    GetWalletFragmentAdapter getWalletFragmentAdapter;
    View v;
    AppPrefs appPrefs;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String user_id,cookie,device_type,api_version;
    private TextView txtContentUnavailable;
    private Context context;

    /**
     * Keeps the given Context, which onCreateView needs for the preferences and loadContent passes
     * to the adapter, so it must be set before the view is created.
     */
    public GetWalletReimburseFragment(Context context){
        this.context = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.get_coin_fragment,container,false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(context);
        sharedprefs = context.getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        // Missing keys give empty strings, and the request is sent with whatever is stored.
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        refreshLayout = v.findViewById(R.id.refresh);
        recyclerView = (RecyclerView)v.findViewById(R.id.recyclerView);
        txtContentUnavailable = (TextView) v.findViewById(R.id.txt_content_unavailable);
        // The layout manager is made once here and attached to the list only when a successful
        // reply arrives.
        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);

        // Each pull-to-refresh runs loadContent again through refresh.
        refreshLayout.setOnRefreshListener(this::refresh);
        loadContent();
        return v;
    }

    public void refresh(){
        loadContent();
    }

    private void loadContent(){
        // Shows the spinner for the first load too, not only for swipes.
        refreshLayout.setRefreshing(true);
        // The call is asynchronous. Retrofit on Android delivers these callbacks on the main
        // thread, so the views are updated directly.
        ServiceConnectionNewURL.getClientStage().create(ApiHolder.class).getAmountReimburse("get-total-amount-reimburse",user_id).enqueue(new Callback<GetWalletReimburse>() {
            @Override
            public void onResponse(Call<GetWalletReimburse> call, Response<GetWalletReimburse> response) {
                GetWalletReimburse reimburse = response.body();
                // There are three cases. A body with a true status fills the list, and a body with
                // a false status shows the message. No body, as with an error HTTP status, only
                // stops the spinner and leaves the screen as it was.
                if (response.body() != null && reimburse.getStatus()) {
                    // A list shown after an empty reply takes the message's place again.
                    GetWalletReimburseFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setVisibility(View.GONE);
                    GetWalletReimburseFragment.this.recyclerView.setLayoutManager(GetWalletReimburseFragment.this.layoutManager);
                    // A new adapter is built from each successful reply, so the whole list is
                    // replaced rather than merged.
                    GetWalletReimburseFragment.this.getWalletFragmentAdapter = new GetWalletFragmentAdapter(response.body().getResult(), GetWalletReimburseFragment.this.context);
                    GetWalletReimburseFragment.this.recyclerView.setAdapter(GetWalletReimburseFragment.this.getWalletFragmentAdapter);
                    GetWalletReimburseFragment.this.getWalletFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                } else if (response.body() != null && !response.body().getStatus()) {
                    refreshLayout.setRefreshing(false);
                    GetWalletReimburseFragment.this.recyclerView.setVisibility(View.GONE);
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setText(reimburse.getMessage());
                } else {
                    refreshLayout.setRefreshing(false);
                }

            }
            @Override
            public void onFailure(Call<GetWalletReimburse> call, Throwable t) {
                // A network failure stops the spinner, is told to the user and is logged, and the
                // current list stays on screen.
                try {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(context, "Unable to load transfer requests", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onFailure: "+t.getMessage() );
                } catch (Exception e) {

                }
            }
        });
    }
}
