// Stand-in for the Advista ad SDK's self-render ad data: title, texts, image URLs, a video view, its eCPM
// and request id. Registered views report a click when clicked, and the exposure once the ad's view is
// attached to a window.
package com.zenvero.advista.mob.ad.self;

import android.app.Activity;
import android.view.View;

import java.util.List;

public class NativeFeedsData {
    private final String sposId;
    private final int ecpm;
    private final String requestId;
    private NMPlayerView video;
    private NativeAdEventListener eventListener;

    public NativeFeedsData(Activity activity, String sposId, int ecpm, String requestId) {
        this.sposId = sposId;
        this.ecpm = ecpm;
        this.requestId = requestId;
        this.video = new NMPlayerView(activity);
    }

    public int getECPM() {
        return ecpm;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTitle() {
        return "Advista " + sposId;
    }

    public String getDesc() {
        return "Ad of slot " + sposId;
    }

    public String getImageUrl() {
        return "https://ad.advista.invalid/" + sposId + "/image.png";
    }

    public String getIconUrl() {
        return "https://ad.advista.invalid/" + sposId + "/icon.png";
    }

    public String getCtaText() {
        return "View";
    }

    public NMPlayerView getNmApAdVideo() {
        return video;
    }

    public void registerSelfRenderViews(Activity activity, View adView, List<View> clickViews, NativeAdEventListener listener) {
        eventListener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onAdClicked();
                });
            }
        }
        if (adView.isAttachedToWindow()) {
            listener.onAdExposure();
            return;
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (eventListener != null) eventListener.onAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        eventListener = null;
        video = null;
    }
}
