/*
 * Base fragment that lazily caches its host as an AppActivity and gives subclasses shared helpers.
 * After the view is created, it parses the host's saved value as a JSON object and passes it to
 * the host's readJsonKeys. loadAd replaces the native ad manager with a new one, and initCrypto
 * stores a new CryptoUtil on the app. openMedia sends a file from a recycler adapter to the image
 * or video viewer, depending on fileFilter. The remaining overrides only call the superclass.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elveren.whatsapp.status.video.ui.activity.b.ImageViewActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BaseFragment extends Fragment {

    /**
     * Filled by casting getActivity(); the cast is retried in several callbacks while the field is
     * still null, and it fails if the host is not an AppActivity.
     */
    public AppActivity activity;

    /**
     * Null until loadAd runs.
     */
    protected com.facebook.ads.NativeAdsManager nativeAdsManager;


    /**
     * Decides in openMedia whether a file opens in the image viewer; any file it rejects opens in
     * the video viewer.
     */
    protected ImageFileFilter fileFilter = new ImageFileFilter();


    protected AppConfig config;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the fragment is attached, when getActivity() is null; the
        // null check lets a later callback fill the field instead.
        if (activity == null) activity = (AppActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity == null) activity = (AppActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) activity = (AppActivity) getActivity();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void setInitialSavedState(SavedState state) {
        super.setInitialSavedState(state);
    }

    @Override
    public void setTargetFragment(Fragment fragment, int requestCode) {
        super.setTargetFragment(fragment, requestCode);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    /**
     * Returns true only when the text's first value is a JSON object or array. For example,
     * "[1,2]" returns true, while "42" parses to a number and returns false. Malformed text
     * throws, which is caught and gives false.
     */
    public boolean isJson(String Json) {
        try {
            Object object = new JSONTokener(Json).nextValue();
            if (object instanceof JSONObject) return true;
            if (object instanceof JSONArray) return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public LoaderManager getLoaderManager() {
        return super.getLoaderManager();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Text that is not a JSON object throws JSONException, which is logged, and readJsonKeys is
     * then skipped. Only JSONException is caught here.
     */
    private void loadJsonFromActivity() {
        try {

            JSONObject json = new JSONObject(activity.getSavedValue());

            activity.readJsonKeys(json);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null) activity = (AppActivity) getActivity();
        // Runs after the line above has filled activity, because the loader dereferences it.
        loadJsonFromActivity();

    }


    /**
     * Replaces any previous crypto object on the app with one built from the key and IV in the app
     * config.
     */
    protected void initCrypto() {

        activity.app.crypto = new CryptoUtil(activity.getApp().getConfig().getKey(), activity.getApp().getConfig().getIv());


    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) activity = (AppActivity) getActivity();


    }


    /**
     * Each call replaces nativeAdsManager with a new instance.
     */
    public void loadAd() {
        if (activity == null) activity = (AppActivity) getActivity();


        // The third argument is the number of ads requested. Each call discards the previous
        // manager.
        nativeAdsManager = new com.facebook.ads.NativeAdsManager(activity, "YOUR_FACEBOOK_PLACEMENT_ID", 6);
        // Asks the ad library to cache all media for the requested ads.
        nativeAdsManager.loadAds(com.facebook.ads.NativeAdBase.MediaCacheFlag.ALL);

    }


    /**
     * Any exception, such as an index outside the adapter, is logged and nothing is opened.
     */
    public void openMedia(int index, BaseRecyclerAdapter<File, ?> adapter) {
        try {

            Intent intent;

            if (fileFilter.accept(adapter.getItem(index))) {
                intent = new Intent(activity, ImageViewActivity.class);
            } else {

                intent = new Intent(activity, VideoViewActivity.class);
            }

            // File is Serializable, so the Serializable overload of putExtra carries the file
            // itself.
            intent.putExtra("data", adapter.getItem(index));
            intent.putExtra("wsd", true);
            intent.putExtra("file", true);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }


}
