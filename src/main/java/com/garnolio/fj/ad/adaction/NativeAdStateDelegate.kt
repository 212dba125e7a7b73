/*
 * Reports native ad shows and clicks with the type "native"; it has no close event.
 */
package com.garnolio.fj.ad.adaction

import com.garnolio.fj.viewmodel.ads.AdsViewModel

open class NativeAdStateDelegate(adsViewModel: AdsViewModel, trigger: String) :
    AdStateDelegate(adsViewModel, trigger, "native")
