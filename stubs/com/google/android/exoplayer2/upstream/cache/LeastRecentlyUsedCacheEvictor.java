// Stand-in for ExoPlayer: drops the least recently used data once the cache grows past its size.
package com.google.android.exoplayer2.upstream.cache;

public class LeastRecentlyUsedCacheEvictor implements CacheEvictor {

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
    }
}
