// Stand-in for ExoPlayer: decides which cached data to drop.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
