// Stand-in for ExoPlayer: estimates bandwidth from transfers. The stand-in sources transfer nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements TransferListener {
}
