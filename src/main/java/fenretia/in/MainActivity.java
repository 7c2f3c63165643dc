/*
 * Chooses the first screen the user sees. onCreate reads the stored cookie; when there is none it
 * calls getCookie, which stores the cookie the backend returns and then calls start. A network
 * failure instead swaps in the no-internet layout, whose button retries. start opens the dashboard
 * at once unless AppPrefs says this is the first launch; in that case it shows a ViewPager of the
 * slides, with a row of dots marking the current one. openDashboard clears the first-launch flag,
 * so the slides appear only until one path to the dashboard has been taken.
 */
package fenretia.in;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fenretia.in.databinding.ActivityMainBinding;
import fenretia.in.databinding.ActivityNoInternetBinding;
import fenretia.in.storage.AppPrefs;
import fenretia.in.webservice.ServiceConnectionNewURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Gets a guest cookie when none is stored (the no-internet screen, with Retry, while the
 * backend can't be reached), shows the intro slides on the first launch, then opens DashBoardActivity.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * The slides in order; the pager count, the dots and the Next button's last-page test all use
     * this length.
     */
    private final int[] layouts = {R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3,
            R.layout.welcome_slide4, R.layout.welcome_slide5};
    ActivityMainBinding binding;
    AppPrefs appPrefs;
    SharedPreferences sharedprefs;
    SharedPreferences.Editor editor;
    String api_version, device_type, cookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() returned: " + true);
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(this);
        sharedprefs = getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        cookie = sharedprefs.getString("cookie", "");

        // Any non-empty cookie, however old, skips the request.
        if (cookie.equals("")) {
            getCookie();
        } else {
            start();
        }
    }

    // The cookie is asked for once; every screen then reads it from "login_user_pass".
    private void getCookie() {
        Call<CookieDetails> call = ServiceConnectionNewURL.getClient().create(ApiHolder.class)
                .get_cookie("get_cookie", device_type, api_version, Utils.getIPAddress(true));
        call.enqueue(new Callback<CookieDetails>() {
            @Override
            public void onResponse(Call<CookieDetails> call, Response<CookieDetails> response) {
                // The cookie is taken from the first entry of the returned user data. start runs
                // even when the body is null or unsuccessful, so the app opens without a cookie
                // and the next launch asks again.
                if (response.body() != null && response.body().getIs_success().equals("true")) {
                    editor.putString("cookie", response.body().getUserDataDetails().get(0).getCookie());
                    editor.commit();
                }
                start();
            }

            @Override
            public void onFailure(Call<CookieDetails> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
                // Each failure inflates a fresh no-internet layout and replaces the content view;
                // its button calls getCookie again.
                ActivityNoInternetBinding noInternet = ActivityNoInternetBinding.inflate(getLayoutInflater());
                setContentView(noInternet.getRoot());
                noInternet.angryBtn.setOnClickListener(v -> getCookie());
            }
        });
    }

    private void start() {
        if (!appPrefs.isFirstLaunch()) {
            openDashboard();
            return;
        }
        // The binding is inflated only on this first-launch path, and addDots and the listeners
        // below rely on it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new PagerAdapter() {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // instantiateItem must add the view to the container itself and return it, so that
                // isViewFromObject can match the page by identity.
                View view = getLayoutInflater().inflate(layouts[position], container, false);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return layouts.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addDots(position);
            }
        });
        addDots(0);
        binding.btnSkip.setOnClickListener(v -> openDashboard());
        binding.btnNext.setOnClickListener(v -> {
            // Example: on the last slide, index 4, next is 5, which equals layouts.length, so Next
            // opens the dashboard instead of paging.
            int next = binding.viewPager.getCurrentItem() + 1;
            if (next < layouts.length) {
                binding.viewPager.setCurrentItem(next);
            } else {
                openDashboard();
            }
        });
    }

    private void addDots(int current) {
        // All dots are rebuilt on each page change; with current 2, the third of five bullets is
        // white and the rest are gray.
        binding.layoutDots.removeAllViews();
        for (int i = 0; i < layouts.length; i++) {
            TextView dot = new TextView(this);
            dot.setText("\u2022");
            dot.setTextSize(35);
            dot.setTextColor(i == current ? Color.WHITE : Color.GRAY);
            binding.layoutDots.addView(dot);
        }
    }

    private void openDashboard() {
        // Skip and Next on the last slide both end here, so either one ends the slides for good;
        // finish removes the launcher from the back stack.
        appPrefs.setisFirstLaunch(false);
        startActivity(new Intent(MainActivity.this, DashBoardActivity.class));
        finish();
    }
}
