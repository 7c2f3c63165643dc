/*
 * Covers the user's lists against the test backend: wishlist, downloads, the purchased movie shelf
 * and continue watching, plus how the list screens behave on a server error. Tests seed a list
 * through api() with the signed-in cookie. They then open it as a dashboard tab, read through
 * fragments at index 2, 3 or 4, or as its own activity. Rows are found by title and removed
 * through their ic_delete view, and removals are checked on screen and, in some tests, against the
 * backend.
 */
package fenretia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import com.sun.net.httpserver.HttpServer;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import fenretia.in.webservice.ServiceConnectionNewURL;


/** My lists: wishlist, downloads list, movie shelf and continue watching. */
public class ListsTest extends CatalogueTestCase {

    @Test
    public void titlePageAddsToMyWishlistShownOnGoingBackToTheTab() {
        signIn();
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.nav_wishlist).performClick();
        // A Supplier, so each read gets the tab's current view rather than one taken before the
        // list loaded.
        Supplier<View> list = () -> dashboard.fragments[2].getView();
        // The wishlist starts empty.
        settle(() -> shows(list.get(), "No content available"));
        // The test leaves the tab and comes back after adding, and the new title shows on that
        // return.
        dashboard.findViewById(R.id.nav_home).performClick();
        InfoPage page = start(InfoPage.class, new Intent(context, InfoPage.class).putExtra("MovieId", "102"));
        page.findViewById(R.id.wishList).performClick();
        settle(() -> "Added to your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        dashboard.findViewById(R.id.nav_wishlist).performClick();
        row(list, "Midnight Ledger");
        assertFalse(shows(list.get(), "No content available"));
    }

