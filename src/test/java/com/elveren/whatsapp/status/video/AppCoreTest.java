/*
 * Drives the home screen and push handling under Robolectric to check how stored config, server
 * notices, opened notifications, install referrers and connectivity changes become dialogs,
 * started activities, saved preferences and logged events. Each test feeds its input through
 * PushService, the shared content server's catalogue, the preferences or a broadcast. It then runs
 * the main looper so posted work has landed before it asserts. Server answers arrive from the HTTP
 * client's worker threads, so those tests poll with waitFor instead of a single idle. The
 * catalogue notice lives on the static server and is cleared in a finally block so later tests
 * don't see it.
 */
package com.elveren.whatsapp.status.video;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.QuotesActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SplashActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import unnamed.ConfigResponse;
import unnamed.PushNotification;
import unnamed.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppCoreTest extends AppTestBase {

    /**
     * Robolectric's application for the current test, used as the context for broadcasts and to
     * read the activities it started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The most recently shown dialog, cast to the support AlertDialog the app builds; when no
     * dialog was shown, the null passes through the cast unchanged.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the text of a view inside the dialog by its id, such as the title or the message; the
     * cast fails if the id names something other than a TextView.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Config delivered before the activity starts is kept, so the home screen shows the update
     * prompt during setup. Tapping the positive button must start a view intent at the store's
     * details page for this package.
     */
    @Test
    public void storedUpdateShowsPromptWhoseUpgradeOpensTheStore() throws Exception {
        PushService.deliverConfig(new ConfigResponse(new JSONObject("{update:true,version:35,updatemsg:'Version 35 is out'}")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = latestDialog();
        assertEquals("Update Available", text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals("Version 35 is out", text(dialog, android.R.id.message));
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handling is posted to the main looper; without this idle, no started
        // activity would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * The build is 34, as the comment further down implies, so an update to version 34 raises no
     * prompt. A higher version whose minimum is above the build gives a dialog that can't be
     * cancelled and offers only Exit, and Exit finishes the activity.
     */
    @Test
    public void forcedUpdateOffersOnlyExitAndNoPromptForThisVersion() throws Exception {
        PushService.deliverConfig(new ConfigResponse(new JSONObject("{update:true,version:34}")));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version equals this build, so no dialog may exist at all; the raw shadow is checked,
        // because it returns null when none was shown.
        assertNull(ShadowDialog.getLatestDialog());

        PushService.deliverConfig(new ConfigResponse(new JSONObject("{update:true,version:36,force:true,minversion:35}")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = latestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Exit is the negative button; after the looper runs its posted handler, the activity must
        // be finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());

        // A minimum that is this build still lets the user cancel.
        PushService.deliverConfig(new ConfigResponse(new JSONObject("{update:true,version:36,force:true,minversion:34}")));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shadowOf(latestDialog()).isCancelable());
        assertEquals("Cancel", latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    /**
     * Notice codes 100 and 101 come in the catalogue's answer rather than in stored config. Both
     * show their msg; 100 gives a cancelable dialog with a visible negative button, and 101 gives
     * neither.
     */
    @Test
    public void serverUpdateCodesShowTheirMessageAnd101CannotBeCancelled() throws Exception {
        try {
            for (int code : new int[]{100, 101}) {
                JsonObject notice = new JsonObject();
                notice.addProperty("status_code", code);
                notice.addProperty("msg", "Update to keep watching " + code);
                // The notice is set on the server shared by all tests, which is why the finally
                // below sets it back to null.
                server.getCatalogue().notice = notice;
                // Resetting makes waitFor see only the dialog raised in this pass, not the one
                // left from the previous code.
                ShadowDialog.reset();
                Robolectric.buildActivity(MainActivity.class).setup();
                // The notice arrives through an HTTP answer on a worker thread, so the looper is
                // pumped until a dialog appears.
                waitFor(() -> ShadowDialog.getLatestDialog() != null);
                AlertDialog dialog = latestDialog();
                assertEquals("Update to keep watching " + code, text(dialog, android.R.id.message));
                assertEquals(code == 100, shadowOf(dialog).isCancelable());
                assertEquals(code == 100, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == android.view.View.VISIBLE);
            }
        } finally {
            server.getCatalogue().notice = null;
        }
    }

    /**
     * Goes through each branch of an opened notification. Video data relaunches MainActivity with
     * the view and isvideo flags, and that activity starts the player with the same data; quotes
     * data goes on to QuotesActivity. A launch link with surrounding spaces is trimmed and opened
     * with ACTION_VIEW, and with neither, the splash screen starts.
     */
    @Test
    public void openedPushOpensVideoQuoteLinkOrTheApp() throws Exception {
        PushService.deliverNotification(new PushNotification(new JSONObject("{video:true,data:'{\"id\":3}'}"), null));
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getBooleanExtra("view", false) && video.getBooleanExtra("isvideo", false));
        // The relaunch intent is handed to a fresh MainActivity, whose setup reads the flags and
        // passes the data string on unchanged.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, video).setup().get();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("{\"id\":3}", player.getStringExtra("data"));

        PushService.deliverNotification(new PushNotification(new JSONObject("{quotes:true,data:'7'}"), null));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(QuotesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        PushService.deliverNotification(new PushNotification(null, " http://example.org/news "));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.org/news", link.getDataString());

        // With no additional data and no link, the fallback is the splash screen.
        PushService.deliverNotification(new PushNotification(null, null));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Video data that is an empty string starts nothing and logs a Notification Error event. Data
     * without a recognised flag falls back to the link when one is given, otherwise to the splash
     * screen.
     */
    @Test
    public void pushWithEmptyDataIsReportedAndOtherDataFollowsItsLink() throws Exception {
        PushService.deliverNotification(new PushNotification(new JSONObject("{video:true,data:''}"), null));
        // getNextStartedActivity removes what it returns, so null here means this delivery started
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(events().contains("Notification Error"));

        PushService.deliverNotification(new PushNotification(new JSONObject("{promo:true}"), "http://example.org/promo"));
        assertEquals("http://example.org/promo", shadowOf(app).getNextStartedActivity().getDataString());
        PushService.deliverNotification(new PushNotification(new JSONObject("{promo:true}"), null));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void referrerKeepsPlayReferrersWholeAndOthersByTheirMarker() {
        // Each pair is the referrer sent in the install broadcast and the value expected in the
        // logged Install event. The Play organic referrer is logged whole and others by the marker
        // they carry; for example, partner cpc logs just utm_source. One with no known marker is
        // logged as it is.
        String[][] cases = {{"utm_source=google-play&utm_medium=organic", "utm_source=google-play&utm_medium=organic"},
                {"utm_source=partner&utm_medium=cpc", "utm_source"}, {"adjust_reftag=abc", "adjust_reftag"}, {"mat_click_id=9", "mat_click_id"},
                {"adjust_external_click_id=5", "adjust_external_click_id"}, {"plain", "plain"}};
        for (String[] c : cases) {
            // Cleared for each case so the check sees only this broadcast's event.
            ShadowLog.clear();
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", c[0]));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[0], events().contains("Install {Referrer=" + c[1] + ","));
        }
        ShadowLog.clear();
        // With no referrer extra at all, nothing is logged, so events() gives the empty string.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", events());
    }

    /**
     * Stale values are stored first so the test can tell that the fetch overwrote them. After
     * resume, VS_STATUS becomes true and VS_CADS holds the server's ad list, whose first entry has
     * position 5.
     */
    @Test
    public void resumeFetchesRemoteConfigAndStoresItsValues() throws Exception {
        App.getInstance().getPreferences().putBoolean("VS_STATUS", false);
        App.getInstance().getPreferences().putString("VS_CADS", "{\"ads\":[]}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper's clock by 600 ms so that delayed work posted during setup runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(App.getInstance().getPreferences().getBoolean("VS_STATUS", false));
        String cads = App.getInstance().getPreferences().getString("VS_CADS", "");
        assertTrue(cads, cads.startsWith("{\"ads\":[{\"position\":5,\"package\":\"com.example.promo.quotes\""));
    }

    /**
     * Goes offline, sets up and pauses, then comes online and sends the connectivity broadcast;
     * while paused, that broadcast must start no category load.
     */
    @Test
    public void connectivityWhilePausedLoadsNothing() throws Exception {
        setOnline(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A load would answer on the client's worker thread, so real time passes as the looper runs.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // categories is still null after three seconds of real time, so no load happened.
        assertNull(controller.get().categories);
    }
}
