package com.tw.dorvodor.ui

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.SurveyData
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager
import org.json.JSONArray
import org.json.JSONObject

class BuildingListScreen : AppCompatActivity(), BuildingListAdapter.OnItemClickListener,
    AddMemberAdapter.OnItemClickListener {



    private lateinit var mAddMemberAdapter: AddMemberAdapter

    private lateinit var TAG: String
    private lateinit var membersList : List<PersonData>
    private lateinit var sessionManagerr: SessionManager

    var dialogShownOnce = false

    /**
     * Checks members in list order and stops at the first failing rule, showing one alert and
     * returning false. Returns true when every member passes or the list is empty.
     */
    fun validationFamily(membersList: ArrayList<PersonData>, recView: RecyclerView): Boolean {
        // Rows with no bound view holder, such as rows scrolled off screen, are skipped entirely.
        // Their UI-only fields and their model fields go unchecked.
        membersList.forEachIndexed { index, data ->
            val vh = recView.findViewHolderForAdapterPosition(index) as? AddMemberAdapter.CustomVH
                ?: return@forEachIndexed

            Log.e(TAG, "validationFamily: databuilding -> ${Gson().toJson(membersList)}")

            // --- Extract once to reduce repeated null checks ---
            val dfaName = vh.binding.etDFA?.text?.toString()?.trim() ?: ""
            val shgName = vh.binding.etSHG?.text?.toString()?.trim() ?: ""
            val linkedWithEA = vh.binding.tvSHGEA?.text?.toString()?.trim() ?: ""
            val eaName = vh.binding.etEAName?.text?.toString()?.trim() ?: ""
            val alcName = vh.binding.etALC?.text?.toString()?.trim() ?: ""

            // ===== DEBUG: Community Group Info =====
            Log.e(TAG, "========== Community Group Validation for Member ${index + 1} ==========")
            Log.e(TAG, "Member Name: ${data.beneficiaryname}")
            Log.e(TAG, "anyCommunityGroup: ${data.anyCommunityGroup}")
            Log.e(TAG, "Contains 'Dairy Farmers Association': ${data.anyCommunityGroup.contains("Dairy Farmers Association")}")
            Log.e(TAG, "Contains 'SHG': ${data.anyCommunityGroup.contains("SHG")}")
            Log.e(TAG, "Contains 'ALC': ${data.anyCommunityGroup.contains("ALC")}")
            Log.e(TAG, "DFA Value: '$dfaName'")
            Log.e(TAG, "SHG Value: '$shgName'")
            Log.e(TAG, "Linked With EA Value from UI: '$linkedWithEA'")
            Log.e(TAG, "EA Name Value: '$eaName'")
            Log.e(TAG, "ALC Value: '$alcName'")
            Log.e(TAG, "tilSHGEA visibility: ${vh.binding.tilSHGEA?.visibility}")
            Log.e(TAG, "============================================================")
            // ========================================

            // Name
            if (data.beneficiaryname.trim().isEmpty()) {
                Constants.showAlertForValidation(this, "Please enter member's name")
                // The name check shows the alert first, then focuses 300 ms later so the scroll
                // and focus happen after the alert appears.
                recView.postDelayed({
                    scrollToAndFocus(recView, index) { it.binding.etName }
                }, 300)
                return false
            }

            // Father's name
            if (data.fathersname.trim().isEmpty()) {
                scrollToAndFocus(recView, index) { it.binding.etFatherName }
                Constants.showAlertForValidation(this, "Please enter member's father name")
                return false
            }

            // Gender
            if (data.gender.isEmpty()) {
                scrollToAndFocus(recView, index) { it.binding.tvGender }
                Constants.showAlertForValidation(this, "Please enter member's gender")
                return false
            }

            // Relationship
            if (data.relationwithhoh.isEmpty()) {
                scrollToAndFocus(recView, index) { it.binding.tvRelationship }
                Constants.showAlertForValidation(this, "Please enter member's relationship with hoh")
                return false
            }

            // Date of Birth
            if (data.dateofbirth.isEmpty()) {
                scrollToAndFocus(recView, index) { it.binding.tvDOB }
                Constants.showAlertForValidation(this, "Please enter member's Date of Birth.")
                return false
            }

            if (data.occupation.isEmpty()) {
                scrollToAndFocus(recView, index) { it.binding.tvOccupation }
                Constants.showAlertForValidation(this, "Please enter member's Occupation.")
                return false
            }

            // --- Community Groups Validation ---

            if (data.anyCommunityGroup.contains("Dairy Farmers Association")) {
                if (dfaName.isEmpty()) {
                    scrollToAndFocus(recView, index) { it.binding.etDFA }
                    Constants.showAlertForValidation(this, "Please enter DFA Name")
                    return false
                }
            }

            if (data.anyCommunityGroup.contains("SHG")) {
                // SHG field itself should not be empty
                if (shgName.isEmpty()) {
                    scrollToAndFocus(recView, index) { it.binding.etSHG }
                    Constants.showAlertForValidation(this, "Please enter SHG")
                    return false
                }

                // Only force "Linked with EA?" question when tilSHGEA is actually visible
                val isLinkedWithEAVisible = vh.binding.tilSHGEA?.visibility == View.VISIBLE
                if (isLinkedWithEAVisible) {
                    // This is tvSHGEA (Yes/No) – make sure it was indeed answered
                    if (linkedWithEA.isEmpty()) {
                        scrollToAndFocus(recView, index) { it.binding.tvSHGEA }
                        Constants.showAlertForValidation(
                            this,
                            "Please select whether SHG is linked with EA (Yes/No)"
                        )
                        return false
                    }
                }

                // Now enforce EA Name only when Yes is selected
                if (linkedWithEA.equals("Yes", ignoreCase = true)) {
                    val isEANameVisible = vh.binding.tilEAName?.visibility == View.VISIBLE

                    if (isEANameVisible) {
                        if (eaName.isEmpty()) {
                            scrollToAndFocus(recView, index) { it.binding.etEAName }
                            Constants.showAlertForValidation(this, "Please select name of EA")
                            return false
                        }
                    } else {
                        Log.e(TAG, "EA Name field is not visible")
                        Constants.showAlertForValidation(this, "EA Name field should be mandatory when Linked with EA is Yes")
                        return false
                    }
                }
            }

            if (data.anyCommunityGroup.contains("ALC")) {
                if (alcName.isEmpty()) {
                    scrollToAndFocus(recView, index) { it.binding.etALC }
                    Constants.showAlertForValidation(this, "Please enter name of ALC")
                    return false
                }
            }

            //Education level

            val level = data.mmEducationalLevel!!
            Log.e("level", "level${level}")

            // A passing year is required for any level other than "None", the "Education Level"
            // placeholder or an empty string. The comparisons ignore case.
            if (!level.equals(
                    "None",
                    ignoreCase = true
                ) && !level.equals("Education Level", ignoreCase = true) && !level.equals("")
            ) {
                if (data.q1 == null || data.q1!!.isEmpty()) {
                    scrollToAndFocus(recView, index) { it.binding.tilQ1 }

                    Constants.showAlertForValidation(
                        this,
                        "Please enter Passing Year of highest qualification"
                    )
                    return false
                }
            }

            // Crops must be selected when Q10 is answered Yes
            val q10Value = data.q10?.trim() ?: ""
            Log.e(TAG, "========== Q10/Q11 Validation ==========")
            Log.e(TAG, "Q10 Value (from member): '$q10Value'")
            Log.e(TAG, "Q11 Crops Selected: ${data.q11}")
            Log.e(TAG, "=========================================")

            // A null or empty crop list counts as unanswered. Q10 is compared after trimming and
            // ignoring case.
            if (q10Value.equals("Yes", ignoreCase = true) && data.q11.isNullOrEmpty()) {
                vh.binding.tvQ11.requestFocus()
                Constants.showAlertForValidation(
                    this, "Please select crops that can be processed to reduce wastage or distress selling"
                )
                return false
            }

            // Disability validation
            val disabledValue = vh.binding.tvDisabled?.text?.toString()?.trim() ?: ""
            val disabilityTypeValue = vh.binding.tvDisabilityType?.text?.toString()?.trim() ?: ""

            Log.e(TAG, "========== Disability Validation ==========")
            Log.e(TAG, "Disability Value: '$disabledValue'")
            Log.e(TAG, "Disability Type Value: '$disabilityTypeValue'")
            Log.e(TAG, "===========================================")

            if (disabledValue.equals("Yes", ignoreCase = true) && disabilityTypeValue.isEmpty()) {
                vh.binding.tvDisabilityType.requestFocus()
                Constants.showAlertForValidation(
                    this, "Please select type of disability"
                )
                return false
            }

            val migrationType = data.mmMigrationType?.trim()

            Log.e(TAG, "========== Migration Validation ==========")
            Log.e(TAG, "Migration Type: '$migrationType'")
            Log.e(TAG, "===========================================")

            if (migrationType != null || migrationType != "") {
                // Each migration type requires its own field. Any other value, or null, matches no
                // branch and adds no requirement.
                when {
                    migrationType.equals("Seasonal", ignoreCase = true) -> {
                        val seasonalValue = vh.binding.etq14?.text?.toString()?.trim() ?: ""

                        if (seasonalValue.isEmpty()) {
                            scrollToAndFocus(recView, index) { it.binding.etq14 }
                            Constants.showAlertForValidation(
                                this,
                                "Please provide details for seasonal migration"
                            )
                            return false
                        }
                    }

                    migrationType.equals("Regular", ignoreCase = true) -> {
                        val regularValue = vh.binding.etq13?.text?.toString()?.trim() ?: ""

                        if (regularValue.isEmpty()) {
                            scrollToAndFocus(recView, index) { it.binding.etq13 }
                            Constants.showAlertForValidation(
                                this,
                                "Please enter occupation for regular migration"
                            )
                            return false
                        }
                    }

                    migrationType.equals("NA", ignoreCase = true) -> {
                        val naValue = vh.binding.tvMigrationOccupation?.text?.toString()?.trim() ?: ""

                        if (naValue.isEmpty()) {
                            scrollToAndFocus(recView, index) { it.binding.tvMigrationOccupation }
                            Constants.showAlertForValidation(
                                this,
                                "Please enter occupation in village"
                            )
                            return false
                        }
                    }
                }
            }

        }
        return true
    }

    // Scrolls the list to the member row and focuses the view picked by focusView
    private fun scrollToAndFocus(
        recView: RecyclerView,
        index: Int,
        focusView: (AddMemberAdapter.CustomVH) -> View?
    ) {
        recView.post {
            recView.scrollToPosition(index)
            recView.post {
                val vh = recView.findViewHolderForAdapterPosition(index) as? AddMemberAdapter.CustomVH
                val target = vh?.let { focusView(it) }

                // Focus is requested both normally and as if from touch.
                target?.requestFocus()
                target?.requestFocusFromTouch()
            }
        }
    }




    companion object {
        /**
         * Saves the adapter's members into mSurveyData and inserts the survey as a new local
         * record, but only after validation passes. If validation fails, the dialog stays open and
         * nothing is stored.
         */
        fun addMemberOnNewFamily(
            mBuildingListScreen: BuildingListScreen,
            recView: RecyclerView,
            lat:String,
            long : String,
            mSurveyData: SurveyData,
            dialog: Dialog,
            it: View
        ) {
            Log.e("Add button onclick", "2383")
            val mTempList: ArrayList<PersonData> =
                mBuildingListScreen.mAddMemberAdapter.todosList as ArrayList<PersonData>
            if (mBuildingListScreen.validationFamily(mTempList,recView)) {
                Log.e("validationFamily1111", "validationFamily111")
                val jsonObject = JSONObject()
                val jsonArray = JSONArray()

                // The coordinates array is built as latitude first, then longitude, both stored as
                // strings.
                jsonArray.put(lat)
                jsonArray.put(long)
                jsonObject.put("type", "Point")
                jsonObject.put("coordinates", jsonArray)


                // This stores the adapter's own list in the survey, not a snapshot of it.
                mSurveyData.persondata = mBuildingListScreen.mAddMemberAdapter.todosList
                mBuildingListScreen.getMSurveySaveToLocalDBVM().insertSurvey(
                    SurveySaveToLocalTable(
                        0,
                        latlong = jsonObject.toString(),
                        email = "${mBuildingListScreen.sessionManagerr.email["key_email"]}",
                        surveyJson = Gson().toJson(mSurveyData),
                        recordSavedTime = "remark",
                        isValidated = true,
                        status = "SUBMITTED"
                    )
                )

                Constants.showAlertForValidation(mBuildingListScreen, "Record updated successfully.")
                // These steps follow a successful insert call: the dialog is dismissed, the first
                // dialog's data is cleared, and dialogShownOnce is set.
                dialog.dismiss()
                mBuildingListScreen.clearFirstDialogData()
                mBuildingListScreen.dialogShownOnce = true
            }
        }

        /**
         * Like addMemberOnNewFamily, but it only assigns the validated members to mSurveyData. It
         * writes nothing to the local database and builds no location.
         */
        fun editMemberOnExistingFamily(
            mBuildingListScreen: BuildingListScreen,
            recView: RecyclerView,
            mSurveyData: SurveyData,
            dialog: Dialog,
            it: View
        ) {
            Log.e("Add button onclick", "2383")
            val mTempList: ArrayList<PersonData> =
                mBuildingListScreen.mAddMemberAdapter.todosList as ArrayList<PersonData>
            if (mBuildingListScreen.validationFamily(mTempList,recView)) {
                Log.e("validationFamily1111", "validationFamily111")

                mSurveyData.persondata = mBuildingListScreen.mAddMemberAdapter.todosList

                Constants.showAlertForValidation(mBuildingListScreen, "Record updated successfully.")
                dialog.dismiss()
                mBuildingListScreen.clearFirstDialogData()
                mBuildingListScreen.dialogShownOnce = true
            }
        }
    }

    }
