/*
 * Shows a swipeable gallery of the images in the folder of the File passed in the data extra,
 * newest first and opened at that file. The file field is shared state: the menu uses it to choose
 * between the download and downloaded items, share sends it, and a successful save replaces it
 * with the copy in the status folder. invalidateOptionsMenu then rebuilds the menu so the check
 * runs again on the new path.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.elveren.whatsapp.status.video.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppActivity;
import unnamed.ReportUtil;
import unnamed.ImagePagerAdapter;
import unnamed.ViewPagerToolbarBinding;

public class ImageViewActivity extends AppActivity {

    ViewPagerToolbarBinding binding;
    private File file;
    /**
     * Stays -1 when the received file is not among the listed images.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_view);
        setToolbarTitle(binding.toolbar, "");
        try {
            // A non-File value throws here and closes the activity. An absent extra gives null,
            // which makes loadImages throw at getParent and only log the error.
            file = (File) getIntent().getSerializableExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
            finish();
            return;
        }
        loadImages();
    }

    private void loadImages() {
        try {
            File parent = new File(file.getParent());
            // Keeps non-directory entries ending in .jpg, .png, .gif or .jpeg in any case, so
            // IMG_1.JPG is included. Arrays.asList gives a fixed-size list backed by the array,
            // which Collections.sort can still reorder in place.
            List<File> files = Arrays.asList(parent.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(final File dir, final String name) {

                    final File file = new File(dir, name);
                    if (!file.isDirectory()) {
                        String filename = name.toLowerCase();
                        return filename.endsWith(".jpg")
                                || filename.endsWith(".png")
                                || filename.endsWith(".gif")
                                || filename.endsWith(".jpeg");
                    }
                    return false;
                }
            }));

            try {
                Collections.sort(files, new Comparator() {
                    @Override
                    public int compare(Object o, Object o2) {
                        return compareByModified((File) o, (File) o2);
                    }

                    public int compareByModified(File lhs, File rhs) {
                        // Second parameter is compared with first because
                        // we want to sort in descending order
                        try {
                            // For files modified at 100 and 200 this returns a positive value for
                            // (100, 200), so the file modified at 200 sorts first.
                            return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
                        } catch (Exception e) {
                            ReportUtil.logException(e);
                            return 0;
                        }

                    }
                });
            } catch (Exception e) {
                ReportUtil.logException(e);
                e.printStackTrace();
            }
            // File.equals compares paths, so a match needs the received path in the same form as
            // the parent folder plus the name.
            final int index = files.indexOf(file);
            if (index != -1) {
                currentIndex = index;
            }
            binding.viewPager.setAdapter(new ImagePagerAdapter(this, files));
            binding.viewPager.setCurrentItem(currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_imageview, menu);

        try {
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives this icon its own state, so the white tint does not change
                    // other uses of the same drawable resource.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }

        // Only one of download and downloaded is visible, chosen by whether the current file is in
        // the status folder.
        boolean saved = isSavedInStatusFolder(file);
        menu.findItem(R.id.action_download).setVisible(!saved);
        menu.findItem(R.id.action_downloaded).setVisible(saved);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                app.shareHelper.shareImage(this, file);
                break;
            case R.id.action_download:
                saveImage();
                break;
            case R.id.action_downloaded:
                Toast.makeText(app, "Image alrady saved.", Toast.LENGTH_SHORT).show();
                break;
        }

        // Items handled above still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Copies the current file into the status folder under the same name, creating the folder
     * first if it is missing.
     */
    private void saveImage() {
        try {
            if (!getStatusFolder().exists())
                getStatusFolder().mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        File destinationFile = new File(getStatusFolder(), file.getName());
        if (copyFile(file, destinationFile)) {
            // Pointing file at the copy makes the rebuilt menu show downloaded, and the media scan
            // makes the copy visible to apps that read the media store.
            file = destinationFile;

            try {
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.logException(e);
            }
            invalidateOptionsMenu();
            Toast.makeText(activity, "Status save successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Sorry!! Somthing Went Wrong. Status no longer available", Toast.LENGTH_SHORT).show();
        }
    }


}
