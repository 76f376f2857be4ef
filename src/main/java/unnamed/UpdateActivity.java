/*
 * Activity that may prompt for an app update when it is created. loadUpdateSettings reads values
 * from the app's update preferences and shows the dialog when the stored version is above this
 * build. The positive button records the request and calls openPlayStore. Forced mode offers Exit,
 * which finishes the activity, and otherwise the dialog offers Cancel. After a forced upgrade
 * request, onResume reloads the settings so the dialog returns if the stored version is still
 * newer. onDestroy dismisses any dialog that is still showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.elveren.whatsapp.status.video.R;

public class UpdateActivity extends AppActivity {

    private int minVersion;
    private boolean forceUpdate;
    private String updateMessage;
    /**
     * Set only by the positive button and never cleared here; onResume checks it.
     */
    boolean upgradeRequested =false;

    private AlertDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUpdateSettings();

    }


    public void loadUpdateSettings() {

        try {
            SharedPreferences settings = app.getUpdatePrefs();

            // 34 is the version code of this build
            int version = settings.getInt("version", 34);

                // Each default equals this build, so empty preferences produce no dialog and no
                // forced mode. For example, with nothing stored, version is 34 and 34 < 34 is
                // false.
                minVersion = settings.getInt("minversion", 34);
                forceUpdate = settings.getBoolean("force", false);
                updateMessage = settings.getString("updatemsg", getString(R.string.app_update_msg));

                // For example, a stored version of 36 shows the dialog; whether it blocks depends
                // only on force and minversion.
                if (34 < version)
                    showUpdateDialog();


        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }

    }


    private void showUpdateDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Update Available");
        alertDialogBuilder.setMessage(updateMessage);
        alertDialogBuilder.setPositiveButton("upgrade", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                upgradeRequested =true;
                openPlayStore();
            }
        });

        // Blocking mode needs force set and a stored minimum above this build. Example: force
        // with minversion 35 gets Exit, which finishes the activity; minversion 34 gets Cancel.
        if (forceUpdate && 34 < minVersion) {

            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

        } else {

            alertDialogBuilder.setNegativeButton("Cancel", null);

        }

        // getButton returns the buttons only after the dialog is shown, so the colors are applied
        // after show.
        updateDialog = alertDialogBuilder.show();

        // Colors come from the inherited activity field used as the context.
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.update_exit));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from staying attached to the destroyed activity.
        if (updateDialog != null && updateDialog.isShowing()) updateDialog.dismiss();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The condition matches the blocking case in showUpdateDialog, so coming back from the
        // upgrade attempt re-reads the settings and shows the dialog again if needed.
        if (upgradeRequested && forceUpdate && 34 < minVersion) loadUpdateSettings();
    }

}
