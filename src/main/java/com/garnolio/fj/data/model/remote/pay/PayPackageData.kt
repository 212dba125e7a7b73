/*
 * Gson models for the pay endpoints: the package lists, a new order, and an order's paid state.
 * Prices and durations stay strings, as sent.
 */
package com.garnolio.fj.data.model.remote.pay

import com.google.gson.annotations.SerializedName

/**
 * A membership package: duration is in hours, dayDuration the daily sign-in minutes.
 */
data class PayPackageData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("dayDuration") val dayDuration: String? = null,
    @SerializedName("interests") val interests: List<PayInterestData>? = emptyList()
)

data class PayInterestData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null
)

/**
 * The two lists are named for the gold and black-gold tiers that App's memberStatus lists.
 */
data class PayPackagesData(
    @SerializedName("goldList") val goldList: List<PayPackageData>? = emptyList(),
    @SerializedName("blackGoldList") val blackGoldList: List<PayPackageData>? = emptyList()
)

/**
 * orderId defaults to empty, not null, so it can be sent on as it is.
 */
data class PayOrderData(
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("paymentUrl") val paymentUrl: String? = null
)

/**
 * paid defaults to false, so an answer without the flag reads as unpaid.
 */
data class PayOrderStatusData(
    @SerializedName("paid") val paid: Boolean = false
)
