/*
 * The app name and icon returned by the system/vest/jump endpoint.
 */
package com.garnolio.fj.data.model.remote.system

import com.google.gson.annotations.SerializedName

data class VestJumpData(
    @SerializedName("appName") val appName: String? = null,
    @SerializedName("icon") val icon: String? = null
)
