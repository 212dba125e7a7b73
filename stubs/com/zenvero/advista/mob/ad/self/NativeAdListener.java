// Stand-in for the Advista ad SDK's self-render load listener.
package com.zenvero.advista.mob.ad.self;

public interface NativeAdListener {
    void onNativeFeedAdLoaded(NativeFeedsData data);

    void onLoadError(int errorCode, String errorMsg);
}
