// Stand-in for ExoPlayer: the player. There is no renderer: the player keeps its state (the media source it was
// prepared with, play/pause, position) and reads nothing. Time does not advance on its own.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements ExoPlayer {

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;

    SimpleExoPlayer() {
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        this.positionMs = 0;
        this.playbackState = STATE_READY;
    }

    /** Stand-in only: the source given to prepare, or null after release. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public void stop() {
        playbackState = STATE_IDLE;
    }

    @Override
    public void release() {
        mediaSource = null;
        playbackState = STATE_IDLE;
    }
}
