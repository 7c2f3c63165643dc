/*
 * Covers browsing against the in-process backend, with frames paused so that every wait goes
 * through settle. row waits for a list item that shows a text. open clicks a view inside that item
 * and returns the intent the screen started, and assertOpens checks that intent's target class and
 * MovieId extra. Most tests start at a fresh dashboard, and links are resolved through the package
 * manager as the system would resolve them.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import fenretia.in.constant.Constant;
import fenretia.in.telugu.TeluguSeeAll;

/** Browsing: home shelves, category tabs, see-all lists, search, upcoming titles, trailers, shared links. */
public class BrowseTest extends CatalogueTestCase {

    @Test
    public void homeShowsShelvesPostersBannersAndContinueWatching() throws Exception {
        signIn();
        // Records a watch entry for title 105 directly through the API and waits for the call to
        // finish, so the dashboard opened next lists it under Continue Watching.
        api().insert_movie_second("105", "1", "1200", "15").execute();
        DashBoardActivity dashboard = dashboard();
        row(() -> dashboard.findViewById(R.id.rvContinueWatching), "Lagos Nights");
        settle(() -> dashboard.findViewById(R.id.add_three).findViewById(R.id.tx_add).isShown());
        row(() -> dashboard.findViewById(R.id.rvoriginals), "Station Five");
        // The Telugu shelf must hold its own title and not one that appears in another row, so a
        // shelf fed from the wrong list fails here.
        assertTrue(shows(dashboard.findViewById(R.id.telugu), "Godavari Tales"));
        assertFalse(shows(dashboard.findViewById(R.id.telugu), "Lagos Nights"));
        ViewGroup posters = dashboard.findViewById(R.id.carouselView);
        // The carousel's first child is its ViewPager, whose adapter holds one page per poster:
        // two here.
        assertEquals(2, ((ViewPager) posters.getChildAt(0)).getAdapter().getCount());
        // Pictures come from the backend's own host.
        String poster = Home.mMovieResponse.getPosterDetails().get(0).getImage_url();
        assertEquals("http://localhost:" + backend.port() + "/img/poster-102.jpg", poster);
        // Fetching the poster from the backend checks that the URL is actually served, not only
        // that it is well formed.
        assertEquals("image/png", new URL(poster).openConnection().getContentType());
    }

    @Test
    public void titleOpensThePageOfItsVideoTypeAndPaymentMode() {
        DashBoardActivity dashboard = dashboard();
        Supplier<View> trending = () -> dashboard.findViewById(R.id.rvtrending);
        // The four titles cover free and paid movies and free and paid web series, and each must
        // open a different page class.
        assertOpens(InfoPageFree.class, "101", open(dashboard, trending, "The Long Road", R.id.ivImage));
        assertOpens(InfoPage.class, "102", open(dashboard, trending, "Midnight Ledger", R.id.ivImage));
        assertOpens(InfoPageWebSeriesFree.class, "202", open(dashboard, trending, "Campus Diaries", R.id.ivImage));
        assertOpens(InfoPageWebSeries.class, "201",
                open(dashboard, () -> dashboard.findViewById(R.id.rvwebSeries), "Station Five", R.id.ivImage));
    }

    @Test
    public void categoryTabsShowTheirShelves() {
        DashBoardActivity dashboard = dashboard();
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        String[] titles = {"The Long Road", "Station Five", "City Lights", "Paper Boats", "Paper Boats", "River Song",
                "Lagos Nights", "Godavari Tales"};
        for (int i = 0; i < titles.length; i++) {
            // Tab 0 is skipped, so title i belongs to tab i + 1. The fragment's view is read
            // through tab::getView on each round, because it stays null until the selected page is
            // laid out.
            Fragment tab = ((DashBoardActivity.ViewPagerAdapter) pager.getAdapter()).getItem(i + 1);
            tabs.getTabAt(i + 1).select();
            row(tab::getView, titles[i]);
        }
        // Tab 8 is the last tab checked above, the one whose shelf holds Godavari Tales.
        assertEquals("Telugu", tabs.getTabAt(8).getText());
    }

    @Test
    public void seeAllListsOpenFromHome() {
        DashBoardActivity dashboard = dashboard();
        row(() -> dashboard.findViewById(R.id.rvtrending), "The Long Road");
        Object[][] lists = {{R.id.originalSeeAll, OriginalSeeAllActivity.class, "Paper Boats"},
                {R.id.webSeriesSeeAll, WebSeriesSeeAllActivity.class, "Campus Diaries"},
                {R.id.featureFilmSeeAll, FeatureFilmSeeAll.class, "Midnight Ledger"},
                {R.id.shortFilmSeeAll, ShortFilmsSeeAll.class, "Paper Boats"},
                {R.id.videoSongsSeeAll, VideoSongsSeeAll.class, "River Song"},
                {R.id.nollywoodSeeAll, NollywoodSeeAll.class, "Lagos Nights"},
                {R.id.teluguseeall, TeluguSeeAll.class, "Godavari Tales"},
                {R.id.englishSeeAll, EnglishSeeAll.class, "City Lights"}};
        for (Object[] list : lists) {
            dashboard.findViewById((Integer) list[0]).performClick();
            Intent intent = nextStarted(dashboard);
            assertEquals(((Class<?>) list[1]).getName(), intent.getComponent().getClassName());
            // The recorded intent is started as a new activity, and the whole window is searched
            // because each see-all screen lays out its list differently.
            row(start((Class<? extends Activity>) list[1], intent).getWindow().getDecorView(), (String) list[2]);
        }
    }

