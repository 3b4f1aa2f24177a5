package com.tw.dorvodor.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.R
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

class BuildingListScreen : AppCompatActivity(),
    BuildingListAdapter.OnItemClickListener, AddMemberAdapter.OnItemClickListener {

    private lateinit var mAddMemberAdapter: AddMemberAdapter

    private var membersList: MutableList<PersonData> = ArrayList()
    private lateinit var sessionManagerr: SessionManager

    var dialogShownOnce = false

    private fun addMemberOnExistingBuilding(
        hoh: String,
        respodent: String,
        plot: String,
        buildingcode: String,
        block: String,
        gp: String,
        village: String,
        building: String,
        toInt: Int,
        hhcode: String,
        latitude: String,
        longitude: String,
        data: OfflineTable,
        hoh_gender : String
    ) {

        val builder = Dialog(this)
        // Not cancelable, so the dialog closes only through the buttons below, each of which also
        // calls clearFirstDialogData.
        builder.setCancelable(false)
        builder.setContentView(R.layout.add_member_existing_building_dialog)
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        builder.window?.setBackgroundDrawable(ColorDrawable(0))
        builder.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        var questionsList = listOf<String>()
        val rcList = builder.findViewById<RecyclerView>(R.id.rcList)
        val btnNext = builder.findViewById<TextView>(R.id.btnNext)
        val btnSave = builder.findViewById<TextView>(R.id.btnSave)
        val btnClose = builder.findViewById<TextView>(R.id.btnClose)
        val btnAdd = builder.findViewById<ImageView>(R.id.btnAdd)
        val btnRemove = builder.findViewById<ImageView>(R.id.btnRemove)
        val ivClose = builder.findViewById<ImageView>(R.id.ivClose)

        rcList.layoutManager = LinearLayoutManager(this)
        mAddMemberAdapter = AddMemberAdapter()

        rcList.adapter = mAddMemberAdapter

        // questionsList stays empty until this observer fires, so members added before the
        // questions load are built with no questions.
        getMLocationDBVM().getQuestions(block, gp, village)
            .observe(this@BuildingListScreen) {
                if (it == null) return@observe

                val value = it.no_of_questions

                if (value.isNullOrEmpty()) return@observe

                // The stored question list is a JSON-style array string; stripping brackets and
                // quotes then splitting on commas gives lowercase names, e.g. "[\"Age\",
                // \"Gender\"]" becomes ["age", "gender"]. A comma inside a quoted name would split
                // it in two.
                questionsList = value.replace("[", "")           // remove all
                    .replace("]", "")           // remove all
                    .replace("\"", "")          // remove all quotes
                    .split(",")
                    .map { it.trim().lowercase() }

                // The adapter receives the activity's membersList, so btnRemove below edits the
                // same list the adapter shows only if setAdapterData keeps that reference rather
                // than copying it.
                mAddMemberAdapter.setAdapterData(
                    membersList as ArrayList<PersonData>,
                    this@BuildingListScreen,
                    this@BuildingListScreen,
                    questionsList
                )

                mAddMemberAdapter.setHohName(hoh)
                mAddMemberAdapter.setHohGender(hoh_gender)

                mAddMemberAdapter.notifyDataSetChanged()

            }


        btnAdd.setOnClickListener{
            val list = rcList.adapter as AddMemberAdapter
            // This local shadows the activity's membersList; it is the adapter's list, so
            // validation sees rows added since the adapter was set.
            val membersList = list.getTodosList() as ArrayList<PersonData>

            if (!validationFamily(membersList, rcList))
                return@setOnClickListener

            // A blank member with id 0 and empty fields; the adapter fills it in as the user
            // answers.
            val item = PersonData(
                0, "", "", "", "", "", "", "",
                listOf(), "", "", listOf(),
                "", "", "", listOf(), "", "", "", "", "", "", "", "", "", "",
                listOf(), listOf(), listOf(), listOf(), listOf(), "", "",
                "", "", "", "", "", "", listOf(), listOf(),
                false, "", "", "", "",
                "", "", "", "", "", "", listOf(), "",
                "", ""
            )
            mAddMemberAdapter.addMember(item, questionsList, this, this)

            // The first post waits for the new row to be laid out before scrolling, and the nested
            // post waits for the scroll to bind a view holder; without both,
            // findViewHolderForAdapterPosition can return null and focus is not moved.
            rcList.post {
                val lm = rcList.layoutManager as LinearLayoutManager
                val lastPosition = mAddMemberAdapter.itemCount - 1
                lm.scrollToPositionWithOffset(lastPosition, 0)

                rcList.post {
                    val holder = rcList.findViewHolderForAdapterPosition(lastPosition)
                    if (holder is AddMemberAdapter.CustomVH) {
                        holder.itemView.findViewById<android.widget.TextView>(R.id.tvMemberNo)
                            .apply {
                                // A TextView is not focusable by default, so requestFocus would do
                                // nothing without these two flags.
                                isFocusable = true
                                isFocusableInTouchMode = true
                                requestFocus()
                            }
                    }
                }
            }
        }

        // ✅ Remove last member
        btnRemove.setOnClickListener {
            // Index 0 is treated as the head of household and is never removed; at least one
            // member always stays.
            if (membersList.size > 1) {
                val lastIndex = membersList.size - 1
                membersList.removeAt(lastIndex)
                mAddMemberAdapter.notifyItemRemoved(lastIndex)
            } else {
                val message = resources.getString(R.string._unable_to_delete_hoh)
                Constants.showAlertForValidation(this@BuildingListScreen, message)
            }
        }

        btnSave.setOnClickListener {
            val membersList = mAddMemberAdapter.getTodosList() as ArrayList<PersonData>

            if (!validationFamily(membersList, rcList))
                return@setOnClickListener

            // Location is a GeoJSON Point. The coordinates go in latitude first, although GeoJSON
            // orders them longitude, latitude, and both are kept as strings.
            val location = JSONObject()
            val coordinates = JSONArray()
            coordinates.put(latitude)
            coordinates.put(longitude)

            location.put("type", "Point")
            location.put("coordinates", coordinates)

            // Fields are positional, so the order here must match the SurveyData constructor
            // exactly. Household values are copied from the offline record, with single values
            // wrapped into one-item lists.
            val surveySaveToLocalTable = SurveyData(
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

                location.toString(),
                mAddMemberAdapter.getTodosList(),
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


            // The survey is stored as Gson JSON with a "saved" status, so it can be read again by
            // whatever picks up saved rows.
            val insert = SurveySaveToLocalTable(
                0, location.toString(), sessionManagerr.getEmail()["key_email"].toString(),
                Gson().toJson(surveySaveToLocalTable), "saved",
                false, "SAVED"
            )
            getMSurveySaveToLocalDBVM().insertSurvey(insert)
            Constants.showAlertForValidation(this@BuildingListScreen,"Saved successfully.")

            builder.dismiss()
            clearFirstDialogData()
            // Only a successful save sets this flag; Next and both close buttons leave it
            // unchanged.
            dialogShownOnce = true
        }

        btnNext.setOnClickListener {
            val membersList = mAddMemberAdapter.getTodosList() as ArrayList<PersonData>

            if (!validationFamily(membersList, rcList))
                return@setOnClickListener

            builder.dismiss()
            clearFirstDialogData()
        }

        ivClose.setOnClickListener{
            builder.dismiss()
            clearFirstDialogData()
        }

        btnClose.setOnClickListener{
            builder.dismiss()
            clearFirstDialogData()
        }

        builder.show()
    }






}
