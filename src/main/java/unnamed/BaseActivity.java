/*
 * Base activity that tracks coarse lifecycle flags and reports network changes to subclasses.
 * onCreate builds a connectivity receiver and its filter. onResume registers the receiver and
 * onPause unregisters it, so onConnectivityChanged fires only while the activity is resumed. Each
 * broadcast re-reads the live network state through isNetworkConnected and passes it to the hook,
 * which is empty here and meant to be overridden. All remaining overrides only call the
 * superclass, except getApp, which casts the Application object to App.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elveren.whatsapp.status.video.App;

public class BaseActivity extends CoreActivity {

    /**
     * Set to true in onCreate and cleared at the start of onDestroy, so it is true for the whole
     * created lifetime.
     */
    public boolean isCreated = false;

    /**
     * Built once in onCreate and reused for every register and unregister pair across pause and
     * resume cycles.
     */
    ConnectivityReceiver receiver;
    /**
     * Starts true, becomes false in onStart and onResume, and becomes true again in onPause and
     * onStop, so a paused but still visible activity also reads true.
     */
    public boolean isStopped = true;
    IntentFilter intentFilter;

    /**
     * Self-reference assigned in onCreate; it is null before that.
     */
    public BaseActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        instance = this;

        // Must run before onResume, which registers this receiver with this filter.
        initReceiver();

        // Close when running under a different package name
        if (!this.getPackageName().equalsIgnoreCase("com.elveren.whatsapp.status.video")) {
            // finish only asks for the activity to close; onCreate still returns normally with the
            // receiver already built.
            this.finish();
        }


    }

    @Override
    protected void onPause() {

        super.onPause();
        isStopped = true;

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is logged so the pause still completes.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isStopped = false;

        // Pairs with the unregister call in onPause; the same receiver object must be used for
        // both calls.
        registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;


    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;

    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before the superclass teardown runs.
        isCreated = false;
        super.onDestroy();

    }


    /**
     * Called with the current state on each connectivity broadcast received while registered. The
     * body is empty here, so subclasses override it to react.
     */
    public void onConnectivityChanged(Boolean connected) {

    }

    /**
     * Fills both fields that onResume reads; the filter matches only the connectivity action.
     */
    private void initReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new ConnectivityReceiver();
    }

    /**
     * Returns true when the active network is connected or still connecting, for example while
     * Wi-Fi is being set up. It returns false when there is no connectivity service or no active
     * network, or when any exception is thrown.
     */
    public boolean isNetworkConnected() {

        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Declared as an inner class so onReceive can reach the outer activity through
     * BaseActivity.this.
     */
    class ConnectivityReceiver extends BroadcastReceiver {
        private ConnectivityReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Queries the live state rather than reading extras from the intent. The value is only
            // used when the action matches.
            Boolean isConnected = BaseActivity.this.isNetworkConnected();

            // The null check on action comes first, so a broadcast without an action is ignored
            // instead of throwing.
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
                BaseActivity.this.onConnectivityChanged(isConnected);
        }
    }

    public void setTheme(int resId) {
        super.setTheme(resId);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    public MenuInflater getMenuInflater() {
        return super.getMenuInflater();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void setContentView(View view) {
        super.setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * The cast assumes the application object is an App; any other type throws ClassCastException.
     */
    @Override
    public App getApp() {
        return (App) getApplication();
    }


    /**
     * The generic return type lets callers assign the result to a View subtype without a cast.
     */
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    public void supportInvalidateOptionsMenu() {
        super.supportInvalidateOptionsMenu();
    }

    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    public void onSupportActionModeStarted(ActionMode mode) {
        super.onSupportActionModeStarted(mode);
    }

    public void onSupportActionModeFinished(ActionMode mode) {
        super.onSupportActionModeFinished(mode);
    }

    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return super.onWindowStartingSupportActionMode(callback);
    }

    public void onCreateSupportNavigateUpTaskStack(TaskStackBuilder listener) {
        super.onCreateSupportNavigateUpTaskStack(listener);
    }

    public void onPrepareSupportNavigateUpTaskStack(TaskStackBuilder listener) {
        super.onPrepareSupportNavigateUpTaskStack(listener);
    }

    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }

    public Intent getSupportParentActivityIntent() {
        return super.getSupportParentActivityIntent();
    }

    public boolean supportShouldUpRecreateTask(Intent upIntent) {
        return super.supportShouldUpRecreateTask(upIntent);
    }

    public void supportNavigateUpTo(Intent upIntent) {
        super.supportNavigateUpTo(upIntent);
    }

    public void onContentChanged() {
        super.onContentChanged();
    }

    public void onSupportContentChanged() {
        super.onSupportContentChanged();
    }

    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return super.getDrawerToggleDelegate();
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public AppCompatDelegate getDelegate() {
        return super.getDelegate();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public Resources getResources() {
        return super.getResources();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void openOptionsMenu() {
        super.openOptionsMenu();
    }

    public void closeOptionsMenu() {
        super.closeOptionsMenu();
    }

    @Override
    public String getSavedValue() {
        return super.getSavedValue();
    }
}
