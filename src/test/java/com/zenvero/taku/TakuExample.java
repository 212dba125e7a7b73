/*
 * Runs all the adapters in one test, sharing one activity and one TakuHost, and prints the
 * callbacks through TakuHost.log without asserting anything. Later steps read host.nativeAd and
 * host.bid, which every new load or bid overwrites, so the steps must stay in this order.
 */
package com.zenvero.taku;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativePrepareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The Taku example: plays the mediation host for each Advista adapter (load, show, callbacks), then a C2S
 * bid served from the cache by its payload, and a lost bid. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TakuExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TakuHost host = new TakuHost();

        AdvistaRewardedVideoAdapter reward = new AdvistaRewardedVideoAdapter();
        reward.internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "reward-1"), new HashMap<>(), host.loadListener("reward"));
        reward.internalShow(activity, host.rewardEvents("reward"));
        TakuHost.clickAndPlay(activity);

        AdvistaInterstitialAdapter interstitial = new AdvistaInterstitialAdapter();
        interstitial.internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "inter-1"), new HashMap<>(), host.loadListener("interstitial"));
        interstitial.internalShow(activity, host.interstitialEvents("interstitial"));
        TakuHost.clickAndPlay(activity);

        AdvistaSplashAdapter splash = new AdvistaSplashAdapter();
        FrameLayout container = new FrameLayout(activity);
        // The splash needs a container inside the window, because clickAndPlay looks for the ad
        // view through the activity's decor view.
        activity.setContentView(container);
        splash.internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "splash-1"), new HashMap<>(), host.loadListener("splash"));
        splash.internalShow(activity, container, host.splashEvents("splash"));
        TakuHost.clickAndPlay(activity);

        AdvistaNativeAdapter express = new AdvistaNativeAdapter();
        express.internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "native-1"),
                TakuHost.extras("key_width", "720", "key_height", "360"), host.loadListener("native express"));
        // The express view is added to the container so that it is in the window before its click.
        View expressView = host.nativeAd.getAdMediaView(container);
        container.addView(expressView);
        expressView.performClick();

        AdvistaNativeAdapter selfRender = new AdvistaNativeAdapter();
        selfRender.internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "native-2", "unit_type", "1"),
                new HashMap<>(), host.loadListener("native self-render"));
        TextView title = new TextView(activity);
        title.setText(host.nativeAd.getTitle());
        ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
        prepareInfo.setClickViewList(new ArrayList<>(Collections.singletonList(title)));
        host.nativeAd.getAdMediaView(container);
        host.nativeAd.prepare(title, prepareInfo);
        container.addView(title);
        title.performClick();
        host.nativeAd.resumeVideo();
        // Replacing the content takes the earlier ad views out of the window. clickAndPlay takes
        // the first view with the ad tag, so a leftover view could be clicked instead of the
        // rewarded ad.
        activity.setContentView(new FrameLayout(activity));

        AdvistaRewardedVideoAdapter bidder = new AdvistaRewardedVideoAdapter();
        bidder.internalStartBiddingRequest(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "reward-bid"), new HashMap<>(), host.biddingListener("reward C2S"));
        AdvistaRewardedVideoAdapter winner = new AdvistaRewardedVideoAdapter();
        // The token comes from the bid just above. It must be read now, because the interstitial
        // bid further down replaces host.bid.
        winner.internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "reward-bid", "payload", host.bid.token),
                new HashMap<>(), host.loadListener("reward from cache"));
        winner.internalShow(activity, host.rewardEvents("reward from cache"));
        TakuHost.clickAndPlay(activity);

        AdvistaInterstitialAdapter loser = new AdvistaInterstitialAdapter();
        loser.internalStartBiddingRequest(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "inter-bid"), new HashMap<>(), host.biddingListener("interstitial C2S"));
        // host.bid at this point is the interstitial bid. After the loss notice, the load by its
        // token finds no cached ad and logs a load error.
        host.bid.biddingNotice.notifyBidLoss("other network", 1000, null);
        host.log("interstitial C2S bid lost");
        new AdvistaInterstitialAdapter().internalLoad(activity, TakuHost.extras("app_id", "demo-app", "slot_id", "inter-bid", "payload", host.bid.token),
                new HashMap<>(), host.loadListener("interstitial after loss"));
    }
}
