/*
 * Adapts a rewarded-video SDK ad to the mediation layer's CustomRewardVideoAdapter contract. A
 * load reads app id, slot id, extra info and payload from serverExtra, makes sure the SDK is
 * initialised through AdvistaInitManager, and then either requests a new ad or takes an already
 * loaded one out of AdvistaC2SAdCache by its payload. The adapter registers itself as the SDK's
 * RewardAdListener, so SDK callbacks are turned into calls on mLoadListener, mBiddingListener or
 * mImpressionListener. In client-side bidding, onResourceReady caches the ad under its request id
 * and reports its eCPM instead of a plain load success. rewardVideoAd is set by onAdLoaded or by a
 * cache hit, and show, isAdReady and destory all read it.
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
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;
import com.zenvero.advista.mob.ad.listener.RewardInfo;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;

import java.util.HashMap;
import java.util.Map;

public class AdvistaRewardedVideoAdapter extends CustomRewardVideoAdapter implements RewardAdListener {
    private static final String TAG = "Advista";
    private TemplateAd rewardVideoAd;
    private Map<String, Object> extraMap;
    private String mAppId;
    private String mUnitId;
    private String mExtraInfo;
    /**
     * When non-empty and the adapter is not bidding, this string is used as the key into
     * AdvistaC2SAdCache instead of making a network request.
     */
    private String mPayload;
    //only customer network c2s bidding
    boolean isC2SBidding = false;

    @Override
    public void show(Activity activity) {
        try {
            if (activity == null) {
                Log.e(TAG, "RewardedVideoAd showError : activity is null");
                return;
            }
            if (rewardVideoAd == null) {
                Log.e(TAG, "RewardedVideoAd showError : rewardedVideoAd is null");
                return;
            }
            // Playback events for the shown ad come back through the RewardAdListener methods of
            // this adapter.
            rewardVideoAd.getAdControllerProxy().showAd(activity);
        } catch (Throwable e) {
            Log.e(TAG, "show", e);
        }
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        try {
            // Fields are overwritten on every load, so the emptiness check below always sees this
            // request's values.
            initRequestParams(serverExtra, localExtra);
            if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mUnitId)) {
                Log.e(TAG, "Advista appId or unitId is empty.");
                notifyATLoadFail("", "Advista appId or unitId is empty.");
                return;
            }
            if (context == null) {
                Log.e(TAG, "RewardedVideoAd loadCustomNetworkAd: context is null");
                notifyATLoadFail("", "Advista RewardedVideoAd loadCustomNetworkAd: context is null.");
                return;
            }

            // SDK initialisation gets the application context, while the ad load itself still
            // receives the original context.
            Context applicationContext = context.getApplicationContext();
            // The flag is static on AdvistaInitManager. When it is false, initialisation runs
            // first and loading continues only in onSuccess, and an init failure is reported as a
            // load failure.
            if (!AdvistaInitManager.isInitialized) {
                AdvistaInitManager.getInstance().initSDK(applicationContext, serverExtra, new MediationInitCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            // This runs later from the init callback, outside the outer try, so it
                            // needs its own catch to turn exceptions into a load failure.
                            startLoadAd(context);
                        } catch (Throwable e) {
                            Log.e(TAG, "startLoadAd after init", e);
                            notifyATLoadFail("", "Advista startLoadAd error: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        try {
                            Log.e(TAG, "onInitFailed: errorMsg = " + errorMsg);
                            notifyATLoadFail("", "AdvistaSdk initError : " + errorMsg);
                        } catch (Throwable e) {
                            Log.e(TAG, "onInitFailed", e);
                        }
                    }
                });
            } else {
                startLoadAd(context);
            }
        } catch (Throwable e) {
            Log.e(TAG, "loadCustomNetworkAd", e);
            try {
                notifyATLoadFail("", "Advista loadCustomNetworkAd error: " + e.getMessage());
            } catch (Throwable ignored) {
            }
        }
    }

    private void startLoadAd(Context context) {
        try {
            // An empty payload or a bidding request goes to a fresh load. For example, a bidding
            // request whose payload is "abc" still loads fresh, because isC2SBidding is true.
            if (TextUtils.isEmpty(mPayload) || isC2SBidding) {
                loadRewardVideoAd(context);
            } else {
                TemplateAd cachedAd = AdvistaC2SAdCache.consume(mPayload);
                if (cachedAd != null) {
                    rewardVideoAd = cachedAd;
                    // The ad's listener is pointed at this adapter so its later exposure, click,
                    // close and reward callbacks reach this instance's listeners.
                    rewardVideoAd.getAdControllerProxy().setAdListener(AdvistaRewardedVideoAdapter.this);
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    // A cache miss is reported as a failure and does not fall back to a fresh
                    // network load.
                    notifyATLoadFail("", "Advista C2S payload ad not found, skip reload");
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "startLoadAd", e);
            notifyATLoadFail("", "Advista startLoadAd error: " + e.getMessage());
        }
    }

    @Override
    public void destory() {
        try {
            if (rewardVideoAd != null && rewardVideoAd.getAdControllerProxy() != null) {
                rewardVideoAd.getAdControllerProxy().destroyAd();
            }
        } catch (Throwable e) {
            Log.e(TAG, "destory", e);
        } finally {
            // Clearing in finally means isAdReady returns false after destory even if destroyAd
            // threw.
            rewardVideoAd = null;
        }
    }

    @Override
    public boolean isAdReady() {
        try {
            // All three conditions must hold. Any exception from the proxy is treated as not
            // ready.
            return rewardVideoAd != null && rewardVideoAd.getAdControllerProxy() != null && rewardVideoAd.getAdControllerProxy().isReady();
        } catch (Throwable e) {
            Log.e(TAG, "isAdReady", e);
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
            return AdvistaSdk.geVersion();
        } catch (Throwable e) {
            Log.e(TAG, "getNetworkSDKVersion", e);
            return "";
        }
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        try {
            // Setting the flag before loading sends both startLoadAd and onResourceReady down the
            // bidding path. Nothing on this instance resets it.
            isC2SBidding = true;
            loadCustomNetworkAd(context, serverExtra, localExtra);
            // true only means the request started. The bid result arrives later in
            // onResourceReady, and errors arrive through notifyATLoadFail.
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "startBiddingRequest", e);
            return false;
        }
    }

    private void initRequestParams(Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // All four values come from serverExtra. localExtra is passed in but not read.
        mAppId = ATInitMediation.getStringFromMap(serverExtra, "app_id");
        mUnitId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        mExtraInfo = ATInitMediation.getStringFromMap(serverExtra, "extra_info");
        mPayload = ATInitMediation.getStringFromMap(serverExtra, "payload");
    }

    private void loadRewardVideoAd(Context context) {
        try {
            // The slot id is passed as the spos id, and the ad is always requested muted.
            AdLoadParams rewardParams = new AdLoadParams.Builder()
                    .setSposId(mUnitId)
                    .setMute(true)
                    .setExtraInfo(mExtraInfo)
                    .build();
            AdvistaSdk.getInstance().loadRewardVideoAd(context, rewardParams, AdvistaRewardedVideoAdapter.this);
        } catch (Throwable e) {
            Log.e(TAG, "loadRewardVideoAd", e);
            notifyATLoadFail("", "Advista loadRewardVideoAd error: " + e.getMessage());
        }
    }

    @Override
    public void onAdExposureFailed(int errorCode, String errorMsg) {

    }

    @Override
    public void onLoadError(int errorCode, String errorMsg) {
        try {
            // The numeric code becomes the error-code string, for example 1001 becomes "1001".
            notifyATLoadFail("" + errorCode, errorMsg);
        } catch (Throwable e) {
            Log.e(TAG, "onLoadError", e);
        }
    }

    @Override
    public void onAdLoaded(TemplateAd templateAd) {
        // Only stores the ad. Success is not reported until onResourceReady, once resources are
        // ready.
        rewardVideoAd = templateAd;
    }

    @Override
    public void onResourceReady() {
        try {
            if (isC2SBidding) {
                // If either is null, no bid result is sent.
                if (mBiddingListener != null && rewardVideoAd != null) {
                    double ecpm = rewardVideoAd.getAdControllerProxy().getECPM();
                    String adId = rewardVideoAd.getAdControllerProxy().getRequestId();
                    // The request id is both the cache key and the token in the bid result, so the
                    // same ad can later be taken out of the cache with that id.
                    AdvistaC2SAdCache.put(adId, rewardVideoAd);
                    AdvistaBiddingNotice biddingNotice = new AdvistaBiddingNotice(rewardVideoAd);
                    // The price is declared in RMB cents. The second argument is passed as null.
                    mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, adId, biddingNotice, ATAdConst.CURRENCY.RMB_CENT), null);
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "onResourceReady", e);
            try {
                notifyATLoadFail("", "Advista onResourceReady error: " + e.getMessage());
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onShowError(int errorCode, String errorMsg) {

    }

    @Override
    public void onAdExposure() {
        try {
            if (mImpressionListener != null) {
                // SDK exposure is reported as the start of video playback.
                mImpressionListener.onRewardedVideoAdPlayStart();
            }
        } catch (Throwable e) {
            Log.e(TAG, "onAdExposure", e);
        }
    }

    @Override
    public void onAdClicked() {
        try {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayClicked();
            }
        } catch (Throwable e) {
            Log.e(TAG, "onAdClicked", e);
        }
    }

    @Override
    public void onAdClosed() {
        try {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdClosed();
            }
        } catch (Throwable e) {
            Log.e(TAG, "onAdClosed", e);
        }
    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public void onRewardVerify(RewardInfo rewardInfo) {
        try {
            // The map is created and filled only on the first reward verification, so later calls
            // keep the first trans id.
            if (extraMap == null) {
                extraMap = new HashMap<>();
                extraMap.put("gdt_trans_id", rewardInfo.getTransId());
            }
            if (mImpressionListener != null) {
                // A valid reward triggers onReward, and an invalid one triggers onRewardFailed.
                // Either way it is delivered only if an impression listener is set.
                if (rewardInfo.isRewardValid()) {
                    mImpressionListener.onReward();
                } else {
                    mImpressionListener.onRewardFailed();
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "onRewardVerify", e);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        try {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayEnd();
            }
        } catch (Throwable e) {
            Log.e(TAG, "onVideoPlayEnd", e);
        }
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Returns null until onRewardVerify has run at least once.
        return extraMap;
    }
}
