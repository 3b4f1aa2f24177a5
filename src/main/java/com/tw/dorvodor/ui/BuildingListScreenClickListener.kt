/*
 * Forwards a click on the building dialog's confirm view to
 * BuildingListScreen.onAddExistingBuildingClick, passing every captured input together with the
 * dialog and the clicked view. The string values, such as the coordinates and the location names,
 * are fixed when the listener is built. The EditText fields are passed as views rather than their
 * text, so anything the screen reads from them reflects their contents at click time.
 */
package com.tw.dorvodor.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.tw.dorvodor.db.model.OfflineTable

/**
 * Holds every field of the building dialog so one click can pass them all to the screen together.
 * The fields keep the order of onAddExistingBuildingClick's parameters; keep the same order when
 * adding or removing one.
 */
class BuildingListScreenClickListener(val screen: BuildingListScreen,
                                      val etHoh: EditText,
                                      val etRespodent: EditText,
                                      val lati: String,
                                      val longi: String,
                                      val building: String,
                                      val plot: String,
                                      val block: String,
                                      val gp: String,
                                      val village: String,
                                      val etLandholdingArea: EditText,
                                      val etAnnualIncome: EditText,
                                      val etPhone: EditText,
                                      val etFamilyID: EditText,
                                      val data: OfflineTable,
                                      val etBicycle : EditText,
                                      val etMotorCycleScooter : EditText,
                                      val etCarJeep : EditText,
                                      val etTractorTrolley : EditText,
                                      val etTruck : EditText,
                                      val etTempo : EditText,
                                      val etTelevision : EditText,
                                      val etRefrigerator : EditText,
                                      val etWashingMachine : EditText,
                                      val etCooler : EditText,
                                      val etFan : EditText,
                                      val etSewingMachine : EditText,
                                      val etCow : EditText,
                                      val etBuffalo : EditText,
                                      val etGoat : EditText,
                                      val etPoultry : EditText,
                                      val etPig : EditText,
                                      val etq1 : EditText,
                                      val etq2 : EditText,
                                      val etq3 : EditText,
                                      val etq4 : EditText,
                                      val etq5 : EditText,
                                      val etq6 : EditText,
                                      val etq7 : EditText,
                                      val etq8 : EditText,
                                      val etq9 : EditText,
                                      val etq10 : EditText, val dialog: Dialog) : View.OnClickListener {
    // The listener is stateless apart from its constructor fields, so the same instance can handle
    // repeated clicks, and each click makes an identical call with the views' current contents.
    override fun onClick(v: View?) {
        // The arguments are positional and must line up one-to-one with the screen method's
        // parameters, ending with the dialog and the view; v!! throws a NullPointerException if
        // the click is delivered with a null view.
        screen.onAddExistingBuildingClick(
            etHoh, etRespodent, lati, longi,
            building, plot, block,
            gp, village, etLandholdingArea, etAnnualIncome,
            etPhone, etFamilyID, data,
            etBicycle, etMotorCycleScooter, etCarJeep, etTractorTrolley,
            etTruck, etTempo, etTelevision, etRefrigerator,
            etWashingMachine, etCooler, etFan, etSewingMachine,
            etCow, etBuffalo, etGoat, etPoultry,
            etPig, etq1, etq2, etq3,
            etq4, etq5, etq6, etq7,
            etq8, etq9, etq10,
            dialog, v!!,
        )
    }

}
