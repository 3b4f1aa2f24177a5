package com.tw.dorvodor.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.tw.dorvodor.db.model.OfflineTable

/**
 * Holds every field of the building dialog so one click can pass them all to the screen together.
 * The input fields skip numbers 2, 6, 8, 25 and 26, so their positions do not match their
 * suffixes; keep the same order when adding or removing one.
 */
class BuildingListScreenClickListener(val screen: BuildingListScreen,
                                      val buildingCode: EditText,
                                      val buildingName: EditText,
                                      val edtBuildingId: String,
                                      val edtDistrictName: String,
                                      val edtVillageName: String,
                                      val edtAssessmentYear: String,
                                      val edtBuildingScheme: String,
                                      val edtBuildingUsage: String,
                                      val edtBuildingCategory: String,
                                      val edtBuildingPlanOSC: EditText,
                                      val edtBuildingPlanScheme: EditText,
                                      val edtAreaInSqMeter: EditText,
                                      val edtAreaInSqFeet: EditText,
                                      val table: OfflineTable,
                                      val input1 : EditText,
                                      val input3 : EditText,
                                      val input4 : EditText,
                                      val input5 : EditText,
                                      val input7 : EditText,
                                      val input9 : EditText,
                                      val input10 : EditText,
                                      val input11 : EditText,
                                      val input12 : EditText,
                                      val input13 : EditText,
                                      val input14 : EditText,
                                      val input15 : EditText,
                                      val input16 : EditText,
                                      val input17 : EditText,
                                      val input18 : EditText,
                                      val input19 : EditText,
                                      val input20 : EditText,
                                      val input21 : EditText,
                                      val input22 : EditText,
                                      val input23 : EditText,
                                      val input24 : EditText,
                                      val input27 : EditText,
                                      val input28 : EditText,
                                      val input29 : EditText,
                                      val input30 : EditText,
                                      val input31 : EditText,
                                      val input32 : EditText, val dialog: Dialog) : View.OnClickListener {
    // The view is force-unwrapped, so a null view from a direct call throws before anything is
    // saved.
    override fun onClick(v: View?) {
        // Arguments are positional and many share the EditText type, so swapping two of them still
        // compiles but saves a value into the wrong field. The string fields were read when this
        // listener was built, so later changes to their sources are not seen here.
        screen.onAddExistingBuildingClick(
            buildingCode, buildingName, edtBuildingId, edtDistrictName,
            edtVillageName, edtAssessmentYear, edtBuildingScheme,
            edtBuildingUsage, edtBuildingCategory, edtBuildingPlanOSC, edtBuildingPlanScheme,
            edtAreaInSqMeter, edtAreaInSqFeet, table,
            input1, input3, input4, input5,
            input7, input9, input10, input11,
            input12, input13, input14, input15,
            input16, input17, input18, input19,
            input20, input21, input22, input23,
            input24, input27, input28, input29,
            input30, input31, input32,
            dialog, v!!,
        )
    }

}
