/*
 * Holds one building and household record, filled by Gson from JSON. The thirteen constructor
 * values annotated with @field:SerializedName are matched to the JSON keys named in those
 * annotations. The remaining fields are mutable and have no annotation, so Gson matches them by
 * their field names, and other code can also set them after the object is built.
 */
package com.tw.dorvodor.response

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so the class has no no-argument constructor, and Gson creates
 * it without running the constructor. A key missing from the JSON therefore leaves that field
 * null, not the "" default.
 */
data class BuildingdataItem(

	@field:SerializedName("hohname")
	val hohname: String,

	@field:SerializedName("codestatus")
	val codestatus: String,

	@field:SerializedName("gpname")
	val gpname: String,

	@field:SerializedName("blockname")
	val blockname: String,

	@field:SerializedName("buildtype")
	val buildtype: String,

	@field:SerializedName("hoh_gender")
	val hoh_gender: String,

	@field:SerializedName("members")
	val members: String,

	@field:SerializedName("buildingcode")
	val buildingcode: String,

	@field:SerializedName("respondent")
	val respondent: String,

	@field:SerializedName("st_astext")
	val stAstext: String,

	@field:SerializedName("plottype")
	val plottype: String,

	@field:SerializedName("hhcode")
	val hhcode: String,

	@field:SerializedName("villagename")
	val villagename: String,

	var buildingno: String = "",
	var arzcode: String = "",
	var district_name: String = "",
	var hhno: String = "",
	var roadcode: String = "",
	var state_name: String = "",
	var survey_d: String = "",
	var electricity_connection: String = "",
	var source_of_water_supply: String = "",
	var sanitation_status: String = "",
	var source_of_cooking: String = "",
	var water_storage_tank: String = "",
	var agriculture_land_holding_size: String = "",
	var annual_income: String = "",
	var prosipus_juliflora_farming: String = "",
	var initial_access_to_health_services: String = "",
	var type_of_phone: String = "",
	var mobile_no: String = "",
	var family_card_no: String = "",
	var type_of_house: String = "",
	var bank_loan_availed_from: String = "",
	var total_outstanding_loans: String = "",
	var general_asset: String = "",
	var livestock_asset: String = "",
	var crops_grown_in_land: String = "",
	var q1: String="",
	var q2: String="",
	var q3: String="",
	var q4: String="",
	var q5: String="",
	var q6: String="",
	var q7: String="",
	var q8: String="",
	var q9: String="",
	var q10: String=""


) {}
