/*
 * Builds a scrolling home screen of horizontal media rows, three image carousels and three ad
 * banners, and fills them from network calls made through ServiceConnectionNewURL and ApiHolder.
 * onCreateView looks up the views and reads the user id and cookie from the "login_user_pass"
 * preferences. It then starts the ad chain, three separate "get_movie" requests (posters,
 * promotions, rows), the continue-watching request and a local device-details pass. Each callback
 * rebuilds its row's layout manager and adapter from the lists in the response and clears the
 * shared static refresh spinner. Pull-to-refresh repeats only the catalog and continue-watching
 * requests, and an in-app update listener registered at creation is removed in onDestroyView.
 */
package fenretia.in;

import static com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.gson.JsonObject;
import com.synnapps.carouselview.CarouselView;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenretia.in.response.AddResponse;
import fenretia.in.response.BhojpuriDetails;
import fenretia.in.response.BollywoodDetails;
import fenretia.in.response.ContinueWatchingDetails;
import fenretia.in.response.GenreLanguageDetails;
import fenretia.in.response.HollywoodDetails;
import fenretia.in.response.MobileDetails;
import fenretia.in.response.MovieResponse;
import fenretia.in.response.OriginalsDetails;
import fenretia.in.response.PosterDetail;
import fenretia.in.response.ResetResponse;
import fenretia.in.response.ShortDetails;
import fenretia.in.response.Video_songs;
import fenretia.in.response.WebDetails;
import fenretia.in.storage.AppPrefs;
import fenretia.in.telugu.TeluguSeeAll;
import fenretia.in.utility.ImageUtils;
import fenretia.in.webservice.ServiceConnectionNewURL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the home tab. All loading is asynchronous and starts from onCreateView, so fields
 * hold whatever the most recent callback assigned. Two calls to the same loader can overwrite each
 * other's lists in whichever order the responses arrive.
 */
public class Home extends Fragment {

    private static final String TAG = "Home";
    /**
     * carouselView shows the poster list; carouselView1 and carouselView2 both show the same
     * promotion list, set in loadPromotion.
     */
    private CarouselView carouselView,carouselView1,carouselView2;
    /**
     * Two-column vertical grid built in onCreateView; the horizontal rows use their own
     * LinearLayoutManagers instead.
     */
    public GridLayoutManager layoutManager;
    /**
     * These lists are replaced as a whole by the list objects from each response, not appended to,
     * so an old list is dropped on every successful load.
     */
    ArrayList<PosterDetail> posterDetails = new ArrayList<>();
    ArrayList<PosterDetail> promotionDetails = new ArrayList<>();
    ArrayList<HollywoodDetails> hollywoodDetails = new ArrayList<>();
    ArrayList<BollywoodDetails> bollywoodDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> tamilDetails = new ArrayList<>();
    ArrayList<ContinueWatchingDetails> continue_watching = new ArrayList<>();
    /**
     * Static, so every Home instance shares one field and the layout from the most recent
     * onCreateView is the one that all pending callbacks start or stop.
     */
    public static SwipeRefreshLayout refreshLayout;
    View v;
    /**
     * The three ad slots use the same child ids (add, tx_add, s_container) and are told apart only
     * by the parent view they are looked up in.
     */
    private ImageView add_oneImageView,add_oneImageView_2,add_oneImageView_3;
    private TextView txadd, txadd_2, txadd_3;
    private View viewadd,viewAddTwo,viewAddThree;
    ShimmerFrameLayout shimmercontainer,shimmercontainer_2,shimmercontainer_3;
    AppPrefs appPrefs;
    private Button btn;
    /**
     * Each RecyclerView below is paired with a LayoutManager field of the matching name;
     * loadContent creates a fresh manager before attaching it, so the ones made in onCreateView
     * are replaced on the first successful load.
     */
    private RecyclerView rvMostWatched,rvGarhwal,rvLoveSongs,rvMarathi,rvHindiSongs,rvPopular;
    private RecyclerView.LayoutManager rvMostWatchedManager,rvGarhwalManager,rvLoveSongsManager,rvMarathiManager,rvHindiSongsManager,rvPopularManager;
    private RecyclerView rvblockbuster,rvnollywood,rvEnglish;
    private RecyclerView.LayoutManager rvblockbusterManager,rvNollywoodManager,rvEnglishManager;

    String user_id, device_type;
    String api_version;
    private RecyclerView rvBollywood, rvContinueWatching;
    private RecyclerView rvOriginals;
    private RecyclerView.LayoutManager rvOriginalsManager;
    private RecyclerView rvTamil;
    private RecyclerView.LayoutManager rvBollywoodManager;
    private RecyclerView.LayoutManager rvTamilManager;
    private RecyclerView rvBhojpuri;
    private RecyclerView.LayoutManager rvBhojpuriManager;
    private RecyclerView.LayoutManager rvContinueWatchingManager;
    private RecyclerView rvfeatureFilm,rvTelugu;
    private RecyclerView.LayoutManager rvfeatureFilmManager;
    private RecyclerView.LayoutManager rvTeluguManager;
    private RecyclerView rvhollywood;
    private RecyclerView.LayoutManager rvhollywoodManager;
    private RecyclerView rvRecentlyAdded;
    private RecyclerView.LayoutManager rvRecentlyAddedManager;
    private RecyclerView rvpayperview;
    private RecyclerView.LayoutManager rvpayperviewManager;
    private RecyclerView rvtrending;
    private RecyclerView.LayoutManager rvtrendingManager;
    private RecyclerView rvtrailerpayperview;
    private RecyclerView.LayoutManager rvtrailerpayperviewManager;
    private RecyclerView rvwebSeries;
    private RecyclerView.LayoutManager rvwebSeriesManager;
    private RecyclerView rvShortFilms;
    private RecyclerView.LayoutManager rvShortFilmsManager;
    private RecyclerView rvVideoSongs;
    private RecyclerView.LayoutManager rvVideoSongsManager;
    private RecyclerView rvhandPicked;
    private RecyclerView.LayoutManager rvhandPickedManager;

