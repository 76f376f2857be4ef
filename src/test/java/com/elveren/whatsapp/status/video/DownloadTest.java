/*
 * Checks video downloads started from the player screen. Bytes come from the content server into
 * the Video Status folder of external storage, and progress shows both in the layout and in a
 * notification keyed by the video's id. A second download waits in DownloadQueue until the first
 * ends, and a failed one leaves no file behind. Player screens are opened with PlayerTest's
 * openRow and binding helpers. Completion is awaited with waitFor and downloadsEnded, because the
 * transfer runs off the main thread.
 */
package com.elveren.whatsapp.status.video;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.DownloadItem;
import unnamed.DownloadQueue;
import unnamed.ShareHelper;
import unnamed.VideoPlayerBinding;

import static com.elveren.whatsapp.status.video.PlayerTest.binding;
import static com.elveren.whatsapp.status.video.PlayerTest.downloadsEnded;
import static com.elveren.whatsapp.status.video.PlayerTest.openRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadTest extends AppTestBase {

    /**
     * While it runs, the item is active, the loading layout shows, and the notification reads
     * Download in progress with a maximum of 100. Once it ends, the saved file equals the server's
     * file byte for byte, progress is at 100 and the notification is no longer ongoing.
     */
    @Test
    public void downloadSavesTheServersBytesWithProgressAndItsNotificationOpensThePlayer() throws Exception {
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, openRow(0)).setup().get();
        DownloadItem item = item(player.getIntent());
        VideoPlayerBinding binding = binding(player);

        binding.downloadLayout.performClick();
        assertTrue(DownloadQueue.isActive(String.valueOf(item.getId())));
        assertEquals(android.view.View.VISIBLE, binding.downloadLoadingLayout.getVisibility());
        Notification running = notification(item.getId());
        assertEquals("Download in progress", running.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(100, running.extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        waitFor(downloadsEnded());
        File file = ShareHelper.createVideoFile(item);
        // The expected bytes are read from the catalogue's file for this video's id.
        assertArrayEquals(Files.readAllBytes(server.getCatalogue().file(server.getCatalogue().video(item.getId()).video).toPath()),
                Files.readAllBytes(file.toPath()));
        assertEquals(externalDir("Video Status"), file.getParentFile());
        assertEquals(android.view.View.VISIBLE, binding.downloadCompleteLayout.getVisibility());
        assertEquals(100, binding.icDownloadLoading.getProgress());
        Notification done = notification(item.getId());
        assertEquals("Download complete", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Masking with FLAG_ONGOING_EVENT gives 0 only when the flag is cleared, so the finished
        // notification is no longer marked ongoing.
        assertEquals((long) 0, (long) (done.flags & Notification.FLAG_ONGOING_EVENT));

        // Sending the notification's content intent must open the player for the same video, and
        // the notification must then be gone.
        done.contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(item.getId(), item(open).getId());
        assertNull(notification(item.getId()));
    }

    /**
     * Two player screens for rows 0 and 1. The second tap, made while the first download runs,
     * shows a toast and puts the item in the queue rather than among the active tasks. Both files
     * are complete once no tasks remain.
     */
    @Test
    public void secondDownloadWhileOneRunsIsQueuedAndStartsAfterIt() throws Exception {
        VideoViewActivity first = Robolectric.buildActivity(VideoViewActivity.class, openRow(0)).setup().get();
        VideoViewActivity second = Robolectric.buildActivity(VideoViewActivity.class, openRow(1)).setup().get();
        DownloadItem queued = item(second.getIntent());
        // The target paths are taken before any download starts, so the wait can check that both
        // files exist.
        File firstFile = ShareHelper.createVideoFile(item(first.getIntent()));
        File secondFile = ShareHelper.createVideoFile(queued);

        binding(first).downloadLayout.performClick();
        binding(second).downloadLayout.performClick();
        assertEquals("Download queued", ShadowToast.getTextOfLatestToast());
        assertTrue(DownloadQueue.isQueued(queued));
        assertFalse(DownloadQueue.isActive(String.valueOf(queued.getId())));

        waitFor(() -> firstFile.exists() && secondFile.exists() && DownloadQueue.getActiveTasks().isEmpty());
        // The queued file's length must equal the server's file length, so it was written in full
        // after the first download ended.
        assertEquals(server.getCatalogue().file(server.getCatalogue().video(queued.getId()).video).length(), secondFile.length());
    }

    /**
     * The item's video names a file the server lacks under its media path, so the download fails.
     * The partial file must be gone, the notification and the toast must read Failed Download, and
     * the download button must show again.
     */
    @Test
    public void failedDownloadRemovesThePartialFileAndSaysSo() throws Exception {
        String data = "{\"id\":9001,\"title\":\"Gone\",\"name\":\"gone\",\"video\":{\"size\":100,\"baseUrl\":\"\","
                + "\"path\":\"" + server.getBaseUrl() + "media/\",\"fileName\":\"gone-clip.mp4\"},"
                + "\"image\":{\"baseUrl\":\"\",\"path\":\"" + server.getBaseUrl() + "media/\",\"fileName\":\"video1.jpg\"}}";
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class).putExtra("data", data)).setup().get();

        binding(player).downloadLayout.performClick();
        waitFor(downloadsEnded());
        assertFalse(ShareHelper.createVideoFile(item(player.getIntent())).exists());
        assertEquals("Failed Download", notification(9001).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Failed Download", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.VISIBLE, binding(player).downloadLayout.getVisibility());
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The notification posted under the video's id, or null once it has been cancelled.
     */
    private static Notification notification(int id) {
        return shadowOf(notificationManager()).getNotification(id);
    }
}
