/*
 * Hosts the app's home screen and its start-up work. onCreate builds the drawer and its header
 * from the saved login values, adds coin and notification counters to the toolbar, and wires the
 * bottom navigation to a fixed array of fragments. Those fragments are swapped by hiding and
 * showing, and instances the FragmentManager restored after recreation are reused. The user id and
 * cookie are read once from the "login_user_pass" preferences and sent with every server request.
 * Each request runs asynchronously through Retrofit and updates the UI only from its callback, and
 * onResume plus every bonus or campaign reply call getUserDetails so the toolbar counters follow
 * the server.
 */
package fenretia.in;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;


import fenretia.in.databinding.ActivityDashBoardBinding;
import fenretia.in.databinding.CampaignDialogBinding;
import fenretia.in.databinding.CustomLayoutBinding;
import fenretia.in.databinding.CustomNotificationToolbalrViewAyoutBinding;
import fenretia.in.databinding.ExitDialogBinding;
import fenretia.in.databinding.NavHeaderDashBoardBinding;
import fenretia.in.fragments.DownloadFragment;
import fenretia.in.fragments.MovieShelfFragment;
import fenretia.in.fragments.MyWishListFragment;
import fenretia.in.notification.NotificationListDetails;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.ViewAllNotificationsResponse;
import fenretia.in.service.CoinService;
import fenretia.in.storage.AppPrefs;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: drawer, toolbar counters, bottom navigation over the main fragments, and the
 * start-up work (push token, daily coin job, campaign popup, coin bonus from a notification).
 */
public class DashBoardActivity extends AppCompatActivity {
    private static final String TAG = "DashBoardActivity";
    /**
     * Fixed id of the daily coin job; scheduleCoinJob looks for it among pending jobs so that
     * repeated launches do not add a second copy.
     */
    private static final int COIN_JOB_ID = 101;
    ActivityDashBoardBinding binding;
    CustomLayoutBinding coinBinding;
    CustomNotificationToolbalrViewAyoutBinding notificationBinding;
    BottomNavigationView bottomNavigationView;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    /**
     * Read once in onCreate; user_id and cookie are empty strings when no login has stored them,
     * and they are sent as they are.
     */
    String api_version, device_type, user_id, cookie;
    // In the order of the bottom navigation menu items.
    final Fragment[] fragments = {new DashboardFragment(), new UpcomingFragment(), new MyWishListFragment(),
            new DownloadFragment(), new MovieShelfFragment()};
    /**
     * The fragment now on screen; it stays null until the first showFragment call or a restoration
     * sets it, and the next showFragment hides it.
     */
    Fragment active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        // FLAG_SECURE makes the system block screenshots of this window and treat its content as
        // secure on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityDashBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar shows no title; the support action bar is non-null here because
        // setSupportActionBar was just called.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
                R.string.dashboard_drawer_open, R.string.dashboard_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState aligns the hamburger icon with the drawer's current open or closed state,
        // which also matters after recreation.
        toggle.syncState();

        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");

        binding.navView.inflateMenu(R.menu.activity_dash_board_drawer);
        // The logout item shows only for a logged-in user; the header's sign-in button below uses
        // the opposite test.
        binding.navView.getMenu().findItem(R.id.nav_logout).setVisible(appPrefs.isLoggedIn());
        binding.navView.setNavigationItemSelectedListener(item -> {
            // The drawer closes before the screen opens, so it is shut when the user comes back.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            openScreen(item.getItemId());
            return true;
        });
        NavHeaderDashBoardBinding header = NavHeaderDashBoardBinding.bind(binding.navView.getHeaderView(0));
        // Header texts default to empty when their keys are absent, as after logout clears them.
        header.name.setText(sharedprefs.getString("Nme", ""));
        header.email.setText(sharedprefs.getString("emailid", ""));
        header.mobileNo.setText(sharedprefs.getString("phone", ""));
        header.version.setText("Version " + BuildConfig.VERSION_NAME);
        header.signin.setVisibility(appPrefs.isLoggedIn() ? View.GONE : View.VISIBLE);
        header.signin.setOnClickListener(v -> startActivity(new Intent(this, Login.class)));
        findViewById(R.id.facebook).setOnClickListener(v -> openPage(DashboardFragment.FACEBOOK_URL));
        findViewById(R.id.twitter).setOnClickListener(v -> openPage("https://twitter.com/ExampleStreamingPage"));
        findViewById(R.id.instagram).setOnClickListener(v -> openPage("https://www.instagram.com/ExampleStreamingPage/"));
        findViewById(R.id.youtube).setOnClickListener(v -> openPage("https://www.youtube.com/c/ExampleStreamingPage"));

