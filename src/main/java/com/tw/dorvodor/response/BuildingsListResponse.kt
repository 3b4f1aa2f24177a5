/*
 * Gson maps the JSON key buildingdata to a list of BuildingdataItem entries.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class BuildingsListResponse(

	@field:SerializedName("buildingdata")
	val buildingdata: List<BuildingdataItem>
	)
