/*
 * Lists the user's wish list and deletes an entry when its row is tapped. onCreateView reads the
 * request values from resources and the login_user_pass preferences into static fields, sets up
 * the list and swipe-to-refresh, creates the row listener and calls loadContent. A row tap stores
 * the chosen video id and the type "Wishlist" in static fields, and getDeleteData then sends them,
 * so both must be set before each delete. As long as the view still exists, a delete is followed
 * by another loadContent whether it succeeds, is refused or fails.
 */
package fenretia.in.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import fenretia.in.ApiHolder;
import fenretia.in.MyWishListAdapter;
import fenretia.in.R;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.WishListDetails;
import fenretia.in.response.WishListResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWishListFragment extends Fragment  implements MyWishListAdapter.MessageAdapterListener {
    /**
     * Static request values shared by every instance and overwritten by each onCreateView.
     */
    static String user_id, cookie, api_version, device_type;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    AppPrefs appPrefs;
    /**
     * Replaced by each reply with a body, before its result code is checked; row taps index into
     * whatever list is stored at tap time.
     */
    static ArrayList<WishListDetails> wishListDetails=new ArrayList<WishListDetails>();
    public static RecyclerView recyclerView;
    public static LinearLayoutManager layoutManager;
    View v;
    private TextView txtContentUnavailable;
    public static SwipeRefreshLayout refreshLayout;
    static MyWishListAdapter wishListAdapter;
    /**
     * This object, built in onCreateView, is the listener handed to each new adapter.
     */
    MyWishListAdapter.MessageAdapterListener  listener ;
    /**
     * Set by a row tap just before getDeleteData reads them; static, so they keep the last tap's
     * values.
     */
    static String delete_type,movie_id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.wishlist_fragment, container, false);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs=new AppPrefs(getActivity());
        refreshLayout=(SwipeRefreshLayout)v.findViewById(R.id.refresh);
        recyclerView =(RecyclerView)v.findViewById(R.id.recyclerView);
        layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        txtContentUnavailable = (TextView) v.findViewById(R.id.txt_content_unavailable);
        recyclerView.setLayoutManager(layoutManager);

        //Swipe Refresh
        refreshLayout.setOnRefreshListener(
                () -> {
                    MyWishListFragment.this.refresh();
                }
        );
        refreshLayout.setRefreshing(true);

        //share preferences
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();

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
                    MyWishListFragment.this.refresh();
                }
        );
        refreshLayout.setRefreshing(true);

        //Set on click listeners
        listener = new MyWishListAdapter. MessageAdapterListener () {
            @Override
            public void onMessageRowClicked(int position) {

                WishListDetails movieRecent = wishListDetails.get(position);
                movie_id = wishListDetails.get(position).getVideo_id();
                delete_type = "Wishlist";
                getDeleteData();


            }
        };

        // The first load; the spinner it turns on stays visible until the reply or a failure stops
        // it.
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

    private void refresh() {
        loadContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These views are static, so they are cleared to drop references to a destroyed view;
        // callbacks arriving later see getView() as null and return.
        recyclerView = null;
        layoutManager = null;
        refreshLayout = null;
        wishListAdapter = null;
    }

    private void loadContent() {

        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .wishList("wish_list_movie", device_type, api_version, user_id,cookie).enqueue(new Callback<WishListResponse>() {
            @Override
            public void onResponse(Call<WishListResponse> call, Response<WishListResponse> response) {
                // A reply can arrive after the view is gone; returning here skips every view
                // update.
                if (getView() == null) {
                    return;
                }
                // A missing body only stops the spinner and keeps whatever is shown.
                if (response.body() == null) {
                    refreshLayout.setRefreshing(false);
                    return;
                }
                wishListDetails = response.body().getWishListDetails();

                // The result code is compared as the string "200"; any other value hides the list
                // and shows the unavailable text.
                if (response.body().getResult_code().equals("200")) {
                    // A new layout manager and adapter are set on every successful load, so the
                    // list starts again from the top.
                    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    wishListAdapter =new MyWishListAdapter(wishListDetails,
                            getActivity().getApplicationContext(),listener);
                    recyclerView.setAdapter(wishListAdapter);
                    wishListAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    // Runs after setAdapter because runLayoutAnimation notifies through
                    // recyclerView.getAdapter(), which would be null before an adapter is set.
                    runLayoutAnimation(recyclerView);
                    recyclerView.setVisibility(View.VISIBLE);
                    txtContentUnavailable.setVisibility(View.GONE);
                } else {

                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }


            }

            @Override
            public void onFailure(Call<WishListResponse> call, Throwable t) {
                // A failed fetch only stops the spinner; the previous list stays on screen.
                if (getView() != null) {
                    refreshLayout.setRefreshing(false);
                }


            }
        });
    }
    /**
     * Sends the movie_id and delete_type last stored by a row tap; success here is a result code
     * of "200", not an is_success flag.
     */
    private void getDeleteData(){
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .deleteData("delete_movie", device_type, api_version, user_id, movie_id,delete_type,cookie).enqueue(new Callback<ResetResponse>() {


            @Override
            public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {

                if (getView() == null) {
                    return;
                }
                ResetResponse lr = response.body();
                if (response.body() != null && response.body().getResult_code().equals("200")) {


                    loadContent();


                } else {
                    // A refused delete hides the list and shows the unavailable text, then fetches
                    // again, and that fetch brings the list back if it returns "200".
                    txtContentUnavailable.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setRefreshing(false);

                    loadContent();
                }
            }

            @Override
            public void onFailure(Call<ResetResponse> call, Throwable t) {
                if (getView() != null) {
                    // A network failure also fetches again, so the screen matches what the server
                    // holds.
                    loadContent();
                }

            }
        });
    }
    /**
     * Loads the slide-in layout animation, rebinds every row with notifyDataSetChanged so each is
     * laid out again, and schedules the animation for that next layout.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_right);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Does the same as the listener built in onCreateView: stores the tapped row's video id and
     * the type "Wishlist", then starts the delete.
     */
    @Override
    public void onMessageRowClicked(int position) {

        WishListDetails movieRecent = wishListDetails.get(position);
        movie_id = wishListDetails.get(position).getVideo_id();
        delete_type = "Wishlist";
        getDeleteData();


    }
}