    @Test
    public void searchFindsTitlesAndAnEmptySearchFindsNone() {
        DashBoardActivity dashboard = dashboard();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_search, 0);
        Search search = start(Search.class, nextStarted(dashboard));
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.etSearch)).setText("ledger");
        search.findViewById(R.id.go).performClick();
        assertOpens(InfoPage.class, "102", open(search, () -> root, "Midnight Ledger", R.id.llayout));

        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        search.findViewById(R.id.go).performClick();
        settle(() -> shows(root, "No content available"));
        assertFalse(search.findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void upcomingTitlesListAndPreviewPlays() {
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.nav_upcoming).performClick();
        // The upcoming tab is fragments[1]. Its view is read on each round because it exists only
        // after the tab is shown.
        Supplier<View> upcoming = () -> dashboard.fragments[1].getView();
        row(upcoming, "The Last Over");
        // row returns the item view, so shows then checks the label inside that one item, not
        // anywhere on the screen.
        assertTrue(shows(row(upcoming, "Monsoon Letters"), "Pay per View"));
        assertTrue(shows(row(upcoming, "Monsoon Letters"), "Drama | Hindi | 13+"));
        assertTrue(shows(row(upcoming, "The Last Over"), "Coming Soon"));

        Intent preview = open(dashboard, upcoming, "Monsoon Letters", R.id.lay_upcoming);
        // The preview URL is the upcoming base constant plus the title's own path and master
        // playlist.
        assertEquals(Constant.BASE_URL_UP_COMMING_FILM + "u301/master.m3u8", playing(start(UpcomingVideo.class, preview)));
    }

    @Test
    public void searchSeeAllListsAndUpcomingStopTheirSpinnerOnAServerError() throws Exception {
        // From here on every request is answered 404, and each screen must end with its refresh
        // spinner stopped.
        HttpServer errors = errorServer();
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.nav_upcoming).performClick();
        settle(() -> shows(dashboard.fragments[1].getView(), "No content available"));
        Search search = start(Search.class, new Intent(context, Search.class));
        ((EditText) search.findViewById(R.id.etSearch)).setText("ledger");
        search.findViewById(R.id.go).performClick();
        settle(() -> shows(search.getWindow().getDecorView(), "No content available"));
        List<View> lists = new ArrayList<>(List.of(dashboard.fragments[1].getView(), search.getWindow().getDecorView()));
        for (Class<? extends Activity> seeAll : List.of(EnglishSeeAll.class, NollywoodSeeAll.class,
                ShortFilmsSeeAll.class, VideoSongsSeeAll.class, WebSeriesSeeAllActivity.class, TeluguSeeAll.class)) {
            lists.add(start(seeAll, new Intent(context, seeAll)).getWindow().getDecorView());
        }
        // Each screen's SwipeRefreshLayout must stop refreshing after the failed load, whatever
        // message the screen shows.
        for (View list : lists) {
            settle(() -> !((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing());
        }
        // Waits until no call is running and the main looper is idle, so no reply is still in
        // flight when the error server stops.
        replied();
        errors.stop(0);
    }

    @Test
    public void trailerPlaysTheUrlTheServerGives() {
        InfoPage page = start(InfoPage.class, new Intent(context, InfoPage.class).putExtra("MovieId", "102"));
        settle(() -> shows(page.findViewById(R.id.tvName), "Midnight Ledger"));
        page.findViewById(R.id.trailer).performClick();
        // The trailer URL must be the one the server returned for this title, passed unchanged to
        // the player.
        assertEquals("https://data.streamapp.example/video/trailer/v102/master.m3u8",
                playing(start(UpcomingVideo.class, nextStarted(page))));
    }

    @Test
    public void sharedTitleLinkOpensTheTitle() {
        InfoPage page = start(InfoPage.class, new Intent(context, InfoPage.class).putExtra("MovieId", "102"));
        settle(() -> shows(page.findViewById(R.id.tvName), "Midnight Ledger"));
        page.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the actual send intent travels inside it as EXTRA_INTENT.
        Intent send = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Midnight Ledger\n"));

        // The shared text ends with the link after its last newline, and the package manager must
        // route that link to InfoPage.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.lastIndexOf('\n') + 1)));
        assertEquals(InfoPage.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        InfoPage opened = start(InfoPage.class, link);
        settle(() -> shows(opened.findViewById(R.id.tvName), "Midnight Ledger"));
    }

    @Test
    public void linksOfEveryPageRouteToThePageOfTheirKind() {
        // w carries the title id, and t with pt choose the page: t=ip with pt=0 routes to
        // InfoPageFree, t=ipws with pt=1 to InfoPageWebSeries, and t=ipws with pt=0 to
        // InfoPageWebSeriesFree.
        String[][] links = {{"https://streaming.example/app?w=101&t=ip&pt=0", InfoPageFree.class.getName()},
                {"https://streamapp.example/app?w=201&t=ipws&pt=1", InfoPageWebSeries.class.getName()},
                {"https://streaming.example/app?w=202&t=ipws&pt=0", InfoPageWebSeriesFree.class.getName()}};
        for (String[] link : links) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link[0]));
            assertEquals(InfoPage.class.getName(), context.getPackageManager().resolveActivity(view, 0).activityInfo.name);
            InfoPage page = start(InfoPage.class, view);
            Intent next = nextStarted(page);
            assertEquals(link[1], next.getComponent().getClassName());
            assertEquals(Uri.parse(link[0]).getQueryParameter("w"), next.getStringExtra("MovieId"));
            // InfoPage only forwards these links: it starts the matching page and finishes itself.
            assertTrue(page.isFinishing());
        }
    }

    /**
     * Reads the URI of the player's current media item. Before the player is attached this throws,
     * so callers start the video first.
     */
    private static String playing(UpcomingVideo video) {
        StyledPlayerView player = video.findViewById(R.id.playerView);
        return player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }
}
