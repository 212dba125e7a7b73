/*
 * Loads native ads from the Advista SDK for the AnyThink mediation framework, either as template
 * (express) ads or as self-rendered feed ads, chosen by the server's unit type. A normal load and
 * a client-side bidding request both enter loadCustomNetworkAd, which reads the extras, checks the
 * ids and the Activity, initialises the SDK through AdvistaInitManager when needed and then calls
 * startLoadAd. In bidding mode a loaded ad is stored in AdvistaC2SAdCache under its request id and
 * reported with its eCPM to mBiddingListener. A later load that carries a payload takes the ad
 * from that cache instead of requesting a new one. The fields are state shared by the load path,
 * the SDK callbacks and destory.
 */
package com.zenvero.taku;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.ad.self.NativeAdListener;
import com.zenvero.advista.mob.ad.self.NativeFeedsData;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;

import java.util.Map;

public class AdvistaNativeAdapter extends CustomNativeAdapter {
    private static final String TAG = "Advista";

    /**
     * Set before initRequestParams runs, because convertPixelsToDp reads the display density from
     * it.
     */
    private Context mContext; // 用于 dp 换算
    private String mAppId;
    private String mUnitId;
    private int mAdWidth;
    private int mAdHeight;

    /**
     * Last template ad delivered by the SDK or taken from the cache; destory releases it through
     * its controller proxy.
     */
    private TemplateAd nativeAd;
    /**
     * Wrapper handed to the framework; impression and click callbacks are forwarded to it and are
     * dropped while it is null.
     */
    private CustomNativeAd mCustomAd;

