/*
 * Gson maps the JSON key locations to a list of LocationsItem records.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class LocationResponse(

	@field:SerializedName("locations")
	val locations: List<LocationsItem>
)
