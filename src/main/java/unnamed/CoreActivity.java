package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.R;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's base activity. It reads the settings that ship in res/raw: configJson holds the
 * app_config text, and getSavedValue gives the saved credentials value.
 */
public class CoreActivity extends AppCompatActivity {

    public String configJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configJson = readRaw(this, R.raw.app_config);
    }

    public String getSavedValue() {
        return readRaw(this, R.raw.credentials).trim();
    }

    public App getApp() {
        return (App) getApplication();
    }

    /**
     * The text of a settings file in res/raw.
     */
    public static String readRaw(Context context, int resId) {
        InputStream in = context.getResources().openRawResource(resId);
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String text = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        return text;
    }
}
