/*
 * Native ad listener that reports load errors with their message, and clicks with the placement
 * id, through ReportUtil. The load, impression and media-download callbacks are empty.
 */
package unnamed;

public class FacebookNativeAdListener implements com.facebook.ads.NativeAdListener {
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        // Type separates native failures from interstitial ones, which share the "Facebook Ads"
        // event name.
        ReportUtil.sendBuilder(new EventBuilder("Facebook Ads")
                .putAttribute("Type", "Native-AdFailedToLoad")
                .putAttribute("Message", error.getErrorMessage())
        );
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        ReportUtil.sendBuilder(new EventBuilder("Facebook Ads")
                .putAttribute("Type", "Native Click")
                .putAttribute("Id", ad.getPlacementId())
        );
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {

    }
}
