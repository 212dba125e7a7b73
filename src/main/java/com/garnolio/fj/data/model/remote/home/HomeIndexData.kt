/*
 * Gson model of the home index response: banners, plus optional vest-product and special-pay
 * sections.
 */
package com.garnolio.fj.data.model.remote.home

import com.google.gson.annotations.SerializedName

data class HomeIndexData(
    @SerializedName("banners") val banners: List<BannerData>? = emptyList(),
    @SerializedName("vestProduct") val vestProduct: VestProductData? = null,
    @SerializedName("specialPay") val specialPay: SpecialPayData? = null
)
