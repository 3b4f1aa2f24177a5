package com.tw.dorvodor.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R

/**
 * The home screen: the PIN screens, the attendance screens and the survey list return here.
 */
class MainActivity : AppCompatActivity() {
    val TAG: String = MainActivity::class.java.simpleName
    var dialogShownOnce = false

    // Options picked in the new-building dialogs; the watchers set them.
    var buildingType = ""
    var castCategory = ""
    var electricOption = ""
    var areaInSqFeet = ""
    var ayushmaanOption = ""
    var blockType = ""
    var gpType = ""
    var houseAreaOption = ""
    var spaceOption = ""
    var villageType = ""
    var smartPhoneOption = ""
    var plotType = ""
    var toiletOption = ""
    var landholdingOption = ""
    var irrigatedOption = ""
    var houseType = ""

    // The member form's list while its dialog is open.
    var recView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
