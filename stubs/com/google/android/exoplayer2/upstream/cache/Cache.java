// Stand-in for ExoPlayer: a cache of media data.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