    /**
     * Public and static, so the latest "get_movie" body outlives this fragment instance;
     * loadContent sets it whenever a body arrives, before the result code is checked.
     */
    public static MovieResponse mMovieResponse;
    /**
     * Each of these labels opens its own see-all activity with an empty Intent, so the target
     * screens load their data themselves.
     */
    TextView originalSeeAll,featureFilmSeeAll,continuwatchingseeall,webSeriesSeeAll,shortFilmSeeAll,videoSongsSeeAll,nollywoodSeeAll,teluguseeAll,englishSeeAll;
    RelativeLayout rl_continue_watching;
    CardView cv_continue_watching;
    public RecyclerView recyclerView;
    OriginalsAdapterDashboard originalAdapter;
    WebSeriesAdapterDashboard webSeriesAdapter;
    ShortFilmAdapter shortFilmAdapter;
    VideoSongAdapterDashboard videoSongAdapter;
    BhojpuriAdapter bhojpuriAdapter;
    BollywoodAdapter bollywoodAdapter;
    /**
     * Replaced with a new adapter on every successful continue-watching response.
     */
    ContinueWatchingAdapter continueWatchingAdapter;
    /**
     * One field shared by every GenreLanguageDetails row in loadContent; after a full load it
     * refers to the Telugu row's adapter, the last one created.
     */
    GenreLanguageDetailsAdapter genreLanguageDetailsAdapter;
    /**
     * cookie comes from preferences and is passed with every "get_movie" request and the
     * user-details request.
     */
    String myId, cookie;

