// Stand-in for Facebook Audience Network: loads a batch of native ads. There is no ad server and
// no listener is set, so a load brings nothing.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void loadAds(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
    }
}
