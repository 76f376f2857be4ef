/*
 * Checks the splash screen's two outcomes. With storage available, it starts MainActivity and
 * finishes, and MainActivity's pager then reports five pages. With storage refused, the denial
 * result shows a toast and closes the splash. It also checks that PermissionUtil passes its
 * request code through when asking on a plain Activity.
 */
package com.elveren.whatsapp.status.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.DrawerNavigationBinding;
import unnamed.PermissionUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * Nothing is denied here, so setup alone is expected to make the splash start MainActivity,
     * with no permission result delivered.
     */
    @Test
    public void splashWithStorageOpensMainWithItsPages() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building MainActivity from the splash's own intent checks the page count seen after a
        // real start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        DrawerNavigationBinding binding = DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout));
        ViewPager pager = binding.appBarMain.viewPager;
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void splashWithStorageRefusedShowsMessageAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The denial is delivered straight to the callback; the toast must then equal the
        // storage_permission_denied string.
        splash.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(splash.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());

        // A plain Activity is asked the same way.
        Activity plain = Robolectric.setupActivity(Activity.class);
        PermissionUtil.requestPermissions(plain, 12, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // getLastRequestedPermission records what the activity asked the system for, so the
        // request code is expected back unchanged.
        assertEquals(12, shadowOf(plain).getLastRequestedPermission().requestCode);
    }
}
