/*
 * Opens a screen when a push notification is tapped, choosing it from the notification's
 * additional data. A video or quotes flag opens MainActivity with the unescaped data text.
 * Otherwise the launch URL opens in a viewer, and without one the splash screen opens. A flagged
 * payload with empty data only reports an error. Any exception is reported as a Notification Error
 * event and falls back to the splash screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SplashActivity;

import org.json.JSONObject;

public class NotificationClickHandler implements PushService.NotificationListener {
    private App app;

    public NotificationClickHandler(App app) {
        this.app = app;
    }

    @Override
    public void onNotification(PushNotification pushNotification) {
        try {
            JSONObject customJson = pushNotification.notification.payload.additionalData;
            if (customJson != null) {
                // The video flag is checked first, so a payload with both flags takes this branch.
                if (customJson.optBoolean("video", false)) {
                    String rawData = customJson.optString("data", null);
                    // Missing or empty data only reports an error and opens nothing, not even the
                    // splash screen.
                    if (rawData == null || rawData.length() < 1) {
                        ReportUtil.sendMessage("Notification Error");
                        return;
                    }
                    // The regex matches one backslash, so every backslash is removed: {\"id\":5}
                    // becomes {"id":5}.
                    String data = rawData.replaceAll("\\\\", "");
                    Intent intent = new Intent(this.app, MainActivity.class);
                    // NEW_TASK is set on every start here, so the start does not depend on an
                    // existing activity task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Compared with the quotes branch, only the isvideo extra differs;
                    // MainActivity gets view and data in both.
                    intent.putExtra("view", true);
                    intent.putExtra("isvideo", true);
                    intent.putExtra("data", data);
                    this.app.startActivity(intent);
                } else if (customJson.optBoolean("quotes", false)) {
                    String rawData = customJson.optString("data", null);
                    if (rawData == null || rawData.length() < 1) {
                        ReportUtil.sendMessage("Notification Error");
                        return;
                    }
                    String data = rawData.replaceAll("\\\\", "");
                    Intent intent = new Intent(this.app, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("view", true);
                    intent.putExtra("data", data);
                    this.app.startActivity(intent);
                } else {
                    String link = pushNotification.notification.payload.launchUrl;
                    // Here only null falls back to splash; the branch without additional data also
                    // treats an empty URL as missing.
                    if (link != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
                        // NO_HISTORY keeps the viewer out of the back stack, and MULTIPLE_TASK
                        // with NEW_DOCUMENT gives it a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        this.app.startActivity(intent);
                    } else {
                        Intent intent = new Intent(this.app, SplashActivity.class);
                        // REORDER_TO_FRONT brings an existing splash activity in the task forward
                        // instead of stacking another one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        this.app.startActivity(intent);
                    }
                }
            } else {
                try {
                    String link = pushNotification.notification.payload.launchUrl;
                    if (link != null && link.length() > 0) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        this.app.startActivity(intent);
                    } else {
                        openSplashActivity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportUtil.logException(e);
                    openSplashActivity();
                }
            }
        } catch (Exception e) {
            EventBuilder builder = new EventBuilder("Notification Error");
            builder.putAttribute("Error", e.getMessage());
            ReportUtil.sendBuilder(builder);
            e.printStackTrace();
            ReportUtil.logException(e);
            openSplashActivity();
        }
    }

    private void openSplashActivity() {
        Intent intent = new Intent(this.app, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.app.startActivity(intent);
    }
}
