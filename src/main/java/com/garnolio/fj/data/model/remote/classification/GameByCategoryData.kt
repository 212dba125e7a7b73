/*
 * One game as listed by category or search, with its tags. Every field has a default, so fields
 * absent from the JSON keep these defaults, while an explicit JSON null still gives null.
 */
package com.garnolio.fj.data.model.remote.classification

import com.google.gson.annotations.SerializedName

data class GameByCategoryData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("startUrl") val startUrl: String? = null,
    @SerializedName("tagList") val tagList: List<GameTagData>? = emptyList()
)

data class GameTagData(
    @SerializedName("name") val name: String? = null
)
