/*
 * Reports analytics events and caught exceptions through the event tracker and crash reporter,
 * wrapping each call so a reporting failure is printed rather than thrown to the caller. Each
 * outgoing event passes through addAppInfo, which attaches an app label, the OS release, the
 * manufacturer, the display language and a root check. The EDETECT event also gets hardware fields
 * from DeviceInfo.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.util.Locale;

public class ReportUtil {

    public enum ReportEvent {

        START("Start"),
        EDETECT("EDetector"),
        ABOUT("About");

        /**
         * The label is the event name that gets sent, e.g. START is logged as "Start".
         */
        private String label;

        private ReportEvent(String event) {
            this.label = event;
        }

        @Override
        public String toString() {
            return this.label;
        }

    }

    public static void logException(Exception e) {
        try {
            // Failures of the crash reporter itself are only printed and never re-reported.
            CrashReporter.logException(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void sendEvent(ReportEvent event) {
        try {
            if (event == ReportEvent.EDETECT) {
                // Hardware fields are added after the app fields, on the same builder.
                EventTracker.getInstance().logEvent(DeviceInfo.addHardwareInfo(addAppInfo(new EventBuilder(event.toString()))));
            } else {
                EventTracker.getInstance().logEvent(addAppInfo(new EventBuilder(event.toString())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            logException(e);
        }
    }

    public static void sendMessage(String msg) {
        try {
            EventTracker.getInstance().logEvent(addAppInfo(new EventBuilder(msg)));
        } catch (Exception e) {
            e.printStackTrace();
            logException(e);
        }
    }

    public static void sendBuilder(EventBuilder builder) {
        try {
            EventTracker.getInstance().logEvent(addAppInfo(builder));
        } catch (Exception e) {
            e.printStackTrace();
            logException(e);
        }
    }

    public static String[] getSystemInfo() {
        try {
            return new String[]{Build.VERSION.RELEASE, Build.MANUFACTURER};
        } catch (Exception e) {
            // On failure this returns two null entries, so addAppInfo can still read indexes 0 and
            // 1.
            return new String[2];
        }
    }

    public static EventBuilder addAppInfo(EventBuilder builder) {
        try {
            String[] sysInfo = getSystemInfo();
            builder.putAttribute("App", "1.0.16.8(com.elveren.whatsapp.status.video)").putAttribute("OS", sysInfo[0]).putAttribute("MANUFACTUR", sysInfo[1]).putAttribute("Language", Locale.getDefault().getDisplayLanguage());
            builder.putAttribute("Rooted", String.valueOf(isRooted()));
        } catch (Exception e) {
            e.printStackTrace();
            logException(e);
        }
        return builder;
    }

    // Not-perfect method to check if it running on rooted device or not.
    public static boolean isRooted() {
        // Checks for an su file in each of eight directories and returns true on the first one
        // found, e.g. /system/xbin/su. Each path ends in a slash, so plain concatenation forms the
        // file name.
        String[] paths = new String[]{"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for (String path : paths) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
