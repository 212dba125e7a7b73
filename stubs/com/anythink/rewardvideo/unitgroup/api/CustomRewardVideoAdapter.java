// Stand-in for the AnyThink (Taku) mediation SDK's custom rewarded-video adapter: only what the Advista adapter uses.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

import java.util.Map;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
    protected EventListener mImpressionListener;

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    /** The host shows the ad and hears its events through this. */
    public final void internalShow(Activity activity, EventListener listener) {
        mImpressionListener = listener;
        show(activity);
    }

    public interface EventListener {
        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdPlayEnd();

        void onRewardedVideoAdPlayClicked();

        void onRewardedVideoAdClosed();

        void onReward();

        void onRewardFailed();
    }
}
