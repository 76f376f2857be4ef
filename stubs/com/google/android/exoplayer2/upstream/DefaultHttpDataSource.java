// Stand-in for ExoPlayer: a data source that reads over HTTP. The stand-in reads nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSource implements DataSource {
}