    @Test
    public void wishlistShowsMyTitlesRemovesThemAndSaysWhenEmpty() throws Exception {
        signIn();
        api().addWishList("wish_list_add", "", "", "102", "1", cookie()).execute();
        api().addWishList("wish_list_add", "", "", "201", "1", cookie()).execute();
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.nav_wishlist).performClick();
        Supplier<View> list = () -> dashboard.fragments[2].getView();
        // The series row, 201, opens InfoPageWebSeries.
        assertOpens(InfoPageWebSeries.class, "201", open(dashboard, list, "Station Five", R.id.llayout));
        row(list, "Midnight Ledger").findViewById(R.id.ic_delete).performClick();
        settle(() -> !shows(list.get(), "Midnight Ledger"));
        row(list, "Station Five").findViewById(R.id.ic_delete).performClick();
        // Removing the last title brings back the empty message.
        settle(() -> shows(list.get(), "No content available"));
    }

    @Test
    public void titlePageAddsToMyDownloads() throws Exception {
        signIn();
        InfoPage page = start(InfoPage.class, new Intent(context, InfoPage.class).putExtra("MovieId", "102"));
        page.findViewById(R.id.download).performClick();
        settle(() -> "Added to your downloads".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's downloads list now starts with movie 102.
        assertEquals("102", api().downloadList("download_list_movie", "", "", "1", cookie()).execute().body()
                .getDownloadDetails().get(0).getV_id());
    }

    @Test
    public void downloadsListShowsMyTitlesAndRemovesThem() throws Exception {
        signIn();
        api().addDownloadList("download_list_add", "", "", "101", "1", cookie()).execute();
        api().addDownloadList("download_list_add", "", "", "202", "1", cookie()).execute();
        DashBoardActivity dashboard = dashboard();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        DownloadActivity downloads = start(DownloadActivity.class, nextStarted(dashboard));
        View root = downloads.getWindow().getDecorView();
        assertOpens(InfoPageFree.class, "101", open(downloads, () -> root, "The Long Road", R.id.llayout));
        row(root, "The Long Road").findViewById(R.id.ic_delete).performClick();
        settle(() -> !shows(root, "The Long Road"));

        // The tab version of the downloads list at fragments index 3 still holds Campus Diaries,
        // the other seeded title.
        dashboard.findViewById(R.id.nav_download_list).performClick();
        Supplier<View> list = () -> dashboard.fragments[3].getView();
        row(list, "Campus Diaries").findViewById(R.id.ic_delete).performClick();
        settle(() -> shows(list.get(), "No content available"));
    }

    @Test
    public void movieShelfShowsWhatIBoughtAndRemovesIt() throws Exception {
        signIn();
        // Pays for movie 102 from the wallet so that it is on the shelf.
        api().movie_payment("pay_using_wallet", "", "", "12", "1", "40", "102", cookie()).execute();
        // The list's reply may come once the screen is gone.
        ActivityController<DashBoardActivity> gone = Robolectric.buildActivity(DashBoardActivity.class).setup();
        gone.get().findViewById(R.id.nav_shelf).performClick();
        // Waits until the shelf tab has a view before the dashboard is torn down.
        settle(() -> gone.get().fragments[4].getView() != null);
        replied();
        gone.get().fragments[4].onHiddenChanged(false);
        answered();
        gone.pause().stop().destroy();
        replied();

        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.nav_shelf).performClick();
        Supplier<View> shelf = () -> dashboard.fragments[4].getView();
        // A fresh dashboard then lists the bought title, and tapping it opens InfoPage for 102.
        assertOpens(InfoPage.class, "102", open(dashboard, shelf, "Midnight Ledger", R.id.llayout));
        // A delete that fails leaves the row listed.
        HttpServer errors = errorServer();
        row(shelf, "Midnight Ledger").findViewById(R.id.ic_delete).performClick();
        replied();
        errors.stop(0);
        // Points the client back at the test backend so the second delete succeeds.
        ServiceConnectionNewURL.setBaseUrl("http://localhost:" + backend.port() + "/");
        // The failed delete left the single row in the adapter.
        assertEquals(1, ((RecyclerView) shelf.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        row(shelf, "Midnight Ledger").findViewById(R.id.ic_delete).performClick();
        settle(() -> !shows(shelf.get(), "Midnight Ledger"));
        // After the delete, the shelf list call returns result code 400.
        assertEquals("400", api().movieshelf("movie_shelf_list", "", "", "1").execute().body().getResult_code());
    }

    @Test
    public void continueWatchingRowSeeAllAndRemove() throws Exception {
        signIn();
        api().insert_movie_second("101", "1", "660", "11").execute();
        api().insert_movie_second("105", "1", "1200", "15").execute();
        DashBoardActivity dashboard = dashboard();
        // Lagos Nights, 105, is opened from the dashboard's continue watching row.
        assertOpens(InfoPage.class, "105", open(dashboard, () -> dashboard.findViewById(R.id.rvContinueWatching), "Lagos Nights", R.id.ivImage));
        dashboard.findViewById(R.id.continuwatchingseeall).performClick();
        ContinueWatchingSeeAll all = start(ContinueWatchingSeeAll.class, nextStarted(dashboard));
        View root = all.getWindow().getDecorView();
        // Each row shows its saved progress; The Long Road's bar reads 10.
        assertEquals(10, ((ProgressBar) row(root, "The Long Road").findViewById(R.id.progressBar)).getProgress());
        row(root, "Lagos Nights").findViewById(R.id.ic_delete).performClick();
        settle(() -> !shows(root, "Lagos Nights"));
        // Of the two titles inserted, one remains after the delete.
        assertEquals(1, api().getUserDetails("", "", "get_user_details", cookie(), "1").execute().body()
                .getContinue_watching().size());
    }

    @Test
    public void myListsStopTheirSpinnerOnAServerError() throws Exception {
        signIn();
        HttpServer errors = errorServer();
        View downloads = start(DownloadActivity.class, new Intent(context, DownloadActivity.class)).getWindow().getDecorView();
        // The spinner must stop and the empty message must show even though the request failed.
        settle(() -> stopped(downloads));
        assertTrue(shows(downloads, "No content available"));
        DashBoardActivity dashboard = dashboard();
        for (int tab : new int[] {R.id.nav_wishlist, R.id.nav_shelf, R.id.nav_download_list}) {
            dashboard.findViewById(tab).performClick();
            // active is the tab on screen, so each of the three tabs is checked in turn.
            settle(() -> stopped(dashboard.active.getView()));
        }
        assertTrue(shows(dashboard.fragments[3].getView(), "No content available"));
        replied();
        errors.stop(0);
    }

    private static boolean stopped(View list) {
        // A list with no view yet counts as still loading, so the wait continues.
        return list != null && !((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing();
    }

    private String cookie() {
        return session().getString("cookie", "");
    }
}