        // Inflated with the toolbar as parent but not attached; both views are then added
        // explicitly with END gravity so they sit at the trailing edge.
        coinBinding = CustomLayoutBinding.inflate(getLayoutInflater(), toolbar, false);
        notificationBinding = CustomNotificationToolbalrViewAyoutBinding.inflate(getLayoutInflater(), toolbar, false);
        toolbar.addView(notificationBinding.getRoot(), new Toolbar.LayoutParams(Gravity.END));
        toolbar.addView(coinBinding.getRoot(), new Toolbar.LayoutParams(Gravity.END));
        coinBinding.getRoot().setOnClickListener(v -> startActivity(new Intent(this, CoinDetails.class)));
        notificationBinding.getRoot().setOnClickListener(v -> startActivity(new Intent(this, NotificationListDetails.class)));

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu);
        // The tapped item is found by identity in the menu, so its index picks the fragment: the
        // third item, for example, shows fragments[2], MyWishListFragment.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            Menu menu = bottomNavigationView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    showFragment(fragments[i]);
                }
            }
            // Returning true lets the view mark the tapped item as selected.
            return true;
        });
        // After recreation the FragmentManager has already restored the old fragments under their
        // class-name tags. The fresh instances from the field initializer are swapped for them,
        // which keeps showFragment from adding duplicates, and the one not hidden becomes active
        // again.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(fragments[i].getClass().getName());
                if (restored != null) {
                    fragments[i] = restored;
                    if (!restored.isHidden()) {
                        active = restored;
                    }
                }
            }
        }
        // On a first launch, or when nothing was restored, the first tab is shown.
        if (active == null) {
            showFragment(fragments[0]);
        }

        // A "Coin" push or inbox item opens this screen to claim the daily bonus.
        if ("notification".equals(getIntent().getStringExtra("notification"))) {
            getDailyBonus();
        }
        if (getIntent().getStringExtra("notification_id") != null) {
            // The id goes to the server with the view_notification action; only the HTTP code of
            // the reply is logged.
            viewNotification(getIntent().getStringExtra("notification_id"));
        }
        if (!appPrefs.isTokenSaved()) {
            // The token is requested only while the saved flag is false; sendFcmToken sets it once
            // the server accepts the token, so later launches skip this.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::sendFcmToken);
        }
        // Runs on every onCreate, but scheduleCoinJob returns early when the job is already
        // pending.
        scheduleCoinJob();
        displayCampaign();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counters refresh each time the screen returns to the foreground, for example after coins
        // change in another screen.
        getUserDetails();
    }

    /**
     * Hides the current fragment, then shows the target if it is already added, or adds it with
     * its class name as tag, the same tag the restore loop searches for. active is updated at
     * once, although commit applies the transaction later.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (active != null) {
            ft.hide(active);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.main_container, fragment, fragment.getClass().getName());
        }
        ft.commit();
        active = fragment;
    }

    /**
     * Maps a drawer item to its activity. Logout returns before startActivity because it does its
     * own navigation after the server call.
     */
    private void openScreen(int id) {
        Class<?> screen = null;
        switch (id) {
            case R.id.nav_profile: screen = Profile.class; break;
            case R.id.nav_wallet: screen = WalletActivity.class; break;
            case R.id.nav_transfer: screen = TransferToBank.class; break;
            case R.id.nav_accounts: screen = AccountDetail.class; break;
            case R.id.nav_coins: screen = CoinDetails.class; break;
            case R.id.nav_friend: screen = ForFriend.class; break;
            case R.id.nav_downloads: screen = DownloadActivity.class; break;
            case R.id.nav_notifications: screen = NotificationListDetails.class; break;
            case R.id.nav_search: screen = Search.class; break;
            case R.id.nav_jobs: screen = Jobs.class; break;
            case R.id.nav_change_password: screen = ChangePassword.class; break;
            case R.id.nav_about: screen = AboutUsWebView.class; break;
            case R.id.nav_contact: screen = ContactuswebView.class; break;
            case R.id.nav_games: screen = GamesWebView.class; break;
            case R.id.nav_logout: logout(); return;
        }
        startActivity(new Intent(this, screen));
    }

    /**
     * Hands the address to whatever installed app handles ACTION_VIEW for it.
     */
    private void openPage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Toolbar counters: coins and unread notifications.
    private void getUserDetails() {
        // The counters change only on a body whose result_code is "200"; otherwise they keep their
        // previous text. Retrofit on Android runs these callbacks on the main thread, so setting
        // text here is allowed.
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .getUserDetails(device_type, api_version, "get_user_details", cookie, user_id)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        if (response.body() != null && response.body().getResult_code().equals("200")) {
                            coinBinding.textViewCounter.setText(response.body().getUser_coin());
                            notificationBinding.txcounter.setText(response.body().getNotification_count());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    private void getDailyBonus() {
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .get_daily_bonus(device_type, api_version, "daily_bonus", cookie, user_id)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        // The server message is shown whatever the outcome, and the counters
                        // reload so a granted bonus appears; "" + turns a null message into the
                        // text "null" instead of failing.
                        if (response.body() != null) {
                            Toast.makeText(DashBoardActivity.this, "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
                            getUserDetails();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    private void viewNotification(String notification_id) {
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .viewNotification("view_notification", device_type, api_version, user_id, cookie, notification_id)
                .enqueue(new Callback<ViewAllNotificationsResponse>() {
                    @Override
                    public void onResponse(Call<ViewAllNotificationsResponse> call, Response<ViewAllNotificationsResponse> response) {
                        Log.e(TAG, "onResponse: view_notification " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ViewAllNotificationsResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    // The push token as Firebase delivers it, sent until the server has it; sign-up and login
    // clear the flag so it is sent again.
    void sendFcmToken(Task<String> task) {
        // A failed token fetch sends nothing and leaves the flag false, so the next onCreate asks
        // again.
        if (!task.isSuccessful()) {
            return;
        }
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .get_fcm_token("get_fcm_token", device_type, api_version, user_id, task.getResult(), cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        // Only an is_success of "true" marks the token as saved; any other reply,
                        // or a network failure, leaves it to be sent again.
                        if (response.body() != null && response.body().getIs_success().equals("true")) {
                            appPrefs.setisTokenSaved(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    // CoinService resets the daily coin flag once a day.
    private void scheduleCoinJob() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A pending job with COIN_JOB_ID stops this method before it schedules anything, so it
        // adds no second copy.
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == COIN_JOB_ID) {
                return;
            }
        }
        // INTERVAL_DAY is 86,400,000 ms, so the system runs CoinService about once every 24 hours,
        // at a time it chooses within each period.
        jobScheduler.schedule(new JobInfo.Builder(COIN_JOB_ID, new ComponentName(this, CoinService.class))
                .setPeriodic(AlarmManager.INTERVAL_DAY)
                .build());
    }

    private void displayCampaign() {
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .display_campaign(device_type, api_version, "display_campaign", cookie, user_id)
                .enqueue(new Callback<CampaignResponse>() {
                    @Override
                    public void onResponse(Call<CampaignResponse> call, Response<CampaignResponse> response) {
                        // The popup appears only for a successful reply while the activity is not
                        // finishing, so no dialog is built for a closing screen.
                        if (response.body() != null && response.body().getIs_success().equals("true") && !isFinishing()) {
                            showCampaign(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<CampaignResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    private void showCampaign(CampaignResponse campaign) {
        Dialog dialog = new Dialog(this);
        CampaignDialogBinding campaignBinding = CampaignDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(campaignBinding.getRoot());
        ImageUtils.glideImage(campaignBinding.campaignImage.add, campaign.getCampaign_image());
        campaignBinding.txtclose.setOnClickListener(v -> dialog.dismiss());
        // Claiming closes the popup first, then reports an impression with the campaign's video,
        // campaign and production ids. The reply's message is shown and the counters reload so
        // earned coins appear.
        campaignBinding.textViewGetCoin.setOnClickListener(v -> {
            dialog.dismiss();
            ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                    .generate_impression(device_type, api_version, "generate_impression", cookie, user_id,
                            campaign.getVideo_id(), campaign.getCampaign_id(), campaign.getProduction_id())
                    .enqueue(new Callback<ResetResponse>() {
                        @Override
                        public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                            if (response.body() != null) {
                                Toast.makeText(DashBoardActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                getUserDetails();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResetResponse> call, Throwable t) {
                            Log.e(TAG, "onFailure: " + t);
                        }
                    });
        });
        dialog.show();
    }

    private void logout() {
        ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .logout("logout", device_type, api_version, user_id, cookie)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        // A reply without a body leaves the user logged in and gives no feedback.
                        if (response.body() == null) {
                            return;
                        }
                        // The message shows for any reply with a body, but local login data is
                        // cleared only when is_success is "true".
                        Toast.makeText(DashBoardActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        if (response.body().getIs_success().equals("true")) {
                            // The paywall reads these keys, so all of them go.
                            appPrefs.setLoggedIn(false);
                            editor.remove("Nme").remove("phone").remove("emailid").remove("cookie").remove("userId");
                            // commit writes synchronously, so the keys are gone before Login
                            // starts.
                            editor.commit();
                            Intent intent = new Intent(DashBoardActivity.this, Login.class);
                            // NEW_TASK with CLEAR_TASK empties the task, so pressing back in Login
                            // cannot return to this screen or any earlier one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer. Otherwise an exit dialog takes the place of
        // the default back action, which this method never calls.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Dialog dialog = new Dialog(this);
        ExitDialogBinding exitBinding = ExitDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(exitBinding.getRoot());
        exitBinding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        exitBinding.txtSubmit.setOnClickListener(v -> finishAffinity());
        dialog.show();
    }

    /** The pager adapter DashboardFragment's tabs use: its own nested adapter, made public here. */
    public static class ViewPagerAdapter extends DashboardFragment.ViewPagerAdapter {
        /**
         * Only passes the fragment manager on to the nested adapter's constructor.
         */
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
