// Stand-in for the crash reporting SDK: writes each exception to the log and keeps nothing.
package unnamed;

import android.util.Log;

public class CrashReporter {

    public static void logException(Throwable throwable) {
        Log.e("CrashReporter", "Logged exception", throwable);
    }
}
