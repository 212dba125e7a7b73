/*
 * Stands in for the mediation host in tests. The listeners it hands out write "name event" lines
 * into one shared list and to stdout, and keep the latest native ad and bid result in fields that
 * callers read after each call. A newer load or bid replaces what an earlier one stored. extras
 * builds extras maps from key/value pairs, and clickAndPlay imitates a user clicking the ad that
 * is on screen and watching it to the end.
 */
package com.zenvero.taku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.zenvero.advista.mob.ad.TemplateAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays the mediation host's part for the Advista adapters: loads, bids, shows and records each callback. */
class TakuHost {
    /**
     * All listeners from one host write here, so the list follows the order of the calls across
     * every ad and name.
     */
    final List<String> events = new ArrayList<>();
    /**
     * The latest native ad from a load or a bid, replaced by each new one.
     */
    CustomNativeAd nativeAd;
    /**
     * The latest bid result, kept even when the bid failed.
     */
    ATBiddingResult bid;

    void log(String event) {
        events.add(event);
        System.out.println(event);
    }

    /**
     * Later duplicates win: extras("a", "1", "a", "2") gives {a=2}. An odd number of arguments
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    static Map<String, Object> extras(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    ATCustomLoadListener loadListener(String name) {
        return new ATCustomLoadListener() {
            @Override
            public void onAdCacheLoaded(BaseAd... baseAds) {
                log(name + " loaded");
                // Only the first ad is looked at. A native ad also gets an event listener, so its
                // impression and click lines carry this load's name.
                if (baseAds.length > 0 && baseAds[0] instanceof CustomNativeAd) {
                    nativeAd = (CustomNativeAd) baseAds[0];
                    // An empty detail adds nothing, so ("impression", "") with the name "express"
                    // logs "express impression".
                    nativeAd.setNativeEventListener((event, detail) -> log(name + " " + event + (detail.isEmpty() ? "" : " " + detail)));
                }
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
                log(name + " load error " + errorCode + " " + errorMsg);
            }
        };
    }

    ATBiddingListener biddingListener(String name) {
        return (result, baseAd) -> {
            bid = result;
            // A native ad from a bid is stored without setNativeEventListener, so its own events
            // are not logged under the bid's name.
            if (baseAd instanceof CustomNativeAd) nativeAd = (CustomNativeAd) baseAd;
            // With the name "bid", a success logs "bid bid <price> <currency>", and a failure logs
            // "bid bid failed <errorMsg>".
            log(name + (result.isSuccess ? " bid " + result.price + " " + result.currency : " bid failed " + result.errorMsg));
        };
    }

    CustomRewardVideoAdapter.EventListener rewardEvents(String name) {
        return new CustomRewardVideoAdapter.EventListener() {
            public void onRewardedVideoAdPlayStart() { log(name + " play start"); }
            public void onRewardedVideoAdPlayEnd() { log(name + " play end"); }
            public void onRewardedVideoAdPlayClicked() { log(name + " clicked"); }
            public void onRewardedVideoAdClosed() { log(name + " closed"); }
            public void onReward() { log(name + " reward"); }
            public void onRewardFailed() { log(name + " reward failed"); }
        };
    }

    CustomInterstitialAdapter.EventListener interstitialEvents(String name) {
        return new CustomInterstitialAdapter.EventListener() {
            public void onInterstitialAdShow() { log(name + " show"); }
            public void onInterstitialAdClicked() { log(name + " clicked"); }
            public void onInterstitialAdClose() { log(name + " closed"); }
        };
    }

    CustomSplashAdapter.EventListener splashEvents(String name) {
        return new CustomSplashAdapter.EventListener() {
            public void onSplashAdShow() { log(name + " show"); }
            public void onSplashAdClicked() { log(name + " clicked"); }
            public void onSplashAdDismiss() { log(name + " dismiss"); }
        };
    }

    /** Clicks the shown ad, as a user would, then lets it play to its end. */
    static void clickAndPlay(Activity activity) {
        // findViewWithTag gives the first tagged view in the decor view. If no ad view is on
        // screen it gives null, and the click throws.
        View adView = activity.getWindow().getDecorView().findViewWithTag(TemplateAd.VIEW_TAG);
        adView.performClick();
        // Moving the main looper's clock forward by the play time runs the delayed tasks that are
        // due, so the end and close callbacks have fired when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TemplateAd.PLAY_MILLIS));
    }
}
