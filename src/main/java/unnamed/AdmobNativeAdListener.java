/*
 * Reports native ad load failures, clicks and opens through ReportUtil as "Admob Native Ads"
 * events; the other callbacks keep the base behaviour.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdmobNativeAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code goes in its own ECode attribute, so Type stays the same text for every
        // failure.
        ReportUtil.sendBuilder(new EventBuilder("Admob Native Ads")
                .putAttribute("Type", "AdFailedToLoad")
                .putAttribute("ECode", errorCode)
        );
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        ReportUtil.sendBuilder(new EventBuilder("Admob Native Ads")
                .putAttribute("Type", "Clicked")
        );
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        ReportUtil.sendBuilder(new EventBuilder("Admob Native Ads")
                .putAttribute("Type", "Opened")
        );
    }
}
