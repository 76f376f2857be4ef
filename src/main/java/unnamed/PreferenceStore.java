/*
 * Wraps one private SharedPreferences file, "default_settings", behind a lazily created singleton.
 * Reads go straight to the preferences. Each put opens an Editor if none is held, writes the one
 * value, commits it and then drops the editor, so every put is saved on its own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static PreferenceStore instance;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private boolean batchDisabled = false;

    private PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("default_settings", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context stops the singleton from holding the caller's
            // Activity. The first caller creates the instance, and there is no synchronisation.
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }


    public void putString(String key, String value) {
        openEditor();
        editor.putString(key, value);
        commitEditor();
    }

    public void putBoolean(String key, boolean value) {
        openEditor();
        editor.putBoolean(key, value);
        commitEditor();
    }

    public void putLong(String key, long value) {
        openEditor();
        editor.putLong(key, value);
        commitEditor();
    }

    private void openEditor() {
        // Reuses a held editor. While batchDisabled is true, no editor is opened here.
        if (!batchDisabled && editor == null) {
            editor = preferences.edit();
        }
    }

    private void commitEditor() {
        if (!batchDisabled && editor != null) {
            // commit writes synchronously on the calling thread. Clearing editor makes the next
            // put start with a fresh Editor.
            editor.commit();
            editor = null;
        }
    }
}
