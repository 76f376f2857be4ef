/*
 * Checks the About screen, the main activity's options and navigation menus, and the settings and
 * emulator screens as Robolectric activities. collect() flattens a view tree depth first, and
 * withText() finds a TextView by exact text, failing the test when none shows it. select() sends
 * one options item to MainActivity and returns the activity it started. Intents are taken from the
 * shadow activity's started-activity queue, and each read removes the intent it returns, so every
 * check reads the start caused by the action just before it.
 */
package com.elveren.whatsapp.status.video;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.ui.activity.b.AboutActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.CreateQuotesActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.EmuActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.PrivacyPolicyActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SavedQuotesActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SettingActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.WhatsappStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DrawerNavigationBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTestBase {

    /**
     * The Robolectric application, used for the package name and for the shadow package manager in
     * the fallback test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void collect(View view, List<View> out) {
        // The root is added before its children, so the list also holds the container itself.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView withText(List<View> views, String text) {
        for (View v : views) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        // Throws instead of returning null, so a call whose result is unused still asserts that
        // the text is shown.
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void aboutShowsImageVersionAndEntriesThatOpenTheirPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<View> views = new ArrayList<>();
        collect(about.findViewById(R.id.container), views);
        boolean image = false;
        for (View v : views) {
            // True if at least one ImageView in the tree has a drawable set.
            image |= v instanceof ImageView && ((ImageView) v).getDrawable() != null;
        }
        assertTrue(image);
        withText(views, "Ver. 1.0.16.8");
        withText(views, "Connect with us");
        String[][] entries = {{"Like us on Facebook", "https://www.facebook.com/Example-Page-1234567890123456"},
                {"Watch us on YouTube", "https://www.youtube.com/channel/UCxxxxxxxxxxxxxxxxxxxxxx"},
                {"Rate us on the Play Store", "market://details?id=com.elveren.whatsapp.status.video"},
                {"Follow us on Instagram", "http://instagram.com/example.account"}};
        // Each entry is tapped and its intent read at once, so every intent is matched to the tap
        // that caused it.
        for (String[] entry : entries) {
            withText(views, entry[0]).performClick();
            Intent started = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(entry[1], started.getDataString());
        }
    }

    private Intent select(MainActivity main, int id) {
        // A RoboMenuItem carries only the id, which is all onOptionsItemSelected is given here.
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(id));
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuActionsOpenStoreShareDeveloperInstagramAndScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no activity checks on, rate opens the market URI for the app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), select(main, R.id.nav_rate).getDataString());
        Intent chooser = select(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text is inside the chooser's EXTRA_INTENT, not on the chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text has two spaces between the app name and the link.
        assertEquals("New " + main.getString(R.string.app_name) + "  http://play.google.com/store/apps/details?id="
                + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(select(main, R.id.nav_more).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        Intent insta = select(main, R.id.nav_instafollow);
        assertEquals("http://instagram.com/_u/example_account", insta.getDataString());
        // With no Instagram app installed the intent names no package, so any handler may take it.
        assertNull(insta.getPackage());
        assertEquals(PrivacyPolicyActivity.class.getName(), screen(select(main, R.id.nav_pp)));
        assertEquals(AboutActivity.class.getName(), screen(select(main, R.id.aboutus)));
        assertEquals(WhatsappStatusActivity.class.getName(), screen(select(main, R.id.nav_wsd)));

        DrawerNavigationBinding binding = android.databinding.DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout));
        // Drawer items go through onNavigationItemSelected, and the intent is read only after 200
        // ms on the main looper, so a start posted with a delay has run.
        main.onNavigationItemSelected(binding.navView.getMenu().findItem(R.id.nav_cquotes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(CreateQuotesActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
        main.onNavigationItemSelected(binding.navView.getMenu().findItem(R.id.nav_squotes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SavedQuotesActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void rateFallsBackToTheWebPageAndInstagramPrefersItsApp() {
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // A browser activity is registered for the web store URL only, so the market URI has no
        // handler.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        install("com.instagram.android");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // checkActivities(true) makes startActivity throw when no activity resolves the intent,
        // which sends rate to its web fallback.
        shadowOf(app).checkActivities(true);
        assertEquals(web, select(main, R.id.nav_rate).getDataString());
        // Turned off again so the intent aimed at the installed Instagram package is recorded
        // without needing a resolvable activity.
        shadowOf(app).checkActivities(false);
        assertEquals("com.instagram.android", select(main, R.id.nav_instafollow).getPackage());
    }

    @Test
    public void settingAndEmulatorScreensOpenWithTheirLayouts() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        List<View> views = new ArrayList<>();
        collect(setting.findViewById(android.R.id.content), views);
        withText(views, setting.getString(R.string.settings_empty));

        EmuActivity emu = Robolectric.buildActivity(EmuActivity.class).setup().get();
        views.clear();
        collect(emu.findViewById(android.R.id.content), views);
        withText(views, emu.getString(R.string.emulator_detected));
        assertNotNull(emu.getSupportActionBar());
        // Opening EmuActivity adds an entry starting "EDetector {" to the events() log.
        assertTrue(events().contains("EDetector {"));
    }
}
