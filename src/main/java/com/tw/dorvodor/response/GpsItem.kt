/*
 * Gson reads one panchayat name from the JSON key panchayat_name.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

data class GpsItem(

	@field:SerializedName("panchayat_name")
	val panchayatName: String
)
