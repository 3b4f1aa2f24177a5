/*
 * Gson maps the JSON key gps to a list of GpsItem records.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class GpListResponse(

	@field:SerializedName("gps")
	val gps: List<GpsItem>
)
