package unnamed;

import android.content.Context;

import com.elveren.whatsapp.status.video.R;

import java.io.File;

public class CacheDataSourceFactory implements ayz.a {
    private final Context context;
    private final azf cacheSourceFactory;
    private final long cacheSize;
    private final long fragmentSize;

    /**
     * The upstream factory is built once and shared by every data source that a() returns.
     */
    public CacheDataSourceFactory(Context context, long cacheSize, long fragmentSize) {
        this.context = context;
        this.cacheSize = cacheSize;
        this.fragmentSize = fragmentSize;
        final String userAgent = bav.a(context, context.getString(R.string.app_name));
        final azd databaseProvider = new azd();
        this.cacheSourceFactory =
                new azf(
                        context,
                        databaseProvider,
                        new azh(userAgent, databaseProvider));
    }

    @Override
    public ayz a() {

        // A new evictor and cache are built on each call, all using the same media_cache directory
        // and cacheSize.
        final azv leastRecentlyUsedCacheEvictor =
                new azv(cacheSize);
        final azw cache =
                new azw(new File(context.getCacheDir(), "media_cache"), leastRecentlyUsedCacheEvictor);
        return new azp(
                /* cache= */ cache,
                /* upstreamFactory= */ cacheSourceFactory.b(),
                /* cacheReadDataSourceFactory= */ new azi(),
                /* cacheWriteDataSinkFactory= */ new azo(cache, fragmentSize), 3, null
        );
    }
}
