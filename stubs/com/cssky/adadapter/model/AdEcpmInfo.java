// Stand-in for the cssky ad adapter SDK's AdEcpmInfo: what an ad that was shown is worth, and its ids.
package com.cssky.adadapter.model;

public class AdEcpmInfo {
    private final String adId;
    private final String requestId;
    private final String ecpm;

    public AdEcpmInfo(String adId, String requestId, String ecpm) {
        this.adId = adId;
        this.requestId = requestId;
        this.ecpm = ecpm;
    }

    public String getAdId() {
        return adId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getEcpm() {
        return ecpm;
    }
}
