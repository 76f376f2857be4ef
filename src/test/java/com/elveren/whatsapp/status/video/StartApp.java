/*
 * Drives the app from its splash screen to the home screen under Robolectric with native graphics.
 * It then prints the toolbar title, the tab titles and the visible row texts, and writes a PNG
 * screenshot. Storage is denied first, then granted, and the grant result is delivered by hand.
 * The intent the splash then starts is used to build the main activity. The test waits until the
 * first pager page holds a populated list, then measures, lays out and draws the decor view, so
 * the output shows loaded content rather than an empty page.
 */
package com.elveren.whatsapp.status.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DrawerNavigationBinding;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the app from its launcher screen inside Robolectric as Android
 * would, with the content server running, answers the storage prompt as a user who allows it,
 * then prints what the home screen shows and saves a screenshot to target/home.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppTestBase {

    /**
     * There are no assertions, so the test passes as long as every step runs without throwing; its
     * results go only to standard output and target/home.png.
     */
    @Test
    public void start() throws Exception {
        // Denying both permissions before setup means the splash sees storage as not granted when
        // it is created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The user allows the storage prompt.
        grantStorage();
        // Calling the result callback directly plays the part of the system's reply to the prompt;
        // grantStorage runs first, so any permission check made after the callback also sees
        // storage as held.
        splash.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The intent the splash started after the grant is reused, so MainActivity receives
        // whatever extras the splash put in it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window, so the decor view gets a real size, which the measure and
        // bitmap steps below rely on.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        final DrawerNavigationBinding binding = DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout));
        // Polls until the first page exists, holds the list, the list has an adapter and at least
        // one row is attached; printing or drawing any earlier would show an empty page.
        waitFor(() -> {
            View shown = binding.appBarMain.viewPager.getChildAt(0);
            RecyclerView rows = shown == null ? null : (RecyclerView) shown.findViewById(R.id.recyclerView);
            return rows != null && rows.getAdapter() != null && rows.getChildCount() > 0;
        });
        View page = binding.appBarMain.viewPager.getChildAt(0);
        View root = main.getWindow().getDecorView();
        // An extra exact measure and layout at the window's current size picks up rows added since
        // the last frame before anything is read or drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());

        System.out.println("Toolbar: " + binding.appBarMain.toolbar.getTitle());
        TabLayout tabs = binding.appBarMain.tabLayout;
        StringBuilder tabTitles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The separator goes before every title except the first, so tabs A, B and C print as
            // "A | B | C".
            tabTitles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("Tabs: " + tabTitles);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Only rows attached to the RecyclerView are visited, so rows that are not laid out are
        // not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = texts(list.getChildAt(i)).trim();
            // Rows with no visible text, such as image-only cells, are skipped.
            if (text.length() > 0) {
                System.out.println("Row: " + text);
            }
        }

        // ARGB_8888 keeps full colour and alpha; the bitmap takes the decor view's size, which
        // follows the screen set by the Config qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder does not exist, the
        // stream fails to open and the test throws.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Collects text from a view tree depth first. A visible TextView adds its text plus a trailing
     * space, and a hidden one adds nothing. A ViewGroup concatenates its children in order, and
     * any other view adds an empty string. For example, two visible labels "a" and "b" give "a b
     * ", which the caller trims.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
