/*
 * Click listener for the new-building form step. It keeps the head of household and respondent as
 * plain Strings, along with the location values, buildingCode, buildingId and hhCode. On click it
 * hands these values and the asset and question EditTexts to MainActivity.handleNewBuildingNext.
 * Unlike the existing-building listener, it takes no OfflineTable record and places mainActivity
 * after the location Strings rather than first.
 */
package com.tw.dorvodor.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText

/**
 * hoh and respondent are fixed String values, so they do not follow later typing. The EditText
 * parameters are passed as views that the handler can read at click time.
 */
class MainActivityNewBuildingNextListener(private val hoh : String, private val respondent : String, private val lati : String, private val longi : String, private val building : String, private val plot : String, private val block : String, private val gp : String, private val village : String, private val mainActivity : MainActivity, private val etLandholdingArea : EditText, private val etAnnualIncome : EditText, private val etPhone : EditText, private val etFamilyID : EditText, private val etBicycle : EditText, private val etMotorCycleScooter : EditText, private val etCarJeep : EditText, private val etTractorTrolley : EditText, private val etTruck : EditText, private val etTempo : EditText, private val etTelevision : EditText, private val etRefrigerator : EditText, private val etWashingMachine : EditText, private val etCooler : EditText, private val etFan : EditText, private val etSewingMachine : EditText, private val etCow : EditText, private val etBuffalo : EditText, private val etGoat : EditText, private val etPoultry : EditText, private val etPig : EditText, private val etq1 : EditText, private val etq2 : EditText, private val etq3 : EditText, private val etq4 : EditText, private val etq5 : EditText, private val etq6 : EditText, private val etq7 : EditText, private val etq8 : EditText, private val etq9 : EditText, private val etq10 : EditText, private val buildingCode : String, private val buildingId : Int, private val hhCode : String, private val dialog : Dialog) : View.OnClickListener {

    // The listener can fire more than once, and each click forwards the same captured values.
    override fun onClick(view: View) {
        // Forwards every captured value plus the clicked view to MainActivity.handleNewBuildingNext in
        // the exact constructor order; the parameters are positional, so reordering either list
        // silently swaps arguments of the same type.
        MainActivity.handleNewBuildingNext(hoh, respondent, lati, longi, building, plot, block, gp, village, mainActivity, etLandholdingArea, etAnnualIncome, etPhone, etFamilyID, etBicycle, etMotorCycleScooter, etCarJeep, etTractorTrolley, etTruck, etTempo, etTelevision, etRefrigerator, etWashingMachine, etCooler, etFan, etSewingMachine, etCow, etBuffalo, etGoat, etPoultry, etPig, etq1, etq2, etq3, etq4, etq5, etq6, etq7, etq8, etq9, etq10, buildingCode, buildingId, hhCode, dialog, view)
    }
}
