/*
 * Gson fills the login reply from JSON, reading each field from the key named in its annotation.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

/**
 * Only statusCode is numeric, and status and attendance_status are strings. Some Kotlin names
 * differ from their JSON keys, for example work_from becomes workFrom and status_code becomes
 * statusCode.
 */
data class LoginResponse(

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("status_code")
	val statusCode: Int,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("username")
	val username: String,

	@field:SerializedName("sapid")
	val sapid: String,

	@field:SerializedName("usertype")
	val usertype: String,
	@field:SerializedName("role_name")
	val role_name: String,

	@field:SerializedName("status")
	val status: String,

	@field:SerializedName("work_from")
	val workFrom: String,

	@field:SerializedName("attendance_status")
	val attendanceStatus: String

)
