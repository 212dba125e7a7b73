// Stand-in for the AnyThink (Taku) mediation SDK's C2S bidding listener.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);
}
