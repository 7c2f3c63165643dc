/*
 * Builds the dashboard's tabbed area. onCreateView inflates dashboard_fragment, fills its
 * ViewPager with nine category fragments through setupViewPager and links the TabLayout so that
 * each page gets a titled tab. It then loads the stored login values (email, name, phone, cookie,
 * user id and coin status) from the login_user_pass preferences into fields. The pager adapter
 * comes from DashBoardActivity; the nested ViewPagerAdapter here has the same shape, with two
 * parallel lists of fragments and titles kept aligned by addFragment.
 */
package fenretia.in;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import fenretia.in.storage.AppPrefs;
import fenretia.in.telugu.TeluguFragment;

public class DashboardFragment extends Fragment {
    TextView tvName;
    FrameLayout frame;
    View view;
    LinearLayout linearLayout;
    TextView txtclose;

    TextView txt_cancel;
    public static String FACEBOOK_PAGE_ID = "ExampleStreamingPage";
    public static String FACEBOOK_URL = "https://www.facebook.com/ExampleStreamingPage/";
    BottomNavigationView bottomNavigationView;
    FragmentTransaction ft;
    AppPrefs appPrefs;
    Button signin;
    SharedPreferences sharedprefs;
    TextView txt_submit;
    TextView txcounterTextView;
    SharedPreferences.Editor editor;
    LottieAnimationView animationView;
    String api_version;
    String device_type;
    TextView textCartItemCount;

    String mobileNo, cookie, name, userName, user_id, intent_view = "", coinStatus;
    TextView textViewGetCoin;
    TextView text_coin;
    FragmentManager fm;
    LinearLayout framelay;
    String movie_id, campaign_id, production_id;
    private PendingIntent pendingIntent;
    TextView facebook, twitter, instagram, youtube;
    private String currentVersion;
    FloatingActionButton panic_fab;
    /**
     * Static, so each onCreateView replaces the views shared by every instance of this class.
     */
    static ViewPager viewPager;
    static TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dashboard_fragment, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Without a viewpager in the layout, no adapter or tabs are set up, but the preferences
        // below are still read.
        if (viewPager != null) {
            setupViewPager(viewPager);
            // Creates one tab per page, titled by getPageTitle, and keeps the selected tab and the
            // shown page in step.
            tabLayout.setupWithViewPager(viewPager);
        }
        api_version = getResources().getString(R.string.api_version);
        device_type = getResources().getString(R.string.device_type);
        appPrefs = new AppPrefs(getActivity());
        // Missing keys read as "".
        sharedprefs = getActivity().getSharedPreferences("login_user_pass", Context.MODE_PRIVATE);
        editor = sharedprefs.edit();
        userName = sharedprefs.getString("emailid", "");
        name = sharedprefs.getString("Nme", "");
        mobileNo = sharedprefs.getString("phone", "");
        cookie = sharedprefs.getString("cookie", "");
        user_id = sharedprefs.getString("userId", "");
        coinStatus = sharedprefs.getString("coinStatus", "");
        return view;
    }

    //for tabs
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's. Tabs appear in the order of the addFragment calls, so inserting a call
        // shifts the index of every later page.
        DashBoardActivity.ViewPagerAdapter viewPagerAdapter = new DashBoardActivity.ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(new Home(), "Home");
        viewPagerAdapter.addFragment(new Movies(), "Movies");
        viewPagerAdapter.addFragment(new WebSeries(), "Web Series");
        viewPagerAdapter.addFragment(new PayPerView(), "Pay Per View");
        viewPagerAdapter.addFragment(new Originals(), "Originals");
        viewPagerAdapter.addFragment(new ShortFilms(), "ShortFilms");
        viewPagerAdapter.addFragment(new VideoSongs(), "Video Songs");
        viewPagerAdapter.addFragment(new Nollywood(), "Nollywood");
        viewPagerAdapter.addFragment(new TeluguFragment(), "Telugu");
        viewPager.setAdapter(viewPagerAdapter);

    }

    /**
     * Pages are held in mFragmentList and their titles in mFragmentTitleList at the same index;
     * addFragment is the only way to fill them, which keeps the two lists the same length.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in advance rather than creating one; an index at or past
            // the number of added fragments throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
