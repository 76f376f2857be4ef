// Stand-in for ExoPlayer: a source of media data, and the factory that makes one. The stand-in player reads no data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
