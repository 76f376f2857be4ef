// Stand-in for ExoPlayer: makes data sources that read over HTTP.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource();
    }
}
