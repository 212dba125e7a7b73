/*
 * Starts reward, interstitial and native ads through AdSdk and routes the SDK's callbacks to a
 * delegate, which reports them. After closing, an interstitial always preloads the next one, and a
 * reward ad does so only when its delegate asks. DelegateListener turns the delegate's show and
 * click methods into an AdListener, and each show call subclasses it for the close and reward
 * events it needs.
 */
package com.garnolio.fj.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.cssky.adadapter.AdListener
import com.cssky.adadapter.AdSdk
import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.ad.adaction.NativeAdStateDelegate
import com.garnolio.fj.ad.adaction.RewardAdStateDelegate

/**
 * Shows the app's ads through the ad SDK and hands each event to the screen's delegate. Where a
 * caller passes the member flag, the ad is skipped: a member gets a reward at once, and no
 * interstitial or native ad.
 */
object AdShowManager {
    fun preRewardAd(activity: Activity) = AdSdk.preload(activity, AdSdk.TYPE_REWARD)

    fun preIntersAd(activity: Activity) = AdSdk.preload(activity, AdSdk.TYPE_INTERSTITIAL)

    /**
     * When shouldLoad is true no ad is shown: the reward and the close arrive at once, with null
     * info and a null transaction id.
     */
    fun showRewardAd(activity: Activity, delegate: RewardAdStateDelegate, shouldLoad: Boolean) {
        if (shouldLoad) {
            delegate.onRewardArrived(null)
            delegate.onAdClose(null, null)
            return
        }
        // The loading dialog appears only when no reward ad is ready, so a preloaded ad opens
        // without it.
        if (!AdSdk.isReady(AdSdk.TYPE_REWARD)) delegate.onAdLoadStart()
        AdSdk.showReward(activity, object : DelegateListener(delegate::onAdShow, delegate::onAdClick) {
            // Set by onReward and passed on at close; it stays null when the ad closes before any
            // reward.
            private var transId: String? = null

            override fun onReward(info: AdEcpmInfo, transId: String) {
                this.transId = transId
                delegate.onRewardArrived(info)
            }

            override fun onAdClose(info: AdEcpmInfo) {
                delegate.onAdClose(info, transId)
                if (delegate.needRefresh) preRewardAd(activity)
            }
        })
    }

    fun showIntersAd(activity: Activity, delegate: IntersAdStateDelegate, isVip: Boolean) {
        if (isVip) return
        AdSdk.showInterstitial(activity, object : DelegateListener(delegate::onAdShow, delegate::onAdClick) {
            override fun onAdClose(info: AdEcpmInfo) {
                delegate.onAdClose(info)
                preIntersAd(activity)
            }
        })
    }

    fun showNativeAd(activity: Activity, container: ViewGroup, delegate: NativeAdStateDelegate, isVip: Boolean) {
        if (isVip) {
            container.removeAllViews()
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        AdSdk.showNative(activity, container, DelegateListener(delegate::onAdShow, delegate::onAdClick))
    }

    /**
     * The SDK hands over non-null info, which fits the delegates' nullable parameters. onReward
     * and onAdClose do nothing unless a subclass overrides them.
     */
    private open class DelegateListener(
        private val show: (AdEcpmInfo?) -> Unit,
        private val click: (AdEcpmInfo?) -> Unit
    ) : AdListener {
        override fun onAdShow(info: AdEcpmInfo) = show(info)

        override fun onAdClick(info: AdEcpmInfo) = click(info)

        override fun onReward(info: AdEcpmInfo, transId: String) {}

        override fun onAdClose(info: AdEcpmInfo) {}
    }
}
