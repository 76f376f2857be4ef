// Stand-in for ExoPlayer: a place that media data is written to.
package com.google.android.exoplayer2.upstream;

public interface DataSink {
}
