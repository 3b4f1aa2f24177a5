/*
 * Summary and results have no annotation, so Gson matches them by property name; message is the
 * only var.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class AttendanceResponse(
	val summary: Summary?,
	val results: List<Result?>?,
	@SerializedName("statusCode")
	val statusCode: Int,
	@SerializedName("count")
	val count: Int,
	@SerializedName("message")
	var message: String,

	@SerializedName("attendance_status")
	val attendanceStatus: String
)
