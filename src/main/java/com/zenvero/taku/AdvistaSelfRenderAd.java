/*
 * Wraps one NativeFeedsData self-rendered native ad as a mediation CustomNativeAd. The text, image
 * and price getters read straight from the data and return "" or 0 on any exception.
 * getAdMediaView hands out the data's NMPlayerView and forwards its video events to the
 * notifyAdVideo* callbacks. prepare registers the host view and its click views with the data, so
 * SDK exposure and click events become notifyAdImpression and notifyAdClicked. destroy releases
 * the data and nulls both fields, after which the getters fall into their catch blocks and return
 * defaults.
 */
package com.zenvero.taku;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zenvero.advista.mob.ad.self.NMPlayerView;
import com.zenvero.advista.mob.ad.self.NativeAdEventListener;
import com.zenvero.advista.mob.ad.self.NativeFeedsData;
import com.zenvero.advista.mob.ad.self.NativeVideoViewListener;

import java.util.ArrayList;

public class AdvistaSelfRenderAd extends CustomNativeAd {
    private static final String TAG = "AdvistaSelfRenderAd";
    private NativeFeedsData mData;
    private NMPlayerView nmPlayerView;

    public AdvistaSelfRenderAd(NativeFeedsData data) {
        mData = data;
    }

    @Override
    public double getAppPrice() {
        try {
            // eCPM is used as the app price. After destroy, mData is null, so the resulting
            // exception is caught and 0 is returned.
            return mData.getECPM();
        } catch (Throwable e) {
            Log.e(TAG, "getAppPrice", e);
            return 0d;
        }
    }

    @Override
    public View getAdMediaView(Object... object) {
        try {
            // Returns null when the data has no video player.
            if (mData.getNmApAdVideo() != null) {
                nmPlayerView = mData.getNmApAdVideo();
                // Each call installs a new listener on the same player, replacing the previous
                // one.
                nmPlayerView.setVideoViewListener(new NativeVideoViewListener() {
                    @Override
                    public void onVideoReady() {

                    }

                    @Override
                    public void onVideoLoading() {

                    }

                    @Override
                    public void onVideoProgress(double progress) {
                        try {
                            // The progress value is truncated to an int, for example 42.7 becomes
                            // 42.
                            notifyAdVideoPlayProgress((int) progress);
                        } catch (Throwable e) {
                            Log.e(TAG, "onVideoProgress", e);
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        try {
                            notifyAdVideoStart();
                        } catch (Throwable e) {
                            Log.e(TAG, "onVideoStart", e);
                        }
                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {
                        try {
                            notifyAdVideoEnd();
                        } catch (Throwable e) {
                            Log.e(TAG, "onVideoCompleted", e);
                        }
                    }

                    @Override
                    public void onVideoStop() {

                    }

                    @Override
                    public void onVideoError(int errorCode) {
                        try {
                            // The error code becomes the code string, and the message is always
                            // empty.
                            notifyAdVideoVideoPlayFail(errorCode + "", "");
                        } catch (Throwable e) {
                            Log.e(TAG, "onVideoError", e);
                        }
                    }
                });
                return nmPlayerView;
            }
            return null;
        } catch (Throwable e) {
            Log.e(TAG, "getAdMediaView", e);
            return null;
        }
    }

    @Override
    public String getTitle() {
        try {
            // Like the other getters, this returns "" once mData is null or the data throws.
            return mData.getTitle();
        } catch (Throwable e) {
            Log.e(TAG, "getTitle", e);
            return "";
        }
    }

    @Override
    public String getDescriptionText() {
        try {
            return mData.getDesc();
        } catch (Throwable e) {
            Log.e(TAG, "getDescriptionText", e);
            return "";
        }
    }

    @Override
    public String getMainImageUrl() {
        try {
            return mData.getImageUrl();
        } catch (Throwable e) {
            Log.e(TAG, "getMainImageUrl", e);
            return "";
        }
    }

    @Override
    public String getIconImageUrl() {
        try {
            return mData.getIconUrl();
        } catch (Throwable e) {
            Log.e(TAG, "getIconImageUrl", e);
            return "";
        }
    }

    @Override
    public String getCallToActionText() {
        try {
            return mData.getCtaText();
        } catch (Throwable e) {
            Log.e(TAG, "getCallToActionText", e);
            return "";
        }
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        try {
            if (view == null || nativePrepareInfo == null) {
                return;
            }
            // The cast requires the list to be an ArrayList. Any other list type throws, the
            // exception is logged by the outer catch, and nothing is registered.
            ArrayList<View> clickViews = (ArrayList<View>) nativePrepareInfo.getClickViewList();
            // A null list is only logged, and registration still goes ahead with null.
            if (clickViews == null) {
                Log.e(TAG, "prepare: clickViews == null");
            }
            Context context = view.getContext();
            // Registration needs an Activity. A view whose context is not an Activity is skipped,
            // so no impressions or clicks are reported for it.
            if (context instanceof Activity) {
                mData.registerSelfRenderViews((Activity) context, view, clickViews, new NativeAdEventListener() {
                    @Override
                    public void onAdExposureFailed(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onAdExposure() {
                        try {
                            Log.e(TAG, "onAdExposure: ");
                            // SDK exposure is forwarded as the mediation impression.
                            notifyAdImpression();
                        } catch (Throwable e) {
                            Log.e(TAG, "onAdExposure", e);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        try {
                            notifyAdClicked();
                        } catch (Throwable e) {
                            Log.e(TAG, "onAdClicked", e);
                        }
                    }
                });
            } else {
                Log.e(TAG, "prepare: context is not Activity");
            }
        } catch (Throwable e) {
            Log.e(TAG, "prepare", e);
        }
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isValid() {
        // Reports valid unconditionally, even after destroy.
        return true;
    }

    @Override
    public void resumeVideo() {
        try {
            // The video controls re-read the player from the data rather than using nmPlayerView,
            // so they work even if getAdMediaView was never called.
            if (mData.getNmApAdVideo() != null) {
                mData.getNmApAdVideo().resumeVideo();
            }
        } catch (Throwable e) {
            Log.e(TAG, "resumeVideo", e);
        }
    }

    @Override
    public void pauseVideo() {
        try {
            if (mData.getNmApAdVideo() != null) {
                mData.getNmApAdVideo().pauseVideo();
            }
        } catch (Throwable e) {
            Log.e(TAG, "pauseVideo", e);
        }
    }

    @Override
    public void setVideoMute(boolean isMute) {
        try {
            if (mData.getNmApAdVideo() != null) {
                mData.getNmApAdVideo().setVideoMute(isMute);
            }
        } catch (Throwable e) {
            Log.e(TAG, "setVideoMute", e);
        }
    }

    @Override
    public double getVideoProgress() {
        try {
            // Gives a percentage, e.g. position 15000 of duration 60000 gives 25.0, and 0 while the
            // duration is still 0 (before the video has loaded).
            return mData.getNmApAdVideo() != null && mData.getNmApAdVideo().getVideoDuration() > 0 ? mData.getNmApAdVideo().getVideoCurrentPosition() / (float) mData.getNmApAdVideo().getVideoDuration() * 100 : 0f;
        } catch (Throwable e) {
            Log.e(TAG, "getVideoProgress", e);
            return 0;
        }
    }

    @Override
    public void destroy() {
        try {
            // The superclass is destroyed before the data. The finally block clears both fields
            // even if either step throws.
            super.destroy();
            if (mData != null) {
                mData.destroy();
            }
        } catch (Throwable e) {
            Log.e(TAG, "destroy", e);
        } finally {
            mData = null;
            nmPlayerView = null;
        }
    }
}
