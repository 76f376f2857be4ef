/*
 * Lists quote images saved earlier, newest first, in a vertical RecyclerView. loadQuotes scans the
 * "Quotes" subdirectory in a background task through AsyncTaskRunner and hands the sorted file
 * list to the callback. The callback builds the adapter on the first non-empty result and replaces
 * its items after that. An empty result or a failed task shows the empty-state view, and refresh
 * reruns the same load.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elveren.whatsapp.status.video.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppActivity;
import unnamed.AsyncTaskRunner;
import unnamed.BackgroundTask;
import unnamed.RecyclerNavigationBinding;
import unnamed.ReportUtil;
import unnamed.SavedQuotesAdapter;
import unnamed.ShareHelper;
import unnamed.TaskCallback;

public class SavedQuotesActivity extends AppActivity {
    RecyclerNavigationBinding binding;
    SavedQuotesAdapter quotesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_quotes);
        setToolbarTitle(binding.toolbar, getString(R.string.saved_quotes));
        loadQuotes();
    }

    private void loadQuotes() {

        AsyncTaskRunner.execute(this, new BackgroundTask() {
            @Override
            public Object doInBackground(Object param) throws Exception {


                return loadQuoteFiles(param);
            }

            // Keeps only non-directory files whose lower-cased name ends in ".jpg", so "a.JPG"
            // counts and a folder named "x.jpg" does not. Returns an empty list when the directory
            // is missing, listing fails or no file matches.
            public ArrayList<File> loadQuoteFiles(Object param) {
                File myImageDir = null;
                File[] imageFiles = new File[0];
                try {
                    myImageDir = ShareHelper.getSubDirectory("Quotes");
                    if (myImageDir != null) {
                        // listFiles returns null if the path is not a readable directory, and the
                        // null check below covers that case.
                        imageFiles = myImageDir.listFiles(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                File file = new File(dir, name);
                                boolean isJpg = false;
                                if (!file.isDirectory()) {
                                    String back = name.toLowerCase();
                                    isJpg = back.endsWith(".jpg");
                                }
                                return isJpg;
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    ReportUtil.logException(e);
                }

                if (null != imageFiles && imageFiles.length >= 1) {
                    ArrayList<File> list = new ArrayList(Arrays.asList(imageFiles));
                    try {
                        // Sorts by last-modified time, newest first: files modified at 100 and 300
                        // come out as 300, then 100. If sorting fails, the error is logged and the
                        // list is returned in listing order.
                        Collections.sort(list, new Comparator() {
                            public int compare(Object o1, Object o2) {
                                return compareByLastModified((File) o1, (File) o2);
                            }

                            public int compareByLastModified(final File file, final File other) {

                                try {
                                    final Long one = file.lastModified();
                                    final Long two = other.lastModified();
                                    // Comparing two with one, rather than one with two, gives the
                                    // descending order.
                                    return two.compareTo(one);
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

                    return list;

                }
                return new ArrayList<>();
            }
        }, new TaskCallback<ArrayList<File>>() {
            @Override
            public void onSuccess(Context context, ArrayList<File> data) {
                try {
                    if (data != null && data.size() >= 1) {
                        // The adapter and layout manager are set only once; later loads pass the
                        // new data to the existing adapter.
                        if (quotesAdapter == null)
                            setupAdapter(data);
                        else quotesAdapter.setItems(data);
                    } else {
                        // An empty list leaves the RecyclerView as it was and shows the
                        // empty-state view.
                        binding.ndView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportUtil.logException(e);
                }


            }

            @Override
            public void onError(Context context, Exception error) {
                binding.ndView.setVisibility(View.VISIBLE);

            }
        });


    }

    private void setupAdapter(List<File> data) {
        quotesAdapter = new SavedQuotesAdapter(this, data);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(quotesAdapter);

    }

    /**
     * Rescans the directory and updates the list through the same callback.
     */
    public void refresh() {

        loadQuotes();
    }
}
