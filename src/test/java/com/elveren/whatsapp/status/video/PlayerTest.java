/*
 * Covers VideoViewActivity opened from a home-screen row or from a downloaded file, its share
 * buttons, and the downloads tab. openRow() starts MainActivity, taps a row of the first tab once
 * it is bound and returns the intent the tap started. openFile() builds the player with the "data"
 * and "file" extras that the downloads tab puts on its own intent. Player views are read through
 * binding(), the played source through playedUri(), and server-side effects through waitFor() with
 * viewCounted() or downloadsEnded().
 */
package com.elveren.whatsapp.status.video;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import unnamed.DownloadItem;
import unnamed.DownloadQueue;
import unnamed.DrawerNavigationBinding;
import unnamed.ShareHelper;
import unnamed.SwipeListBinding;
import unnamed.VideoPlayerBinding;
import unnamed.VideoListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTestBase {

    /**
     * Folder under external storage that writeFile() fills and that the downloads tab scans.
     */
    private static final String DOWNLOADS = "Video Status";
    /**
     * Content of every written clip; the files differ only in name, extension and modified time.
     */
    private static final byte[] CLIP = {1, 2, 3};

    @Test
    public void rowOpensPlayerWithTitleAndThumbnailAndPlaysFromServer() throws Exception {
        Intent open = openRow(0);
        DownloadItem item = item(open);
        // The tapped row is the newest video.
        assertEquals(server.getCatalogue().list(null, 0, "created_at", true).get(0).id, (int) item.getId());
        // Taken before the player opens, so the wait below sees the view the player itself adds.
        int views = server.getViews(item.getId());
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, open).setup().get();
        VideoPlayerBinding binding = binding(player);
        // The related list filling shows that the player's requests have been answered.
        waitFor(() -> binding.recyclerViewRelated.getAdapter().getItemCount() > 0);

        String video = server.getCatalogue().video(item.getId()).video;
        assertEquals(server.getCatalogue().video(item.getId()).title, player.getSupportActionBar().getTitle());
        assertEquals(item.getTitle(), binding.videoName.getText().toString());
        // The thumbnail is requested from the server's base URL joined with the catalogue's image
        // path.
        assertEquals(server.getBaseUrl() + server.getCatalogue().video(item.getId()).image, requestedModel(binding.image));
        // downloadLayout shows for a video not on the phone; a file opened locally shows
        // downloadCompleteLayout instead.
        assertEquals(View.VISIBLE, binding.downloadLayout.getVisibility());
        // the view is counted on the server
        waitFor(viewCounted(item.getId(), views + 1));

        binding.playButton.performClick();
        // Played from the server URL of the video, not from a local file.
        assertEquals(Uri.parse(server.getBaseUrl() + video), playedUri(player));
        assertTrue(binding.exoPlayer.getPlayer().getPlayWhenReady());
        assertEquals(View.GONE, binding.playFrame.getVisibility());
    }

    @Test
    public void downloadedFileOpensAndPlaysFromTheFile() throws Exception {
        // The last argument is the file's modified time in milliseconds.
        File file = writeFile(DOWNLOADS, "holding-hands-ands.mp4", CLIP, 1500000000000L);
        VideoViewActivity player = openFile(file);
        VideoPlayerBinding binding = binding(player);

        // The shown name is the file name without its extension.
        assertEquals("holding-hands-ands", binding.videoName.getText().toString());
        // For a local file the thumbnail request is the File itself.
        assertEquals(file, requestedModel(binding.image));
        assertEquals(View.VISIBLE, binding.downloadCompleteLayout.getVisibility());
        binding.playButton.performClick();
        assertEquals(Uri.fromFile(file), playedUri(player));
    }

    @Test
    public void playerWithoutDataCloses() {
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class).setup().get();
        // Without the "data" extra the activity is finishing once setup ends.
        assertTrue(player.isFinishing());
    }

    @Test
    public void shareOfVideoNotOnThePhoneDownloadsItThenSendsItToWhatsApp() throws Exception {
        // The WhatsApp package must be present for its button to share instead of showing a
        // not-installed toast.
        install("com.whatsapp");
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, openRow(1)).setup().get();
        DownloadItem item = item(player.getIntent());
        // The path the share writes the download to, known before the click.
        File file = ShareHelper.createVideoFile(item);

        binding(player).whatsAppButton.performClick();
        // Nothing starts on the click itself, because the video must be downloaded first.
        assertNull(shadowOf(player).peekNextStartedActivity());
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent sent = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(FileProvider.getUriForFile(player, player.getPackageName() + ".provider", file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // The file matches the server file's length, so the download finished before the send.
        assertEquals(server.getCatalogue().file(server.getCatalogue().video(item.getId()).video).length(), file.length());
        // Waiting for the queue to empty keeps a running task from reaching into the next test.
        waitFor(downloadsEnded());
    }

    @Test
    public void shareOfFileOnThePhoneGoesStraightToTheChooser() throws Exception {
        File file = writeFile(DOWNLOADS, "clip-0001.mp4", CLIP, 1500000000000L);
        VideoViewActivity player = openFile(file);

        binding(player).shareLayout.performClick();
        // A file already on the phone goes straight to a chooser, with no download.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(FileProvider.getUriForFile(player, player.getPackageName() + ".provider", file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareToAppNotInstalledGivesItsMessageAndStartsNothing() throws Exception {
        VideoViewActivity player = openFile(writeFile(DOWNLOADS, "clip-0002.mp4", CLIP, 1500000000000L));

        binding(player).instagramButton.performClick();
        assertEquals("Instagram App not install in your phone", ShadowToast.getTextOfLatestToast());
        binding(player).icMessenger.performClick();
        assertEquals("Facebook Messenger App not install in your phone", ShadowToast.getTextOfLatestToast());
        // Neither button starts anything; they only show their toasts.
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void downloadsTabListsVideosNewestFirstRescansAndOpensTheTappedFile() throws Exception {
        launch();
        binding.appBarMain.viewPager.setCurrentItem(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Taken as the fifth fragment in the manager's list, matching pager index 4.
        VideoListFragment tab = (VideoListFragment) main.getSupportFragmentManager().getFragments().get(4);
        SwipeListBinding list = DataBindingUtil.getBinding(tab.getView());
        assertEquals(View.VISIBLE, list.ndView.getVisibility());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());

        // Paged away and back, the tab rescans.
        File older = writeFile(DOWNLOADS, "older-clip.3gp", CLIP, 1500000001000L);
        binding.appBarMain.viewPager.setCurrentItem(0);
        // The rescan happens on paging back, without idling the looper in between.
        binding.appBarMain.viewPager.setCurrentItem(4);
        assertEquals(View.GONE, list.ndView.getVisibility());
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());

        File newer = writeFile(DOWNLOADS, "newer-clip.mp4", CLIP, 1500000002000L);
        // A .txt file with the same bytes in the same folder is not listed, so the tab filters by
        // extension.
        writeFile(DOWNLOADS, "notes.txt", CLIP, 1500000003000L);
        tab.onRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.ndView.getVisibility());
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());

        // Position 1 is the older file, since rows sort by modified time with the newest first.
        tap(list.recyclerView, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the File under "data" and true under "file", the same extras
        // openFile() sets.
        assertEquals(older, open.getSerializableExtra("data"));
        assertTrue(open.getBooleanExtra("file", false));
        assertEquals(newer, ((unnamed.VideoAdapter) list.recyclerView.getAdapter()).getItem(0));
    }

    /**
     * Starts the home screen, waits for the first tab's rows from the server and taps one; the
     * intent the row starts.
     */
    static Intent openRow(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = ((DrawerNavigationBinding) DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout))).appBarMain.viewPager;
        // One-element array so the lambda can hand the binding it found back to this method.
        SwipeListBinding[] list = new SwipeListBinding[1];
        waitFor(() -> {
            // The pager's first child is the first tab's list; the wait repeats until it is bound
            // and the row is laid out.
            list[0] = DataBindingUtil.getBinding(pager.getChildAt(0));
            return list[0] != null && list[0].recyclerView.getAdapter() != null
                    && list[0].recyclerView.findViewHolderForAdapterPosition(position) != null;
        });
        list[0].recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    static VideoPlayerBinding binding(Activity activity) {
        return DataBindingUtil.getBinding(content(activity));
    }

    /** The player opened on a video file of the phone. */
    private static VideoViewActivity openFile(File file) {
        return Robolectric.buildActivity(VideoViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("data", file).putExtra("file", true)).setup().get();
    }

    static Uri playedUri(VideoViewActivity player) {
        // The player's media source is cast to ExtractorMediaSource to get the URI it plays.
        return ((ExtractorMediaSource) binding(player).exoPlayer.getPlayer().getMediaSource()).getUri();
    }

    static Callable<Boolean> downloadsEnded() {
        return () -> DownloadQueue.getActiveTasks().isEmpty();
    }

    private static Callable<Boolean> viewCounted(int id, int count) {
        // Passes at or above count, not only at exactly count.
        return () -> server.getViews(id) >= count;
    }

    /**
     * A finger down and up on the row, as the list's touch listener reads taps.
     */
    private static void tap(RecyclerView recyclerView, int position) {
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // Centre of the row in the list's coordinates, from its left and top plus half its size.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the list's touch listener
        // reads a short tap.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
