/*
 * Checks the home screen's drawer categories and its search view against the content server.
 * Categories fill the drawer from the server or from a 24-hour cache, and a tap opens
 * CategoryActivity, directly or after an interstitial. Submitted queries are saved and open
 * SearchActivity, and back presses close search, then the drawer, then return to the first tab.
 * Helpers tap menu items, type into the search field, walk view trees and collect the titles of
 * listed video rows, so each screen's list can be compared with what the catalogue returns. Lists
 * fill from HTTP answers on worker threads, so those comparisons go through waitFor.
 */
package com.elveren.whatsapp.status.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.elveren.whatsapp.status.video.model.data.category_old.Datum;
import com.elveren.whatsapp.status.video.ui.activity.b.CategoryActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SearchActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import server.Catalogue;
import unnamed.AppActivity;
import unnamed.DownloadItem;
import unnamed.ListItem;
import unnamed.SwipeListBinding;
import unnamed.VideoAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's categories and the search view of the home screen, and the lists they open.
 */
public class CategorySearchTest extends AppTestBase {

    /**
     * Launches, lets the credential retry run, and waits for the server's five categories. Their
     * titles must match the catalogue in order, and the first and fifth icons must be the heart
     * and Tamil drawables.
     */
    @Test
    public void drawerFillsWithServerCategoriesAndATapOpensTheCategoryList() throws Exception {
        launch();
        // The categories are asked for once a page has set up the credentials (retried every 2 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> categoryMenu().size() == 5);
        List<Catalogue.Category> categories = server.getCatalogue().categories;
        for (int i = 0; i < 5; i++) {
            assertEquals(categories.get(i).name, categoryMenu().getItem(i).getTitle().toString());
        }
        // Icons are compared by constant state, because each getDrawable call gives a new Drawable
        // object that shares its state.
        assertEquals(main.getDrawable(R.drawable.ic_heart_black_24dp).getConstantState(), categoryMenu().getItem(0).getIcon().getConstantState());
        assertEquals(main.getDrawable(R.drawable.ic_tamil_icon).getConstantState(), categoryMenu().getItem(4).getIcon().getConstantState());

        // Love (type 0) lists through content type 3, Tamil (type 1) through its data.json.
        assertEquals(titles(server.getCatalogue().list("1", 0, "created_at", true)), titles(openCategory(0), "Love Status"));
        // The fifth menu item lists the catalogue's category id 5, sorted by created_at, and the
        // screen's title must read Tamil Status.
        assertEquals(titles(server.getCatalogue().list("5", 0, "created_at", true)), titles(openCategory(4), "Tamil Status"));

        // When an interstitial shows first, closing it opens the category.
        App.getInstance().random = new Random() {
            @Override
            public int nextInt(int bound) {
                // Fixes every random pick at 1, which this test relies on to make the interstitial
                // path run before the category opens.
                return 1;
            }
        };
        // An interstitial that reports itself loaded and, on show, at once calls the listener the
        // app set, as if the user closed it, so the app goes on to open the category.
        App.getInstance().interstitialManager.interstitialAd = new InterstitialAd(main) {
            AdListener listener;

            @Override
            public void setAdListener(AdListener adListener) {
                listener = adListener;
            }

            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                listener.onAdClosed();
            }
        };
        // Taps the second category; the 500 ms idle lets the posted close-and-open run, and the
        // started activity must carry the Sad category.
        binding.navView.getMenu().performIdentifierAction(categoryMenu().getItem(1).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Sad", ((Datum) shadowOf(main).getNextStartedActivity().getParcelableExtra("data")).getName());
    }

