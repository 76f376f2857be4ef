/*
 * Shows the WhatsApp status hub. onCreate wires two buttons that open the recent and saved status
 * screens and a third that opens a dialog. It then fills a horizontal row from loadRecentStatuses,
 * which reads the status folder once per onCreate. A tap on a round view marks it clicked and
 * passes its position with the adapter to openMediaViewer, so positions follow the order
 * loadRecentStatuses returned.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.lib.insta.StatusView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.RoundStatusAdapter;
import unnamed.SavedStatusBinding;
import unnamed.StatusViewItemBinding;

/**
 * The WhatsApp status hub: the recent statuses in a row of round views, and buttons to the recent
 * and saved status screens and to a note on how the feature works.
 */
public class WhatsappStatusActivity extends AppActivity {
    SavedStatusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp_status);
        setToolbarTitle(binding.toolbar, getString(R.string.action_status_saver));

        binding.recentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RecenetStatusActivity.class);
            }
        });
        binding.savedStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SavedStatusActivity.class);
            }
        });
        binding.howWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity).setTitle(R.string.how_it_works)
                        .setMessage(R.string.how_it_works_msg)
                        .setPositiveButton(R.string.ok, null).show();
            }
        });

        // The folder is read here, once, when the screen is created. The adapter is final so the
        // click listener can hand this same instance to openMediaViewer.
        final RoundStatusAdapter adapter = new RoundStatusAdapter(activity, loadRecentStatuses());
        // Horizontal and not reversed, so the newest status sits at the start of the row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter a, View view, int pos) {
                // The ring turns grey once the status has been opened.
                StatusViewItemBinding item = DataBindingUtil.getBinding(view);
                item.statusView.setStatus(StatusView.Status.CLICKED);
                openMediaViewer(pos, adapter);
            }
        });
    }

    /**
     * The images and videos in WhatsApp's status folder, newest first; none when it is missing.
     */
    private List<File> loadRecentStatuses() {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp" + File.separator + "Media" + File.separator + ".Statuses");
        // A file passes when isFilteredOut returns false for it, or when its lower-cased name ends
        // in .mp4 or .3gp. Those two video types are kept whatever isFilteredOut says, and folders
        // never pass.
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName().toLowerCase();
                return file.isFile() && (!isFilteredOut(file) || name.endsWith(".mp4") || name.endsWith(".3gp"));
            }
        });
        // listFiles returns null when the folder is missing or cannot be read, which becomes an
        // empty row instead of a crash.
        List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // The arguments are swapped to sort by last-modified time, newest first: for files
                // stamped 100 and 200, compare(100, 200) gives 200.compareTo(100) > 0, so the
                // older one goes after.
                return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
            }
        });
        return list;
    }
}
