package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

public class TabLayoutHelper {
    /**
     * Finds the tab icons vai TabIconProvider, if any. Setup the ViewPager, PagerAdapter, tab icons and colors.
     *
     * @param tabLayout TabLayout to be attached to.
     * @param viewPager ViewPager to attach.
     */
    public static void setupWithViewPager(TabLayout tabLayout, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        PagerAdapter adapter = viewPager.getAdapter();
        populateTabs(tabLayout, adapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * Populates the tabs with title and icon (if any)
     *
     * @param tabLayout TabLayout to be attached to.
     * @param adapter PagerAdapter to be attached to.
     */
    public static void populateTabs(TabLayout tabLayout, PagerAdapter adapter) {
        // Adapters without icons get title-only tabs.
        if (!(adapter instanceof TabIconProvider)) {
            tabLayout.setTabsFromPagerAdapter(adapter);
        } else {
            ColorStateList tint = tabLayout.getTabTextColors();
            for (int i = 0; i < adapter.getCount(); i++) {
                TabIconProvider prov = (TabIconProvider) adapter;
                Drawable icon = prov.getIcon(i);
                // getIcon takes priority. Only when it returns null must getIconResId give a valid
                // drawable id.
                if (icon == null) {
                    int resid = prov.getIconResId(i);
                    icon = ResourcesCompat.getDrawable(tabLayout.getResources(), resid, null);
                }
                // Tinting with the tab text colours makes icons follow the same selected and
                // unselected colours as the titles.
                Drawable drawable = DrawableCompat.wrap(icon);
                DrawableCompat.setTintList(drawable, tint);
                // New tabs are appended after any tabs already present.
                tabLayout.addTab(tabLayout.newTab().setIcon(drawable).setText(adapter.getPageTitle(i)));
            }
        }
    }

    /**
     * getIconResId is consulted only for positions where getIcon returns null.
     */
    public interface TabIconProvider {
        Drawable getIcon(int i);

        int getIconResId(int i);
    }
}
