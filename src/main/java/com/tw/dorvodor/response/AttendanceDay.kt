/*
 * Holds one date with its value, both read from matching JSON keys.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class AttendanceDay(
    @SerializedName("date") val date: String,
    @SerializedName("value") val value: String
)
