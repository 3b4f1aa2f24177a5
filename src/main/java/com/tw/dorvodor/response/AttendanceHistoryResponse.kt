/*
 * Holds a status code, a message and a list of AttendanceDay entries; statusCode maps from the
 * status_code key.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class AttendanceHistoryResponse(
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<AttendanceDay>
)
