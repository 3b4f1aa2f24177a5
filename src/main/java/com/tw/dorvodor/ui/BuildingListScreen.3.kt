package com.tw.dorvodor.ui

import android.app.Dialog
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.SurveyData
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager
import org.json.JSONArray
import org.json.JSONObject

class BuildingListScreen : AppCompatActivity(), BuildingListAdapter.OnItemClickListener, AddMemberAdapter.OnItemClickListener{

    private val TAG = ""
    private lateinit var sessionManagerr: SessionManager
    private lateinit var mAddMemberAdapter: AddMemberAdapter
    private var membersList: MutableList<PersonData> = mutableListOf()



    var dialogShownOnce = false

    // Saves the members added to an existing building as a submitted survey once the family passes validation.
    private fun saveMemberOnExistingBuilding(
        mView: RecyclerView?, latitude: String, longitude: String, data: OfflineTable, addMemberDialog: Dialog
    ) {
        // Nothing is saved, and the dialog stays open, unless the member list passes validation. A
        // null mView throws here before validation runs.
        if (validationFamily(
                    mAddMemberAdapter.todosList as ArrayList<PersonData>,
                    mView!!
                )
        ) {



            val geoJson = JSONObject()
            // Latitude goes in first and longitude second, and both stay strings exactly as passed
            // in. Readers of this GeoJSON point must use that order.
            val coordinates = JSONArray().apply {
                put(latitude)
                put(longitude)
            }
            geoJson.put("type", "Point")
            geoJson.put("coordinates", coordinates)


            val surveyData = SurveyData(
                data.buildingtypename,
                data.plottypename,
                data.block_name,
                data.panchayat_name,
                data.village_name,
                data.respondentname,
                data.familyhead,
                data.electricity_connection,
                listOf(data.source_of_water_supply),
                data.sanitation_status,
                listOf(data.source_of_cooking),
                data.water_storage_tank,
                data.agriculture_land_holding_size,
                data.annual_income,
                data.prosipus_juliflora_farming,
                listOf(data.initial_access_to_health_services),
                data.type_of_phone,
                data.mobile_no,
                data.family_card_no,
                data.type_of_house,
                listOf(data.bank_loan_availed_from),
                data.total_outstanding_loans,
                listOf(data.general_asset),
                listOf(data.livestock_asset),
                listOf(data.crops_grown_in_land),
                Constants.getCurrentUtcDateTime(),
                geoJson.toString(),
                mAddMemberAdapter.todosList,
                data.hhcode,
                data.family_card_no,
                data.hhcode,
                data.mobile_no,
                data.type_of_phone,
                "",
                "",
                listOf(data.general_asset),
                listOf(data.livestock_asset),
                data.agriculture_land_holding_size,
                "",
                "",
                data.type_of_house,
                "",
                data.electricity_connection,
                "",
                "",
                "",
                data.annual_income,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )

            // The whole survey, including the current member list from the adapter, is stored as
            // one JSON string in the local row.
            val surveyAsJson = Gson().toJson(surveyData)
            val survey = SurveySaveToLocalTable(
                0,
                geoJson.toString(),
                sessionManagerr.email["key_email"].toString(),
                surveyAsJson,
                "remark",
                true,
                "SUBMITTED",
            )
            // The record is inserted before the dialog is dismissed and its fields are cleared, so
            // the saved data comes from the inputs as entered.
            getMSurveySaveToLocalDBVM().insertSurvey(survey)
            Constants.showAlertForValidation(this,"Record updated successfully.")
            addMemberDialog.dismiss()
            clearFirstDialogData()
            // This flag is set only after a successful save. A failed validation leaves it
            // unchanged.
            dialogShownOnce = true
        }
    }

    // AddMemberAdapter.OnItemClickListener implementation
    override fun onProceedForSurveyClick(position: Int) {
    }

    override fun onEditClick(position: Int) {
    }

    override fun onDeleteClick(position: Int) {
            // The whole list is cleared, whatever position was tapped.
            membersList.clear()

        // This check always passes after the clear, so deleting always leaves a single blank
        // head-of-household entry in the list.
        if (membersList.isEmpty()) {
            addInitialHohMember22(null)
       }
    }
    private fun addInitialHohMember22(data: OfflineTable?) {
        Log.e(TAG,"addInitialHohMember22 742")
        // This is a placeholder member with id 1 and every field empty or false.
        val member1 = PersonData(
            1, "", "", "", "", "", "", "", emptyList(), "", "",
            emptyList(), "", "", "", emptyList(), "", "", "", "", "", "", "", "", "",
            "", emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), "", "", "", "", "", "", "", "",
            emptyList(), emptyList(), false, "", "", "", "", "", "", "", "", "", "",
            emptyList(), "", "", ""
           )
        // Any single existing entry is replaced rather than added to, so this never grows the list
        // past one.
        if (membersList.size<=1) {
            membersList.clear()
            membersList.add(member1)
            Log.e("position661","position661")
            // The scroll is posted so it runs after the list has been laid out with the new item.
            recView.post {
                recView.smoothScrollToPosition(membersList.size - 1)
            }
        }
    }

    fun extractLatLng(wkt: String): Pair<Double, Double>? {
        // This captures the text inside the first triple parentheses, as in a WKT multipolygon
        // such as "(((78.1 9.9, 78.2 9.8)))".
        val regex = "\\(\\(\\(([^)]+)\\)\\)\\)".toRegex()
        val match = regex.find(wkt)
        // Only the first point is used. For the example above, "78.1 9.9" is split on a single
        // space.
        return match?.groupValues?.get(1)?.split(",")?.firstOrNull()?.trim()?.split(" ")?.let { parts ->
            if (parts.size == 2) {
                // The first number is read as longitude and the second as latitude, and the pair
                // is returned in that same order: first is longitude 78.1, second is latitude 9.9.
                val lng = parts[0].toDoubleOrNull()
                val lat = parts[1].toDoubleOrNull()
                // The result is null if there is no match, the point does not have exactly two
                // parts, or either part is not a number.
                if (lat != null && lng != null) Pair(lng, lat) else null
            } else null
        }
    }


}
