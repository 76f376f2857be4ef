/*
 * Context helpers that report whether a package is installed and read the theme's accent color.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;

public class AppUtils {

    public static Boolean isPackageInstalled(Context context, String packageName) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            // Any exception from the lookup, including package-not-found, counts as not installed.
            mPackageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            // package not found
        }
        return false;
    }

    static int getAccentColor(Context context) {
        TypedValue outValue = new TypedValue();

        // Below API 21 there is no framework colorAccent attribute, so the app's own attribute of
        // that name is looked up instead. The raw data of the resolved value is returned.
        int colorAttr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                android.R.attr.colorAccent
                :
                context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName());
        context.getTheme().resolveAttribute(colorAttr, outValue, true);
        return outValue.data;
    }
}
