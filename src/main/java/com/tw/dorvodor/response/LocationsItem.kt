/*
 * Gson fills one location record from JSON, reading each field from the key named in its
 * annotation.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

/**
 * Only sno arrives as a number. The district, block, panchayat and village codes and names, and
 * no_of_questions, are all strings, so code that uses the question count as a number must parse it
 * first.
 */
data class LocationsItem(

	@field:SerializedName("blockname")
	val blockname: String,

	@field:SerializedName("sno")
	val sno: Int,

	@field:SerializedName("gpcode")
	val gpcode: String,

	@field:SerializedName("grampanchayatname")
	val grampanchayatname: String,

	@field:SerializedName("districtcode")
	val districtcode: String,

	@field:SerializedName("villagecode")
	val villagecode: String,

	@field:SerializedName("blockcode")
	val blockcode: String,

	@field:SerializedName("villagename")
	val villagename: String,

	@field:SerializedName("no_of_questions")
	val no_of_questions: String
	)
