package com.tw.dorvodor.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One downloaded building/household row; the column order follows OfflineDao_Impl's binds.
 */
@Entity(tableName = "offlinedata")
data class OfflineTable(@PrimaryKey(autoGenerate = true)
                        var id: Int,
                        var arzcode: String,
                        var block_name: String,
                        var buildingcode: String,
                        var buildingno: String,
                        var buildingtypename: String,
                        var district_name: String,
                        var familyhead: String,
                        var hhcode: String,
                        var hhno: String,
                        var panchayat_name: String,
                        var plottypename: String,
                        var respondentname: String,
                        var roadcode: String,
                        var st_astext: String,
                        var state_name: String,
                        var survey_d: String,
                        var village_name: String,
                        var electricity_connection: String,
                        var source_of_water_supply: String,
                        var sanitation_status: String,
                        var source_of_cooking: String,
                        var water_storage_tank: String,
                        var agriculture_land_holding_size: String,
                        var annual_income: String,
                        var prosipus_juliflora_farming: String,
                        var initial_access_to_health_services: String,
                        var type_of_phone: String,
                        var mobile_no: String,
                        var family_card_no: String,
                        var type_of_house: String,
                        var bank_loan_availed_from: String,
                        var total_outstanding_loans: String,
                        var general_asset: String,
                        var livestock_asset: String,
                        var crops_grown_in_land: String,
                        var members: String,
                        var hoh_gender: String,
                        var q1: String,
                        var q2: String,
                        var q3: String,
                        var q4: String,
                        var q5: String,
                        var q6: String,
                        var q7: String,
                        var q8: String,
                        var q9: String,
                        var q10: String,
                        var isSync: Boolean)
