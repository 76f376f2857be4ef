package com.elveren.whatsapp.status.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.SingleRequest;
import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import server.ContentServer;
import unnamed.DownloadItem;
import unnamed.DrawerNavigationBinding;
import unnamed.PreferenceStore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in Robolectric with the content server of stubs/ on the port the settings name,
 * and storage permission granted as the user grants it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ContentServer server;

    /** The home screen and its drawer's binding, once launch() has run. */
    protected MainActivity main;
    protected DrawerNavigationBinding binding;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ContentServer.start(ContentServer.DEFAULT_PORT);
        }
    }

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each test gets its own external storage folder, but FileProvider keeps the roots it found
     * first in a static cache: forget them.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * PreferenceStore keeps the preferences of the first application it saw; each test has a new
     * one, with empty preferences.
     */
    @Before
    public void forgetPreferenceStore() throws Exception {
        Field instance = PreferenceStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static File externalDir(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds; the app's HTTP answers
     * arrive on it from the client's worker threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached in time");
    }

    /** Starts the home screen, shown as on a phone. */
    protected void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        binding = DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout));
    }

    /** The view the activity set as its content. */
    protected static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What Glide's request on the view loads: a url or a file. */
    @SuppressWarnings("unchecked")
    protected static <T> T requestedModel(ImageView view) throws Exception {
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return (T) model.get(view.getTag());
    }

    /** The video row a player was opened with. */
    protected static DownloadItem item(Intent open) {
        return App.getInstance().gson.fromJson(open.getStringExtra("data"), DownloadItem.class);
    }

    /** The phone has a connection (on Wi-Fi) or none. */
    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The quote pages start at a random page; the app's random picks the first, the one the
     * catalogue fills.
     */
    protected static void startQuotesAtFirstPage() {
        App.getInstance().random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
    }

    /** Writes a file in a folder of external storage, with the given modification time. */
    protected static File writeFile(String folder, String name, byte[] content, long modified) throws IOException {
        File dir = externalDir(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        file.setLastModified(modified);
        return file;
    }

    /** The events the analytics stand-in has logged, a line each. */
    protected static String events() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }
}
