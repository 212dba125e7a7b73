/*
 * Connects AnyThink interstitial requests to Advista template ads and gets an ad in one of two
 * ways. A normal or bidding load reads app_id, slot_id and payload, initialises the SDK if needed,
 * and requests a fresh ad. onAdLoaded stores that ad. onResourceReady then either reports load
 * success or, when bidding, prices the ad and stores it in AdvistaC2SAdCache under its request id.
 * A later load whose payload is that id takes the stored ad instead of requesting a new one. Show,
 * click and close events are forwarded to the impression listener.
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
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;

import java.util.Map;

public class AdvistaInterstitialAdapter extends CustomInterstitialAdapter implements AdListener {
    private static final String TAG = "Advista";


    private TemplateAd popupAd;
    private String mAppId;
    private String mPayload;
    private String mUnitId;
    /**
     * Value returned by isAdReady. It is reset at the start of each load and set when an ad's
     * resources are ready or a cached ad is taken.
     */
    private boolean isReady;

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> localParams, Map<String, Object> serverExtras) {
        try {
            initRequestParams(localParams, serverExtras);

            if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mUnitId)) {
                Log.e(TAG, "Advista appId or unitId is empty");
                notifyATLoadFail("", "Advista appId or unitId is empty");
                return;
            }

            if (context == null) {
                Log.e(TAG, "InterstitialAd loadCustomNetworkAd: context is null");
                notifyATLoadFail("", "InterstitialAd loadCustomNetworkAd: context is null");
                return;
            }
            Context applicationContext = context.getApplicationContext();
            // While the SDK is not initialised, loading goes on in the init callback instead of
            // here, so startLoadAd runs only after onSuccess.
            if (!AdvistaInitManager.isInitialized) {
                AdvistaInitManager.getInstance().initSDK(applicationContext, localParams, new MediationInitCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            startLoadAd(context);
                        } catch (Throwable throwable) {
                            Log.e(TAG, "startLoadAd after init", throwable);
                            notifyATLoadFail("", "Advista startLoadAd error: " + throwable.getMessage());
                        }
                    }
                    @Override
                    public void onFail(String errorMsg) {
                        try {
                            Log.e(TAG, "onInitFailed: errorMsg = " + errorMsg);
                            notifyATLoadFail("", "AdvistaSdk initError : " + errorMsg);
                        } catch (Throwable throwable) {
                            Log.e(TAG, "onInitFailed", throwable);
                        }
                    }
                });
                return;
            }
            //初始化完成之后开始拉取广告
            startLoadAd(context);
        } catch (Throwable throwable) {
            Log.e(TAG, "loadCustomNetworkAd", throwable);
            try {
                notifyATLoadFail("", "Advista loadCustomNetworkAd error: " + throwable.getMessage());
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Once startBiddingRequest sets it, startLoadAd requests a fresh ad even when a payload is
     * present, and onResourceReady reports a bid instead of a load.
     */
    private boolean isC2SBidding = false;

    private void startLoadAd(Context context) {
        try {
            // Example: a bid won with request id r1 and a load arrives with payload r1. consume
            // finds the cached ad, its listener is pointed at this adapter so later events reach
            // it, and the load completes at once without a network request.
            if (!TextUtils.isEmpty(mPayload) && !isC2SBidding) {
                // C2S 竞价命中后走 payload 路径：从 C2S 缓存中取出广告对象，不重新拉取
                TemplateAd ad = AdvistaC2SAdCache.consume(mPayload);
                // A miss fails the load and requests no new ad. This happens, for example, after
                // notifyBidLoss removed the entry or another load already consumed it.
                if (ad == null) {
                    notifyATLoadFail("", "Advista C2S payload ad not found, skip reload");
                    return;
                }
                this.popupAd = ad;
                ad.getAdControllerProxy().setAdListener(AdvistaInterstitialAdapter.this);
                isReady = true;
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            } else {
                loadInterstitialAd(context);
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "startLoadAd", throwable);
            notifyATLoadFail("", "Advista startLoadAd error: " + throwable.getMessage());
        }
    }

    private void loadInterstitialAd(Context context) {
        try {
            // Requests a muted ad for the slot_id placement. Results arrive through this adapter's
            // AdListener callbacks.
            AdLoadParams adLoadParams = new AdLoadParams.Builder()
                    .setSposId(mUnitId)
                    .setMute(true)
                    .build();
            AdvistaSdk.getInstance().loadInterstitialAd(context, adLoadParams, AdvistaInterstitialAdapter.this);
        } catch (Throwable throwable) {
            Log.e(TAG, "loadInterstitialAd", throwable);
            notifyATLoadFail("", "Advista loadInterstitialAd error: " + throwable.getMessage());
        }
    }

    private void initRequestParams(Map<String, Object> localParams, Map<String, Object> serverExtras) {
        // All three keys are read from localParams; serverExtras is not read here.
        mAppId = ATInitMediation.getStringFromMap(localParams, "app_id");
        mUnitId = ATInitMediation.getStringFromMap(localParams, "slot_id");
        mPayload = ATInitMediation.getStringFromMap(localParams, "payload");
        isReady = false;
    }



    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localParams, ATBiddingListener biddingListener) {
        try {
            isC2SBidding = true;
            // Bidding reuses the normal load path. The price is reported later through
            // mBiddingListener in onResourceReady, so returning true only means the request was
            // started.
            loadCustomNetworkAd(context, serverExtra, localParams);
            return true;
        } catch (Throwable throwable) {
            Log.e(TAG, "startBiddingRequest", throwable);
            return false;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return mUnitId;
    }

    @Override
    public String getNetworkSDKVersion() {
        try {
            // Any failure while reading the SDK version returns an empty string instead of an
            // exception.
            return AdvistaSdk.geVersion();
        } catch (Throwable throwable) {
            Log.e(TAG, "getNetworkSDKVersion", throwable);
            return "";
        }
    }

    @Override
    public String getNetworkName() {
        return "";
    }



    @Override
    public void onLoadError(final int errorCode, final String error) {
        try {
            // The SDK's numeric error code is turned into the string code that notifyATLoadFail
            // takes.
            notifyATLoadFail("" + errorCode, error);
        } catch (Throwable throwable) {
            Log.e(TAG, "onLoadError", throwable);
        }
    }

    @Override
    public void onAdLoaded(TemplateAd ad) {
        // Only stores the ad. Readiness comes separately through onResourceReady, which needs this
        // reference to price and cache the ad.
        this.popupAd = ad;
    }

    @Override
    public void onResourceReady() {
        try {
            isReady = true;
            if (isC2SBidding) {
                if (mBiddingListener != null && popupAd != null) {
                    // Example: an ad with eCPM 120 and request id r1 is cached under r1 and bid at
                    // 120 RMB cents with r1 as the token. The notice holds the same ad, so a lost
                    // bid can evict and destroy it.
                    double price = popupAd.getAdControllerProxy().getECPM();
                    String token = popupAd.getAdControllerProxy().getRequestId();
                    //记录token与ad对象，用于后续缓存管理
                    AdvistaC2SAdCache.put(token, popupAd);
                    AdvistaBiddingNotice notice = new AdvistaBiddingNotice(popupAd);
                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, notice, ATAdConst.CURRENCY.RMB_CENT), null);
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "onResourceReady", throwable);
            try {
                notifyATLoadFail("", "Advista onResourceReady error: " + throwable.getMessage());
            } catch (Throwable ignore) {
            }
        }
    }


    @Override
    public void show(Activity context) {
        try {
            if (context == null) {
                Log.e(TAG, "InterstitialAd showError : activity is null");
                return;
            }
            if (popupAd == null) {
                Log.e(TAG, "InterstitialAd showError : popupAd is null");
                return;
            }
            // Showing into a destroyed activity is skipped without any callback to the framework.
            if (!context.isDestroyed()) {
                popupAd.getAdControllerProxy().showAd(context);
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "show", throwable);
        }
    }

    @Override
    public void destory() {
    }

    @Override
    public boolean isAdReady() {
        try {
            return isReady;
        } catch (Throwable throwable) {
            Log.e(TAG, "isAdReady", throwable);
            return false;
        }
    }

    @Override
    public void onAdExposure() {
        try {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdShow();
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "onAdExposure", throwable);
        }
    }

    @Override
    public void onAdExposureFailed(int errorCode, String errorMsg) {
    }

    @Override
    public void onAdClicked() {
        try {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClicked();
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "onAdClicked", throwable);
        }
    }

    @Override
    public void onAdSkipped() {
        try {
            if (mImpressListener != null) {
                // A skip is reported as a close, the same as onAdClosed, so for the framework a
                // skipped ad ends like a normally closed one.
                mImpressListener.onInterstitialAdClose();
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "onAdSkipped", throwable);
        }
    }

    @Override
    public void onAdClosed() {
        try {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClose();
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "onAdClosed", throwable);
        }
    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {
    }
}
