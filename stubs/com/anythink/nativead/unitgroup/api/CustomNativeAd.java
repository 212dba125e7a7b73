// Stand-in for the AnyThink (Taku) mediation SDK's CustomNativeAd: the members the Advista native ads
// override or call; the notify methods pass each event on to the host's listener.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

public abstract class CustomNativeAd extends BaseAd {
    private EventListener mEventListener;

    public void setNativeEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public final void notifyAdImpression() {
        if (mEventListener != null) mEventListener.onEvent("impression", "");
    }

    public final void notifyAdClicked() {
        if (mEventListener != null) mEventListener.onEvent("clicked", "");
    }

    public final void notifyAdVideoStart() {
        if (mEventListener != null) mEventListener.onEvent("videoStart", "");
    }

    public final void notifyAdVideoEnd() {
        if (mEventListener != null) mEventListener.onEvent("videoEnd", "");
    }

    public final void notifyAdVideoPlayProgress(int progress) {
        if (mEventListener != null) mEventListener.onEvent("videoProgress", String.valueOf(progress));
    }

    public final void notifyAdVideoVideoPlayFail(String errorCode, String errorMsg) {
        if (mEventListener != null) mEventListener.onEvent("videoPlayFail", errorCode + " " + errorMsg);
    }

    public View getAdMediaView(Object... object) {
        return null;
    }

    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
    }

    public abstract boolean isNativeExpress();

    public double getAppPrice() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getCallToActionText() {
        return "";
    }

    public boolean isValid() {
        return true;
    }

    public void onResume() {
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public void setVideoMute(boolean isMute) {
    }

    public double getVideoProgress() {
        return 0;
    }

    public void destroy() {
        mEventListener = null;
    }

    public interface EventListener {
        void onEvent(String event, String detail);
    }
}
