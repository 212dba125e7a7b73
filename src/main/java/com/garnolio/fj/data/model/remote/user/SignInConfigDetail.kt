/*
 * Gson models for the sign-in config and a sign-in result. The two conf maps are typed Any, so
 * Gson gives their numbers as Double: 30 reads as 30.0.
 */
package com.garnolio.fj.data.model.remote.user

import com.google.gson.annotations.SerializedName

/**
 * signStatus 1 means today is signed. signInConf and vipSignInConf hold the minutes of day1 to
 * day7; userSignData holds each day's flag: "1" signed, "-1" missed, "0" to come.
 */
data class SignInConfigDetail(
    @SerializedName("signStatus") val signStatus: Int = 0,
    @SerializedName("signInConf") val signInConf: Map<String, Any>? = null,
    @SerializedName("vipSignInConf") val vipSignInConf: Map<String, Any>? = null,
    @SerializedName("userSignData") val userSignData: Map<String, String>? = null
)

data class SignInResultData(
    @SerializedName("duration") val duration: Int = 0
)
