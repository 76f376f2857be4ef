package unnamed;

import android.content.Context;

/**
 * The placement ids are static and shared by every instance. Each load builds a fresh ad.
 */
public class FacebookInterstitialLoader {

    public static String interstitialPlacementId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String nativePlacementId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

    public com.facebook.ads.InterstitialAd interstitialAd;
    private Context context;

    public FacebookInterstitialLoader(Context context) {
        this.context = context;
    }

    public void loadAd(final com.facebook.ads.InterstitialAdListener listener) {
        // Every call replaces the previous ad in this field.
        interstitialAd = new com.facebook.ads.InterstitialAd(context, interstitialPlacementId);

        // The listener is attached before loadAd, so callbacks from this load reach the wrapper.
        setAdListener(listener);

        interstitialAd.loadAd();
    }

    /**
     * Requires interstitialAd to be non-null. Each callback first runs the base class's reporting,
     * then the caller's listener. A null listener gets only the reporting.
     */
    public void setAdListener(final com.facebook.ads.InterstitialAdListener listener) {

        interstitialAd.setAdListener(new FacebookInterstitialListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                super.onError(ad, error);
                if (listener != null) {
                    listener.onError(ad, error);
                }
            }

            @Override
            public void a(com.facebook.ads.Ad ad) {
                super.a(ad);
                if (listener != null) {
                    listener.a(ad);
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
            public void c(com.facebook.ads.Ad ad) {
                super.c(ad);
                if (listener != null) {
                    listener.c(ad);
                }
            }

            @Override
            public void d(com.facebook.ads.Ad ad) {
                super.d(ad);
                if (listener != null) {
                    listener.d(ad);
                }
            }

            @Override
            public void e(com.facebook.ads.Ad ad) {
                super.e(ad);
                if (listener != null) {
                    listener.e(ad);
                }
            }
        });
    }

}
