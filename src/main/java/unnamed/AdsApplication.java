/*
 * Application entry point that creates both interstitial loaders and initializes MobileAds with
 * the shared app id during onCreate. isInterstitialReady checks the AdMob interstitial and can
 * start a load. The shared adListener starts a new load each time an ad is closed.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

public class AdsApplication extends Application {
    public AdmobInterstitialManager interstitialManager;
    public FacebookInterstitialLoader facebookAdManager;

    @Override
    public void onCreate() {
        super.onCreate();

        interstitialManager = new AdmobInterstitialManager(this);
        facebookAdManager = new FacebookInterstitialLoader(this);
        // A failure here is logged and swallowed, so the app keeps starting even if ads cannot
        // initialize.
        try {
            MobileAds.initialize(this, AdmobInterstitialManager.appId);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    /**
     * Returns true only when the current ad reports isLoaded. With no ad yet, or one not loaded
     * (including one still loading), it returns false and, if loadNewIfNotReady is set, starts a
     * new load that replaces the current ad object.
     */
    public boolean isInterstitialReady(boolean loadNewIfNotReady) {
        if (interstitialManager.interstitialAd == null) {
            if (loadNewIfNotReady) {
                interstitialManager.loadInterstitial(adListener);
            }
            return false;
        }
        if (interstitialManager.interstitialAd.isLoaded() && (interstitialManager.interstitialAd.isLoaded() || interstitialManager.interstitialAd.isLoading())) {
            return interstitialManager.interstitialAd.isLoaded();
        }

        if (loadNewIfNotReady) {
            interstitialManager.loadInterstitial(adListener);
        }
        return false;
    }

    /**
     * Every load started in this class uses this listener. Only onAdClosed does any work: it
     * requests the next ad right after a shown one is dismissed.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);

        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            interstitialManager.loadInterstitial(adListener);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }
    };
}
