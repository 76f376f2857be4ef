/*
 * Static helpers for Android runtime permissions: a grant check through ContextCompat, a
 * read-external-storage check built on it, and a permission request.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class PermissionUtil {
    /**
     * True only when checkSelfPermission returns PERMISSION_GRANTED, so a denied permission gives
     * false.
     */
    private static boolean hasPermission(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
    public static boolean canReadExternalStorage(final Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    /**
     * The request is made only for an Activity. Any other object is ignored, with no request sent.
     */
    public static void requestPermissions(final Object context, final int requestType,
                                          final String... permissions) {
        if (context instanceof Activity) {
            // requestType comes back as the request code in the Activity's permission result
            // callback.
            ActivityCompat.requestPermissions((Activity) context, permissions, requestType);
        }
    }
}