    /**
     * Cached categories saved 23 hours ago are used without a request, so one item shows at once.
     * Once the cache is a full 24 hours old it is stale, and the server's list replaces both the
     * menu and the stored JSON, which then includes Festival.
     */
    @Test
    public void categoriesComeFromTheCacheForTwentyFourHours() throws Exception {
        App app = App.getInstance();
        app.getPreferences().putString("catda", "{\"info\":[{\"id\":\"9\",\"name\":\"Kept\",\"type\":0}]}");
        // lcatc holds the time of the last fetch in milliseconds; 23 × 3600 × 1000 is 82,800,000
        // ms, one hour inside the limit.
        app.getPreferences().putLong("lcatc", System.currentTimeMillis() - 23 * 3600 * 1000L);
        launch();
        // No waitFor is needed here, because a cache hit fills the menu during setup.
        assertEquals(1, categoryMenu().size());
        assertEquals("Kept", categoryMenu().getItem(0).getTitle().toString());

        app.getPreferences().putLong("lcatc", System.currentTimeMillis() - 24 * 3600 * 1000L);
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> categoryMenu().size() == 5);
        assertTrue(app.getPreferences().getString("catda", "").contains("Festival"));
    }

    /**
     * Offline at launch, the category group stays hidden; once online, a connectivity broadcast
     * loads the five categories and shows the group.
     */
    @Test
    public void launchedOfflineTheDrawerFillsOnceTheConnectionComes() throws Exception {
        setOnline(false);
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(binding.navView.getMenu().findItem(R.id.category).isVisible());

        setOnline(true);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> categoryMenu().size() == 5);
        assertTrue(binding.navView.getMenu().findItem(R.id.category).isVisible());
    }

    /**
     * A submitted query closes the search view and starts SearchActivity with the query. Saved
     * queries are trimmed, kept once and listed newest first, so love, then " love ", then rain
     * stores rain before love.
     */
    @Test
    public void submittedQueryIsSavedOnceAndOpensSearchWithServerResults() throws Exception {
        launch();
        submit("love");
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("love", search.getStringExtra("data"));
        assertFalse(binding.searchView.isSearchOpen());
        submit(" love ");
        submit("rain");
        assertEquals("[\"rain\",\"love\"]", App.getInstance().getPreferences().getString("search", ""));

        // The next launch offers them as suggestions.
        launch();
        // Opening search on a fresh launch shows the saved queries as suggestions, with the most
        // recent first.
        binding.appBarMain.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ListView suggestions = find(binding.searchView, ListView.class);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(2, suggestions.getAdapter().getCount());
        assertEquals("rain", suggestions.getAdapter().getItem(0));

        // The intent from the first submit is replayed into a real SearchActivity, whose rows must
        // match the catalogue's search for love.
        ActivityController<SearchActivity> results = Robolectric.buildActivity(SearchActivity.class, search).setup();
        assertEquals(titles(server.getCatalogue().search("love", "created_at", true)), titles(results.get(), "love"));
        // Made again, as on rotation, the screen keeps one list.
        results.recreate();
        // A single child in the container means recreating the screen added no second list
        // fragment.
        assertEquals(1, ((ViewGroup) results.get().findViewById(R.id.container)).getChildCount());
    }

    /**
     * Each back press undoes one layer: the open search, then the drawer, then a tab other than
     * the first. Only on the first tab does back finish the activity.
     */
    @Test
    public void backClosesSearchThenDrawerThenReturnsToTheFirstTab() throws Exception {
        launch();
        binding.appBarMain.viewPager.setCurrentItem(2);
        binding.appBarMain.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        binding.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(binding.searchView.isSearchOpen());

        main.onBackPressed();
        assertFalse(binding.searchView.isSearchOpen());
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        // The drawer slides shut as frames are drawn; Robolectric draws none, so the test steps it.
        waitFor(() -> {
            binding.drawerLayout.computeScroll();
            return !binding.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertEquals(2, binding.appBarMain.viewPager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, binding.appBarMain.viewPager.getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The drawer's category item holds the server categories as its submenu; the tests wait on
     * that submenu's item count.
     */
    Menu categoryMenu() {
        return binding.navView.getMenu().findItem(R.id.category).getSubMenu();
    }

    /** Taps the drawer's category and starts the screen that the tap opens. */
    CategoryActivity openCategory(int index) {
        // The tap's handling is posted to the main looper; 500 ms of idling lets it run before the
        // started activity is read.
        binding.navView.getMenu().performIdentifierAction(categoryMenu().getItem(index).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), open.getComponent().getClassName());
        // The parcelled category must carry the same name as the tapped item.
        assertEquals(categoryMenu().getItem(index).getTitle(), ((Datum) open.getParcelableExtra("data")).getName());
        return Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
    }

    /**
     * Opens the search view from the toolbar, types the query and fires the keyboard's search
     * action, the path a user's submit takes.
     */
    void submit(String query) {
        binding.appBarMain.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        EditText text = find(binding.searchView, EditText.class);
        text.setText(query);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Depth-first search for the first view of the given type, with the view itself checked first;
     * it gives null when the tree holds none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Checks the screen's title and gives the titles of the video rows it lists once loaded. */
    static Set<String> titles(AppActivity screen, String title) throws Exception {
        // The action bar title tells which screen opened, for example Love Status or the query
        // text.
        assertEquals(title, screen.getSupportActionBar().getTitle());
        SwipeListBinding list = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        // Waits for a non-empty adapter, since the rows come from an HTTP answer; a list that
        // stays empty fails here on the timeout.
        waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() > 0);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.recyclerView.getAdapter().getItemCount(); i++) {
            ListItem row = (ListItem) ((VideoAdapter) list.recyclerView.getAdapter()).getItem(i);
            // Only rows of type 3 carry a DownloadItem, so rows of other types are skipped.
            if (row.getType() == 3) {
                titles.add(((DownloadItem) row.getData()).getTitle());
            }
        }
        return titles;
    }

    /**
     * Catalogue titles as a set, so order and repeats don't matter when they are compared with the
     * screen's rows.
     */
    static Set<String> titles(List<Catalogue.Video> videos) {
        Set<String> titles = new HashSet<>();
        for (Catalogue.Video v : videos) {
            titles.add(v.title);
        }
        return titles;
    }
}
