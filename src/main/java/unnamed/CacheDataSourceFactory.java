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
    // One cache for the process: a second SimpleCache on the folder that one still holds throws.
    private static SimpleCache cache;
    private final Context context;
    private final DefaultDataSourceFactory cacheSourceFactory;
    private final long cacheSize;
    private final long fragmentSize;

    /**
     * The upstream factory is built once and shared by every data source that createDataSource()
     * returns.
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

        // The evictor and cache are built on the first call, on the media_cache directory with
        // cacheSize; later calls and factories share them.
        if (cache == null) {
            final LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor =
                    new LeastRecentlyUsedCacheEvictor(cacheSize);
            cache = new SimpleCache(new File(context.getCacheDir(), "media_cache"), leastRecentlyUsedCacheEvictor);
        }
        return new CacheDataSource(
                /* cache= */ cache,
                /* upstreamFactory= */ cacheSourceFactory.createDataSource(),
                /* cacheReadDataSourceFactory= */ new FileDataSource(),
                /* cacheWriteDataSinkFactory= */ new CacheDataSink(cache, fragmentSize), 3, null
        );
    }
}
