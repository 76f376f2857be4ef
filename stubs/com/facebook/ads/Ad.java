// Stand-in for Facebook Audience Network: what every ad type offers.
package com.facebook.ads;

public interface Ad {

    String getPlacementId();
}
