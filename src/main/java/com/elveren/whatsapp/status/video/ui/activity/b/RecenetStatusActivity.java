/*
 * Shows recent WhatsApp statuses from the hidden statuses folder in a tabbed pager. The options
 * menu's delete item depends on the current tab's selection. onCreate builds the folder path and
 * hands it to StatusTabsAdapter. A tab switch clears the other tab's selection and rebuilds the
 * menu, and menu actions are forwarded to the fragment on screen.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.elveren.whatsapp.status.video.R;

import java.io.File;

import unnamed.AppActivity;
import unnamed.ReportUtil;
import unnamed.StatusTabsAdapter;
import unnamed.TabbedContainerBinding;

public class RecenetStatusActivity extends AppActivity {
    TabbedContainerBinding binding;
    private StatusTabsAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recenet_status);
        setToolbarTitle(binding.toolbar,getString(R.string.recent_status));

        // Resolves to the external storage root followed by WhatsApp/Media/.Statuses/, ending with
        // a separator.
        String WHATSAPP_STATUSES_LOCATION =
                Environment.getExternalStorageDirectory() + File.separator + "WhatsApp" + File.separator + "Media" + File.separator + ".Statuses"+File.separator;

        pagerAdapter = new StatusTabsAdapter(getSupportFragmentManager(),WHATSAPP_STATUSES_LOCATION);

        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Selecting tab 0 clears fragment 1's selection, and any other tab clears fragment
                // 0's. invalidateOptionsMenu then reruns onCreateOptionsMenu so the delete item
                // matches the new tab.
                pagerAdapter.getFragment(tab.getPosition() == 0 ? 1 : 0).clearSelection();
                invalidateOptionsMenu();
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
                    // mutate gives this icon its own state, so the white tint does not spread to
                    // other uses of the same drawable.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        try {

            // Delete shows only while the current fragment has at least one selected item. If this
            // lookup throws, the item keeps its inflated visibility.
            menu.findItem(R.id.action_delete).setVisible(pagerAdapter.getFragment(binding.viewPager.getCurrentItem()).getSelectedCount()>0);

        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The fragment's return value is ignored; the result comes from the superclass.
        pagerAdapter.getFragment(binding.viewPager.getCurrentItem()).onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }
}
