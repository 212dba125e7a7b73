// Stand-in for the cssky ad adapter SDK, the ad network of the app: a plain one that lets the app's ad
// layer run. A preload keeps one loaded ad per type for the next show; a show without one loads it first.
// A shown reward or interstitial ad plays through: shown, (reward,) closed. A test's own call may make the
// next ad close early, without its reward. A native ad puts a plain view in its container.
package com.cssky.adadapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cssky.adadapter.model.AdEcpmInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AdSdk {
    public static final String TYPE_REWARD = "reward";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_NATIVE = "native";
    public static final String NATIVE_VIEW_TAG = "cssky_native_ad";

    private static final Map<String, AdEcpmInfo> loaded = new HashMap<>();
    private static boolean closeNextEarly;

    /** For tests only: the next reward or interstitial ad is closed before it ends. */
    public static void closeNextAdEarly() {
        closeNextEarly = true;
    }

    public static void preload(Activity activity, String type) {
        if (!loaded.containsKey(type)) {
            loaded.put(type, load(type));
        }
    }

    public static boolean isReady(String type) {
        return loaded.containsKey(type);
    }

    public static void showReward(Activity activity, AdListener listener) {
        play(TYPE_REWARD, listener);
    }

    public static void showInterstitial(Activity activity, AdListener listener) {
        play(TYPE_INTERSTITIAL, listener);
    }

    public static void showNative(Activity activity, ViewGroup container, AdListener listener) {
        AdEcpmInfo info = take(TYPE_NATIVE);
        TextView view = new TextView(activity);
        view.setTag(NATIVE_VIEW_TAG);
        view.setText("广告 " + info.getAdId());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onAdClick(info));
        container.removeAllViews();
        container.addView(view);
        listener.onAdShow(info);
    }

    private static void play(String type, AdListener listener) {
        AdEcpmInfo info = take(type);
        boolean early = closeNextEarly;
        closeNextEarly = false;
        listener.onAdShow(info);
        if (!early && TYPE_REWARD.equals(type)) {
            listener.onReward(info, UUID.randomUUID().toString());
        }
        listener.onAdClose(info);
    }

    private static AdEcpmInfo take(String type) {
        AdEcpmInfo info = loaded.remove(type);
        return info != null ? info : load(type);
    }

    private static AdEcpmInfo load(String type) {
        String requestId = UUID.randomUUID().toString();
        String ecpm = String.valueOf(100 + Math.floorMod(requestId.hashCode(), 900));
        return new AdEcpmInfo(type + "-ad", requestId, ecpm);
    }
}
