/*
 * Base interstitial listener for the Facebook ads library. It reports load errors with their
 * message, and clicks with the placement id, through ReportUtil. The other callbacks do nothing,
 * so subclasses can call super on every one of them.
 */
package unnamed;

public class FacebookInterstitialListener implements com.facebook.ads.InterstitialAdListener {
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        // Type is fixed; the detail of each failure goes in Message.
        ReportUtil.sendBuilder(new EventBuilder("Facebook Ads")
                .putAttribute("Type", "Interstial-AdFailedToLoad")
                .putAttribute("Message", error.getErrorMessage())
        );
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        ReportUtil.sendBuilder(new EventBuilder("Facebook Ads")
                .putAttribute("Type", "Interstial Click")
                .putAttribute("Id", ad.getPlacementId())
        );
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }
}
