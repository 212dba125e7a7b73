// Stand-in for the Advista ad SDK's ad listener.
package com.zenvero.advista.mob.ad.listener;

import com.zenvero.advista.mob.ad.TemplateAd;

public interface AdListener {
    void onLoadError(int errorCode, String errorMsg);

    void onAdLoaded(TemplateAd ad);

    void onResourceReady();

    void onShowError(int errorCode, String errorMsg);

    void onAdExposure();

    void onAdExposureFailed(int errorCode, String errorMsg);

    void onAdClicked();

    void onAdSkipped();

    void onAdClosed();
}
