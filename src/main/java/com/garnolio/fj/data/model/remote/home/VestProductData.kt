/*
 * The name and icon of one product entry, as Gson reads them.
 */
package com.garnolio.fj.data.model.remote.home

import com.google.gson.annotations.SerializedName

data class VestProductData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null
)
