/*
 * Drives the home screen's pager pages against the test server's catalogue and checks each page's
 * list through its VideoAdapter row types, built by rows() and read back by types(). openPage()
 * launches the main activity once, selects a page and waits until its adapter has rows, while
 * refresh() plays the pull gesture by hand. video(), quote() and ad() read the data behind one
 * adapter position. A @Before step installs the promoted package, so ad rows appear only in the
 * two tests that set them up. The server and its catalogue are shared state, so a test that
 * changes the catalogue puts it back.
 */
package com.elveren.whatsapp.status.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Catalogue;
import unnamed.DownloadItem;
import unnamed.ListItem;
import unnamed.MainPagerAdapter;
import unnamed.QuoteItem;
import unnamed.SwipeListBinding;
import unnamed.TextDecoder;
import unnamed.VideoAdapter;
import unnamed.VideoListFragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's pages against the content server's catalogue.
 */
public class HomeTest extends AppTestBase {

    // VideoAdapter's row types: a video, a quote status, a quote, a promoted app, a spacer, the footer.
    static final int VIDEO = 3, STATUS_QUOTE = 5, QUOTE = 6, AD = 9, SPACER = 10, FOOTER = 100;
    /**
     * Package of the promoted app; installing it or deleting it from the shadow package manager
     * decides whether its ad row is shown.
     */
    static final String PROMO = "com.example.promo.quotes";

    /**
     * The remote config's promoted app (rc_defaults.xml) is installed, so that no ad row comes
     * between the rows whatever the moment the config arrives; the ad test removes it.
     */
    @Before
    public void installPromotedApp() {
        install(PROMO);
    }

    @Test
    public void latestPageListsTwentyRowsWithSpacersThenLoadsTheShortLastPage() throws Exception {
        SwipeListBinding page = openPage(0);
        List<Catalogue.Video> latest = server.getCatalogue().list(null, 0, "created_at", true);
        // Twenty videos with spacers after video indexes 2, 8 and 14 give 23 rows, and the footer
        // makes 24, which is why the later waits look for a count above 24.
        List<Integer> rows = rows(VIDEO, 20, 2, 8, 14);
        rows.add(FOOTER);
        assertEquals(rows, types(page));
        assertEquals(latest.get(0).title, video(page, 0).getTitle());
        // Three spacers come before the twentieth video, so catalogue index 19 sits at adapter
        // position 22.
        assertEquals(latest.get(19).title, video(page, 22).getTitle());

        // Scrolling to the end asks for page 2: later pages have a spacer after their first row.
        page.recyclerView.scrollToPosition(23);
        waitFor(() -> adapter(page).getItemCount() > 24);
        // remove(int) on a List<Integer> takes an index, so this drops the footer at position 23
        // rather than a value.
        rows.remove(23);
        // The second page adds four videos with a spacer after its first one, and no footer
        // follows, as the expected list shows.
        rows.addAll(rows(VIDEO, 4, 0));
        assertEquals(rows, types(page));
        // Video 23 lands at 27: after the 23 first-page rows come video 20 at 23, the spacer at
        // 24, then videos 21 to 23 at 25 to 27.
        assertEquals(latest.get(23).title, video(page, 27).getTitle());
    }

