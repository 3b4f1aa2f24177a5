package com.tw.dorvodor.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.gms.maps.model.LatLng
import com.tw.dorvodor.R
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.response.SurveyData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.utils.Constants
import org.json.JSONArray
import org.json.JSONObject

class BuildingListScreen : AppCompatActivity(), BuildingListAdapter.OnItemClickListener,
    AddMemberAdapter.OnItemClickListener {
    private val TAG = "BuildingListScreen"
    private var toiletOption: String = ""
    private var areaInSqFeet: String = ""
    private var spaceOption: String = ""
    private var electricOption: String = ""
    private var houseAreaOption: String = ""
    private var houseType: String = ""
    private var generalAssets: String = ""
    private var livestockAssets: String = ""
    private var landholdingOption: String = ""
    private var ayushmaanOption: String = ""
    private var castCategory: String = ""
    private var smartPhoneOption: String = ""
    private var irrigatedOption: String = ""

    // Validates the HoH and respondent names, then saves the new family for the existing building
    private fun onAddExistingBuildingClick(
        etHoh: EditText,
        etRespodent: EditText,
        lati: String,
        longi: String,
        building: String,
        plot: String,
        block: String,
        gp: String,
        village: String,
        etLandholdingArea: EditText,
        etAnnualIncome: EditText,
        etPhone: EditText,
        etFamilyID: EditText,
        data: OfflineTable,
        etBicycle: EditText,
        etMotorCycleScooter: EditText,
        etCarJeep: EditText,
        etTractorTrolley: EditText,
        etTruck: EditText,
        etTempo: EditText,
        etTelevision: EditText,
        etRefrigerator: EditText,
        etWashingMachine: EditText,
        etCooler: EditText,
        etFan: EditText,
        etSewingMachine: EditText,
        etCow: EditText,
        etBuffalo: EditText,
        etGoat: EditText,
        etPoultry: EditText,
        etPig: EditText,
        etq1: EditText,
        etq2: EditText,
        etq3: EditText,
        etq4: EditText,
        etq5: EditText,
        etq6: EditText,
        etq7: EditText,
        etq8: EditText,
        etq9: EditText,
        etq10: EditText,
        dialog: Dialog
    ) {
        Log.e("Add button onclick", "866")
        // currentFocus can be null once the dialog has taken focus. In that case a throwaway View
        // is passed so that hideKeyboard always gets a non-null view.
        Constants.hideKeyboard(this, currentFocus ?: View(this))
        // Only the HoH and respondent names are required, and whitespace-only input counts as
        // empty. Every other field is passed through as typed, including blank values.
        if (etHoh.text.toString().trim().isEmpty()) {
            etHoh.requestFocus()
            etHoh.setSelection(etHoh.text.length)
            Constants.showAlertForValidation(this, "Please enter Hoh name")
        } else if (etRespodent.text.toString().trim().isEmpty()) {
            etRespodent.requestFocus()
            etRespodent.setSelection(etRespodent.text.length)
            Constants.showAlertForValidation(this, "Please enter Respondent name")
        } else {
            // The point is built as a GeoJSON-style object with "type" "Point" and a coordinates
            // array. Latitude goes in first and longitude second, and both are stored as strings,
            // not numbers.
            val location = JSONObject()
            val coordinates = JSONArray()
            coordinates.put(lati)
            coordinates.put(longi)
            location.put("type", "Point")
            location.put("coordinates", coordinates)

            val surveyData = SurveyData(
                building, plot, block, gp, village,
                etRespodent.text.toString(),
                etHoh.text.toString(),
                electricOption,
                emptyList(),
                "",
                emptyList(),
                "",
                etLandholdingArea.text.toString(),
                etAnnualIncome.text.toString(),
                irrigatedOption,
                emptyList(),
                smartPhoneOption,
                etPhone.text.toString(),
                etFamilyID.text.toString(),
                houseType,
                emptyList(),
                "",
                generalAssets.split(","),
                livestockAssets.split(","),
                emptyList(),
                Constants.getCurrentUtcDateTime(),
                location.toString(),
                emptyList(),
                data.buildingcode,
                etFamilyID.text.toString(),
                "",
                etPhone.text.toString(),
                smartPhoneOption,
                castCategory,
                ayushmaanOption,
                generalAssets.split(","),
                livestockAssets.split(","),
                landholdingOption,
                etLandholdingArea.text.toString(),
                irrigatedOption,
                houseType,
                houseAreaOption,
                electricOption,
                spaceOption,
                areaInSqFeet,
                toiletOption,
                etAnnualIncome.text.toString(),
                etBicycle.text.toString(),
                etMotorCycleScooter.text.toString(),
                etCarJeep.text.toString(),
                etTractorTrolley.text.toString(),
                etTruck.text.toString(),
                etTempo.text.toString(),
                etTelevision.text.toString(),
                etRefrigerator.text.toString(),
                etWashingMachine.text.toString(),
                etCooler.text.toString(),
                etFan.text.toString(),
                etSewingMachine.text.toString(),
                etCow.text.toString(),
                etBuffalo.text.toString(),
                etGoat.text.toString(),
                etPoultry.text.toString(),
                etPig.text.toString(),
                etq1.text.toString(),
                etq2.text.toString(),
                etq3.text.toString(),
                etq4.text.toString(),
                etq5.text.toString(),
                etq6.text.toString(),
                etq7.text.toString(),
                etq8.text.toString(),
                etq9.text.toString(),
                etq10.text.toString()
            )
            // The initial head-of-household member is added for this OfflineTable row before the
            // new family is saved with the member.
            addInitialHohMember2(data)

            val latLng = extractLatLng(data.st_astext)
            println("Latitude: ${latLng?.first}, Longitude: ${latLng?.second}")
            // The location comes from data.st_astext through extractLatLng, not from the
            // lati/longi arguments. The result is nullable: if it is null, the cast on this line
            // throws before the !! on the next line is reached.
            val latitude = latLng?.first as Double
            val longitude = latLng!!.second as Double
            LatLng(latitude, longitude)

            addMemberOnNewFamily(
                etHoh.text.toString(),
                etRespodent.text.toString(),
                data.plottypename,
                data.buildingcode,
                data.block_name,
                data.panchayat_name,
                data.village_name,
                data.buildingtypename,
                data.buildingno.toInt(),
                data.hhcode,
                latitude.toString(),
                longitude.toString(),
                surveyData
            )
            // dialogShownOnce is set to true here, as it is on back-icon dismissal. Only picking
            // an item in a list dialog resets it to false.
            dialog.dismiss()
            dialogShownOnce = true
        }
    }

    /**
     * Shows or hides a collapsible card and turns its arrow to match. A card counts as expanded
     * only when it is VISIBLE, so an INVISIBLE card expands on the next tap.
     */
    private fun toggleSection(card: View, arrow: ImageView) {
        // Focus is cleared and the keyboard is hidden before the layout change so that a focused
        // field inside the card does not keep the keyboard up once the card is GONE.
        currentFocus?.clearFocus()

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View = window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // This must run before the visibility change. That way the content root animates from its
        // current layout to the new one.
        TransitionManager.beginDelayedTransition(findViewById(android.R.id.content))
        val isExpanded = card.visibility == View.VISIBLE

        card.visibility = if (isExpanded) View.GONE else View.VISIBLE
        // 180f points the arrow the other way while expanded, and 0f restores it when collapsed.
        arrow.rotation = if (isExpanded) 0f else 180f
    }

    /**
     * Opens a searchable, non-cancelable picker over toiletOptionListData. The chosen name is
     * written both to toiletOption and to tvToiletOption.
     */
    private fun getToiletOptionList(tvToiletOption: TextView, toiletOptionListData: List<TestModel>) {
        val dialog = Dialog(this)
        // Because the dialog is not cancelable, outside taps and the system back button do
        // nothing. The back icon and item selection are the only ways to close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        // The transparent window background lets the layout's own shape show in place of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val backIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = "Select Toilet Option"

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = TestAdapter(toiletOptionListData)
        recyclerView.adapter = adapter

        // BACK click listener
        backIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Search functionality
        val textWatcher = ToiletOptionTextWatcher(
            toiletOptionListData,
            this@BuildingListScreen,
            recyclerView,
            tvToiletOption,
            dialog
        )

        etSearch.addTextChangedListener(textWatcher)

        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected toiletOption  " + model.name)
            Log.e(TAG, "selected id  " + model.id)
            toiletOption = model.name
            tvToiletOption.setText(model.name)
            dialog.dismiss()
            dialogShownOnce = false
        }
        // A freshly built Dialog is never showing at this point, so in practice this always shows
        // it.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Same picker flow as the toilet list. The chosen name is stored in areaInSqFeet and shown in
     * tvAreainSqFeet.
     */
    private fun getAreaInSqFeetList(tvAreainSqFeet: TextView, areaInSqFeetListData: List<TestModel>) {
        val context: Context = this
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val backIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = "Select Area Option"

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = TestAdapter(areaInSqFeetListData)
        recyclerView.adapter = adapter

        // BACK click listener
        backIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Search functionality
        val textWatcher = AreaInSqFeetTextWatcher(
            areaInSqFeetListData,
            this@BuildingListScreen,
            recyclerView,
            tvAreainSqFeet,
            dialog
        )

        etSearch.addTextChangedListener(textWatcher)

        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected areaInSqFeet  " + model.name)
            Log.e(TAG, "selected id  " + model.id)
            areaInSqFeet = model.name
            tvAreainSqFeet.setText(model.name)
            dialog.dismiss()
            dialogShownOnce = false
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Set to true whenever a dialog is shown or closed without choosing an item, and false after
     * an item is chosen.
     */
    var dialogShownOnce = false

}
