/*
 * A home-page zone with its games; categoryIds arrives as one string, not a list.
 */
package com.garnolio.fj.data.model.remote.home

import com.google.gson.annotations.SerializedName

data class HomeZoneData(
    @SerializedName("zoneName") val zoneName: String? = null,
    @SerializedName("categoryIds") val categoryIds: String? = null,
    @SerializedName("games") val games: List<ZoneGameData>? = emptyList()
)
