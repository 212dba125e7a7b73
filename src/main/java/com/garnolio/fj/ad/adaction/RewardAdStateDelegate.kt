/*
 * Tracks one reward ad's outcome for the caller and reports each step through AdStateDelegate.
 * AdShowManager calls onAdLoadStart, onAdShow, onRewardArrived and onAdClose in that order.
 */
package com.garnolio.fj.ad.adaction

import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.ui.dialog.LoadingDialog
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * A reward ad's state: whether its reward arrived before it closed. The loading dialog shows while
 * the ad loads; needRefresh preloads the next reward ad once this one closes.
 */
open class RewardAdStateDelegate(
    adsViewModel: AdsViewModel,
    trigger: String,
    adGroupId: String = "",
    val needRefresh: Boolean = false,
    adIndex: Int = 0,
    private val loadingDialog: LoadingDialog? = null
) : AdStateDelegate(adsViewModel, trigger, "reward", adGroupId, adIndex) {
    /**
     * Set once and never reset, so one delegate serves one ad. The member path in AdShowManager
     * also sets it, with null info.
     */
    private var rewardArrived = false

    fun isRewardArrived(): Boolean = rewardArrived

    fun onAdLoadStart() {
        loadingDialog?.show()
    }

    override fun onAdShow(adEcpmInfo: AdEcpmInfo?) {
        loadingDialog?.dismiss()
        super.onAdShow(adEcpmInfo)
    }

    open fun onRewardArrived(adEcpmInfo: AdEcpmInfo?) {
        rewardArrived = true
        report("reward", adEcpmInfo)
    }

    open fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        report("close", adEcpmInfo)
    }
}
