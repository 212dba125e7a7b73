package com.garnolio.fj.data.model.remote.home

import com.google.gson.annotations.SerializedName

/**
 * jumpType "external_link" opens jumpUrl in the browser; "third_party_game" opens gameUrl.
 */
data class BannerData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("image") val image: String? = null,
    @SerializedName("jumpType") val jumpType: String? = null,
    @SerializedName("jumpUrl") val jumpUrl: String? = null,
    @SerializedName("gameUrl") val gameUrl: String? = null
)
