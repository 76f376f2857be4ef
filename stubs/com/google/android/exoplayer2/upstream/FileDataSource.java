// Stand-in for ExoPlayer: a data source that reads a local file. The stand-in reads nothing.
package com.google.android.exoplayer2.upstream;

public class FileDataSource implements DataSource {
}
