/*
 * Wraps a loaded Advista template ad as an express native ad for the AnyThink framework: it takes
 * the ad's ready-made view at construction, hands that view out for display and releases the SDK
 * ad on destroy.
 */
package com.zenvero.taku;

import android.util.Log;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zenvero.advista.mob.ad.TemplateAd;

public class AdvistaNativeExpressAd extends CustomNativeAd {
    private static final String TAG = "Advista";
    private TemplateAd templateAd;
    private View adView;

    public AdvistaNativeExpressAd(TemplateAd nativeAd) {
        try {
            this.templateAd = nativeAd;
            // The view is read once here and stored; the constructor logs any failure instead of
            // throwing.
            this.adView = (nativeAd != null && nativeAd.getAdControllerProxy() != null)
                    ? nativeAd.getAdControllerProxy().getAdView() : null;
        } catch (Throwable t) {
            Log.e(TAG, "AdvistaNativeExpressAd", t);
        }
    }

    /**
     * Package-private so the adapter can rebind listeners on an ad taken from the bidding cache.
     */
    TemplateAd getTemplateAd() {
        return templateAd;
    }

    @Override
    public View getAdMediaView(Object... viewGroup) {
        try {
            // After destroy adView is null, so a destroyed ad returns no view.
            if (adView == null) {
                Log.e(TAG, "NativeExpress Ad has been destroyed");
                return null;
            }
            // An impression is reported on every call that returns the view.
            notifyAdImpression();
            return adView;
        } catch (Throwable t) {
            Log.e(TAG, "getAdMediaView", t);
            return adView; // 返回已有的 View（若存在）
        }
    }

    @Override
    public void destroy() {
        try {
            super.destroy();
            if (templateAd != null && templateAd.getAdControllerProxy() != null) {
                templateAd.getAdControllerProxy().destroyAd();
            }
        } catch (Throwable t) {
            Log.e(TAG, "destroy", t);
        } finally {
            // Cleared in finally so the ad counts as destroyed even when destroyAd throws.
            templateAd = null;
            adView = null;
        }
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }
}
