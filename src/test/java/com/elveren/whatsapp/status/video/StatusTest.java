/*
 * Exercises the status screens against files written into the STATUSES and SAVED folders, each
 * with a fourth value that sets its list order. The recent-status screen is checked for its grid,
 * order, selection, select-all, save, share through the FileProvider and confirmed delete. The
 * saved screen is checked for its listing, empty view, refresh and re-created page views. The
 * image viewer is checked for save and share, and the drawer-opened hub for its buttons, help
 * dialog and row. Interactions are followed by idle() so that pending main-looper work and layout
 * run before the asserts.
 */
package com.elveren.whatsapp.status.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.ui.activity.b.ImageViewActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.RecenetStatusActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SavedStatusActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.WhatsappStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DrawerNavigationBinding;
import unnamed.SavedStatusBinding;
import unnamed.StatusSelectionAdapter;
import unnamed.StatusTabsAdapter;
import unnamed.TabbedContainerBinding;
import unnamed.TabbedPagerBinding;
import unnamed.ViewPagerToolbarBinding;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatusTest extends AppTestBase {

    /**
     * Paths under external storage that the tests write into: the folder read for recent statuses
     * and the folder that saves are copied into.
     */
    private static final String STATUSES = "WhatsApp/Media/.Statuses";
    private static final String SAVED = "Video Status/WhatsApp Status";

    /**
     * idleFor advances the paused main looper's clock by 100 ms and runs everything that falls
     * due, not just the tasks due now.
     */
    private static void idle() {
        // Past a frame, so that lists lay out their changed rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Reaches a page's list through the fragment the adapter holds for that index; getView is null
     * until that fragment's view has been created.
     */
    private static RecyclerView grid(StatusTabsAdapter tabs, int page) {
        return tabs.getFragment(page).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Names come from the adapter's items rather than from child views, so rows that are not laid
     * out still count; each item is cast to File.
     */
    private static List<String> names(RecyclerView list) {
        StatusSelectionAdapter adapter = (StatusSelectionAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(((File) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void recentStatusesListSelectSaveShareAndDelete() throws Exception {
        // The fourth value orders the list with the larger first, as the viewer test confirms:
        // new.png (3000000) lists ahead of old.jpg (1000000), and clip.mp4 appears only on the
        // videos tab.
        writeFile(STATUSES, "old.jpg", "old".getBytes(UTF_8), 1000000L);
        writeFile(STATUSES, "new.png", "new".getBytes(UTF_8), 3000000L);
        writeFile(STATUSES, "clip.mp4", "clip".getBytes(UTF_8), 2000000L);
        // Already saved under the same name: the save keeps this copy.
        writeFile(SAVED, "old.jpg", "kept".getBytes(UTF_8), 500000L);

        // visible() attaches the window, so rows get laid out and findViewHolderForAdapterPosition
        // can return them.
        RecenetStatusActivity activity = Robolectric.buildActivity(RecenetStatusActivity.class).setup().visible().get();
        idle();
        TabbedContainerBinding binding = DataBindingUtil.getBinding(content(activity));
        StatusTabsAdapter tabs = (StatusTabsAdapter) binding.viewPager.getAdapter();

        RecyclerView images = grid(tabs, 0);
        StatusSelectionAdapter adapter = (StatusSelectionAdapter) images.getAdapter();
        assertEquals(3, ((GridLayoutManager) images.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("new.png", "old.jpg"), names(images));

        // A tap on the check marks the file, and the delete action shows.
        Menu menu = binding.toolbar.getMenu();
        // Delete stays hidden while the selection is empty.
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
        // Position 1 is old.jpg. The tap goes to the rlcheck area, because a tap on the row itself
        // opens the viewer, as the viewer test shows.
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlcheck).performClick();
        idle();
        assertEquals(1, adapter.getSelectedCount());
        assertTrue(menu.findItem(R.id.action_delete).isVisible());

        // Select all, then save: new.png is copied, the old.jpg already there is kept.
        activity.onOptionsItemSelected(menu.findItem(R.id.action_selectall));
        // Select all marks both image rows on the current tab, raising the count from 1 to 2; the
        // video on the other tab is not counted.
        assertEquals(2, adapter.getSelectedCount());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_save));
        // The save finishes asynchronously, so the test waits for its toast before reading the
        // copied files.
        waitFor(() -> "Status save successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new", new String(Files.readAllBytes(externalDir(SAVED + "/new.png").toPath()), "UTF-8"));
        assertEquals("kept", new String(Files.readAllBytes(externalDir(SAVED + "/old.jpg").toPath()), "UTF-8"));
        // A finished save clears the selection, which is why select all is used again before
        // sharing.
        assertEquals(0, adapter.getSelectedCount());

        // Share sends the marked files through the FileProvider.
        activity.onOptionsItemSelected(menu.findItem(R.id.action_selectall));
        activity.onOptionsItemSelected(menu.findItem(R.id.action_share));
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Only the first URI is checked: it must be a content URI whose authority is the package
        // name plus ".provider".
        assertEquals("content", uris.get(0).getScheme());
        assertEquals(activity.getPackageName() + ".provider", uris.get(0).getAuthority());

        // Delete asks first, then removes the marked file and reloads.
        idle();
        // Position 0 is new.png, so only that file is marked for deletion.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlcheck).performClick();
        activity.onOptionsItemSelected(menu.findItem(R.id.action_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The file still exists while the dialog is open, so opening the confirmation alone
        // deletes nothing.
        assertTrue(externalDir(STATUSES + "/new.png").exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(externalDir(STATUSES + "/new.png").exists());
        // names() reads the adapter, so this confirms the list was reloaded from the folder, not
        // just that a view was removed.
        assertEquals(Arrays.asList("old.jpg"), names(images));

        // The videos tab lists the videos when it is selected.
        binding.tabLayout.getTabAt(1).select();
        idle();
        // The videos tab holds only the mp4, so images and videos are split by type.
        assertEquals(Arrays.asList("clip.mp4"), names(grid(tabs, 1)));
    }

    @Test
    public void savedStatusesListTheSaveFolderAndShowTheEmptyView() throws Exception {
        writeFile(SAVED, "saved.jpg", "saved".getBytes(UTF_8), 1000000L);

        SavedStatusActivity activity = Robolectric.buildActivity(SavedStatusActivity.class).setup().visible().get();
        idle();
        TabbedPagerBinding binding = DataBindingUtil.getBinding(content(activity));
        StatusTabsAdapter tabs = (StatusTabsAdapter) binding.viewPager.getAdapter();
        assertEquals(Arrays.asList("saved.jpg"), names(grid(tabs, 0)));
        Menu menu = binding.toolbar.getMenu();
        // On this screen save is hidden while share stays visible.
        assertFalse(menu.findItem(R.id.action_save).isVisible());
        assertTrue(menu.findItem(R.id.action_share).isVisible());

        // No saved videos: the videos tab shows its empty view.
        binding.tabLayout.getTabAt(1).select();
        idle();
        // ndView is the empty placeholder; with no video in SAVED it is visible and the list is
        // GONE.
        View page = tabs.getFragment(1).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ndView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());

        // A video saved since, a pull to refresh shows the list again.
        writeFile(SAVED, "saved.mp4", "clip".getBytes(UTF_8), 2000000L);
        // The refresh handler is called directly instead of a pull gesture; it rescans the folder,
        // and the placeholder and list swap visibility back.
        tabs.getFragment(1).onRefresh();
        idle();
        assertEquals(View.GONE, page.findViewById(R.id.ndView).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(Arrays.asList("saved.mp4"), names(grid(tabs, 1)));

        // The page's view made again for the same fragment lists the files again.
        activity.getSupportFragmentManager().beginTransaction().detach(tabs.getFragment(0)).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs.getFragment(0)).commitNow();
        binding.tabLayout.getTabAt(0).select();
        idle();
        // grid() looks the view up again, so it reaches the new RecyclerView rather than the
        // detached one.
        assertEquals(Arrays.asList("saved.jpg"), names(grid(tabs, 0)));

        // An adapter given its files at once draws its rows unselected.
        StatusSelectionAdapter given = new StatusSelectionAdapter(activity, Arrays.asList(externalDir(SAVED + "/saved.jpg")));
        // The grid only serves as the parent for inflating the row, with view type 0.
        RecyclerView.ViewHolder row = given.onCreateViewHolder(grid(tabs, 0), 0);
        given.onBindViewHolder(row, 0);
        // ivChecked is the check mark, so GONE means the row is drawn unselected.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ivChecked).getVisibility());
    }

    @Test
    public void tappedStatusOpensTheViewerWhichSavesAndSharesIt() throws Exception {
        // second.jpg has the larger value, so it sits at position 0 of the images grid and is the
        // file the tap opens.
        writeFile(STATUSES, "first.jpg", "first".getBytes(UTF_8), 1000000L);
        File second = writeFile(STATUSES, "second.jpg", "second".getBytes(UTF_8), 2000000L);
        File clip = writeFile(STATUSES, "clip.mp4", "clip".getBytes(UTF_8), 3000000L);

        RecenetStatusActivity statuses = Robolectric.buildActivity(RecenetStatusActivity.class).setup().visible().get();
        idle();
        StatusTabsAdapter tabs = (StatusTabsAdapter) ((TabbedContainerBinding) DataBindingUtil.getBinding(content(statuses))).viewPager.getAdapter();
        // A tap on the row itself, rather than its check area, opens the viewer.
        grid(tabs, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(statuses).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), open.getComponent().getClassName());
        // The file travels as a Serializable extra named "data"; File equality compares paths.
        assertEquals(second, open.getSerializableExtra("data"));

        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, open).setup().visible().get();
        idle();
        ViewPagerToolbarBinding binding = DataBindingUtil.getBinding(content(viewer));
        // The viewer pages through both images and opens at index 0, the tapped file, matching the
        // grid's order.
        assertEquals(2, binding.viewPager.getAdapter().getCount());
        assertEquals(0, binding.viewPager.getCurrentItem());

        Menu menu = binding.toolbar.getMenu();
        // Only one of the download and downloaded items shows at a time; before saving, downloaded
        // is hidden.
        assertFalse(menu.findItem(R.id.action_downloaded).isVisible());
        viewer.onOptionsItemSelected(menu.findItem(R.id.action_download));
        idle();
        // The save copies the bytes unchanged into SAVED under the same file name.
        assertEquals("second", new String(Files.readAllBytes(externalDir(SAVED + "/second.jpg").toPath()), "UTF-8"));
        assertTrue(menu.findItem(R.id.action_downloaded).isVisible());
        assertFalse(menu.findItem(R.id.action_download).isVisible());

        viewer.onOptionsItemSelected(menu.findItem(R.id.action_share));
        // A single file goes out as ACTION_SEND with one EXTRA_STREAM URI, again wrapped in
        // EXTRA_INTENT.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(viewer.getPackageName() + ".provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // A video opens the player with its file.
        ((TabbedContainerBinding) DataBindingUtil.getBinding(content(statuses))).tabLayout.getTabAt(1).select();
        idle();
        // clip.mp4 is the only video, so it is at position 0, and the player receives it in the
        // same "data" extra.
        grid(tabs, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(statuses).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(clip, play.getSerializableExtra("data"));
    }

    @Test
    public void drawerOpensStatusHubWhoseButtonsAndRowOpenTheScreens() throws Exception {
        File status = writeFile(STATUSES, "status.jpg", "status".getBytes(UTF_8), 1000000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerNavigationBinding drawer = DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout));
        // The drawer item is passed straight to the navigation listener rather than tapped.
        main.onNavigationItemSelected(drawer.navView.getMenu().findItem(R.id.nav_wsd));
        // A longer idle than idle()'s 100 ms lets main-looper work posted with a delay of up to
        // 500 ms run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent hubIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(WhatsappStatusActivity.class.getName(), hubIntent.getComponent().getClassName());

        WhatsappStatusActivity hub = Robolectric.buildActivity(WhatsappStatusActivity.class, hubIntent).setup().visible().get();
        idle();
        SavedStatusBinding binding = DataBindingUtil.getBinding(content(hub));
        // getNextStartedActivity removes each intent it returns, so every button press is checked
        // against exactly the activity it started.
        binding.recentStatusButton.performClick();
        assertEquals(RecenetStatusActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        binding.savedStatusButton.performClick();
        assertEquals(SavedStatusActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        binding.howWorkButton.performClick();
        // The help text is read from the dialog's standard message view.
        TextView how = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(hub.getString(R.string.how_it_works_msg), how.getText().toString());

        // The row of recent statuses opens the tapped one.
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        // The hub row opens the viewer with the same "data" extra as the grid does.
        binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(status, open.getSerializableExtra("data"));
    }
}
