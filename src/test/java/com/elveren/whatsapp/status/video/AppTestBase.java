package com.elveren.whatsapp.status.video;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ContentServer;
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
}
