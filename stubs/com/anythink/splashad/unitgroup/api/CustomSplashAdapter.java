// Stand-in for the AnyThink (Taku) mediation SDK's custom splash adapter: only what the Advista adapter uses.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected EventListener mImpressionListener;

    public abstract void show(Activity activity, ViewGroup container);

    public abstract boolean isAdReady();

    /** The host shows the ad in its container and hears its events through this. */
    public final void internalShow(Activity activity, ViewGroup container, EventListener listener) {
        mImpressionListener = listener;
        show(activity, container);
    }

    public interface EventListener {
        void onSplashAdShow();

        void onSplashAdClicked();

        void onSplashAdDismiss();
    }
}
