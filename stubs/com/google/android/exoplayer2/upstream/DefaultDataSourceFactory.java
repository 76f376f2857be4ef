// Stand-in for ExoPlayer: makes data sources that read local files, assets and content, and hand other URIs to the
// data sources of a base factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
    }

    @Override
    public DefaultDataSource createDataSource() {
        return new DefaultDataSource();
    }
}
