package com.garnolio.fj.data.model.remote.home

import com.google.gson.annotations.SerializedName

/**
 * The discount game with its price; unlocked once its special-pay order is paid.
 */
data class SpecialPayData(
    @SerializedName("game") val game: SpecialPayGameData? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("unlocked") val unlocked: Boolean = false
)
