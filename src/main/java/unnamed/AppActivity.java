/*
 * Base activity with shared helpers for the app's screens. onCreate stores the application, a
 * self-reference, a copy of the config JSON and an ApiClient. Most helpers read these fields, so
 * they are meant to run after onCreate. The helpers cover toolbar setup, navigation, Play Store
 * and share intents, toasts, file-name and file-copy utilities, a status-folder check, media
 * preview routing and an update dialog. The image filter is created on first use and shared by
 * isFilteredOut and openMediaViewer. Most helpers catch their own failures and log them through
 * ReportUtil instead of throwing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.ui.activity.b.ImageViewActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends OutsideTouchActivity {


    /**
     * Set in onCreate by casting getApplication; also serves as the context for toasts.
     */
    public App app;

    /**
     * Self-reference set in onCreate and returned by getActivity, so inner classes and other
     * objects can reach this activity.
     */
    public AppActivity activity;
    /**
     * A copy of configJson taken once in onCreate; getPreferences parses this copy, so later
     * changes to configJson are not seen there.
     */
    public String appConfigJson;
    public ApiClient helper;
    /**
     * Null until isFilteredOut or openMediaViewer first needs it; both then reuse the same
     * instance.
     */
    protected ImageFileFilter imageFilter;
    public int pendingCount = 0;
    /**
     * Set true in onCreate and false in onDestroy.
     */
    public boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the manifest's application class to be App; otherwise it throws
        // ClassCastException.
        app = (App) this.getApplication();
        activity = this;
        active= true;
        appConfigJson = configJson;
        helper = new ApiClient(activity);
    }

    public AppActivity getActivity() {
        return activity;
    }

    /**
     * The toolbar Up arrow (android.R.id.home) behaves like Back, but the item still goes to the
     * superclass, whose result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public String getAppConfigJson() {
        return appConfigJson;
    }

    public void setToolbarTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // setupToolbar also installs the toolbar as the action bar and turns on the Up arrow.
        setupToolbar(toolbar);
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        enableHomeUp();
    }

    public void enableHomeUp() {
        // getSupportActionBar is null until an action bar exists, so calling this before
        // setupToolbar on a theme without one does nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void openActivity(Class activityClass){
        openActivityAndMaybeFinish(activityClass,false);
    }

    /**
     * Starts activityClass with an explicit intent; when isFinish is true this activity also
     * finishes, so Back will not return to it.
     */
    public void openActivityAndMaybeFinish(Class activityClass,boolean isFinish){
        Intent intent = new Intent(this,activityClass);
        startActivity(intent);
        if(isFinish){
            finish();
        }
    }

    /**
     * Returns true only when a ConnectivityManager exists and reports an active, connected
     * network; any exception, such as a missing network-state permission, yields false.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            return (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public AppConfig getPreferences() {
        // The config is parsed again from appConfigJson on every call. Nothing is cached.
        return (activity.app.gson).fromJson(activity.getAppConfigJson(), AppConfig.class);
    }

    /**
     * Builds a share text from the app name and a store web link ending in the package name, so
     * package a.b gives ...details?id=a.b. If the chooser cannot start, the error is logged
     * instead of crashing.
     */
    public void shareApp(){
        String message = "New "+getString(R.string.app_name)+"  http://play.google.com/store/apps/details?id="
                + getPackageName();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));
        }catch (Exception e){
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    public void openPlayStore(){
        Uri marketUri = Uri.parse("market://details?id="+getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
        }
    }

    /**
     * Same flow as openPlayStore, but for any package id passed in instead of this app's own.
     */
    public void openAppInStore(String id){
        Uri marketUri = Uri.parse("market://details?id="+id);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+id)));
        }
    }

    /**
     * Any failure to start the viewer is logged rather than thrown.
     */
    public void openDeveloperPage(){

        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(myIntent);
        }catch (Exception e){
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before the superclass tears the activity down.
        active = false;
        super.onDestroy();
    }

    public void showToast(String msg) {
        // The "" + msg concatenation turns a null msg into the text "null". The application
        // context is used, so the toast is not bound to this activity.
        Toast.makeText(app, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastDuration(String msg, boolean toLong) {
        // toLong selects LENGTH_LONG, otherwise LENGTH_SHORT.
        Toast.makeText(app, "" + msg, toLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns an empty string when file is null or does not exist. The regex removes only a final
     * dot followed by one or more non-dot characters: "clip.final.mp4" becomes "clip.final", while
     * "name." and "noext" stay unchanged.
     */
    public static String getFileNameWithoutExtension(File file) {
        String fileName = "";

        if (file != null) {
            try {
                if (file.exists()) {
                    String name = file.getName();
                    fileName = name.replaceFirst("[.][^.]+$", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                fileName = "";
                ReportUtil.logException(e);

            }
        }
        return fileName;
    }

    /**
     * Cuts at the last '-', then at the last '_' of what remains. For example, "song-v2_x-01"
     * becomes "song-v2_x" and then "song-v2". A null title throws inside the try, the exception is
     * swallowed and null is returned.
     */
    public static String stripFileSuffix(String title) {
        try {
            int index = title.lastIndexOf("-");
            if (index != -1) {
                title = title.substring(0, index);
            }
            index = title.lastIndexOf("_");
            if (index != -1) {
                title = title.substring(0, index);
            }
        } catch (Exception e) {

        }
        return title;
    }

    // Video Status
    public boolean isSavedInStatusFolder(File mediaFile) {
        // Matches by file name only: returns true when any file with mediaFile's name exists in
        // the status folder, whatever its content. A null mediaFile is caught and gives false.
        boolean isSaved = false;
        File statusFile = null;
        try {
            statusFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Status" + File.separator + "WhatsApp Status" + File.separator + mediaFile.getName());
            isSaved = statusFile.exists();
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        return isSaved;
    }

    public File getStatusFolder() {
        // Builds the same path that isSavedInStatusFolder checks; the folder is not created here.
        return new File(Environment.getExternalStorageDirectory() + File.separator + "Video Status" + File.separator + "WhatsApp Status");
    }

    @Override
    public void readJsonKeys(JSONObject jsonObject) throws JSONException {
        super.readJsonKeys(jsonObject);
    }

    /**
     * Copies in 1 KB chunks; try-with-resources closes both streams. When both absolute paths are
     * equal, nothing is opened and the method returns true, so the source is never truncated by
     * opening it for output. Any I/O error returns false and may leave destFile partly written.
     */
    public boolean copyFile(File file, File destFile) {
        boolean result = true;
        try {
            if (!file.getAbsolutePath().equals(destFile.getAbsolutePath())) {

                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(destFile)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
            result = false;
        }

        return result;
    }

    /**
     * Returns true when the image filter rejects the file. If the check itself throws, it returns
     * false, so an error counts as not filtered.
     */
    public boolean isFilteredOut(File mediaFile) {
        boolean isFiltered = true;
        try {
            if (imageFilter == null) {
                imageFilter = new ImageFileFilter();
            }

            isFiltered = !imageFilter.accept(mediaFile);
        } catch (Exception e) {
            e.printStackTrace();
            isFiltered = false;
            ReportUtil.logException(e);
        }

        return isFiltered;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false.
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens ImageViewActivity when the image filter accepts the item and VideoViewActivity
     * otherwise, so every non-image item is treated as a video. The File is passed as the "data"
     * extra along with two boolean flags. A bad position or a failed start is logged, not thrown.
     */
    public void openMediaViewer(int position, BaseRecyclerAdapter<File, ?> adapter) {
        try {
            if (imageFilter == null) {
                imageFilter = new ImageFileFilter();
            }

            Intent previewIntent;
            if (imageFilter.accept(adapter.getItem(position))) {
                previewIntent = new Intent(activity, ImageViewActivity.class);
            } else {
                previewIntent = new Intent(activity, VideoViewActivity.class);
            }


            previewIntent.putExtra("data", adapter.getItem(position));
            previewIntent.putExtra("wsd", true);
            previewIntent.putExtra("file", true);
            startActivity(previewIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    @Override
    public App getApp() {
        return app;
    }

    /**
     * Only types 100 and 101 show a dialog; any other value does nothing. A null updateType
     * throws, and the exception is silently ignored. In both cases the Update button calls
     * openPlayStore.
     */
    public void showUpdateDialog(Long updateType, String message) {
        try {
            if (updateType.longValue() == 100L || updateType.longValue() == 101L) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.update).setMessage(message).setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppActivity.this.openPlayStore();
                    }
                });
                // 100 can be dismissed, 101 cannot
                if (updateType.longValue() == 100L) {
                    builder.setNegativeButton("Cancel", null);
                }
                // For 101 this disables Back and outside taps, so only Update closes the dialog.
                builder.setCancelable(updateType.longValue() == 100L);
                builder.show();
            }
        } catch (Exception e) {
        }
    }
}
