/*
 * Shows the splash layout and opens MainActivity once storage access is available, asking for it
 * first if it is not yet granted. A denied request shows a message and closes the activity.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.elveren.whatsapp.status.video.R;

import unnamed.AppActivity;
import unnamed.PermissionUtil;

public class SplashActivity extends AppActivity {
    /**
     * Lets onRequestPermissionsResult recognise the answer to this activity's own request.
     */
    private final int permissionRequestCode = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        if (PermissionUtil.canReadExternalStorage(this)) {
            openMainActivity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PermissionUtil.requestPermissions(this,permissionRequestCode,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        else {
            PermissionUtil.requestPermissions(this,permissionRequestCode,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


    }


    @Override
    public void onRequestPermissionsResult(int request, String[] permissions, int[] grantResults) {
        // Results for any other request code go to the superclass unchanged.
        if (request != permissionRequestCode) {
            super.onRequestPermissionsResult(request, permissions, grantResults);
            return;
        }

        // Only the first result is checked, which is the write permission because it is listed
        // first. An empty array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openMainActivity();
        } else {
            Toast.makeText(SplashActivity.this, getString(R.string.storage_permission_denied),
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void openMainActivity(){
        openActivityAndMaybeFinish(MainActivity.class, true);
    }
}
