/*
 * System info whose only modelled part is the ad block with its id.
 */
package com.garnolio.fj.data.model.remote.system

import com.google.gson.annotations.SerializedName

data class SystemInfoData(
    @SerializedName("ad") val ad: SystemAdData? = null
)

data class SystemAdData(
    @SerializedName("id") val id: String? = null
)
