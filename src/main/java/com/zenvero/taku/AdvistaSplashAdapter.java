/*
 * Adapts an external SDK's splash ad to the mediation framework's custom splash adapter, in plain
 * and client-side (C2S) bidding modes. loadCustomNetworkAd reads the server extras, initializes
 * the SDK when needed and calls startLoadAd. startLoadAd either takes an ad that an earlier bid
 * left in AdvistaC2SAdCache or requests a fresh one. Because this adapter is also the SDK
 * listener, onAdLoaded or onLoadError then reports the result to the bidding listener or the load
 * listener. The shared fields splashAd, isReady and isC2SBidding carry state between these calls,
 * and startBiddingRequest must set the bidding flag before the load starts.
 */
package com.zenvero.taku;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;

import java.util.Map;

public class AdvistaSplashAdapter extends CustomSplashAdapter implements AdListener {
    private static final String TAG = "Advista";

    /**
     * These three are filled from the server extras keys "app_id", "slot_id" and "payload" at the
     * start of every load. A non-empty mPayload outside bidding marks a load that should reuse an
     * ad cached during a bid.
     */
    private String mAppId;
    private String mUnitId;
    private String mPayload;
    /**
     * Set by onAdLoaded or taken from the C2S cache, and read by show; it stays null until one of
     * those happens.
     */
    private TemplateAd splashAd;
    /**
     * Set to true by startBiddingRequest; startLoadAd and onAdLoaded branch on it to pick the
     * bidding path.
     */
    boolean isC2SBidding=false;
    /**
     * Cleared at the start of each load by initRequestParams and set when an ad arrives or comes
     * from the cache; isAdReady returns it.
     */
    private boolean isReady;

    /**
     * Each missing argument or ad is only logged and the method returns without notifying any
     * listener; exceptions from the SDK show call are likewise only logged.
     */
    @Override
    public void show(Activity activity, ViewGroup container) {
        try{
            if (activity == null) {
                Log.e(TAG, "SplashAd showError : activity is null");
                return;
            }

            if (container == null) {
                Log.e(TAG, "SplashAd showError : viewGroup is null");
                return;
            }

            if (splashAd == null) {
                Log.e(TAG, "SplashAd showError : splashAd is null");
                return;
            }

            // Display is left to the SDK; the impression and dismiss callbacks further down report
            // what happens next.
            splashAd.getAdControllerProxy().showAd(activity, container);
        }catch (Throwable e){
            Log.e(TAG, "show", e);
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        try{
            // Parameters are read first so the empty-id check below sees this request's values,
            // not those of a previous one.
            initRequestParams(serverExtras, localExtras);
            if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mUnitId)) {
                Log.e(TAG, "Advista appId or unitId is empty.");
                notifyATLoadFail("", "Advista appId or unitId is empty.");
                return;
            }
            if (context == null) {
                Log.e(TAG, "SplashAd loadCustomNetworkAd: context is null");
                notifyATLoadFail("", "Advista SplashAd loadCustomNetworkAd: context is null.");
                return;
            }
            // SDK init receives the application context, while the ad load keeps the caller's
            // context.
            Context appContext = context.getApplicationContext();
            // When initialization is not done, the load moves into the init callback, and the
            // return below stops a second load from starting here.
            if (!AdvistaInitManager.isInitialized) {
                AdvistaInitManager.getInstance().initSDK(appContext, serverExtras, new MediationInitCallback() {
                    @Override
                    public void onSuccess() {
                        try{
                            startLoadAd(context);
                        }catch (Throwable e){
                            Log.e(TAG, "startLoadAd after init", e);
                            notifyATLoadFail("", "Advista startLoadAd error: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        try{
                            Log.e(TAG, "onInitFailed: errorMsg = " + errorMsg);
                            notifyATLoadFail("", "AdvistaSdk initError : " + errorMsg);
                        }catch (Throwable e){
                            Log.e(TAG, "onInitFailed", e);
                        }
                    }
                });
                return;
            }

            startLoadAd(context);
        }catch (Throwable e){
            Log.e(TAG, "loadCustomNetworkAd", e);
            // Reporting the failure is wrapped again because it can throw too; such an inner
            // exception is dropped.
            try{
                notifyATLoadFail("", "Advista loadCustomNetworkAd error: " + e.getMessage());
            }catch (Throwable innerE){
            }
        }
    }

    private void startLoadAd(Context context) {
        try{
            // A payload outside C2S bidding means the ad was already loaded during bidding
            if (!TextUtils.isEmpty(mPayload) && !isC2SBidding) {
                // The payload is the lookup key into the same cache that onAdLoaded fills under
                // the SDK request id. A miss fails the load and sends no new request.
                TemplateAd cached = AdvistaC2SAdCache.consume(mPayload);
                if (cached != null) {
                    splashAd = cached;
                    // Rebinding the listener sends the cached ad's exposure, click and close
                    // events to this adapter's impression listener.
                    splashAd.getAdControllerProxy().setAdListener(this);
                    isReady = true;
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    notifyATLoadFail("", "Advista C2S payload ad not found, skip reload");
                }
                return;
            }

            loadSplashAd(context);
        }catch (Throwable e){
            Log.e(TAG, "startLoadAd", e);
            notifyATLoadFail("", "Advista startLoadAd error: " + e.getMessage());
        }
    }

