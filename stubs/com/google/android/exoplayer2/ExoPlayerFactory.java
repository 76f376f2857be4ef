// Stand-in for ExoPlayer: makes players.
package com.google.android.exoplayer2;

import android.content.Context;

public class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer();
    }
}
