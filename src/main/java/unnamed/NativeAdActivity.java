/*
 * Loads a native ad through the Facebook Audience Network SDK and builds its view inside
 * native_ad_container. loadNativeAd stores the loading view and AdLoadListener in fields, attaches
 * a listener, then calls loadAd. When the ad loads, the callback fills and registers the ad views
 * and hides the loading view. If loading fails or binding the views throws, onAdUnavailable is
 * reported. refreshPreferences replaces a list's contents with a freshly parsed config.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdActivity extends BaseActivity {

    private NativeAd nativeAd;
    private LinearLayout adContainer, adView;
    private View loadingView;
    private AdLoadListener adListener;

    /**
     * Called when no ad will be shown, either because loading failed or because binding the ad
     * views threw.
     */
    public interface AdLoadListener {
        void onAdUnavailable();
    }

    @Override
    public App getApp() {
        return super.getApp();
    }

    /**
     * Each call overwrites the stored ad, loading view and listener. The callbacks read these
     * fields, so a late callback from an earlier call acts on the newest values.
     */
    public void loadNativeAd(String fb_native_key, View loading, AdLoadListener adLoadListener) {

        this.loadingView = loading;
        this.adListener = adLoadListener;

        nativeAd = new NativeAd(this, fb_native_key);
        // The listener is attached before loadAd() is called, so the callbacks have a listener by
        // the time they run.
        nativeAd.setAdListener(new FacebookNativeAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);

                // Releases any views registered earlier for this ad before new ones are registered
                // below.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                try {
                    adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(NativeAdActivity.this);

                    // Inflated with attachToRoot false so it takes layout params from the
                    // container, then added explicitly.
                    adView = (LinearLayout) inflater.inflate(R.layout.item_video_view_native_ad, adContainer, false);
                    adContainer.addView(adView);

                    AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    // Looked up across the whole activity, including the just-added adView, so
                    // ad_choices_container must exist somewhere in that hierarchy.
                    LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(NativeAdActivity.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    // Only the title, icon and call-to-action button respond to clicks; the body
                    // text does not.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdCallToAction);

                    nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);

                    // The loading view is hidden only after registration succeeds; the catch
                    // branch hides it as well.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    ReportUtil.logException(e);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }

                    if (adListener != null) {
                        adListener.onAdUnavailable();
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // On a load error the loading view is left as it is; only the listener is told.
                if (adListener != null) {
                    adListener.onAdUnavailable();
                }
            }

        });

        nativeAd.loadAd();
    }

    public void refreshPreferences(AppActivity activity, List<AppConfig> list) {
        list.clear();
        // getActivity returns the same activity each time, so this amounts to
        // activity.getPreferences(). The list always ends up holding exactly one AppConfig.
        list.add(activity.getActivity().getActivity().getPreferences());
    }

}
