/*
 * Gson model of one game in the special-pay section. Absent numbers default to 0, and the
 * specialPay flag defaults to false.
 */
package com.garnolio.fj.data.model.remote.home

import com.google.gson.annotations.SerializedName

data class SpecialPayGameData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("startUrl") val startUrl: String? = null,
    @SerializedName("introduction") val introduction: String? = null,
    @SerializedName("tagList") val tagList: List<Any>? = emptyList(),
    @SerializedName("videoList") val videoList: List<Any>? = emptyList(),
    @SerializedName("logobList") val logobList: List<Any>? = emptyList(),
    @SerializedName("specialPay") val specialPay: Boolean = false
)