    @Test
    public void otherPagesListTheirContentTypeAndQuotePagesOfferCreateQuote() throws Exception {
        SwipeListBinding weekly = openPage(1);
        List<Catalogue.Video> week = server.getCatalogue().list(null, 7, "downloads", true);
        // The weekly page has spacers after indexes 2 and 8 only and no footer.
        assertEquals(rows(VIDEO, week.size(), 2, 8), types(weekly));
        assertEquals(week.get(0).title, video(weekly, 0).getTitle());
        // The toolbar menu follows the page: the upload item shows on video pages and the
        // create-quote item on quote pages.
        Menu menu = binding.appBarMain.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.action_file_uplaod).isVisible());
        assertFalse(menu.findItem(R.id.action_quote_create).isVisible());

        List<Catalogue.Quote> quotes = server.getCatalogue().quotes;
        SwipeListBinding statusQuotes = openPage(2);
        List<Integer> rows = rows(STATUS_QUOTE, 20, 2, 8, 14);
        rows.add(FOOTER);
        assertEquals(rows, types(statusQuotes));
        // The adapter's quote text goes through TextDecoder before it is compared with the
        // catalogue text.
        assertEquals(quotes.get(0).text, TextDecoder.decode(quote(statusQuotes, 0).getText()));
        assertFalse(menu.findItem(R.id.action_file_uplaod).isVisible());
        assertTrue(menu.findItem(R.id.action_quote_create).isVisible());

        startQuotesAtFirstPage();
        SwipeListBinding quotePage = openPage(3);
        rows = rows(QUOTE, 20, 2, 8, 14);
        rows.add(FOOTER);
        assertEquals(rows, types(quotePage));
        // Quote pages use the same spacer layout as video pages, so quote 19 is at position 22.
        assertEquals(quotes.get(19).text, TextDecoder.decode(quote(quotePage, 22).getText()));
        assertTrue(menu.findItem(R.id.action_quote_create).isVisible());
    }

    @Test
    public void statusQuotesTheServerFailsToListSayThereAreNone() throws Exception {
        List<Catalogue.Quote> quotes = server.getCatalogue().quotes;
        server.getCatalogue().quotes = null; // the quote paths now answer 500
        try {
            // The activity is launched here rather than through openPage(), because openPage()
            // waits for rows that this page never gets.
            launch();
            binding.appBarMain.viewPager.setCurrentItem(2);
            SwipeListBinding page = pageBinding(2);
            waitFor(() -> page.ndView.getVisibility() == View.VISIBLE);
            assertEquals(main.getString(R.string.no_quotes_data), page.ndView.getText().toString());
        } finally {
            // Restored in finally because the catalogue belongs to the shared server, and a failed
            // assertion would otherwise leave later tests without quotes.
            server.getCatalogue().quotes = quotes;
        }
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        SwipeListBinding page = openPage(0);
        List<Integer> first = types(page);
        page.recyclerView.scrollToPosition(23);
        // Waits for the second page, so the refresh below has extra rows to drop.
        waitFor(() -> adapter(page).getItemCount() > 24);

        refresh(page);
        // The refresh reloads from the first page, so the list is again exactly the first 24 row
        // types.
        assertEquals(first, types(page));
    }

    @Test
    public void offlineShowsRetryViewAndItsTapAsksAgain() throws Exception {
        setOnline(false);
        launch();
        // One second on the main looper lets the failed first load reach the page before its views
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SwipeListBinding page = pageBinding(0);
        assertEquals(View.VISIBLE, page.eView.getVisibility());
        assertNull(page.recyclerView.getAdapter());

        setOnline(true);
        page.eView.performClick();
        // The tap hides the retry view at once, before the new request answers.
        assertEquals(View.GONE, page.eView.getVisibility());
        waitFor(() -> page.recyclerView.getAdapter() != null && adapter(page).getItemCount() == 24);
    }

    @Test
    public void pastTheTenthRowTheTopButtonShowsAndTakesTheListToTheTop() throws Exception {
        SwipeListBinding page = openPage(0);
        page.recyclerView.scrollToPosition(5);
        // Each scroll is followed by 100 ms on the main looper, so the list's scroll listener has
        // run before sttop is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, page.sttop.getVisibility());
        page.recyclerView.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, page.sttop.getVisibility());

        page.sttop.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ((LinearLayoutManager) page.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void promotedAppNotInstalledTakesItsPositionAndOpensItsStorePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(PROMO);
        SwipeListBinding page = openPage(0);
        // The remote config (500 ms after resume) has put the ad into VS_CADS: a refresh places it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh(page);
        // The ad takes position 5 among the first page's rows.
        assertEquals(AD, (int) types(page).get(5));
        // One more than the 24 rows of a plain first page: the ad is inserted and does not replace
        // a row.
        assertEquals(25, adapter(page).getItemCount());

        page.recyclerView.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        page.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PROMO, store.getDataString());
    }

    @Test
    public void installedPromotedAppsGiveUpTheirPlaceAndOthersKeepTheirOwnEvenAtTheTopOrOnALaterPage() throws Exception {
        SwipeListBinding page = openPage(0);
        // Set after the remote config has written VS_CADS; the ad at 2 is for the installed app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Three ads: one at 2 for the installed promoted package, which is left out, one at 0 for
        // a package not installed, and one at 26, past the first page.
        App.getInstance().getPreferences().putString("VS_CADS", "{\"ads\":[{\"position\":2,\"package\":\"" + PROMO
                + "\"},{\"position\":0,\"package\":\"com.example.first\"},{\"position\":26,\"package\":\"com.example.later\"}]}");
        refresh(page);
        assertEquals("com.example.first", ad(page, 0));
        // Only the position-0 ad is on the first page: the installed one is skipped and position
        // 26 is not loaded yet.
        assertEquals(1, Collections.frequency(types(page), AD));

        // With the ad shifting the rows by one, position 24 is the first page's footer, and
        // reaching it loads page 2.
        page.recyclerView.scrollToPosition(24);
        waitFor(() -> adapter(page).getItemCount() > 25);
        // Position 26 is counted in the combined list after the second page is appended.
        assertEquals("com.example.later", ad(page, 26));
        assertEquals(2, Collections.frequency(types(page), AD));
    }

    /** count rows of a type, a spacer after each of the given indexes */
    static List<Integer> rows(int type, int count, int... spacersAfter) {
        List<Integer> rows = new ArrayList<>();
        // Each item adds its type, then one SPACER per matching index; count 3 with spacersAfter
        // {0} gives VIDEO, SPACER, VIDEO, VIDEO.
        for (int i = 0; i < count; i++) {
            rows.add(type);
            for (int s : spacersAfter) {
                if (s == i) {
                    rows.add(SPACER);
                }
            }
        }
        return rows;
    }

    VideoListFragment2 fragment(int index) {
        return (VideoListFragment2) ((MainPagerAdapter) binding.appBarMain.viewPager.getAdapter()).getItem(index);
    }

    SwipeListBinding pageBinding(int index) {
        return DataBindingUtil.getBinding(fragment(index).getView());
    }

    /** Selects the page and waits for its first rows. */
    SwipeListBinding openPage(int index) throws Exception {
        // launch() sets main, so several openPage() calls within one test share one activity.
        if (main == null) {
            launch();
        }
        binding.appBarMain.viewPager.setCurrentItem(index);
        SwipeListBinding page = pageBinding(index);
        // A page counts as open once its RecyclerView has an adapter with at least one row.
        waitFor(() -> page.recyclerView.getAdapter() != null && page.recyclerView.getAdapter().getItemCount() > 0);
        return page;
    }

    /** What the pull gesture does: the layout shows refreshing and calls the page back. */
    void refresh(SwipeListBinding page) throws Exception {
        page.swipeLayout.setRefreshing(true);
        // onRefresh() goes to the fragment of the currently selected page, so the page passed in
        // must be that page.
        fragment(binding.appBarMain.viewPager.getCurrentItem()).onRefresh();
        // The page signals the end of the reload by clearing the refreshing state.
        waitFor(() -> !page.swipeLayout.isRefreshing());
    }

    static VideoAdapter adapter(SwipeListBinding page) {
        return (VideoAdapter) page.recyclerView.getAdapter();
    }

    static List<Integer> types(SwipeListBinding page) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter(page).getItemCount(); i++) {
            types.add(adapter(page).getItemViewType(i));
        }
        return types;
    }

    static DownloadItem video(SwipeListBinding page, int row) {
        return (DownloadItem) ((ListItem) adapter(page).getItem(row)).getData();
    }

    static String ad(SwipeListBinding page, int row) {
        ListItem item = (ListItem) adapter(page).getItem(row);
        // Returns null for any non-ad row, so a wrong position fails the equality check rather
        // than a cast.
        return item.getType() == AD ? item.getContent().getPackage() : null;
    }

    static QuoteItem quote(SwipeListBinding page, int row) {
        return (QuoteItem) ((ListItem) adapter(page).getItem(row)).getData();
    }
}
