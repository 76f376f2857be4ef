// Stand-in for ExoPlayer: hears about data transfers. The stand-in sources transfer nothing.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
