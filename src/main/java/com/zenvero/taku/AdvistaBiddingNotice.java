/*
 * Reports the outcome of a client-side bid back to the ad that placed it. Only a lost bid has an
 * effect: it evicts the ad from AdvistaC2SAdCache under the ad's request id and destroys it. Win
 * and display notices are ignored. The interstitial adapter creates one notice for each successful
 * bid, holding the same ad object it stores in the cache.
 */
package com.zenvero.taku;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.self.NativeFeedsData;

import java.util.Map;

/**
 * AnyThink C2S 竞价结果通知实现。
 *
 * <p>竞价输（notifyBidLoss）时，从 C2S 缓存中移除对应的广告并销毁；
 * 竞价赢与展现通知不做处理。
 */
public class AdvistaBiddingNotice implements ATBiddingNotice {
    /** 竞价时缓存的广告对象（TemplateAd / NativeFeedsData） */
    Object adObject;

    protected AdvistaBiddingNotice(Object adObject) {
        this.adObject = adObject;
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        // Matches the currency the adapter passes to ATBiddingResult.success, so prices in these
        // notices use the same unit, RMB cents, as the bid.
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    @Override
    public void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> map) {

    }

    @Override
    public void notifyBidDisplay(boolean success, double displayPrice) {

    }

    @Override
    public void notifyBidLoss(String winnerNetworkName, double winnerPrice, Map<String, Object> option) {
        try {
            // If a payload load already consumed the ad, remove returns null and nothing is
            // destroyed, so a loss that arrives after the ad was handed out leaves that ad
            // untouched.
            String token = resolveToken(adObject);
            Object removed = AdvistaC2SAdCache.remove(token);
            if (removed != null) {
                destroyCachedAd(removed);
            }
            adObject = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /** 从广告对象中取出竞价 requestId（用于 C2S 输缓存淘汰的 remove key）。 */
    private static String resolveToken(Object ad) {
        // A TemplateAd without a controller proxy, or any other type, yields null, which
        // AdvistaC2SAdCache.remove treats as a miss.
        if (ad instanceof TemplateAd) {
            TemplateAd tpl = (TemplateAd) ad;
            return tpl.getAdControllerProxy() != null
                    ? tpl.getAdControllerProxy().getRequestId() : null;
        }
        if (ad instanceof NativeFeedsData) {
            return ((NativeFeedsData) ad).getRequestId();
        }
        return null;
    }

    /** 按类型销毁广告对象。 */
    private static void destroyCachedAd(Object ad) {
        // CustomNativeAd is tested first, so an object matching more than one of these types is
        // destroyed only through its CustomNativeAd path.
        if (ad instanceof CustomNativeAd) {
            ((CustomNativeAd) ad).destroy();
            return;
        }
        if (ad instanceof TemplateAd) {
            TemplateAd tpl = (TemplateAd) ad;
            if (tpl.getAdControllerProxy() != null) {
                tpl.getAdControllerProxy().destroyAd();
            }
            return;
        }
        if (ad instanceof NativeFeedsData) {
            ((NativeFeedsData) ad).destroy();
        }
    }
}
