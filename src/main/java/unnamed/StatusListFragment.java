/*
 * Lists the image or video files of one folder in a three-column grid, newest first, and lets the
 * user select items to delete, share or copy into the host activity's status folder. The folder
 * path and the media kind come from the arguments. Content is set up once the view exists and the
 * fragment is visible, whichever happens last. setupContent attaches the grid adapter when needed
 * and then reloads the files through loadFiles. Delete, share and save each work on the adapter's
 * current selection.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elveren.whatsapp.status.video.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatusListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Null until onCreateView inflates the layout. setUserVisibleHint checks it so no setup runs
     * before then.
     */
    SwipeRecyclerFragmentBinding binding;
    private String folderPath;
    private GridLayoutManager layoutManager;
    StatusSelectionAdapter statusAdapter;
    RoundStatusAdapter listAdapter;
    ProgressDialog progressDialog;
    boolean isImage;
    /**
     * Handed to both adapters when they are built. loadFiles passes its own sorted list through
     * setData and leaves this field as it is.
     */
    List<File> files = new ArrayList<File>();


    /**
     * folderPath is the folder to list and isImage is true for images and false for videos. Both
     * go into the arguments so they survive re-creation.
     */
    public static StatusListFragment newInstance(String folderPath, boolean isImage) {
        StatusListFragment fragment = new StatusListFragment();
        Bundle args = new Bundle();
        // These keys are read back in onCreate and again in setupContent.
        args.putString("data", folderPath);
        args.putBoolean("image", isImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, folderPath stays null and isImage stays false.
        if (getArguments() != null) {
            folderPath = getArguments().getString("data");
            isImage = getArguments().getBoolean("image");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_status, container, false);

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sets up only when the view is already inflated and the grid is not yet attached, so
        // turning back to a page that is already loaded does not reload it.
        if (isVisibleToUser && binding != null && (statusAdapter == null || binding.recyclerView.getAdapter() == null)) {
            setupContent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that was already visible before its view existed.
        if (getUserVisibleHint()) {
            setupContent();
        }
    }

    /**
     * This is also called after a delete and on a pull to refresh to reload the list. The grid
     * adapter is created once for each view, but the files are reloaded on every call.
     */
    private void setupContent() {
        if (getArguments() != null) {
            folderPath = getArguments().getString("data");
            isImage = getArguments().getBoolean("image");
        }
        binding.swipeRefreshLayout
                .setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // A view made again for a kept fragment has a recycler view without the adapter.
        if (statusAdapter == null || binding.recyclerView.getAdapter() == null) {
            initGridAdapter();
        }
        if (listAdapter == null) {

            initListAdapter();
        }
        loadFiles();
        // The count is read after loadFiles, so an empty folder hides the grid, while loadFiles
        // shows the empty view.
        binding.recyclerView.setVisibility(statusAdapter.getItemCount() <= 0 ? View.GONE
                : View.VISIBLE);
    }


    private void initListAdapter() {
        listAdapter = new RoundStatusAdapter(activity, files);

    }

    private void initGridAdapter() {
        statusAdapter = new StatusSelectionAdapter(activity, files);
        // Three columns per row.
        layoutManager = new GridLayoutManager(activity, 3);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseRecyclerAdapter adapter,
                                    final View view, final int pos) {
                // A click whose view is a LinearLayout opens the media at pos. Any other clicked
                // view toggles the selection at pos and invalidates the options menu so it can be
                // rebuilt for the new selection.
                if (view instanceof LinearLayout) {

                    openMedia(pos, adapter);
                } else {
                    statusAdapter.toggleSelected(pos);
                    activity.invalidateOptionsMenu();
                }
            }

        });
        // Pull-to-refresh calls onRefresh on this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(this);

    }

    private void loadFiles() {
        // Stops the spinner first, so even a failed load leaves no refresh indicator running.
        binding.swipeRefreshLayout.setRefreshing(false);
        final FilenameFilter statusFilesFilter = new FilenameFilter() {
            @Override
            public boolean accept(final File dir, final String name) {
                final File f = new File(dir, name);
                if (!f.isDirectory()) {
                    final String lower = name.toLowerCase();
                    // Matches on the lower-cased extension and rejects directories: .mp4 and .3gp
                    // only when isImage is false, .jpg, .jpeg, .png and .gif only when it is true.
                    // For example CLIP.MP4 passes only in video mode.
                    if (!isImage && (lower.endsWith(".mp4") || lower.endsWith(".3gp"))) {
                        return true;
                    } else if (isImage && (lower.endsWith(".jpg") || lower.endsWith(".png") || lower.endsWith(".gif") || lower.endsWith(".jpeg"))) {
                        return true;
                    }

                }
                return false;
            }
        };

        File[] files = new File[0];
        try {
            // A null folderPath makes new File throw, which is caught and logged, leaving the
            // empty array. listFiles returns null when the path is not a directory it can read.
            files = new File(folderPath).listFiles(statusFilesFilter);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        try {
            // A null or empty result both become an empty array. setData still runs with it, so
            // the adapter is emptied rather than left with the old list.
            if (files == null || files.length < 1) {
                files = new File[0];
                binding.emptyView.setVisibility(View.VISIBLE);
            }

            // Arrays.asList gives a fixed-size list backed by the array, which Collections.sort
            // can reorder in place.
            List<File> fileList = Arrays.asList(files);
            try {
                // newest files first
                Collections.sort(fileList, new Comparator<File>() {
                    @Override
                    public int compare(File object1, File object2) {
                        return compareByModified(object1, object2);
                    }

                    public int compareByModified(File file1, File file2) {
                        try {
                            // Compares file2 with file1 so the larger lastModified comes first:
                            // times 200 and 100 sort as 200, 100. A file that no longer exists
                            // reports 0 and sorts last.
                            return Long.valueOf(file2.lastModified()).compareTo(file1.lastModified());
                        } catch (Exception e) {
                            ReportUtil.logException(e);
                        }
                        return 0;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.logException(e);
            }
            if (statusAdapter == null) {
                initGridAdapter();
            }
            statusAdapter.setData(fileList);

        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the empty view before the reload. loadFiles shows it again if the folder is still
        // empty.
        binding.emptyView.setVisibility(View.GONE);
        setupContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_selectall:
                if (statusAdapter != null) {
                    // Flips between all selected and none, based on getAllSelected. With no
                    // adapter this case returns true without calling the superclass.
                    statusAdapter
                            .setAllSelected(!statusAdapter.getAllSelected());
                    break;
                }

                return true;
            case R.id.action_delete:
                if (activity != null) {
                    // Delete, share and save each need at least one selected item and otherwise
                    // only show a toast.
                    if (statusAdapter != null && statusAdapter.getSelectedCount() >= 1) {

                        showDeleteConfirm();
                    } else {
                        Toast.makeText(activity, "Please select Status that want to share", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.action_share:
                if (activity != null) {
                    if (statusAdapter != null && statusAdapter.getSelectedCount() >= 1) {

                        shareSelected();
                    } else {
                        Toast.makeText(activity, "Please select Status that want to share", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.action_save:
                if (activity != null) {
                    if (statusAdapter != null && statusAdapter.getSelectedCount() >= 1) {

                        saveSelected();
                    } else {
                        Toast.makeText(activity, "Please select Status that want to save", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void showDeleteConfirm() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete).setMessage(R.string.delete_msg)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Deletion runs only from the positive button. The cancel button's null
                        // listener just dismisses the dialog.
                        deleteSelected();
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }


    public void deleteSelected() {
        try {

            List<File> files = statusAdapter
                    .getSelectedFiles();

            for (File path : files) {
                try {
                    // File.delete reports failure through its return value, so a file that could
                    // not be removed stays in the folder and reappears when setupContent reloads.
                    path.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            setupContent();
            activity.invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareSelected() {
        List<File> files = statusAdapter
                .getSelectedFiles();
        ArrayList<Uri> uris = new ArrayList<>();

        boolean isVideo = false;
        for (File path : files) {
            // Each file is shared as a FileProvider content URI under the authority package name
            // plus ".provider". FLAG_GRANT_READ_URI_PERMISSION below lets the receiving app read
            // it.
            Uri fileURI = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".provider", path);
            isVideo = activity.isFilteredOut(path);
            uris.add(fileURI);
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        if (isVideo) {
            sendIntent.setType("video/*");
        } else {
            sendIntent.setType("image/*");
        }
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(sendIntent, "Choose one..."));

        // The selection is cleared as soon as the chooser starts, not after the share finishes.
        statusAdapter.setAllSelected(false);
    }

    private void saveSelected() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Saving Status");
        progressDialog.setMessage("Status Will Save to Storage Please Wait...");
        // Not cancelable, so it stays up until onSuccess or onError dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        AsyncTaskRunner.execute(activity, new BackgroundTask() {
            @Override
            public Object doInBackground(Object o) throws Exception {

                // The selection is read when the task runs, not when save was tapped.
                List<File> files = statusAdapter
                        .getSelectedFiles();

                try {
                    // A failure to create the folder is logged, and the copy loop still runs.
                    if (!activity.getStatusFolder().exists()) {
                        activity.getStatusFolder().mkdirs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportUtil.logException(e);
                }
                for (File path : files) {
                    File savePath = new File(activity.getStatusFolder(), path.getName());
                    // Skips any name that already exists in the status folder, so saving the same
                    // item twice copies nothing new. Only a copy that copyFile reports as
                    // successful is passed to MediaScannerConnection, so the media store picks it
                    // up.
                    if (!savePath.exists() && activity.copyFile(path, savePath)) {
                        MediaScannerConnection.scanFile(activity, new String[]{savePath.getAbsolutePath()}, null, null);
                    }
                }
                // This returns true even if some copies failed. onError only sees exceptions
                // thrown out of doInBackground.
                return true;
            }

        }, new TaskCallback<Boolean>() {

            @Override
            public void onSuccess(Context context, Boolean data) {
                // Both callbacks dismiss the dialog, show a toast and clear the selection. They
                // differ only in the message.
                progressDialog.dismiss();
                Toast.makeText(activity, "Status save successfully", Toast.LENGTH_SHORT).show();
                statusAdapter.setAllSelected(false);
                reset();
            }

            @Override
            public void onError(Context context, Exception e) {
                progressDialog.dismiss();
                Toast.makeText(activity, "Sorry!! Somthing Went Wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                statusAdapter.setAllSelected(false);
                reset();
            }

            private void reset() {
            }

        });
    }

    public void clearSelection() {

        try {
            // getSelectedCount gives 0 when there is no adapter, so without one nothing is
            // cleared.
            if (getSelectedCount() > 0)
                statusAdapter.setAllSelected(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedCount() {
        try {
            // A null statusAdapter throws here, and the catch turns that into a count of 0.
            return statusAdapter.getSelectedCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
