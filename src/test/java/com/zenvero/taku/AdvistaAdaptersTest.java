/*
 * Robolectric tests drive the four Advista adapters only through the host entry points
 * internalLoad, internalStartBiddingRequest and internalShow. A TakuHost records every callback as
 * a "name event" string, and each test compares that list with the expected order. A bid hands
 * back a token; loading with that token as "payload" takes the ad from the bid cache, once only,
 * and a lost bid destroys the cached ad. AdvistaSdk's failNextLoad, leaveNextLoadEmpty and
 * failNextInit make a single later call fail or come back empty, so each of those calls must come
 * right before the call it targets.
 */
package com.zenvero.taku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.zenvero.advista.sdk.AdvistaSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvistaAdaptersTest {
    private Activity activity;
    private TakuHost host;

    @Before
    public void setUp() {
        // The init flag is static and survives from test to test in one JVM. Without this reset,
        // an earlier successful init would hide the init failures checked here.
        AdvistaInitManager.isInitialized = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new TakuHost();
    }

    /**
     * The pairs in more go in first, so app_id and slot_id overwrite any keys of the same name in
     * more.
     */
    private static Map<String, Object> slot(String slotId, String... more) {
        Map<String, Object> extras = TakuHost.extras(more);
        extras.put("app_id", "demo-app");
        extras.put("slot_id", slotId);
        return extras;
    }

    @Test
    public void initAnswersBothCallbacksAndSkipsAnEmptyAppId() {
        List<String> answers = new ArrayList<>();
        MediationInitCallback callback = new MediationInitCallback() {
            public void onSuccess() { answers.add("success"); }
            public void onFail(String errorMsg) { answers.add("fail " + errorMsg); }
        };
        Application app = RuntimeEnvironment.getApplication();
        // An empty app id returns without any callback, while a blank one reaches the SDK and
        // fails with 1001. That is why three calls leave only two answers.
        AdvistaInitManager.getInstance().initSDK(app, TakuHost.extras("app_id", ""), callback);
        AdvistaInitManager.getInstance().initSDK(app, TakuHost.extras("app_id", " "), callback);
        assertFalse(AdvistaInitManager.isInitialized);
        AdvistaInitManager.getInstance().initSDK(app, TakuHost.extras("app_id", "demo-app"), callback);
        assertTrue(AdvistaInitManager.isInitialized);
        assertEquals(2, answers.size());
        assertTrue(answers.get(0).startsWith("fail Advista initFailed errorCode : 1001"));
        assertEquals("success", answers.get(1));
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewards() {
        AdvistaRewardedVideoAdapter adapter = new AdvistaRewardedVideoAdapter();
        // The load finishes within this call, since isAdReady is checked on the very next line
        // with no looper idling.
        adapter.internalLoad(activity, slot("reward-1"), new HashMap<>(), host.loadListener("reward"));
        assertTrue(adapter.isAdReady());
        adapter.internalShow(activity, host.rewardEvents("reward"));
        // Clicking and then advancing the clock by the play time makes the rewarded events run
        // from play start to closed. The reward comes before play end.
        TakuHost.clickAndPlay(activity);
        assertEquals(Arrays.asList("reward loaded", "reward play start", "reward clicked", "reward reward",
                "reward play end", "reward closed"), host.events);
        // After the show, the network info map carries a gdt_trans_id value.
        assertTrue(adapter.getNetworkInfoMap().get("gdt_trans_id") != null);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        AdvistaInterstitialAdapter adapter = new AdvistaInterstitialAdapter();
        adapter.internalLoad(activity, slot("inter-1"), new HashMap<>(), host.loadListener("inter"));
        adapter.internalShow(activity, host.interstitialEvents("inter"));
        TakuHost.clickAndPlay(activity);
        assertEquals(Arrays.asList("inter loaded", "inter show", "inter clicked", "inter closed"), host.events);
    }

    @Test
    public void splashShowsInTheContainerAndDismisses() {
        AdvistaSplashAdapter adapter = new AdvistaSplashAdapter();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        adapter.internalLoad(activity, slot("splash-1"), new HashMap<>(), host.loadListener("splash"));
        // Showing adds the splash view to the given container; the dismiss after playing removes
        // it again, which the two child counts check.
        adapter.internalShow(activity, container, host.splashEvents("splash"));
        assertEquals(1, container.getChildCount());
        TakuHost.clickAndPlay(activity);
        assertEquals(Arrays.asList("splash loaded", "splash show", "splash clicked", "splash dismiss"), host.events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void nativeExpressHandsOutItsViewSizedFromPixelsToDp() {
        AdvistaNativeAdapter adapter = new AdvistaNativeAdapter();
        // A key_width and key_height in the local extras lead to an express ad, whose own view is
        // handed out through getAdMediaView.
        adapter.internalLoad(activity, slot("native-1"), TakuHost.extras("key_width", "720", "key_height", "360"),
                host.loadListener("express"));
        assertTrue(host.nativeAd.isNativeExpress());
        View view = host.nativeAd.getAdMediaView();
        assertEquals(720, view.getLayoutParams().width);
        assertEquals(360, view.getLayoutParams().height);
        view.performClick();
        assertEquals(Arrays.asList("express loaded", "express impression", "express clicked"), host.events);
    }

    @Test
    public void nativeSelfRenderReportsExposureAndClicksOfItsViews() {
        AdvistaNativeAdapter adapter = new AdvistaNativeAdapter();
        // unit_type "1" in the server extras selects self-render, where the host builds the views
        // and the adapter only tracks them.
        adapter.internalLoad(activity, slot("native-2", "unit_type", "1"), new HashMap<>(), host.loadListener("self"));
        assertFalse(host.nativeAd.isNativeExpress());
        assertEquals("Advista native-2", host.nativeAd.getTitle());
        TextView title = new TextView(activity);
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        info.setClickViewList(new ArrayList<>(Arrays.asList(title)));
        // prepare registers the views in the click list; the title is put into the window only
        // afterwards, and the expected events place the impression before the click.
        host.nativeAd.prepare(title, info);
        activity.setContentView(title);
        title.performClick();
        assertEquals(Arrays.asList("self loaded", "self impression", "self clicked"), host.events);
    }

    @Test
    public void aBidIsServedFromTheCacheOnceByItsPayload() {
        new AdvistaRewardedVideoAdapter().internalStartBiddingRequest(activity, slot("reward-bid"), new HashMap<>(),
                host.biddingListener("bid"));
        // A successful bid gives a price of at least 100 and a token, which later loads pass back
        // as "payload".
        assertTrue(host.bid.isSuccess);
        assertTrue(host.bid.price >= 100);
        String token = host.bid.token;
        AdvistaRewardedVideoAdapter first = new AdvistaRewardedVideoAdapter();
        first.internalLoad(activity, slot("reward-bid", "payload", token), new HashMap<>(), host.loadListener("first"));
        // The same payload a second time misses the cache, because the first load took the cached
        // ad out. Index 0 of events is the bid line.
        new AdvistaRewardedVideoAdapter().internalLoad(activity, slot("reward-bid", "payload", token), new HashMap<>(),
                host.loadListener("second"));
        assertEquals("first loaded", host.events.get(1));
        assertEquals("second load error  Advista C2S payload ad not found, skip reload", host.events.get(2));
        first.internalShow(activity, host.rewardEvents("first"));
        TakuHost.clickAndPlay(activity);
        assertTrue(host.events.contains("first reward"));
    }

    @Test
    public void aLostBidDestroysItsCachedAd() {
        AdvistaNativeAdapter bidder = new AdvistaNativeAdapter();
        bidder.internalStartBiddingRequest(activity, slot("native-bid"), new HashMap<>(), host.biddingListener("bid"));
        assertTrue(host.nativeAd.getAdMediaView() != null);
        // Losing the bid destroys the cached native ad. The nativeAd stored by the bid then gives
        // no media view, and a load by its token finds nothing.
        host.bid.biddingNotice.notifyBidLoss("other", 900, null);
        new AdvistaNativeAdapter().internalLoad(activity, slot("native-bid", "payload", host.bid.token), new HashMap<>(),
                host.loadListener("after loss"));
        assertEquals("after loss load error  Advista C2S payload ad not found, skip reload", host.events.get(1));
        assertEquals(null, host.nativeAd.getAdMediaView());
    }

    @Test
    public void aFailedOrEmptyLoadDuringABidAnswersTheBid() {
        // While a bid is running, notifyATLoadFail sends a failure to the bidding listener instead
        // of the load listener. So both a failed load and an empty load show up as "bid failed".
        AdvistaSdk.failNextLoad("network error");
        new AdvistaSplashAdapter().internalStartBiddingRequest(activity, slot("splash-bid"), new HashMap<>(),
                host.biddingListener("splash"));
        AdvistaSdk.leaveNextLoadEmpty();
        new AdvistaSplashAdapter().internalStartBiddingRequest(activity, slot("splash-bid"), new HashMap<>(),
                host.biddingListener("empty splash"));
        AdvistaSdk.failNextLoad("network error");
        new AdvistaInterstitialAdapter().internalStartBiddingRequest(activity, slot("inter-bid"), new HashMap<>(),
                host.biddingListener("inter"));
        assertEquals(Arrays.asList("splash bid failed network error", "empty splash bid failed Advista no Ad",
                "inter bid failed network error"), host.events);
    }

    @Test
    public void emptyIdsAndAFailedInitFailTheLoad() {
        AdvistaInterstitialAdapter adapter = new AdvistaInterstitialAdapter();
        // An empty slot id or app id fails at once with "appId or unitId is empty". A blank app id
        // passes that check and fails in SDK init with 1001.
        adapter.internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", ""), new HashMap<>(), host.loadListener("no slot"));
        adapter.internalLoad(activity, TakuHost.extras("app_id", "", "slot_id", "s"), new HashMap<>(), host.loadListener("no app"));
        adapter.internalLoad(activity, TakuHost.extras("app_id", " ", "slot_id", "s"), new HashMap<>(), host.loadListener("bad app"));
        AdvistaSdk.failNextInit(new IllegalStateException("init crashed"));
        // These ids are valid, so only the forced init exception fails this load. Its message is
        // wrapped as an init error.
        adapter.internalLoad(activity, slot("s"), new HashMap<>(), host.loadListener("init throws"));
        assertEquals(Arrays.asList("no slot load error  Advista appId or unitId is empty",
                "no app load error  Advista appId or unitId is empty",
                "bad app load error  AdvistaSdk initError : Advista initFailed errorCode : 1001 errorMsg : invalid app id",
                "init throws load error  AdvistaSdk initError : Advista init error : init crashed"),
                host.events);
        // None of the four loads leaves an ad ready.
        assertFalse(adapter.isAdReady());
    }
}
