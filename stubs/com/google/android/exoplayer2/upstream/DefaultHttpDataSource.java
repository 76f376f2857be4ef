// Stand-in for ExoPlayer: a data source that reads over HTTP. The stand-in keeps its settings and reads nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSource implements DataSource {

    private final String userAgent;
    private final TransferListener listener;

    DefaultHttpDataSource(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
