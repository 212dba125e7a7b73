// Stand-in for the AnyThink (Taku) mediation SDK's base of custom adapters: the listener fields the
// adapters use, and the two entry points by which the host (the mediation SDK) starts a load or a bid.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected ATBiddingListener mBiddingListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                       ATBiddingListener biddingListener) {
        return false;
    }

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    /** A load failure goes to the bidding listener during a bid, else to the load listener. */
    public void notifyATLoadFail(String errorCode, String errorMsg) {
        if (mBiddingListener != null) {
            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errorMsg), null);
        } else if (mLoadListener != null) {
            mLoadListener.onAdLoadError(errorCode, errorMsg);
        }
    }

    public final void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                   ATCustomLoadListener loadListener) {
        mLoadListener = loadListener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    public final boolean internalStartBiddingRequest(Context context, Map<String, Object> serverExtra,
                                                     Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        mBiddingListener = biddingListener;
        return startBiddingRequest(context, serverExtra, localExtra, biddingListener);
    }
}
