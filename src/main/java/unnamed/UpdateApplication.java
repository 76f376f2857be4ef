/*
 * Application subclass that keeps its parent's ad setup and adds a private preferences file named
 * "Update", opened in onCreate.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public  class UpdateApplication extends AdsApplication {

    protected ServerCredentials config;

    private SharedPreferences updatePrefs;

    @Override
    public void onCreate() {
        super.onCreate();
        updatePrefs = getSharedPreferences("Update", Context.MODE_PRIVATE);
    }

    /**
     * Returns null until onCreate has run.
     */
    public SharedPreferences getUpdatePrefs() {
        return updatePrefs;
    }
}