    /**
     * ===== C2S 竞价支持 =====
     */
    private boolean isC2SBidding = false;
    /**
     * A non-empty payload, outside bidding mode, makes startLoadAd look it up as a cache key, so
     * it only hits when it equals a request id stored by an earlier bid.
     */
    private String mPayload;
    /**
     * A value of 1 selects self-rendering; any other value selects the template ad.
     */
    private int mUnitType;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Every step is wrapped so that exceptions are logged and turned into a load failure
        // rather than thrown back into the mediation framework.
        try {
            if (context == null) {
                return;
            }
            // Stored before initRequestParams so the pixel-to-dp conversion has a context to read
            // density from.
            this.mContext = context;
            initRequestParams(serverExtras, localExtras);
            if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mUnitId)) {
                Log.e(TAG, "Advista appId or unitId is empty.");
                notifyATLoadFail("", "Advista appId or unitId is empty.");
                return;
            }

            // An Activity is required because both SDK load calls take one; SDK initialisation
            // only needs the application context.
            if (!(context instanceof Activity)) {
                Log.e(TAG, "NativeAd loadCustomNetworkAd: context must be instanceof Activity");
                notifyATLoadFail("", "NativeAd loadCustomNetworkAd: context must be instanceof Activity");
                return;
            }

            Context applicationContext = context.getApplicationContext();
            // When the SDK is not yet initialised, the load waits for the init callback; otherwise
            // it starts immediately on the calling thread.
            if (!AdvistaInitManager.isInitialized) {
                AdvistaInitManager.getInstance().initSDK(applicationContext, serverExtras, new MediationInitCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            // The captured context has already passed the Activity check above.
                            startLoadAd((Activity) context);
                        } catch (Throwable t) {
                            Log.e(TAG, "startLoadAd after init", t);
                            notifyATLoadFail("", "Advista startLoadAd error: " + t.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        try {
                            Log.e(TAG, "onInitFailed: errorMsg = " + errorMsg);
                            notifyATLoadFail("", "AdvistaSdk initError : " + errorMsg);
                        } catch (Throwable t) {
                            Log.e(TAG, "onInitFailed", t);
                        }
                    }
                });
            } else {
                startLoadAd((Activity) context);
            }
        } catch (Throwable t) {
            Log.e(TAG, "loadCustomNetworkAd", t);
            try {
                notifyATLoadFail("", "Advista loadCustomNetworkAd error: " + t.getMessage());
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * 启动广告加载：C2S（有 payload）则仅消费缓存，否则走正常 loadAd。
     */
    private void startLoadAd(Activity activity) {
        try {
            // The cache path is taken only outside bidding mode; during a bid the payload is
            // ignored and a fresh request is made so that an eCPM and a request id can be
            // reported.
            if (!TextUtils.isEmpty(mPayload) && !isC2SBidding) {
                CustomNativeAd cached = AdvistaC2SAdCache.consume(mPayload);
                // A cache miss fails the load instead of falling back to a new request.
                if (cached == null) {
                    notifyATLoadFail("", "Advista C2S payload ad not found, skip reload");
                    return;
                }
                // 顺便把内部 TemplateAd 补齐监听
                mCustomAd = cached;
                if (cached instanceof AdvistaNativeExpressAd) {
                    TemplateAd templateAd = ((AdvistaNativeExpressAd) cached).getTemplateAd();
                    this.nativeAd = templateAd;
                    // Re-attaching the express listener sends impression and click events to this
                    // adapter, whose mCustomAd is now the cached ad; cached self-rendered ads get
                    // no listener here.
                    if (templateAd != null && templateAd.getAdControllerProxy() != null) {
                        templateAd.getAdControllerProxy().setAdListener(createExpressAdListener());
                    }
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(mCustomAd);
                }
                return;
            }
            // 非C2S 或C2S仍需竞价流程 走原 loadAd 以拿 ecpm/requestId
            loadNativeAd(activity);
        } catch (Throwable t) {
            Log.e(TAG, "startLoadAd", t);
            notifyATLoadFail("", "Advista startLoadAd error: " + t.getMessage());
        }
    }



    private void loadNativeAd(Activity activity) {
        try {
            // unit_type 为 1 时走自渲染
            if (mUnitType != 1) {
                loadNativeExpressAd(activity);
            } else {
                loadSelfRenderAd(activity);
            }
        } catch (Throwable t) {
            Log.e(TAG, "loadNativeAd", t);
            notifyATLoadFail("", "Advista loadNativeAd error: " + t.getMessage());
        }
    }

    private void loadSelfRenderAd(Activity activity) {
        try {
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onNativeFeedAdLoaded(NativeFeedsData data) {
                    try {
                        // Null data ends the load as a failure in whichever mode is active.
                        if (data == null) {
                            notifySelfRenderFail("", "Advista self-render data is null");

                            return;
                        }
                        mCustomAd = new AdvistaSelfRenderAd(data);
                        // In bidding mode the ad is cached under its request id and reported with
                        // its eCPM in RMB cents, so an eCPM of 150 means 1.50 yuan; the load
                        // listener is not called.
                        if (isC2SBidding) {
                            if (mBiddingListener != null) {
                                int ecpm = data.getECPM();
                                String requestId = data.getRequestId();
                                AdvistaC2SAdCache.put(requestId, mCustomAd);
                                AdvistaBiddingNotice advistaBiddingNotice = new AdvistaBiddingNotice(data);
                                mBiddingListener.onC2SBiddingResultWithCache(
                                        ATBiddingResult.success(ecpm, requestId, advistaBiddingNotice, ATAdConst.CURRENCY.RMB_CENT),
                                        mCustomAd);
                            }
                        } else {
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded(mCustomAd);
                            }
                        }
                    } catch (Throwable t) {
                        Log.e(TAG, "onNativeFeedAdLoaded", t);
                        notifySelfRenderFail("", "Advista onNativeFeedAdLoaded error: " + t.getMessage());
                    }
                }

                @Override
                public void onLoadError(int code, String error) {
                    try {
                        notifySelfRenderFail(code + "", error);

                    } catch (Throwable t) {
                        Log.e(TAG, "onLoadError", t);
                    }
                }
            };
            // Self-render requests pass only the slot id and mute, with no size.
            AdLoadParams params = new AdLoadParams.Builder().setSposId(mUnitId).setMute(true).build();
            AdvistaSdk.getInstance().loadSelfRenderNativeAd(activity, params, nativeAdListener);
        } catch (Throwable t) {
            Log.e(TAG, "loadSelfRenderAd", t);
            notifySelfRenderFail("", "Advista loadSelfRenderAd error: " + t.getMessage());
        }
    }

    /**
     * Sends a failure to the bidding listener with a null ad when bidding and a bidding listener
     * exists, otherwise to the load listener with the given code.
     */
    private void notifySelfRenderFail(String errorCode, String error) {
        try {
            if (isC2SBidding && mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error), null);
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(errorCode, error);
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "notifySelfRenderFail", t);
        }
    }

    private void loadNativeExpressAd(Activity activity) {
        try {
            // Width and height are the dp values from initRequestParams; non-positive defaults are
            // passed through unconverted.
            AdLoadParams params = new AdLoadParams.Builder()
                    .setSposId(mUnitId)
                    .setWidth(mAdWidth)
                    .setHeight(mAdHeight)
                    .setMute(true)
                    .build();
            AdvistaSdk.getInstance().loadNativeAd(activity, params, createExpressAdListener());
        } catch (Throwable t) {
            Log.e(TAG, "loadNativeExpressAd", t);
            notifyATLoadFail("", "Advista loadNativeExpressAd error: " + t.getMessage());
        }
    }

    /**
     * Builds a new listener on each call, used both for fresh template loads and to rebind cached
     * ads; it reads the adapter's fields when each callback fires.
     */
    private AdListener createExpressAdListener() {
        return new AdListener() {
            @Override
            public void onResourceReady() {
            }

            @Override
            public void onAdLoaded(TemplateAd ad) {
                // Assigned before the try so destory can still release the SDK ad if wrapping or
                // reporting fails.
                nativeAd = ad;
                try {

                    mCustomAd = new AdvistaNativeExpressAd(nativeAd);
                    if (isC2SBidding) {
                        if (mBiddingListener != null) {
                            // The eCPM and request id come from the ad's controller proxy; the
                            // request id becomes the cache key that a later payload must match.
                            int ecpm = nativeAd.getAdControllerProxy().getECPM();
                            String requestId = nativeAd.getAdControllerProxy().getRequestId();
                            AdvistaC2SAdCache.put(requestId, mCustomAd);
                            AdvistaBiddingNotice advistaBiddingNotice = new AdvistaBiddingNotice(nativeAd);
                            mBiddingListener.onC2SBiddingResultWithCache(
                                    ATBiddingResult.success(ecpm, requestId, advistaBiddingNotice, ATAdConst.CURRENCY.RMB_CENT),
                                    mCustomAd);
                        }
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded(mCustomAd);
                        }
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "onAdLoaded", t);
                    try {
                        notifyATLoadFail("", "Advista onAdLoaded error: " + t.getMessage());
                    } catch (Throwable ignore) {
                    }
                }
            }

            @Override
            public void onShowError(int code, String error) {
            }

            @Override
            public void onAdExposure() {
                try {
                    if (mCustomAd != null) {
                        mCustomAd.notifyAdImpression();
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "onAdExposure", t);
                }
            }

            @Override
            public void onAdExposureFailed(int code, String error) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
                try {
                    if (mCustomAd != null) {
                        mCustomAd.notifyAdClicked();
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "onAdClicked", t);
                }
            }

            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onLoadError(int code, String error) {
                try {
                    // Same routing as notifySelfRenderFail, with the SDK's numeric code converted
                    // to a string.
                    if (isC2SBidding && mBiddingListener != null) {
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(error), null);
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError(code + "", error);
                        }
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "onLoadError", t);
                }
            }
        };
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener listener) {
        try {
            // The flag is set before loading so every callback of this load reports to the bidding
            // listener; returning true only means the request started, and the outcome arrives
            // asynchronously.
            isC2SBidding = true;
            loadCustomNetworkAd(context, serverExtras, localExtras);
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "startBiddingRequest", t);
            return false;
        }
    }

    @Override
    public void destory() {
        try {
            // In bidding mode the ad is left alive because the same object was stored in
            // AdvistaC2SAdCache for a later payload load.
            if (isC2SBidding) {
                return;
            }
            if (nativeAd != null && nativeAd.getAdControllerProxy() != null) {
                nativeAd.getAdControllerProxy().destroyAd();
            }
        } catch (Throwable t) {
            Log.e(TAG, "destory", t);
        } finally {
            // References are kept in bidding mode for the same reason, and cleared otherwise even
            // if destroyAd threw.
            if (!isC2SBidding) {
                nativeAd = null;
                mCustomAd = null;
            }
        }

    }

    @Override
    public String getNetworkPlacementId() {
        return mUnitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        // Any failure while reading the SDK version yields an empty string.
        try {
            return AdvistaSdk.geVersion();
        } catch (Throwable t) {
            Log.e(TAG, "getNetworkSDKVersion", t);
            return "";
        }
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    private void initRequestParams(Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // The ids, unit type and payload come from server extras; width and height come from local
        // extras, in pixels.
        mAppId = ATInitMediation.getStringFromMap(serverExtras, "app_id");
        mUnitId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");
        mUnitType = ATInitMediation.getIntFromMap(serverExtras, "unit_type");
        mPayload = ATInitMediation.getStringFromMap(serverExtras, "payload");

        // The defaults -1 and -2 are non-positive, so convertPixelsToDp returns them as given.
        mAdWidth = ATInitMediation.getIntFromMap(localExtras, "key_width", -1);
        mAdHeight = ATInitMediation.getIntFromMap(localExtras, "key_height", -2);

        mAdWidth = convertPixelsToDp(mAdWidth);
        mAdHeight = convertPixelsToDp(mAdHeight);
        Log.e(TAG, "initRequestParams: mAppId = " + mAppId + " mUnitId = " + mUnitId + " mUnitType = " + mUnitType + " mAdWidth = " + mAdWidth + " mAdHeight = " + mAdHeight);
    }

    private int convertPixelsToDp(int pixelSize) {
        // Non-positive sizes are returned unchanged, so the defaults reach the SDK as they are.
        if (pixelSize <= 0) {
            return pixelSize;
        }
        try {
            // Divides by screen density and rounds: 1080 px at density 3.0 gives 360 dp, and 1000
            // px at 2.75 gives 363.6, rounded to 364; on any error the pixel value is returned.
            float scale = mContext.getResources().getDisplayMetrics().density;
            return Math.round(pixelSize / scale);
        } catch (Throwable t) {
            Log.e(TAG, "convertPixelsToDp", t);
            return pixelSize;
        }
    }
}