    private void loadSplashAd(Context context) {
        try{
            // The slot id is sent as the SDK placement id and the ad is muted. Passing this
            // adapter as the listener routes the result to onAdLoaded or onLoadError.
            AdLoadParams loadParams = new AdLoadParams.Builder()
                    .setSposId(mUnitId)
                    .setMute(true)
                    .build();
            AdvistaSdk.getInstance().loadSplashAd(context, loadParams, this);
        }catch (Throwable e){
            Log.e(TAG, "loadSplashAd", e);
            notifyATLoadFail("", "Advista loadSplashAd error: " + e.getMessage());
        }
    }

    /**
     * The flag is set before loading so that onAdLoaded reports to the bidding listener. True only
     * means the request started; the bid outcome arrives later through the callbacks.
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        try{
            isC2SBidding=true;
            loadCustomNetworkAd(context, serverExtras, localExtras);
            return true;
        }catch (Throwable e){
            Log.e(TAG, "startBiddingRequest", e);
            return false;
        }
    }

    @Override
    public boolean isAdReady() {
        try{
            return isReady;
        }catch (Throwable e){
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
        try{
            // On any exception the version falls back to an empty string.
            return AdvistaSdk.geVersion();
        }catch (Throwable e){
            Log.e(TAG, "getNetworkSDKVersion", e);
            return "";
        }
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public void destory() {

    }

    /**
     * TextUtils.isEmpty in the caller treats both a null and an empty value from these lookups as
     * missing.
     */
    private void initRequestParams(Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        mAppId = ATInitMediation.getStringFromMap(serverExtras, "app_id");
        mUnitId = ATInitMediation.getStringFromMap(serverExtras, "slot_id");
        mPayload = ATInitMediation.getStringFromMap(serverExtras, "payload");
        // Resetting readiness means a failed reload does not report the previous ad as ready.
        isReady = false;
    }

    @Override
    public void onResourceReady() {

    }

    @Override
    public void onLoadError(int errCode, String errMessage) {
        try{
            // The numeric code is passed on as text, so code 40001 becomes "40001".
            Log.e(TAG, "SplashAd onLoadError: errorCode : " + errCode + " errorMsg : " + errMessage);
            // During a bid the failure goes to the bidding listener, else to the load listener.
            notifyATLoadFail(errCode + "", errMessage);
        }catch (Throwable e){
            Log.e(TAG, "onLoadError", e);
        }
    }

    @Override
    public void onShowError(int errCode, String errMessage) {
        // Show errors are only logged; no framework listener is told.
        Log.e(TAG, "SplashAd onShowError: errorCode : " + errCode + " errorMsg : " + errMessage);
    }

    @Override
    public void onAdLoaded(TemplateAd content) {
        try{
            splashAd = content;
            if (content != null) {
                isReady = true;
                if (isC2SBidding) {
                    if (mBiddingListener != null) {
                        // The price goes on unchanged, tagged as RMB cents: an ecpm of 150.0
                        // counts as 150 cents. The request id is both the cache key and the bid
                        // token, and the notice object wraps the ad for the win and loss notices.
                        double ecpm = splashAd.getAdControllerProxy().getECPM();
                        String requestId = splashAd.getAdControllerProxy().getRequestId();
                        AdvistaC2SAdCache.put(requestId, splashAd);
                        AdvistaBiddingNotice biddingNotice = new AdvistaBiddingNotice(splashAd);
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, requestId, biddingNotice, ATAdConst.CURRENCY.RMB_CENT), null);
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            } else {
                // A null ad is treated as no fill and reported with code "0", to the bidding
                // listener during a bid.
                notifyATLoadFail("0", "Advista no Ad");
            }
        }catch (Throwable e){
            Log.e(TAG, "onAdLoaded", e);
            try{
                notifyATLoadFail("", "Advista onAdLoaded error: " + e.getMessage());
            }catch (Throwable innerE){
            }
        }
    }

    /**
     * Exposure failures are ignored.
     */
    @Override
    public void onAdExposureFailed(int errCode, String errMessage) {

    }

    @Override
    public void onAdExposure() {
        try{
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdShow();
            }
        }catch (Throwable e){
            Log.e(TAG, "onAdExposure", e);
        }
    }

    @Override
    public void onAdClicked() {
        try{
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdClicked();
            }
        }catch (Throwable e){
            Log.e(TAG, "onAdClicked", e);
        }
    }

    /**
     * Skipping and closing both report a dismissal to the framework.
     */
    @Override
    public void onAdSkipped() {
        try{
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss();
            }
        }catch (Throwable e){
            Log.e(TAG, "onAdSkipped", e);
        }
    }

    @Override
    public void onAdClosed() {
        try{
            if (mImpressionListener != null) {
                mImpressionListener.onSplashAdDismiss();
            }
        }catch (Throwable e){
            Log.e(TAG, "onAdClosed", e);
        }
    }
}
