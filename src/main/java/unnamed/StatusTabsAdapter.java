/*
 * Fragment pager with exactly two pages for one category, both created up front: page 0 with the
 * flag true and page 1 with it false.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatusTabsAdapter extends FragmentPagerAdapter {

    List<StatusListFragment> fragments = new ArrayList<>();
    String category;

    public StatusTabsAdapter(FragmentManager fm, String category) {
        super(fm);
        this.category = category;
        fragments.add(StatusListFragment.newInstance(category, true));
        fragments.add(StatusListFragment.newInstance(category, false));
    }

    /**
     * Returns the same instances that the pager shows.
     */
    public StatusListFragment getFragment(int pos) {
        return fragments.get(pos);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two fragments added in the constructor.
        return 2;
    }
}
