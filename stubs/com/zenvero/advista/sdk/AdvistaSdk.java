// Stand-in for the Advista ad SDK: a plain ad network that lets the adapters run. Init answers success
// for a non-blank app id; each load answers with an ad that has an eCPM (in RMB cents, from the slot) and a
// fresh request id, or a load error for an empty slot id or before init. A test's own call may make the
// next init throw, or the next load fail or come back empty (no fill).
package com.zenvero.advista.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;
import com.zenvero.advista.mob.ad.self.NativeAdListener;
import com.zenvero.advista.mob.ad.self.NativeFeedsData;

import java.util.UUID;

public class AdvistaSdk {
    public static final int ERROR_INIT = 1001;
    public static final int ERROR_NO_SLOT = 2001;
    public static final int ERROR_NOT_INIT = 2002;
    public static final int ERROR_LOAD = 2003;

    private static final AdvistaSdk INSTANCE = new AdvistaSdk();
    private String appId;
    private static RuntimeException nextInitError;
    private static String nextLoadError;
    private static boolean nextLoadEmpty;

    public static AdvistaSdk getInstance() {
        return INSTANCE;
    }

    /** A test's own call: the next init throws this error. */
    public static void failNextInit(RuntimeException error) {
        nextInitError = error;
    }

    /** A test's own call: the next template load answers onLoadError(ERROR_LOAD, message). */
    public static void failNextLoad(String message) {
        nextLoadError = message;
    }

    /** A test's own call: the next template load answers onAdLoaded(null), a no fill. */
    public static void leaveNextLoadEmpty() {
        nextLoadEmpty = true;
    }

    public static String geVersion() {
        return "1.0.0-standin";
    }

    public void init(String appId, Application application, InitListener listener) {
        init(appId, application, null, listener);
    }

    public void init(String appId, Application application, AdConfig config, InitListener listener) {
        RuntimeException error = nextInitError;
        nextInitError = null;
        if (error != null) {
            throw error;
        }
        if (appId == null || appId.trim().isEmpty() || application == null) {
            listener.onInitFailed(ERROR_INIT, "invalid app id");
            return;
        }
        this.appId = appId;
        listener.onInitSuccess();
    }

    public void loadRewardVideoAd(Context context, AdLoadParams params, RewardAdListener listener) {
        loadTemplate(context, params, TemplateAd.TYPE_REWARD, listener);
    }

    public void loadInterstitialAd(Context context, AdLoadParams params, AdListener listener) {
        loadTemplate(context, params, TemplateAd.TYPE_INTERSTITIAL, listener);
    }

    public void loadSplashAd(Context context, AdLoadParams params, AdListener listener) {
        loadTemplate(context, params, TemplateAd.TYPE_SPLASH, listener);
    }

    public void loadNativeAd(Activity activity, AdLoadParams params, AdListener listener) {
        loadTemplate(activity, params, TemplateAd.TYPE_NATIVE, listener);
    }

    public void loadSelfRenderNativeAd(Activity activity, AdLoadParams params, NativeAdListener listener) {
        String error = checkLoad(params);
        if (error != null) {
            listener.onLoadError(appId == null ? ERROR_NOT_INIT : ERROR_NO_SLOT, error);
            return;
        }
        listener.onNativeFeedAdLoaded(new NativeFeedsData(activity, params.sposId, ecpmOf(params), newRequestId()));
    }

    private void loadTemplate(Context context, AdLoadParams params, int type, AdListener listener) {
        String error = checkLoad(params);
        if (error != null) {
            listener.onLoadError(appId == null ? ERROR_NOT_INIT : ERROR_NO_SLOT, error);
            return;
        }
        String loadError = nextLoadError;
        boolean empty = nextLoadEmpty;
        nextLoadError = null;
        nextLoadEmpty = false;
        if (loadError != null) {
            listener.onLoadError(ERROR_LOAD, loadError);
            return;
        }
        if (empty) {
            listener.onAdLoaded(null);
            return;
        }
        TemplateAd ad = type == TemplateAd.TYPE_NATIVE
                ? new TemplateAd(context, params.sposId, ecpmOf(params), newRequestId(), listener, params.width, params.height)
                : new TemplateAd(context, type, params.sposId, ecpmOf(params), newRequestId(), listener);
        listener.onAdLoaded(ad);
        listener.onResourceReady();
    }

    private String checkLoad(AdLoadParams params) {
        if (appId == null) {
            return "sdk not initialized";
        }
        return params == null || TextUtils.isEmpty(params.sposId) ? "slot id is empty" : null;
    }

    /** The slot's bid floor in cents, from 100 to 999, the same for each load of a slot. */
    private static int ecpmOf(AdLoadParams params) {
        return 100 + Math.floorMod(params.sposId.hashCode(), 900);
    }

    private static String newRequestId() {
        return UUID.randomUUID().toString();
    }
}
