/*
 * adReport turns one ad event into a map of strings and sends it. Nothing is done with the answer,
 * and a failure only sets errorState.
 */
package com.garnolio.fj.viewmodel.ads

import com.cssky.adadapter.model.AdEcpmInfo
import com.garnolio.fj.viewmodel.BaseViewModel

/**
 * Reports each ad event of the ad delegates to the backend.
 */
class AdsViewModel : BaseViewModel() {
    fun adReport(
        trigger: String,
        adType: String,
        event: String,
        adEcpmInfo: AdEcpmInfo?,
        adGroupId: String = "",
        adIndex: Int = 0
    ) {
        // With no adEcpmInfo, or with null fields in it, adId, requestId and ecpm are sent as
        // empty strings. adIndex is sent as text, "0" by default.
        request(
            api.adReport(
                mapOf(
                    "trigger" to trigger,
                    "adType" to adType,
                    "event" to event,
                    "adId" to adEcpmInfo?.adId.orEmpty(),
                    "requestId" to adEcpmInfo?.requestId.orEmpty(),
                    "ecpm" to adEcpmInfo?.ecpm.orEmpty(),
                    "adGroupId" to adGroupId,
                    "adIndex" to adIndex.toString()
                )
            )
        )
    }
}
