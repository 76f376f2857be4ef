// Stand-in for ExoPlayer: a cache kept in one folder. The stand-in stores nothing.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public class SimpleCache implements Cache {

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
    }
}