    /**
     * Filled only by loadBhojpuriContent, which onCreateView and refresh do not call.
     */
    ArrayList<BhojpuriDetails> bhojpuriDetails = new ArrayList<>();
    ArrayList<WebDetails> webDetails = new ArrayList<>();
    ArrayList<ShortDetails> shortDetails = new ArrayList<>();
    ArrayList<Video_songs> video_songs = new ArrayList<>();
    ArrayList<OriginalsDetails> originalsDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> recentlyAdded = new ArrayList<>();
    ArrayList<GenreLanguageDetails> payperView = new ArrayList<>();
    ArrayList<GenreLanguageDetails> trending = new ArrayList<>();
    ArrayList<GenreLanguageDetails> payperviewTrailer = new ArrayList<>();
    ArrayList<GenreLanguageDetails> handPicked = new ArrayList<>();
    ArrayList<GenreLanguageDetails> blockbuster = new ArrayList<>();
    ArrayList<GenreLanguageDetails> garhwal = new ArrayList<>();
    ArrayList<GenreLanguageDetails> loveSongsDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> marathiDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> mostWatchedDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> besthindiSongsDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> popularDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> nollywoodDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> englishDetails = new ArrayList<>();
    ArrayList<GenreLanguageDetails> teluguDetails = new ArrayList<>();
    /**
     * Preferences file "login_user_pass"; onCreateView reads "userId" and "cookie" from it, each
     * defaulting to "" when absent.
     */
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    /**
     * Set by getcname to the number of phone slots as text, for example "2".
     */
    String simCount;
    /**
     * Process, buffer, builder and stream used only by getPhoneDetails to run the DATA command and
     * read its output.
     */
    Process process;
    byte[] byteArry;
    ProcessBuilder processBuilder;
    InputStream inputStream;
    String cpuInfo = "";
    /**
     * Created in checkUpdate; onDestroyView dereferences it, so checkUpdate must have run before
     * the view is destroyed, which onCreateView ensures.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Command and argument for ProcessBuilder: print the kernel's CPU description file.
     */
    String[] DATA = {"/system/bin/cat", "/proc/cpuinfo"};
    /**
     * In a multi-variable declaration the initializer applies only to the last name, so username
     * starts as "" while the other device fields start as null until the get helpers fill them.
     */
    String imeiNumber1, imeiNumber2, ip, android_id, model, os, carrierName, macAddress,username = "";
    /**
     * Request code given to startUpdateFlowForResult; onActivityResult acts only on results that
     * carry this value.
     */
    private static final int MY_REQUEST_CODE = 17326;
    /**
     * versionName of the installed package, read in onCreateView; GetVersionCode compares it with
     * the store's version.
     */
    String currentVersion;
    /**
     * Created once in onCreateView and reused, so each showUpdateDialog call resets the content of
     * the same Dialog.
     */
    Dialog updatedialog;
    TextView txt_submit;
    /**
     * Built by setjson: deviceJson holds one member, "android_details", whose value is
     * androidDetails.
     */
    JsonObject androidDetails, deviceJson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.movies, container, false);

        // Both strings come from resources and go with every API request in this class as the
        // device type and API version parameters.
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        user_id = sharedprefs.getString("userId", "");
        cookie = sharedprefs.getString("cookie", "");
        // The ad views must be resolved inside their own parent because all three share child ids;
        // a lookup from v would return the first match only.
        viewadd = v.findViewById(R.id.add_one);
        add_oneImageView = viewadd.findViewById(R.id.add);
        txadd =  viewadd.findViewById(R.id.tx_add);
        shimmercontainer =  viewadd.findViewById(R.id.s_container);
        viewAddTwo = v.findViewById(R.id.add_two);
        add_oneImageView_2 = viewAddTwo.findViewById(R.id.add);
        txadd_2 =  viewAddTwo.findViewById(R.id.tx_add);
        shimmercontainer_2 =  viewAddTwo.findViewById(R.id.s_container);
        viewAddThree = v.findViewById(R.id.add_three);
        add_oneImageView_3 = viewAddThree.findViewById(R.id.add);
        txadd_3 =  viewAddThree.findViewById(R.id.tx_add);
        shimmercontainer_3 =  viewAddThree.findViewById(R.id.s_container);
        refreshLayout = v.findViewById(R.id.refresh);
        rvwebSeries = v.findViewById(R.id.rvwebSeries);
        rvShortFilms = v.findViewById(R.id.rvShortFilms);
        rvVideoSongs = v.findViewById(R.id.rvVideoSongs);
        rvhollywood = v.findViewById(R.id.rvhollywood);
        rvnollywood = v.findViewById(R.id.rvnollywood);
        rvTamil = v.findViewById(R.id.rvTamil);
        rvBhojpuri = v.findViewById(R.id.rvBhojpuri);
        carouselView = v.findViewById(R.id.carouselView);
        rvOriginals = v.findViewById(R.id.rvoriginals);
        rvRecentlyAdded = v.findViewById(R.id.rvRecentlyAdded);
        rvtrailerpayperview = v.findViewById(R.id.rvtrailerpayperview);
        rvpayperview = v.findViewById(R.id.rvpayperview);
        rvTelugu = v.findViewById(R.id.telugu);
        rvtrending = v.findViewById(R.id.rvtrending);
        rvhandPicked = v.findViewById(R.id.rvhandPicked);
        rvblockbuster = v.findViewById(R.id.rvblockbuster);
        rvGarhwal = v.findViewById(R.id.rvGarhwal);
        rvMarathi = v.findViewById(R.id.rvMarathi);
        rvLoveSongs = v.findViewById(R.id.rvLoveSongs);
        rvMostWatched = v.findViewById(R.id.rvMostWatched);
        rvHindiSongs = v.findViewById(R.id.rvHindiSongs);
        rvPopular = v.findViewById(R.id.rvPopular);
        rvEnglish = v.findViewById(R.id.rvEnglish);
        carouselView = v.findViewById(R.id.carouselView);
        carouselView1 = v.findViewById(R.id.carouselView1);
        carouselView2 = v.findViewById(R.id.carouselView2);
        recyclerView = v.findViewById(R.id.recyclerView);
        continuwatchingseeall = v.findViewById(R.id.continuwatchingseeall);
        rvfeatureFilm = v.findViewById(R.id.rvfeatureFilm);
        originalSeeAll = v.findViewById(R.id.originalSeeAll);
        webSeriesSeeAll = v.findViewById(R.id.webSeriesSeeAll);
        featureFilmSeeAll = v.findViewById(R.id.featureFilmSeeAll);
        shortFilmSeeAll = v.findViewById(R.id.shortFilmSeeAll);
        videoSongsSeeAll = v.findViewById(R.id.videoSongsSeeAll);
        nollywoodSeeAll = v.findViewById(R.id.nollywoodSeeAll);
        teluguseeAll = v.findViewById(R.id.teluguseeall);
        englishSeeAll = v.findViewById(R.id.englishSeeAll);
        rvContinueWatching = v.findViewById(R.id.rvContinueWatching);
        rl_continue_watching = v.findViewById(R.id.rl_continue_watching);
        cv_continue_watching = v.findViewById(R.id.cv_continue_watching);

        // Hidden until getContinueWatching reports at least one item, so an empty or failed
        // response leaves the section invisible.
        rl_continue_watching.setVisibility(View.GONE);
        // All rows scroll sideways without reversing; these initial managers are not attached
        // here, since the load callbacks create and attach new ones.
        rvwebSeriesManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvShortFilmsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvVideoSongsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvhollywoodManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvBollywoodManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvTamilManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvBhojpuriManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvOriginalsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvfeatureFilmManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvRecentlyAddedManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvtrailerpayperviewManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvpayperviewManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvtrendingManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvhandPickedManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvblockbusterManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvGarhwalManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvLoveSongsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvMarathiManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvMostWatchedManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvHindiSongsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvPopularManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvNollywoodManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvEnglishManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvContinueWatchingManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvTeluguManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager = new GridLayoutManager(getContext(), 2,RecyclerView.VERTICAL,false);

        // A swipe calls refresh, which reloads the carousels, the rows and continue watching but
        // not the ads, the update check or the device details.
        refreshLayout.setOnRefreshListener(this::refresh);
        // The spinner shows from the start. Each of the three get_movie callbacks clears it on its
        // own, so the first one to answer stops it.
        refreshLayout.setRefreshing(true);
        // Built before checkUpdate because its success callback can call showUpdateDialog, which
        // uses this Dialog.
        updatedialog = new Dialog(getActivity());

        // Registers the install listener and asks for update info; the answer arrives later on the
        // success callback.
        checkUpdate();
        try {
            // On NameNotFoundException currentVersion stays null.
            currentVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // These calls return at once and their callbacks run in arrival order, so no row depends
        // on another having loaded first.
        loadAddContent();
        loadPoster();
        loadPromotion();
        loadContent();
        getContinueWatching();
        // Runs on the main thread and waits for the cpuinfo command output before the listeners
        // below are set.
        getPhoneDetails();

        originalSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OriginalSeeAllActivity.class);
                startActivity(intent);
            }
        });
        webSeriesSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebSeriesSeeAllActivity.class);
                startActivity(intent);
            }
        });
        featureFilmSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FeatureFilmSeeAll.class);
                startActivity(intent);
            }
        });

        shortFilmSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShortFilmsSeeAll.class);
                startActivity(intent);
            }
        });

        videoSongsSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), VideoSongsSeeAll.class);
                startActivity(intent);
            }
        });

        nollywoodSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NollywoodSeeAll.class);
                startActivity(intent);
            }
        });

        teluguseeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TeluguSeeAll.class);
                startActivity(intent);
            }
        });

        englishSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EnglishSeeAll.class);
                startActivity(intent);
            }
        });

        continuwatchingseeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ContinueWatchingSeeAll.class);
                startActivity(intent);
            }
        });
        // Only the first ad slot starts shimmering here; slots two and three start theirs when
        // loadAddContent_2 and loadAddContent_3 begin.
        shimmercontainer.startShimmer();
        return v;
    }

    /**
     * Asks the update manager for update info and shows the update dialog when an update is
     * available. The listener is registered first so install progress is seen from the start;
     * onDestroyView removes it.
     */
    private void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getActivity());
        appUpdateManager.registerListener(listener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Log.d(TAG, "packageName :" + appUpdateInfo.packageName()
                        + ", availableVersionCode :" + appUpdateInfo.availableVersionCode()
                        + ", updateAvailability :" + appUpdateInfo.updateAvailability()
                        + ", installStatus :" + appUpdateInfo.installStatus());
                // Both branches show the same dialog, so the dialog appears whenever an update is
                // available and the FLEXIBLE check only changes the log message.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    Home.this.showUpdateDialog();
                    Log.d(TAG, "update is there ");

                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Log.d(TAG, "3");
                    Home.this.showUpdateDialog();

                } else {
                    Log.d(TAG, "NoUpdateAvailable update is not there ");
                }

            }
        });
    }

    /**
     * Receives install-state changes from appUpdateManager while registered; only the DOWNLOADED
     * status leads to a call, and every other status is ignored.
     */
    InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded", "InstallStatus sucsses");
                notifyUser();
            }
        }
    };


    /**
     * Starts an IMMEDIATE update flow tagged with MY_REQUEST_CODE, then calls resume to check
     * whether a download has already finished. If the intent cannot be sent, the stack trace is
     * printed and nothing else happens.
     */
    private void requestUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    getActivity(),
                    MY_REQUEST_CODE);
            resume();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are left to the superclass call above.
        if (requestCode == MY_REQUEST_CODE) {
            // Matches the three result codes the update flow can report: success, user cancel and
            // in-app update failure.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (resultCode != Activity.RESULT_OK) {
                        Toast.makeText(getActivity(), "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", resultCode + "");
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    if (resultCode != Activity.RESULT_CANCELED) {
                        Toast.makeText(getActivity(), "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", resultCode + "");
                    }
                    break;
                case RESULT_IN_APP_UPDATE_FAILED:
                    if (resultCode != RESULT_IN_APP_UPDATE_FAILED) {
                        Toast.makeText(getActivity(), "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", resultCode + "");
                    }
                    break;
            }
        }
    }

    private void notifyUser() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerListener in checkUpdate so the listener does not keep receiving
        // states after the view is gone.
        appUpdateManager.unregisterListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Queries the update info again and calls notifyUser if a download has already completed,
     * which covers a download that finished without the listener seeing it.
     */
    private void resume() {
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        new OnSuccessListener<AppUpdateInfo>() {
                            @Override
                            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    notifyUser();
                                }
                            }
                        });
    }

    /**
     * Collects device details on API 23 and above and does nothing on older versions. The helper
     * calls must run before setjson, which copies the fields as they are at that moment. Below API
     * 29 it also reads the IMEIs.
     */
    private void getPhoneDetails() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // getimei runs only below API 29 (Q); on newer versions imeiNumber1 and imeiNumber2
            // stay null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                getimei();
            }
            getMacAddr();
            getOS();
            getModel();
            getaid();
            getcname();
            getIp();
            setjson();

            Log.i("TAG", "SERIAL: " + Build.SERIAL);
            Log.i("TAG", "MODEL: " + Build.MODEL);
            Log.i("TAG", "ID: " + Build.ID);
            Log.i("TAG", "brand: " + Build.BRAND);
            Log.i("TAG", "type: " + Build.TYPE);
            Log.i("TAG", "user: " + Build.USER);
            Log.i("TAG", "BASE: " + Build.VERSION_CODES.BASE);
            Log.i("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
            Log.i("TAG", "SDK  " + Build.VERSION.SDK);
            Log.i("TAG", "BOARD: " + Build.BOARD);
            Log.i("TAG", "BRAND " + Build.BRAND);
            Log.i("TAG", "HOST " + Build.HOST);
            Log.i("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
            Log.i("TAG", "Version Code: " + Build.VERSION.RELEASE);
            Log.i("TAG", "Version Code: " + Utils.getMACAddress("wlan0"));
            Log.i("TAG", "Version Code: " + Utils.getIPAddress(true));

            // totalMem is the device's total memory in bytes as reported by ActivityManager.
            ActivityManager actManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            long totalMemory = memInfo.totalMem;

            Log.i("TAG", "SDK  " + totalMemory);

            // Output of "cat /proc/cpuinfo" is read in 1024-byte chunks into cpuInfo. cpuInfo is
            // never reset, so it keeps growing if this method runs again.
            byteArry = new byte[1024];
            try {
                processBuilder = new ProcessBuilder(DATA);
                process = processBuilder.start();

                // Only standard output is read; the process's error stream is not consumed.
                inputStream = process.getInputStream();

                int read;
                // read returns -1 at end of stream; a chunk shorter than 1024 bytes is cut to its
                // length so stale bytes from a previous read are not appended.
                while ((read = inputStream.read(byteArry)) != -1) {

                    cpuInfo = cpuInfo + new String(byteArry, 0, read);

                }

                inputStream.close();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Log.i("TAG", "SDK  " + cpuInfo);
        }
    }

    /**
     * Makes new JSON objects on each call, so an earlier deviceJson is replaced, not merged.
     */
    private void setjson() {

        deviceJson = new JsonObject();
        androidDetails = new JsonObject();
        androidDetails.addProperty("ip_addr", ip);
        androidDetails.addProperty("mac_addr", macAddress);
        androidDetails.addProperty("imei_no1", imeiNumber1);
        androidDetails.addProperty("imei_no2", imeiNumber2);
        androidDetails.addProperty("os_version", os);
        androidDetails.addProperty("model", model);
        androidDetails.addProperty("android_id", android_id);
        androidDetails.addProperty("sim_count", simCount);
        androidDetails.addProperty("sim_name", carrierName);
        // myId is not assigned in this class, so this property takes whatever value the field
        // holds.
        androidDetails.addProperty("u_id", myId);
        deviceJson.add("android_details", androidDetails);
        Log.i("**", deviceJson + "");

    }

    /**
     * Sends the collected fields with the "get_android_details" action. The IMEIs become "NA" only
     * when both are null; if one slot returned a value, the other is sent as it is.
     */
    private void setPhoneDetails() {
        if (imeiNumber1 == null && imeiNumber2 == null) {
            imeiNumber1 = "NA";
            imeiNumber2 = "NA";

        }
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .mobile_details("get_android_details", device_type, api_version, user_id, ip, macAddress, imeiNumber1, imeiNumber2, os, model, android_id, simCount, carrierName, myId, cookie)
                .enqueue(new Callback<MobileDetails>() {
                    @Override
                    public void onResponse(Call<MobileDetails> call, Response<MobileDetails> response) {
                        // The body is read but nothing is done with it, and onFailure is empty, so
                        // a failed send changes no state.
                        MobileDetails movieResponse = response.body();

                    }

                    @Override
                    public void onFailure(Call<MobileDetails> call, Throwable t) {

                    }
                });
    }

    private void getIp() {
        // Stores whatever Utils.getIPAddress(true) returns; this class does not check the value.
        ip = Utils.getIPAddress(true);
    }

    @SuppressLint("HardwareIds")
    private void getimei() {
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method returns before reading anything, so both IMEI fields
        // keep their previous values.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Slots are indexed from 0, so 0 and 1 are the first and second SIM slots.
        imeiNumber1 = telephonyManager.getDeviceId(0);
        imeiNumber2 = telephonyManager.getDeviceId(1);
        Log.e("imei", imeiNumber1 + "-" + imeiNumber2);
    }

    /**
     * Stores the network operator name in carrierName. Called from getPhoneDetails, which already
     * requires API 23, so the version check inside always passes on that path.
     */
    private void getcname() {
        TelephonyManager tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = tel.getNetworkOperatorName();
        carrierName = networkOperator;
        Log.e("name", carrierName);
        TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.e("OmSai ", "Single or Dula Sim " + tMgr.getPhoneCount());
            // getPhoneCount gives the number of SIM slots, for example "2" on a dual-SIM phone.
            // simCount stays null below API 23.
            simCount = String.valueOf(tMgr.getPhoneCount());
        }
    }

    private void getaid() {
        // ANDROID_ID is a per-device string from the secure settings table.
        android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("androidId", android_id);
    }

    private void getModel() {
        // Build.MODEL is the device model string set by the manufacturer.
        model = Build.MODEL;
        Log.e("model", model);
    }

    private void getOS() {
        // RELEASE is the user-visible Android version, such as "11".
        os = android.os.Build.VERSION.RELEASE;
        Log.e("OS", os);
    }

    /**
     * Looks only at the interface named wlan0. Each byte becomes two upper-case hex digits plus a
     * colon, and the last colon is removed, so bytes 0x0A, 0x1B give "0A:1B". The return value is
     * not used by the caller, so the macAddress field, set inside the loop and trimmed after it, is
     * what other code reads. A missing interface, null hardware address or any exception returns ""
     * and leaves macAddress as it was.
     */
    private String getMacAddr() {
        // Returned when no interface is named wlan0 or when enumeration throws.
        String address = "";
        try {
            // Collections.list copies the Enumeration into a List so it can be walked with a
            // for-each loop.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : all) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder builder = new StringBuilder();
                    for (byte b : macBytes) {
                        builder.append(String.format("%02X:", b));
                        macAddress = String.valueOf(builder);
                    }

                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                        macAddress = builder.toString();

                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
        }
        return address;
    }

    /**
     * Restarts the four loaders that feed the visible content; each starts its own request, so one
     * swipe sends three "get_movie" calls and one user-details call.
     */
    private void refresh() {
        loadPoster();
        loadPromotion();
        loadContent();
        getContinueWatching();
    }

    /**
     * Requests "get_user_details" with the cookie and user id, then shows or hides the
     * continue-watching section depending on whether the returned list has items.
     */
    private void getContinueWatching() {
        ServiceConnectionNewURL.getClient().create(ApiHolder.class).getUserDetails(device_type,api_version,"get_user_details",cookie,user_id)
                .enqueue(new Callback<ResetResponse>() {
                    @Override
                    public void onResponse(Call<ResetResponse> call, Response<ResetResponse> response) {
                        // A response without a body is ignored. The result code is compared as
                        // text, not as a number.
                        if (response.body() == null) {
                            return;
                        }
                        // equalsIgnoreCase here, unlike the case-sensitive equals in loadContent,
                        // though for "200" the two give the same result.
                        if(response.body().getResult_code().equalsIgnoreCase("200")){
                            Log.e(TAG, "onResponse: "+ response.body() );
                            ResetResponse resetResponse = response.body();
                            continue_watching = resetResponse.getContinue_watching();
                            // For example, three items show the section with three cards; zero
                            // items hide it again, which also clears a section shown by an earlier
                            // load.
                            if(continue_watching.size()>0){
                                rl_continue_watching.setVisibility(View.VISIBLE);
                                rvContinueWatchingManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                                rvContinueWatching.setLayoutManager(rvContinueWatchingManager);
                                continueWatchingAdapter = new ContinueWatchingAdapter(continue_watching, getContext());
                                rvContinueWatching.setAdapter(continueWatchingAdapter);
                                continueWatchingAdapter.notifyDataSetChanged();
                            }else {
                                rl_continue_watching.setVisibility(View.GONE);
                            }
                        }else {
                            // Any code other than "200" shows the server's message as a short
                            // toast.
                            Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // A network failure leaves the section as it was.
                    @Override
                    public void onFailure(Call<ResetResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Sends its own "get_movie" request and feeds the promotion list into carouselView1 and
     * carouselView2. The spinner is cleared on every path: no body, success, not success and
     * failure.
     */
    private void loadPromotion() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .movieList("get_movie", device_type, api_version, cookie)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                        MovieResponse movieResponse = response.body();
                        if (movieResponse == null) {
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        // Kept in the field even when is_success is not "true".
                        promotionDetails = movieResponse.getPromotionDetails();
                        // is_success is compared as the text "true", so any other value, including
                        // "True", takes the else branch.
                        if (response.body().getIs_success().equals("true")) {
                            try {
                                ArrayList<PosterDetail> mPromotionArrayList = response.body().getPromotionDetails();
                                // The carousel calls this listener once per page with its index,
                                // so position runs from 0 to size minus 1 and picks the matching
                                // promotion image.
                                carouselView1.setImageListener((position, imageView) -> {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    ImageUtils.glideImage(imageView, mPromotionArrayList.get(position).getImage_url());

                                });

                                // With four promotions the carousel has four pages, indexes 0 to
                                // 3.
                                carouselView1.setPageCount(mPromotionArrayList.size());
                                carouselView2.setImageListener((position, imageView) -> {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    ImageUtils.glideImage(imageView, mPromotionArrayList.get(position).getImage_url());

                                });

                                carouselView2.setPageCount(mPromotionArrayList.size());
                                try {
                                    // 5 * 1000 is 5000 milliseconds, so the slides advance every
                                    // five seconds.
                                    carouselView1.setSlideInterval(5 * 1000);
                                    carouselView2.setSlideInterval(5 * 1000);
                                } catch (Exception ignored) {
                                }
                                carouselView1.setVisibility(View.VISIBLE);
                                carouselView2.setVisibility(View.VISIBLE);
                            }catch (Exception e){
                                carouselView1.setVisibility(View.GONE);
                                carouselView2.setVisibility(View.GONE);
                            }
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

    /**
     * Sends its own "get_movie" request and binds every list from the body to its row, each with a
     * new LayoutManager and adapter. Lists are copied to fields before the result code is checked,
     * so a body with a code other than "200" still replaces the fields without updating the rows.
     */
    private void loadContent() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .movieList("get_movie", device_type, api_version, cookie)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                        if (response.body() == null) {
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        // Set before the result code check, so even a non-"200" body becomes the
                        // shared static response.
                        mMovieResponse = response.body();
                        MovieResponse movieResponse = response.body();
                        originalsDetails = movieResponse.getOriginalsDetails();
                        recentlyAdded = movieResponse.getRecent_added();
                        webDetails = movieResponse.getWebDetails();
                        shortDetails = movieResponse.getShortDetails();
                        video_songs = movieResponse.getVideo_songs();
                        bollywoodDetails = movieResponse.getFeature_films();
                        payperView = movieResponse.getPay_per_view();
                        trending = movieResponse.getTrending();
                        payperviewTrailer = movieResponse.getPay_per_view_trailer();
                        handPicked = movieResponse.getHand_picked();
                        blockbuster = movieResponse.getBlock_buster();
                        tamilDetails = movieResponse.getTamilDetails();
                        garhwal = movieResponse.getGarhwal();
                        loveSongsDetails = movieResponse.getLove_songs();
                        marathiDetails = movieResponse.getMarathi();
                        mostWatchedDetails = movieResponse.getMost_watched();
                        besthindiSongsDetails = movieResponse.getBest_hindi_song();
                        popularDetails = movieResponse.getPopular();
                        nollywoodDetails = movieResponse.getNollywood();
                        englishDetails = movieResponse.getEnglish();
                        teluguDetails = movieResponse.getTelugu();

                        // Case-sensitive text comparison with "200"; any other code only stops the
                        // spinner.
                        if (response.body().getResult_code().equals("200")) {

                            // A new manager is needed for each binding because a LayoutManager can
                            // belong to only one RecyclerView at a time.
                            rvOriginalsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvOriginals.setLayoutManager(rvOriginalsManager);
                            originalAdapter = new OriginalsAdapterDashboard(originalsDetails, getContext());
                            rvOriginals.setAdapter(originalAdapter);
                            originalAdapter.notifyDataSetChanged();

                            rvRecentlyAddedManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvRecentlyAdded.setLayoutManager(rvRecentlyAddedManager);
                            // Each GenreLanguageDetails row gets its own adapter instance, even
                            // though they share this one field.
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(recentlyAdded, getContext());
                            rvRecentlyAdded.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvpayperviewManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvpayperview.setLayoutManager(rvpayperviewManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(payperView, getContext());
                            rvpayperview.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvtrailerpayperviewManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvtrailerpayperview.setLayoutManager(rvtrailerpayperviewManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(payperviewTrailer, getContext());
                            rvtrailerpayperview.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvtrendingManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvtrending.setLayoutManager(rvtrendingManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(trending, getContext());
                            rvtrending.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvwebSeriesManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvwebSeries.setLayoutManager(rvwebSeriesManager);
                            webSeriesAdapter = new WebSeriesAdapterDashboard(webDetails, getContext());
                            rvwebSeries.setAdapter(webSeriesAdapter);
                            webSeriesAdapter.notifyDataSetChanged();

                            rvhandPickedManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvhandPicked.setLayoutManager(rvhandPickedManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(handPicked, getContext());
                            rvhandPicked.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvblockbusterManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvblockbuster.setLayoutManager(rvblockbusterManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(blockbuster, getContext());
                            rvblockbuster.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvShortFilmsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvShortFilms.setLayoutManager(rvShortFilmsManager);
                            shortFilmAdapter = new ShortFilmAdapter(shortDetails, getContext());
                            rvShortFilms.setAdapter(shortFilmAdapter);
                            shortFilmAdapter.notifyDataSetChanged();

                            rvVideoSongsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvVideoSongs.setLayoutManager(rvVideoSongsManager);
                            videoSongAdapter = new VideoSongAdapterDashboard(video_songs, getContext());
                            rvVideoSongs.setAdapter(videoSongAdapter);
                            videoSongAdapter.notifyDataSetChanged();

                            rvfeatureFilmManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvfeatureFilm.setLayoutManager(rvfeatureFilmManager);
                            bollywoodAdapter = new BollywoodAdapter(bollywoodDetails, getContext());
                            rvfeatureFilm.setAdapter(bollywoodAdapter);
                            bollywoodAdapter.notifyDataSetChanged();

                            rvGarhwalManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvGarhwal.setLayoutManager(rvGarhwalManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(garhwal, getContext());
                            rvGarhwal.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvTamilManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvTamil.setLayoutManager(rvTamilManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(tamilDetails, getContext());
                            rvTamil.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvLoveSongsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvLoveSongs.setLayoutManager(rvLoveSongsManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(loveSongsDetails, getContext());
                            rvLoveSongs.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvMarathiManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvMarathi.setLayoutManager(rvMarathiManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(marathiDetails, getContext());
                            rvMarathi.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvMostWatchedManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvMostWatched.setLayoutManager(rvMostWatchedManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(mostWatchedDetails, getContext());
                            rvMostWatched.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvHindiSongsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvHindiSongs.setLayoutManager(rvHindiSongsManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(besthindiSongsDetails, getContext());
                            rvHindiSongs.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvPopularManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvPopular.setLayoutManager(rvPopularManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(popularDetails, getContext());
                            rvPopular.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvNollywoodManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvnollywood.setLayoutManager(rvNollywoodManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(nollywoodDetails, getContext());
                            rvnollywood.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvEnglishManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvEnglish.setLayoutManager(rvEnglishManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(englishDetails, getContext());
                            rvEnglish.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            rvTeluguManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvTelugu.setLayoutManager(rvTeluguManager);
                            genreLanguageDetailsAdapter = new GenreLanguageDetailsAdapter(teluguDetails, getContext());
                            rvTelugu.setAdapter(genreLanguageDetailsAdapter);
                            genreLanguageDetailsAdapter.notifyDataSetChanged();

                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<MovieResponse> call, Throwable t) {
                        // The spinner stops first; the toast is shown only while the fragment is
                        // attached, since getActivity returns null otherwise.
                        refreshLayout.setRefreshing(false);
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends its own "get_movie" request and fills carouselView with the poster list, using the
     * same is_success check and the same five-second slide interval as loadPromotion.
     */
    private void loadPoster() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .movieList("get_movie", device_type, api_version, cookie)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                        MovieResponse movieResponse = response.body();
                        if (movieResponse == null) {
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        posterDetails = movieResponse.getPosterDetails();
                        if (response.body().getIs_success().equals("true")) {
                            try {
                                ArrayList<PosterDetail> mPosterArrayList = response.body().getPosterDetails();
                                carouselView.setImageListener((position, imageView) -> {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    ImageUtils.glideImage(imageView, mPosterArrayList.get(position).getImage_url());

                                });

                                // The page count is set after the listener so the carousel can
                                // request images for each index right away.
                                carouselView.setPageCount(mPosterArrayList.size());
                                try {
                                    carouselView.setSlideInterval(5 * 1000);
                                } catch (Exception ignored) {
                                }
                                carouselView.setVisibility(View.VISIBLE);
                            }catch (Exception e){
                                carouselView.setVisibility(View.GONE);
                            }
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

    /**
     * Rebinds only the web-series row. Binding happens only when the first item's type equals
     * "new", ignoring case; with any other first type nothing is bound and the spinner keeps its
     * current state.
     */
    private void loadContentWebSeries() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .movieList("get_movie", device_type, api_version, cookie)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                        MovieResponse movieResponse = response.body();
                        webDetails = movieResponse.getWebDetails();
                        if (response.body().getIs_success().equals("true")) {
                            if (webDetails.get(0).getType().equalsIgnoreCase("new")) {
                                rvwebSeriesManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                                rvwebSeries.setLayoutManager(rvwebSeriesManager);
                                webSeriesAdapter = new WebSeriesAdapterDashboard(webDetails, getContext());
                                rvwebSeries.setAdapter(webSeriesAdapter);
                                webSeriesAdapter.notifyDataSetChanged();
                                refreshLayout.setRefreshing(false);
                            }

                        } else {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    // A failed request leaves the spinner as it was.
                    @Override
                    public void onFailure(Call<MovieResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * First link of a three-step ad chain: a successful response fills slot one and then calls
     * loadAddContent_2, which in turn calls loadAddContent_3. A null body, a status other than
     * "success" or a network failure stops the chain, so, for example, a failure here leaves slots
     * two and three empty.
     */
    private void loadAddContent(){
        ServiceConnectionNewURL.getClient("https://ads.streamapp.example/api/v1/")
                .create(ApiHolder.class).getAddInformation("320*100").enqueue(new Callback<AddResponse>() {
            @Override
            public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
                AddResponse addResponse = response.body();
                if (addResponse != null && addResponse.getStatus().equals("success")){
                    Log.e(TAG, "AddResponse: "+addResponse.getResult().getImageUrl() );
                    txadd.setVisibility(View.VISIBLE);
                    // R.drawable.default_ads_90 is passed together with the returned image URL.
                    ImageUtils.glideImage(add_oneImageView,response.body().getResult().getImageUrl(), R.drawable.default_ads_90);
                    // The shimmer is hidden only on success; on failure slot one keeps shimmering.
                    shimmercontainer.hideShimmer();
                    // Called here, not from onCreateView, so slot two is requested only after slot
                    // one succeeds.
                    loadAddContent_2();
                }else {
                    Log.e(TAG, "onResponse: "+response.message());
                }
            }

            @Override
            public void onFailure(Call<AddResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Rebinds only the short-films row from a fresh "get_movie" request; the spinner is cleared on
     * both the success and not-success paths but not on failure.
     */
    private void loadShortStories() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .movieList("get_movie", device_type, api_version, cookie)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                        MovieResponse movieResponse = response.body();
                        shortDetails = movieResponse.getShortDetails();
                        if (response.body().getIs_success().equals("true")) {
                            rvShortFilmsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvShortFilms.setLayoutManager(rvShortFilmsManager);
                            shortFilmAdapter = new ShortFilmAdapter(shortDetails, getContext());
                            rvShortFilms.setAdapter(shortFilmAdapter);
                            shortFilmAdapter.notifyDataSetChanged();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<MovieResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Fills the Bhojpuri row, the one row loadContent does not bind, from a fresh "get_movie"
     * request.
     */
    private void loadBhojpuriContent() {
        refreshLayout.setRefreshing(true);
        ServiceConnectionNewURL.getClient()
                .create(ApiHolder.class)
                .movieList("get_movie", device_type, api_version,cookie)
                .enqueue(new Callback<MovieResponse>() {
                    @Override
                    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
                        MovieResponse movieResponse = response.body();
                        bhojpuriDetails = movieResponse.getBhojpuriDetails();
                        if (response.body().getIs_success().equals("true")) {
                            rvBhojpuriManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            rvBhojpuri.setLayoutManager(rvBhojpuriManager);
                            bhojpuriAdapter = new BhojpuriAdapter(bhojpuriDetails, getContext());
                            rvBhojpuri.setAdapter(bhojpuriAdapter);
                            bhojpuriAdapter.notifyDataSetChanged();
                            refreshLayout.setRefreshing(false);
                        } else {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<MovieResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Sets the dialog's layout again on each call and wires its submit label to open this
     * package's store page through a market URI, then dismiss the dialog.
     */
    private void showUpdateDialog() {
        updatedialog.setContentView(R.layout.update_dialog);
        txt_submit = updatedialog.findViewById(R.id.txt_submit);
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fenretia.in")));
                updatedialog.dismiss();
            }
        });
        // windowAnimations is set on the window attributes before show so the animation style
        // applies to this showing.
        updatedialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        updatedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only taps outside are ignored; the back key can still cancel, because setCancelable is
        // not changed.
        updatedialog.setCanceledOnTouchOutside(false);
        updatedialog.show();
    }

    /**
     * Second ad slot: starts its shimmer, asks for "728*90" and on success fills slot two and
     * triggers loadAddContent_3.
     */
    private void loadAddContent_2(){
        shimmercontainer_2.startShimmer();
        ServiceConnectionNewURL.getClient("https://ads.streamapp.example/api/v1/")
                .create(ApiHolder.class).getAddInformation("728*90").enqueue(new Callback<AddResponse>() {
            @Override
            public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
                AddResponse addResponse = response.body();
                if (addResponse != null && addResponse.getStatus().equals("success")){
                    Log.e(TAG, "AddResponse: "+addResponse.getResult().getImageUrl() );
                    txadd_2.setVisibility(View.VISIBLE);
                    ImageUtils.glideImage(add_oneImageView_2,response.body().getResult().getImageUrl(), R.drawable.default_ads_90);

                    shimmercontainer_2.hideShimmer();
                    loadAddContent_3();

                }else {
                    Log.e(TAG, "onResponse: "+response.message());
                }
            }

            @Override
            public void onFailure(Call<AddResponse> call, Throwable t) {
            }
        });
    }
    /**
     * Last link of the ad chain: same request as slot two, but on success it only fills slot three
     * and calls nothing further.
     */
    private void loadAddContent_3(){
        shimmercontainer_3.startShimmer();
        ServiceConnectionNewURL.getClient("https://ads.streamapp.example/api/v1/")
                .create(ApiHolder.class).getAddInformation("728*90").enqueue(new Callback<AddResponse>() {
            @Override
            public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
                AddResponse addResponse = response.body();
                if (addResponse != null && addResponse.getStatus().equals("success")){
                    Log.e(TAG, "AddResponse: "+addResponse.getResult().getImageUrl() );
                    txadd_3.setVisibility(View.VISIBLE);
                    ImageUtils.glideImage(add_oneImageView_3,response.body().getResult().getImageUrl(), R.drawable.default_ads_90);
                    shimmercontainer_3.hideShimmer();
                }else {
                    Log.e(TAG, "onResponse: "+response.message());
                }
            }

            @Override
            public void onFailure(Call<AddResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Background task that reads the version shown on the store details page for this package and,
     * in onPostExecute on the main thread, decides whether to show the update dialog.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                Log.e(TAG, "doInBackground: "+getActivity().getPackageName() );
                // 30000 milliseconds is a 30-second timeout for fetching the page; the page is
                // requested with a fixed desktop user agent and referrer.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "&hl=in")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                // Takes the first element matching this CSS selector and its own text, without
                // text from child elements.
                newVersion = document.select(".hAyfc .htlgb")
                        .first()
                        .ownText();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());

            }


            return newVersion;
        }


        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.d("update", "Current version " + currentVersion + "playstore version " + onlineVersion);
            // A null or empty online version ends here with no dialog.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {

                Log.e("Teja", "onPostExecute: "+Utils.isNewVersionAvailable(currentVersion, onlineVersion));
                // currentVersion is parsed as a float and compared with 3, so "2.5" gives 2.5,
                // which is at most 3, and shows the dialog without consulting the online version.
                if (Float.valueOf(currentVersion) <= 3) {
                    //show dialog
                    Log.e("Teja", "onPostExecute: "+currentVersion);
                    showUpdateDialog();
                } else if (Utils.isNewVersionAvailable(currentVersion, onlineVersion)) {
                    //show dialog
                    showUpdateDialog();
                }
            }


        }
    }
}
