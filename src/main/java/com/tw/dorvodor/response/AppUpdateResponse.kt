/*
 * Gson fills status and message; status is typed Any, so it accepts any JSON type.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(

	@field:SerializedName("status")
	val status: Any? = null,

	@field:SerializedName("message")
	val message: String? = null
)
