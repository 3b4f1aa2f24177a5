/*
 * Holds every value of the existing-building form and, on a click, passes them all to
 * MainActivity.handleExistingBuildingNext together with the clicked view. String arguments such as
 * lati, longi and village are fixed when the listener is built. The EditText references let the
 * handler reach those fields as they stand at click time. The OfflineTable record and the dialog
 * pass through unchanged.
 */
package com.tw.dorvodor.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText

import com.tw.dorvodor.db.model.OfflineTable

/**
 * The constructor order is the same as the handler's parameter order, apart from the view that is
 * added at the end.
 */
class MainActivityExistingBuildingNextListener(private val mainActivity : MainActivity, private val etHoh : EditText, private val etRespodent : EditText, private val lati : String, private val longi : String, private val building : String, private val plot : String, private val block : String, private val gp : String, private val village : String, private val etLandholdingArea : EditText, private val etAnnualIncome : EditText, private val etPhone : EditText, private val etFamilyID : EditText, private val data : OfflineTable, private val etBicycle : EditText, private val etMotorCycleScooter : EditText, private val etCarJeep : EditText, private val etTractorTrolley : EditText, private val etTruck : EditText, private val etTempo : EditText, private val etTelevision : EditText, private val etRefrigerator : EditText, private val etWashingMachine : EditText, private val etCooler : EditText, private val etFan : EditText, private val etSewingMachine : EditText, private val etCow : EditText, private val etBuffalo : EditText, private val etGoat : EditText, private val etPoultry : EditText, private val etPig : EditText, private val etq1 : EditText, private val etq2 : EditText, private val etq3 : EditText, private val etq4 : EditText, private val etq5 : EditText, private val etq6 : EditText, private val etq7 : EditText, private val etq8 : EditText, private val etq9 : EditText, private val etq10 : EditText, private val dialog : Dialog) : View.OnClickListener {

    /**
     * This method does no checks of its own; any validation or dialog handling happens inside the
     * handler.
     */
    override fun onClick(view: View) {
        // Argument order must match handleExistingBuildingNext exactly; many neighbours share the EditText or
        // String type, so a swap still compiles but passes the wrong field.
        MainActivity.handleExistingBuildingNext(mainActivity, etHoh, etRespodent, lati, longi, building, plot, block, gp, village, etLandholdingArea, etAnnualIncome, etPhone, etFamilyID, data, etBicycle, etMotorCycleScooter, etCarJeep, etTractorTrolley, etTruck, etTempo, etTelevision, etRefrigerator, etWashingMachine, etCooler, etFan, etSewingMachine, etCow, etBuffalo, etGoat, etPoultry, etPig, etq1, etq2, etq3, etq4, etq5, etq6, etq7, etq8, etq9, etq10, dialog, view)
    }
}
