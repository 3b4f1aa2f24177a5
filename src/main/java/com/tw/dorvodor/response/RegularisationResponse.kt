/*
 * Maps snake_case JSON keys onto camelCase properties through Gson's SerializedName, and every
 * field is nullable.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class RegularisationResponse(
    @SerializedName("status_code")
    val statusCode: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("attendance_status")
    val attendanceStatus: String?
)
