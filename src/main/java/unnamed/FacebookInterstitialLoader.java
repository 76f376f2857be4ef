/*
 * Loads Facebook interstitials for a configured placement id and routes their callbacks to an
 * optional caller listener. loadAd creates a new ad, installs a wrapper built on
 * FacebookInterstitialListener, and then starts loading. Each wrapper callback first runs the base
 * reporting through super and then forwards to the caller if one was given.
 */
package unnamed;

import android.content.Context;

public class FacebookInterstitialLoader {

    /**
     * Read when loadAd builds the ad, so a change applies from the next load.
     */
    public static String interstitialPlacementId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String nativePlacementId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

    /**
     * Null until loadAd runs; replaced by a new object on every call.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;
    private Context context;

    public FacebookInterstitialLoader(Context context) {
        this.context = context;
    }

    public void loadAd(final com.facebook.ads.InterstitialAdListener listener) {
        interstitialAd = new com.facebook.ads.InterstitialAd(context, interstitialPlacementId);

        // setAdListener dereferences interstitialAd, so the ad must be created first. The wrapper
        // is installed before loadAd so that the load's callbacks reach it.
        setAdListener(listener);

        interstitialAd.loadAd();
    }

    public void setAdListener(final com.facebook.ads.InterstitialAdListener listener) {

        // Because the wrapper extends the reporting listener, errors and clicks are reported even
        // when listener is null.
        interstitialAd.setAdListener(new FacebookInterstitialListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                super.onError(ad, error);
                if (listener != null) {
                    listener.onError(ad, error);
                }
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                super.onAdLoaded(ad);
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                super.onAdClicked(ad);
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                super.onLoggingImpression(ad);
                if (listener != null) {
                    listener.onLoggingImpression(ad);
                }
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                super.onInterstitialDisplayed(ad);
                if (listener != null) {
                    listener.onInterstitialDisplayed(ad);
                }
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
                if (listener != null) {
                    listener.onInterstitialDismissed(ad);
                }
            }
        });
    }

}
