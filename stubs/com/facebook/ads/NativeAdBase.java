// Stand-in for Facebook Audience Network: the base of native ads, with the media cache flag.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        ALL
    }
}
