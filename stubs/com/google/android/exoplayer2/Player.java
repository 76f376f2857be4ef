// Stand-in for ExoPlayer: the player's controls.
package com.google.android.exoplayer2;

public interface Player {

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void release();
}
