/*
 * Gson model for one village entry, read from JSON key village_name.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class VillageItem(
    @SerializedName("village_name")
    val villageName: String
)
