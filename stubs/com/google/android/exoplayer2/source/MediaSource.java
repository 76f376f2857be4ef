// Stand-in for ExoPlayer: a piece of media for the player.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
