/*
 * Reports interstitial events with the type "interstitial", and adds the close event that
 * AdShowManager sends when the ad closes.
 */
package com.garnolio.fj.ad.adaction

import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.viewmodel.ads.AdsViewModel

open class IntersAdStateDelegate(adsViewModel: AdsViewModel, trigger: String) :
    AdStateDelegate(adsViewModel, trigger, "interstitial") {
    open fun onAdClose(adEcpmInfo: AdEcpmInfo?) = report("close", adEcpmInfo)
}
