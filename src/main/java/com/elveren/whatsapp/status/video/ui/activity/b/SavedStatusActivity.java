/*
 * Shows statuses from the folder returned by getStatusFolder in a tabbed pager backed by
 * StatusTabsAdapter. Switching tabs clears the selection in the other tab. The options menu is
 * tinted white, offers share instead of save, and shows delete only while the current fragment has
 * a selection. Chosen menu items are forwarded to that fragment.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.elveren.whatsapp.status.video.R;

import unnamed.AppActivity;
import unnamed.ReportUtil;
import unnamed.StatusTabsAdapter;
import unnamed.TabbedPagerBinding;

public class SavedStatusActivity extends AppActivity {
    TabbedPagerBinding binding;

    private StatusTabsAdapter pagerAdapter;
    
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_status);
        setToolbarTitle(binding.toolbar, getString(R.string.saved_status));
        // The adapter gets the absolute path of the folder returned by getStatusFolder.
        pagerAdapter = new StatusTabsAdapter(getSupportFragmentManager(),getStatusFolder().getAbsolutePath());

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Tab 0 clears fragment 1's selection, and any other tab clears fragment 0's.
                pagerAdapter.getFragment(tab.getPosition() == 0 ? 1 : 0).clearSelection();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_status, menu);

        try {
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives this icon its own state, so the white tint stays off other uses
                    // of the same drawable.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            ReportUtil.logException(e);
        }

        // On this screen save is always hidden and share always shown, whatever the menu resource
        // sets.
        menu.findItem(R.id.action_save).setVisible(false);
        menu.findItem(R.id.action_share).setVisible(true);
        try {

            // If the lookup throws, delete keeps its inflated visibility.
            menu.findItem(R.id.action_delete).setVisible(pagerAdapter.getFragment(binding.viewPager.getCurrentItem()).getSelectedCount()>0);

        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Forwards the tapped item to the fragment on screen; the value returned always comes from
        // the superclass.
        pagerAdapter.getFragment(binding.viewPager.getCurrentItem()).onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }
}
