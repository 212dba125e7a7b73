// Stand-in for the AnyThink (Taku) mediation SDK's load listener of a custom adapter.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... baseAds);

    void onAdLoadError(String errorCode, String errorMsg);
}
