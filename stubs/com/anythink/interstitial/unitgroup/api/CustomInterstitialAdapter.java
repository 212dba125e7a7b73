// Stand-in for the AnyThink (Taku) mediation SDK's custom interstitial adapter: only what the Advista adapter uses.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    protected EventListener mImpressListener;

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    /** The host shows the ad and hears its events through this. */
    public final void internalShow(Activity activity, EventListener listener) {
        mImpressListener = listener;
        show(activity);
    }

    public interface EventListener {
        void onInterstitialAdShow();

        void onInterstitialAdClicked();

        void onInterstitialAdClose();
    }
}
