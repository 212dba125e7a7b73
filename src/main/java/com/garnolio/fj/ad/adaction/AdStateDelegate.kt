/*
 * Base of the ad delegates: each event becomes one adReport call that carries the trigger, the ad
 * type fixed by the subclass, the group id and the index. show and click are open so a subclass
 * can act before reporting.
 */
package com.garnolio.fj.ad.adaction

import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.viewmodel.ads.AdsViewModel

/**
 * Reports an ad's events, with the trigger it was shown for, through the ads view model.
 */
abstract class AdStateDelegate(
    private val adsViewModel: AdsViewModel,
    private val trigger: String,
    private val adType: String,
    private val adGroupId: String = "",
    private val adIndex: Int = 0
) {
    open fun onAdShow(adEcpmInfo: AdEcpmInfo?) = report("show", adEcpmInfo)

    open fun onAdClick(adEcpmInfo: AdEcpmInfo?) = report("click", adEcpmInfo)

    protected fun report(event: String, adEcpmInfo: AdEcpmInfo?) {
        adsViewModel.adReport(trigger, adType, event, adEcpmInfo, adGroupId, adIndex)
    }
}
