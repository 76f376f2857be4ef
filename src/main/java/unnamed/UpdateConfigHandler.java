/*
 * Stores update settings from a pushed configuration in the app's update preferences when its
 * additional data has update set to true; otherwise it writes nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.R;

import org.json.JSONObject;

public class UpdateConfigHandler implements PushService.UpdateListener {
    private App app;

    public UpdateConfigHandler(App app) {
        this.app = app;
    }

    @Override
    public void onConfigReceived(ConfigResponse pushwooshConfig) {
        try {
            JSONObject customJson = pushwooshConfig.payload.additionalData;
            if (customJson != null && customJson.optBoolean("update")) {
                SharedPreferences preferences = this.app.getUpdatePrefs();
                // Missing keys fall back to 34 for both versions, false for force and the
                // app_update_msg string; for example, {"update":true,"version":40} stores version
                // 40 and minversion 34.
                int version = customJson.optInt("version", 34);
                boolean force = customJson.optBoolean("force", false);
                String updateMsg = customJson.optString("updatemsg", this.app.getString(R.string.app_update_msg));
                int minVersion = customJson.optInt("minversion", 34);
                SharedPreferences.Editor editor = preferences.edit();
                // The same editor is reused, and each apply saves the edits made on it so far.
                editor.putInt("version", version).apply();
                editor.putBoolean("force", force).apply();
                editor.putString("updatemsg", updateMsg).apply();
                editor.putInt("minversion", minVersion).apply();
            }
        } catch (Exception e) {
            EventBuilder builder = new EventBuilder("Notification Error");
            builder.putAttribute("Error", e.getMessage());
            ReportUtil.sendBuilder(builder);
            e.printStackTrace();
        }
    }
}
