/*
 * Holds the home tab fragments in the order they are added, each paired with a title string
 * resource chosen by the caller's position. getItem, getCount and getPageTitle all read the two
 * parallel lists by the same index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home pages. addPage's position picks the page's tab title, so a page that is left out does not
 * shift the titles of the others.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The position passed to addPage indexes this table, so it must be 0 to 4.
     */
    private static final int[] TITLES = {R.string.tab_latest, R.string.tab_popular,
            R.string.tab_status_quotes, R.string.tab_quotes, R.string.tab_downloads};

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * For example, adding only latest (0) and downloads (4) gives two pages titled tab_latest and
     * tab_downloads, not tab_latest and tab_popular.
     */
    public void addPage(Fragment fragment, int position) {
        fragments.add(fragment);
        titles.add(TITLES[position]);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is resolved through the application instance each time it is asked for.
        return App.getInstance().getString(titles.get(position));
    }
}
