// Stand-in for the Advista ad SDK's template ad (reward video, interstitial, splash, native express) and its
// controller proxy. Its view is a plain text view; a click on it reports a click. A full-screen ad is laid
// over the activity when shown: exposure at once, then, after its play time, a reward video's valid reward
// and play end, and the close. A splash shows in the host's container and closes after its time; a native
// express ad only hands its view out.
package com.zenvero.advista.mob.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;
import com.zenvero.advista.mob.ad.listener.RewardInfo;

public class TemplateAd {
    public static final int TYPE_REWARD = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_SPLASH = 3;
    public static final int TYPE_NATIVE = 4;
    public static final String VIEW_TAG = "advista_ad";
    public static final long PLAY_MILLIS = 3000;

    private final AdControllerProxy controller;

    public TemplateAd(Context context, int type, String sposId, int ecpm, String requestId, AdListener listener) {
        controller = new AdControllerProxy(context, type, sposId, ecpm, requestId, listener);
    }

    /** A native express ad sized in dp, as its load asked; 0 or less leaves that side to the host. */
    public TemplateAd(Context context, String sposId, int ecpm, String requestId, AdListener listener, int widthDp, int heightDp) {
        this(context, TYPE_NATIVE, sposId, ecpm, requestId, listener);
        float density = context.getResources().getDisplayMetrics().density;
        controller.adView.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? Math.round(widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? Math.round(heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public AdControllerProxy getAdControllerProxy() {
        return controller;
    }

    public static class AdControllerProxy {
        private final int type;
        private final int ecpm;
        private final String requestId;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private AdListener listener;
        private TextView adView;
        private boolean shown;

        AdControllerProxy(Context context, int type, String sposId, int ecpm, String requestId, AdListener listener) {
            this.type = type;
            this.ecpm = ecpm;
            this.requestId = requestId;
            this.listener = listener;
            adView = new TextView(context);
            adView.setTag(VIEW_TAG);
            adView.setText("Advista ad " + sposId);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.DKGRAY);
            adView.setOnClickListener(v -> {
                if (this.listener != null) this.listener.onAdClicked();
            });
        }

        public void setAdListener(AdListener listener) {
            this.listener = listener;
        }

        public int getECPM() {
            return ecpm;
        }

        public String getRequestId() {
            return requestId;
        }

        public View getAdView() {
            return adView;
        }

        public boolean isReady() {
            return adView != null && !shown;
        }

        public void showAd(Activity activity) {
            if (!canShow()) return;
            activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            played();
        }

        public void showAd(Activity activity, ViewGroup container) {
            if (!canShow()) return;
            container.addView(adView);
            played();
        }

        private boolean canShow() {
            if (adView == null || shown) {
                if (listener != null) listener.onShowError(3001, adView == null ? "ad destroyed" : "ad already shown");
                return false;
            }
            shown = true;
            return true;
        }

        private void played() {
            listener.onAdExposure();
            handler.postDelayed(() -> {
                if (adView == null) return;
                if (type == TYPE_REWARD && listener instanceof RewardAdListener) {
                    ((RewardAdListener) listener).onRewardVerify(new RewardInfo(true, requestId));
                    ((RewardAdListener) listener).onVideoPlayEnd();
                }
                removeView();
                listener.onAdClosed();
            }, PLAY_MILLIS);
        }

        private void removeView() {
            if (adView != null && adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }

        public void destroyAd() {
            handler.removeCallbacksAndMessages(null);
            removeView();
            adView = null;
            listener = null;
        }
    }
}
