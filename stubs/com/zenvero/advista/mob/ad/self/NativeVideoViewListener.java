// Stand-in for the Advista ad SDK's video view listener.
package com.zenvero.advista.mob.ad.self;

public interface NativeVideoViewListener {
    void onVideoReady();

    void onVideoLoading();

    void onVideoProgress(double progress);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoStop();

    void onVideoError(int errorCode);
}
