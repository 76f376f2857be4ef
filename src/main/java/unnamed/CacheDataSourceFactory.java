package unnamed;

import android.content.Context;

import com.elveren.whatsapp.status.video.R;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory cacheSourceFactory;
    private final long cacheSize;
    private final long fragmentSize;

    /**
     * The upstream factory is built once and shared by every data source that a() returns.
     */
    public CacheDataSourceFactory(Context context, long cacheSize, long fragmentSize) {
        this.context = context;
        this.cacheSize = cacheSize;
        this.fragmentSize = fragmentSize;
        final String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        final DefaultBandwidthMeter databaseProvider = new DefaultBandwidthMeter();
        this.cacheSourceFactory =
                new DefaultDataSourceFactory(
                        context,
                        databaseProvider,
                        new DefaultHttpDataSourceFactory(userAgent, databaseProvider));
    }

    @Override
    public DataSource createDataSource() {

        // A new evictor and cache are built on each call, all using the same media_cache directory
        // and cacheSize.
        final LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor =
                new LeastRecentlyUsedCacheEvictor(cacheSize);
        final SimpleCache cache =
                new SimpleCache(new File(context.getCacheDir(), "media_cache"), leastRecentlyUsedCacheEvictor);
        return new CacheDataSource(
                /* cache= */ cache,
                /* upstreamFactory= */ cacheSourceFactory.createDataSource(),
                /* cacheReadDataSourceFactory= */ new FileDataSource(),
                /* cacheWriteDataSinkFactory= */ new CacheDataSink(cache, fragmentSize), 3, null
        );
    }
}
