package com.tw.dorvodor.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText

/**
 * Captures seven EditTexts plus buildingCode, buildingId, hhCode, lati and longi as they were when built.
 */
class MainActivityLocationNextListener(private val mainActivity : MainActivity, private val etHoh : EditText, private val etRespodent : EditText, private val tvBlock : EditText, private val tvGP : EditText, private val tvVillage : EditText, private val tvBuilding : EditText, private val tvPlotType : EditText, private val buildingCode : String, private val buildingId : Int, private val hhCode : String, private val lati : String, private val longi : String, private val dialog : Dialog) : View.OnClickListener {

    /**
     * No checks happen here; the clicked view is added last, after dialog. tvBlock through
     * tvPlotType are EditTexts. Repeated clicks reuse the same captured buildingId, hhCode and
     * coordinates.
     */
    override fun onClick(view: View) {
        // Order must match handleLocationNext, since the five values include four Strings.
        MainActivity.handleLocationNext(mainActivity, etHoh, etRespodent, tvBlock, tvGP, tvVillage, tvBuilding, tvPlotType, buildingCode, buildingId, hhCode, lati, longi, dialog, view)
    }
}
