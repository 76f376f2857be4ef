// Stand-in for Google Mobile Ads: SDK start-up. There is no ad server, so nothing is set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
