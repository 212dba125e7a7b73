/*
 * One game inside a HomeZoneData. It is lighter than GameByCategoryData, with no subtitle or tags.
 */
package com.garnolio.fj.data.model.remote.home

import com.google.gson.annotations.SerializedName

data class ZoneGameData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("startUrl") val startUrl: String? = null
)
