// Stand-in for the Advista ad SDK's self-render event listener.
package com.zenvero.advista.mob.ad.self;

public interface NativeAdEventListener {
    void onAdExposure();

    void onAdExposureFailed(int errorCode, String errorMsg);

    void onAdClicked();
}
