/*
 * Gson wrapper that reads a village list from the villages key.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class VillagesListResponse(
    @SerializedName("villages")
    val villages: List<VillageItem>
)
