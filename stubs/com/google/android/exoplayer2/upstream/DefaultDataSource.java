// Stand-in for ExoPlayer: a data source that reads local files, assets and content itself and hands other URIs to
// a base data source. The stand-in reads nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultDataSource implements DataSource {
}
