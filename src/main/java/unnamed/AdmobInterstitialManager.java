/*
 * Loads Google Mobile Ads interstitials, passes their callbacks on to a caller's listener, and
 * reports some of the callbacks through ReportUtil. Each loadInterstitial call builds a fresh ad
 * object, wraps the given listener with setListener, and starts a load with a request from
 * buildAdRequest. Callers such as the application class check the public interstitialAd field to
 * see whether an ad is ready. The static ad-unit strings are shared, mutable configuration that is
 * read at load time.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitialManager {

    /**
     * Read by the application class when it initializes MobileAds, not by this class.
     */
    public static String appId = "YOUR_ADMOB_APP_ID";
    public static String nativeAdUnitId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    /**
     * Read on every loadInterstitial call, so a change takes effect from the next load.
     */
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String splashAdUnitId = "YOUR_ADMOB_SPLASH_AD_UNIT_ID";
    public static String exitAdUnitId = "YOUR_ADMOB_EXIT_AD_UNIT_ID";
    public static String videoAdUnitId = "YOUR_ADMOB_VIDEO_AD_UNIT_ID";
    /**
     * Null until the first loadInterstitial call, and replaced on each later one.
     */
    public InterstitialAd interstitialAd;
    private Context context;

    public AdmobInterstitialManager(Context context) {
        this.context = context;
    }

    public void loadInterstitial(final AdListener listener) {
        // The previous ad object is dropped rather than reused.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdUnitId);

        // setListener dereferences interstitialAd, so it must come after the assignment above and
        // before loadAd.
        setListener(listener);
        interstitialAd.loadAd(buildAdRequest());
    }

    public void setListener(final AdListener listener) {
        // Each override forwards only when listener is non-null. onAdImpression is not overridden
        // here, so impressions never reach the caller's listener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
                // The error code is folded into the Type value, so code 3 gives
                // "AdFailedToLoad-3".
                ReportUtil.sendBuilder(new EventBuilder("Admob Interstitial Ads")
                        .putAttribute("Type", "AdFailedToLoad-" + errorCode)
                );
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                ReportUtil.sendBuilder(new EventBuilder("Admob Interstitial Ads")
                        .putAttribute("Type", "LeftApplication")
                );
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
    }

    public AdRequest buildAdRequest() {
        return new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build();
    }
}
