// Stand-in for ExoPlayer: a data source that reads local files, assets and content itself and hands other URIs to
// a base data source. The stand-in keeps its parts and reads nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSource implements DataSource {

    private final Context context;
    private final TransferListener listener;
    private final DataSource baseDataSource;

    DefaultDataSource(Context context, TransferListener listener, DataSource baseDataSource) {
        this.context = context;
        this.listener = listener;
        this.baseDataSource = baseDataSource;
    }
}
