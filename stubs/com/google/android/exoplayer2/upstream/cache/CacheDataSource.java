// Stand-in for ExoPlayer: a data source that reads from a cache and fills it from an upstream source. The stand-in
// reads nothing.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

public class CacheDataSource implements DataSource {

    public interface EventListener {
    }

    public CacheDataSource(Cache cache, DataSource upstream, DataSource cacheReadDataSource, DataSink cacheWriteDataSink, int flags, EventListener eventListener) {
    }
}
