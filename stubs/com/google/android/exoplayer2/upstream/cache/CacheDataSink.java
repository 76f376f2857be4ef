// Stand-in for ExoPlayer: writes media data into a cache in fragments of a given size.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;

public class CacheDataSink implements DataSink {

    public CacheDataSink(Cache cache, long maxCacheFileSize) {
    }
}
