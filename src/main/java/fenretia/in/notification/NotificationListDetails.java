/*
 * Shows the user's notifications in a swipe-to-refresh list. getAllNotification fetches the full
 * list, keeps it in notificationListResponses, and gives the adapter a second list holding at most
 * the first 300 entries; reaching the last row appends up to 50 more at a time. Delete, mark-read
 * and mark-all-read each call the server first and change the lists only on a success reply, with
 * the refresh spinner shown during the call. Row taps come back through the ClickCallBack methods,
 * which start these calls or open another screen.
 */
package fenretia.in.notification;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import fenretia.in.ApiHolder;
import fenretia.in.DashBoardActivity;
import fenretia.in.InfoPage;
import fenretia.in.InfoPageFree;
import fenretia.in.InfoPageWebSeries;
import fenretia.in.InfoPageWebSeriesFree;
import fenretia.in.R;
import fenretia.in.SignUp;
import fenretia.in.response.NotificationListResponse;
import fenretia.in.response.ViewAllNotificationsResponse;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListDetails extends AppCompatActivity implements ClickCallBack {
    private static final String TAG = "NotificationListDetails";
    public RecyclerView recyclerView;
    Dialog myDialog, exitDialog;
    /**
     * user_id and cookie come from the "login_user_pass" preferences and go with every
     * notification request below.
     */
    String user_id, cookie, mobileNo, name, userName;
    String device_type, api_version, production_id, movie_id, campaign_id, coin_mode;
    SharedPreferences.Editor editor;
    SharedPreferences sharedprefs;
    TextView readallTextView;
    /**
     * notificationListResponses is the full list from the server. notificationListResponsesList is
     * the part on screen, and it is the same list object the adapter holds, so adding to it here
     * adds rows there.
     */
    List<NotificationListResponse.Notification> notificationListResponses, notificationListResponsesList;
    private NotificationListAdapter notificationListAdapter;
    public LinearLayoutManager layoutManager;

    public SwipeRefreshLayout refreshLayout;
    private NotificationViewModel notificationViewModel;
    AppPrefs appPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_notification_list_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Notification");

        // setStatusBarColor exists only from API 21, hence the version check around it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }


        recyclerView = findViewById(R.id.recyclerView);
        // device_type and api_version are read from string resources and sent with every request
        // in this screen.
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(NotificationListDetails.this);
        refreshLayout = findViewById(R.id.refresh);
        readallTextView = findViewById(R.id.txtreadall);

        // A pull-down reloads the full list. The spinner is switched on before the first load so
        // it shows immediately.
        refreshLayout.setOnRefreshListener(NotificationListDetails.this::refresh);
        refreshLayout.setRefreshing(true);


        // These must be read before getAllNotification, because the request uses them. A missing
        // key yields "".
        sharedprefs = getSharedPreferences("login_user_pass", MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        myDialog = new Dialog(this);

        // Runs only after refreshLayout and the credentials above are set, since the call uses
        // both.
        getAllNotification();

        readallTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewAllNotification();

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom.
                if (!recyclerView.canScrollVertically(1) && layoutManager != null) {
                    // we have reached the last item

                    if (layoutManager.findLastCompletelyVisibleItemPosition() >= notificationListResponsesList.size() - 5) {
                        // Loads the next page only when the very last shown row is fully visible.
                        // For example, with 300 rows shown, position 299 triggers it.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == notificationListResponsesList.size() - 1)
                            onScrolledToBottom();
                    }
                }
            }


        });
    }

    /**
     * Appends the next page from the full list to the shown list. With 400 in the full list and
     * 300 shown, the difference is at least 50, so rows 300 to 349 are added. With 330 in the full
     * list, the difference is 30, so rows 300 to 329 are added.
     */
    private void onScrolledToBottom() {

        // Once every entry is shown, further bottom scrolls do nothing.
        if (notificationListResponsesList.size() < notificationListResponses.size()) {

            int start = 0, end = 0;

            if (notificationListResponses.size() - notificationListResponsesList.size() >= 50) {
                start = notificationListResponsesList.size();
                end = start + 50;

            } else {
                start = notificationListResponsesList.size();
                // Here end equals the full list size, so the loop stops at the last item.
                end = (start + (notificationListResponses.size() - notificationListResponsesList.size()));

            }
            for (int i = start; i < end; i++) {
                notificationListResponsesList.add(notificationListResponses.get(i));
            }
            // The adapter holds this same list, so a change notification is enough to show the new
            // rows.
            notificationListAdapter.notifyDataSetChanged();

        }

    }


    /**
     * Reloading rebuilds the shown list from the first 300 entries, so any extra pages loaded by
     * scrolling are dropped.
     */
    private void refresh() {
        getAllNotification();
    }

    private void getAllNotification() {
        refreshLayout.setRefreshing(true);
        // Sends "users_notification" with device type, API version, user id and cookie. Retrofit
        // delivers the callbacks on the main thread, so views are touched directly.
        ServiceConnectionNewURL.getClient().
                create(ApiHolder.class).getAllNotification("users_notification", device_type, api_version, user_id, cookie).enqueue(new Callback<NotificationListResponse>() {
            @Override
            public void onResponse(Call<NotificationListResponse> call, retrofit2.Response<NotificationListResponse> response) {
                NotificationListResponse detailsResponse = response.body();
                // isSuccess is a string field and must be exactly "true".
                if (detailsResponse != null && detailsResponse.isSuccess.equals("true")) {
                    // The full list is stored only after isSuccess is checked.
                    notificationListResponses = detailsResponse.notification;
                    notificationListResponsesList = new ArrayList<>();
                    // first page holds at most 300 items
                    int firstPageSize = Math.min(300, response.body().notification.size());
                    for (int i = 0; i < firstPageSize; i++) {
                        notificationListResponsesList.add(response.body().notification.get(i));
                    }
                    readallTextView.setVisibility(View.VISIBLE);
                    // Every successful load creates a new layout manager and adapter, which puts
                    // the list back at the top.
                    layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    notificationListAdapter = new NotificationListAdapter(notificationListResponsesList, getBaseContext(), NotificationListDetails.this);
                    recyclerView.setAdapter(notificationListAdapter);
                    notificationListAdapter.notifyDataSetChanged();

                    refreshLayout.setRefreshing(false);
                } else {
                    // A missing body or a non-success reply only stops the spinner, and the
                    // current list stays on screen.
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<NotificationListResponse> call, Throwable throwable) {
                // Network or parsing failures stop the spinner, log the error and show a toast. No
                // retry is made.
                refreshLayout.setRefreshing(false);
                Log.e(TAG, "onFailure: " + throwable);
                Toast.makeText(NotificationListDetails.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * data is the notification id. The row at position is removed, from the shown and the full
     * list, only after the server returns success.
     */
    private void deleteNotification(int position, String data) {

        refreshLayout.setRefreshing(true);
        // Sends "delete_notification" with the notification id. The spinner stays on until a reply
        // or failure arrives.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class).deleteNotification("delete_notification", device_type, api_version, user_id, cookie, String.valueOf(data)).enqueue(new Callback<ViewAllNotificationsResponse>() {
            @Override
            public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                if (response.body() != null && response.body().isSuccess.equals("true")) {
                    // Removing the same position from both lists keeps the shown list a prefix of
                    // the full one, so onScrolledToBottom still copies the right next entries.
                    notificationListResponses.remove(position);
                    notificationListAdapter.updateList("delete", position, notificationListResponses);
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ViewAllNotificationsResponse> call, Throwable throwable) {
                refreshLayout.setRefreshing(false);
                Log.e(TAG, "onFailure: " + throwable);
                Toast.makeText(NotificationListDetails.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the server to mark everything read. On success it copies every entry of the full list
     * with isView "1" and gives that copy to the adapter. The adapter then shows all entries, not
     * only the loaded pages, while notificationListResponses keeps its old isView values.
     */
    private void viewAllNotification() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient().create(ApiHolder.class).viewAllNotification("view_all_notification", device_type, api_version, user_id, cookie).enqueue(new Callback<ViewAllNotificationsResponse>() {
            @Override
            public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                if (response.body() != null && response.body().isSuccess.equals("true")) {
                    // The spinner is stopped before the list is rebuilt, since nothing after this
                    // can fail back to the else branch.
                    refreshLayout.setRefreshing(false);

                    List<NotificationListResponse.Notification> allRead = new ArrayList<>();
                    for (int i = 0; i < notificationListResponses.size(); i++) {


                        NotificationListResponse.Notification notification = new NotificationListResponse.Notification();
                        notification.isView = "1";
                        notification.is_premium = notificationListResponses.get(i).is_premium;
                        notification.message = notificationListResponses.get(i).message;
                        notification.addedAt = notificationListResponses.get(i).addedAt;
                        notification.title = notificationListResponses.get(i).title;
                        notification.clickAction = notificationListResponses.get(i).clickAction;
                        notification.imageUrl = notificationListResponses.get(i).imageUrl;
                        notification.movieId = notificationListResponses.get(i).movieId;
                        notification.notificationId = notificationListResponses.get(i).notificationId;
                        notification.status = notificationListResponses.get(i).status;
                        notification.updatedAt = notificationListResponses.get(i).updatedAt;
                        notification.userId = notificationListResponses.get(i).userId;
                        notification.videoType = notificationListResponses.get(i).videoType;

                        allRead.add(notification);

                    }
                    notificationListAdapter.updateList("all", 0, allRead);

                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ViewAllNotificationsResponse> call, Throwable throwable) {
                refreshLayout.setRefreshing(false);
                Log.e(TAG, "onFailure: " + throwable);
                Toast.makeText(NotificationListDetails.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * data is the notification id sent as "view_notification". On success the adapter replaces its
     * entry at position with a read copy built from the full list's entry. The full list keeps its
     * unread entry.
     */
    private void viewNotification(int position, String data) {

        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient().create(ApiHolder.class).viewNotification("view_notification", device_type, api_version, user_id, cookie, data).enqueue(new Callback<ViewAllNotificationsResponse>() {
            @Override
            public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                if (response.body() != null && response.body().isSuccess.equals("true")) {
                    notificationListAdapter.updateList("viewed", position, notificationListResponses);
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ViewAllNotificationsResponse> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(NotificationListDetails.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                try {
                    Log.e(TAG, "onFailure: " + t);
                } catch (Exception e) {

                }

            }
        });


    }

    /**
     * The toolbar's up arrow behaves like the back button and leaves this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public void deleteclick(int position, String data) {
        Log.e(TAG, "deleteclick: " + position + "  data " + data);
        deleteNotification(position, data);

    }

    @Override
    public void readclick(int position, String data) {
        Log.e(TAG, "readclick: " + position + "  data " + data);
        viewNotification(position, data);
    }

    /**
     * Routes by clickAction. "Watch" picks an info page by videoType ("Movie" exact, "Series" in
     * any case) and by is_premium "Yes" for the premium page, passing movieId as "MovieId". "Coin"
     * opens the dashboard with the "notification" extra, and "Register" opens sign-up. Any other
     * action opens nothing.
     */
    @Override
    public void clickAction(int position, List<NotificationListResponse.Notification> data) {

        Log.e(TAG, "clickAction: " + data.get(position).clickAction);
        // Every branch that reaches startActivity replaces this empty intent, while unknown
        // actions and video types return before it.
        Intent intent = new Intent();
        switch (data.get(position).clickAction) {
            case "Watch":
                if (data.get(position).videoType.toString().equals("Movie")) {
                    if (data.get(position).is_premium.toString().equals("Yes")) {
                        intent = new Intent(this, InfoPage.class);
                        intent.putExtra("MovieId", data.get(position).movieId);
                    } else {
                        intent = new Intent(this, InfoPageFree.class);
                        intent.putExtra("MovieId", data.get(position).movieId);
                    }
                } else if (data.get(position).videoType.toString().equalsIgnoreCase("Series")) {
                    if (data.get(position).is_premium.toString().equals("Yes")) {
                        intent = new Intent(this, InfoPageWebSeries.class);
                        intent.putExtra("MovieId", data.get(position).movieId);
                    } else {
                        intent = new Intent(this, InfoPageWebSeriesFree.class);
                        intent.putExtra("MovieId", data.get(position).movieId);
                    }
                } else {
                    return;
                }
                break;

            case "Coin":
                intent = new Intent(this, DashBoardActivity.class);
                intent.putExtra("notification", "notification");
                break;
            case "Register":
                intent = new Intent(this, SignUp.class);
                break;
            default:
                return;
        }
        startActivity(intent);

    }
}
