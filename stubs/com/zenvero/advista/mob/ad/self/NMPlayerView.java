// Stand-in for the Advista ad SDK's video player view: no video is decoded; it keeps a play position
// over a fixed duration and reports start, pause and the end to its listener.
package com.zenvero.advista.mob.ad.self;

import android.content.Context;
import android.widget.FrameLayout;

public class NMPlayerView extends FrameLayout {
    private static final int DURATION_MILLIS = 15000;
    private NativeVideoViewListener listener;
    private int position;
    private boolean mute;

    public NMPlayerView(Context context) {
        super(context);
    }

    public void setVideoViewListener(NativeVideoViewListener listener) {
        this.listener = listener;
    }

    /** Plays from the current position to the end. */
    public void resumeVideo() {
        if (listener == null) return;
        listener.onVideoStart();
        position = DURATION_MILLIS;
        listener.onVideoProgress(position);
        listener.onVideoCompleted();
    }

    public void pauseVideo() {
        if (listener != null) listener.onVideoPause();
    }

    public void setVideoMute(boolean mute) {
        this.mute = mute;
    }

    public int getVideoCurrentPosition() {
        return position;
    }

    public int getVideoDuration() {
        return DURATION_MILLIS;
    }
}
