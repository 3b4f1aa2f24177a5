package com.tw.dorvodor.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import com.tw.dorvodor.R
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.utils.Constants

class BuildingListScreen : AppCompatActivity(),
    BuildingListAdapter.OnItemClickListener, AddMemberAdapter.OnItemClickListener {

    private val TAG = BuildingListScreen::class.java.simpleName
    /**
     * Set to true when this dialog is shown and again when it is closed; nothing in this class
     * sets it back to false.
     */
    var dialogShownOnce : Boolean = false

    // Builds and shows the new/existing building dialog, wires its fields and option pickers,
    // and handles its buttons.
    private fun openNewExistingBuildingDialog(
        hoh: String, respodent: String, plot: String,
        building: String,block: String,
        gp: String,village:String, buildingCode:String, buildingId:Int, hhCode:String, lati:String,
        longi:String,data: OfflineTable,
    ) {
        // These values go to the error log level, so they show up under the default error filter.
        Log.e(TAG, "openNewExistingBuildingDialog plot : "+plot)
        Log.e(TAG, "openNewExistingBuildingDialog building : "+building)
        Log.e(TAG, "openNewExistingBuildingDialog block : "+block)
        Log.e(TAG, "openNewExistingBuildingDialog gp : "+gp)
        Log.e(TAG, "openNewExistingBuildingDialog village : "+village)

        // Starts empty and is replaced, not appended to, on every emission of the questions
        // LiveData below.
        var allowedQues = listOf<String>()

        // The query result arrives asynchronously, so the dialog is built and may already be
        // showing before allowedQues holds anything.
        val questions: LiveData<LocationsTable> = mLocationDBVM.getQuestions(block, gp, village)
        // Observing with the activity as lifecycle owner means updates stop when the activity is
        // destroyed, and every later change in the row replaces allowedQues again.
        questions.observe(this, { user ->
            val questionList = user.no_of_questions.replace("[", "")
                .replace("]", "")
                .replace("\"", "")
                .split(",")
                .map { it.trim().toString().lowercase() }
            // Because the whole list is swapped at once, readers never see a half-parsed result.
            allowedQues = questionList
        })

        // A new Dialog is created on each call, so its fields start empty every time it is opened.
        val dialog = Dialog(this@BuildingListScreen)
        // Back and outside taps cannot dismiss it; the only ways out are the close icon, the close
        // button, or whatever the Next listener does with the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.new_existing_building_dialog_final)
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These two layouts are passed to pickers below whose answers they depend on.
        val tilAreaInSqFeet = dialog.findViewById<TextInputLayout>(R.id.tilAreaInSqFeet)
        val tilIrrigated = dialog.findViewById<TextInputLayout>(R.id.tilIrrigated)

        val etHoh = dialog.findViewById<EditText>(R.id.etHoh)
        val etRespodent = dialog.findViewById<EditText>(R.id.etRespodent)
        val etFamilyID = dialog.findViewById<EditText>(R.id.etFamilyID)
        val etPhone = dialog.findViewById<EditText>(R.id.etPhone)
        val tvSmartPhone = dialog.findViewById<TextView>(R.id.tvSmartPhone)
        val tvCasteCatogory = dialog.findViewById<TextView>(R.id.tvCasteCatogory)
        val tvAayushmanCard = dialog.findViewById<TextView>(R.id.tvAayushmanCard)
        val tvGeneralAssets = dialog.findViewById<TextView>(R.id.tvGeneralAssets)
        val tvLivestockAssets = dialog.findViewById<TextView>(R.id.tvLivestockAssets)
        val tvLandholding = dialog.findViewById<TextView>(R.id.tvLandholding)
        val etLandholdingArea = dialog.findViewById<EditText>(R.id.etLandholdingArea)
        val tvAreaInSqFeet = dialog.findViewById<TextView>(R.id.tvAreaInSqFeet)
        val tvIrrigated = dialog.findViewById<TextView>(R.id.tvIrrigated)
        val tvHouseType = dialog.findViewById<TextView>(R.id.tvHouseType)
        val tvHouseArea = dialog.findViewById<TextView>(R.id.tvHouseArea)
        val tvElectrified = dialog.findViewById<TextView>(R.id.tvElectrified)
        val tvSpaceAvailableHouse = dialog.findViewById<TextView>(R.id.tvSpaceAvailableHouse)
        val tvToiletAvailability = dialog.findViewById<TextView>(R.id.tvToiletAvailability)
        val etAnnualIncome = dialog.findViewById<EditText>(R.id.etAnnualIncome)
        val etBicycle = dialog.findViewById<EditText>(R.id.etBicycle)
        val etMotorCycle = dialog.findViewById<EditText>(R.id.etMotorCycle)
        val etMotorCycleScooter = dialog.findViewById<EditText>(R.id.etMotorCycleScooter)
        val etCarJeep = dialog.findViewById<EditText>(R.id.etCarJeep)
        val etTractorTrolley = dialog.findViewById<EditText>(R.id.etTractorTrolley)
        val etTruck = dialog.findViewById<EditText>(R.id.etTruck)
        val etTempo = dialog.findViewById<EditText>(R.id.etTempo)
        val etTelevision = dialog.findViewById<EditText>(R.id.etTelevision)
        val etRefrigerator = dialog.findViewById<EditText>(R.id.etRefrigerator)
        val etWashingMachine = dialog.findViewById<EditText>(R.id.etWashingMachine)
        val etCooler = dialog.findViewById<EditText>(R.id.etCooler)
        val etFan = dialog.findViewById<EditText>(R.id.etFan)
        val etSewingMachine = dialog.findViewById<EditText>(R.id.etSewingMachine)
        val etCow = dialog.findViewById<EditText>(R.id.etCow)
        val etBuffalo = dialog.findViewById<EditText>(R.id.etBuffalo)
        val etGoat = dialog.findViewById<EditText>(R.id.etGoat)
        val etPoultry = dialog.findViewById<EditText>(R.id.etPoultry)
        val etPig = dialog.findViewById<EditText>(R.id.etPig)
        val btnNext = dialog.findViewById<TextView>(R.id.btnNext)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val btnClose = dialog.findViewById<TextView>(R.id.btnClose)

        // The ten numbered question fields are looked up here and handed to the Next listener
        // together with their inputs.
        val tilQ1 = dialog.findViewById<TextInputLayout>(R.id.tilQ1)
        val tilQ2 = dialog.findViewById<TextInputLayout>(R.id.tilQ2)
        val tilQ3 = dialog.findViewById<TextInputLayout>(R.id.tilQ3)
        val tilQ4 = dialog.findViewById<TextInputLayout>(R.id.tilQ4)
        val tilQ5 = dialog.findViewById<TextInputLayout>(R.id.tilQ5)
        val tilQ6 = dialog.findViewById<TextInputLayout>(R.id.tilQ6)
        val tilQ7 = dialog.findViewById<TextInputLayout>(R.id.tilQ7)
        val tilQ8 = dialog.findViewById<TextInputLayout>(R.id.tilQ8)
        val tilQ9 = dialog.findViewById<TextInputLayout>(R.id.tilQ9)
        val tilQ10 = dialog.findViewById<TextInputLayout>(R.id.tilQ10)

        val etq1 = dialog.findViewById<EditText>(R.id.etq1)
        val etq2 = dialog.findViewById<EditText>(R.id.etq2)
        val etq3 = dialog.findViewById<EditText>(R.id.etq3)
        val etq4 = dialog.findViewById<EditText>(R.id.etq4)
        val etq5 = dialog.findViewById<EditText>(R.id.etq5)
        val etq6 = dialog.findViewById<EditText>(R.id.etq6)
        val etq7 = dialog.findViewById<EditText>(R.id.etq7)
        val etq8 = dialog.findViewById<EditText>(R.id.etq8)
        val etq9 = dialog.findViewById<EditText>(R.id.etq9)
        val etq10 = dialog.findViewById<EditText>(R.id.etq10)


        Handler(Looper.getMainLooper()).postDelayed({
        }, 100)

        // The watcher is given the OfflineTable row so it can work with the record while the head
        // of household name is typed.
        etHoh.addTextChangedListener(HohTextWatcher(data, etHoh))

        tvSmartPhone.setOnClickListener {
            // Focus may be on no view at all, so a throwaway View is passed to keep the keyboard
            // helper supplied with a non-null view.
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            // The list is rebuilt on every tap; ids start at 1 and follow the order the options
            // are shown in.
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getSmartPhoneList(tvSmartPhone, optionList)
        }

        // The caste options are ids 1 to 4 in the fixed order SC, ST, OBC, General.
        tvCasteCatogory.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "SC"))
            optionList.add(TestModel(2, "ST"))
            optionList.add(TestModel(3, "OBC"))
            optionList.add(TestModel(4, "General"))
            getCastCategoryList(tvCasteCatogory, optionList)
        }

        tvAayushmanCard.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getAyushmaanOptionList(tvAayushmanCard, optionList)
        }

        tvGeneralAssets.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            // Each asset starts unchecked because the list is recreated on every tap; the dialog
            // is passed so the chosen assets can be tied to its count fields.
            val data1: MutableList<BuildingTypeItem> = java.util.ArrayList<BuildingTypeItem>()
            data1.add(BuildingTypeItem(1, "Bicycle", false))
            data1.add(BuildingTypeItem(2, "Motor Cycle/Scooter", false))
            data1.add(BuildingTypeItem(3, "Car/Jeep", false))
            data1.add(BuildingTypeItem(4, "Tractor/Trolley", false))
            data1.add(BuildingTypeItem(5, "Truck", false))
            data1.add(BuildingTypeItem(6, "Tempo", false))
            data1.add(BuildingTypeItem(7, "Television", false))
            data1.add(BuildingTypeItem(8, "Refrigerator", false))
            data1.add(BuildingTypeItem(9, "Washing Machine", false))
            data1.add(BuildingTypeItem(10, "Cooler", false))
            data1.add(BuildingTypeItem(11, "Fan", false))
            data1.add(BuildingTypeItem(12, "Sewing Machine", false))
            // The dialog reference is handed on here, unlike the single-choice pickers, which get
            // only their TextView.
            getGeneralAssetsList(tvGeneralAssets, data1, dialog)
        }

        tvLivestockAssets.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            // Five livestock entries with ids 1 to 5, all unchecked, rebuilt on each tap like the
            // general assets.
            val data2: MutableList<BuildingTypeItem> = java.util.ArrayList<BuildingTypeItem>()
            data2.add(BuildingTypeItem(1, "Cow", false))
            data2.add(BuildingTypeItem(2, "Buffalo", false))
            data2.add(BuildingTypeItem(3, "Goat", false))
            data2.add(BuildingTypeItem(4, "Poultry", false))
            data2.add(BuildingTypeItem(5, "Pig", false))
            getLiveAssetsList(tvLivestockAssets, data2, dialog)
        }

        tvLandholding.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            // The irrigated layout and the landholding area field are passed along with the Yes/No
            // choice because they belong to that answer.
            getLandHoldingList(tvLandholding, optionList, tilIrrigated, etLandholdingArea)
        }

        tvIrrigated.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getIrrigatedList(tvIrrigated, optionList)
        }

        tvHouseType.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Pakka"))
            optionList.add(TestModel(2, "Kaccha"))
            optionList.add(TestModel(3, "Aadha pakka"))
            getHouseTypeList(tvHouseType, optionList)
        }

        tvHouseArea.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getHouseAreaList(tvHouseArea, optionList)
        }

        tvElectrified.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getElectrifiedOptionList(tvElectrified, optionList)
        }

        tvSpaceAvailableHouse.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            // The area layout is passed with this choice for the same reason as the landholding
            // picker.
            getSpaceOptionList(tvSpaceAvailableHouse, optionList, tilAreaInSqFeet)
        }

        tvAreaInSqFeet.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            // Four fixed area bands with ids 1 to 4; the last one stands for no space at all.
            optionList.add(TestModel(1, "Less than 500 Sq ft."))
            optionList.add(TestModel(2, "500-1000 Sq ft."))
            optionList.add(TestModel(3, "1000 Sq ft. and above"))
            optionList.add(TestModel(4, "No space available"))
            getAreaInSqFeetList(tvAreaInSqFeet, optionList)
        }

        tvToiletAvailability.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getToiletOptionList(tvToiletAvailability, optionList)
        }

        // Every input field, the location values and the dialog go into one listener, so adding a
        // question field means changing this call and that constructor together.
        btnNext.setOnClickListener(
            NextButtonClickListener(
                this, etHoh, etRespodent, lati, longi,
                building, plot, block, gp, village,
                etLandholdingArea, etAnnualIncome, etPhone,
                etFamilyID, data, etBicycle, etMotorCycleScooter,
                etCarJeep, etTractorTrolley, etTruck, etTempo,
                etTelevision, etRefrigerator, etWashingMachine,
                etCooler, etFan, etSewingMachine, etCow, etBuffalo,
                etGoat, etPoultry, etPig,etq1, etq2, etq3, etq4, etq5,
                etq6, etq7, etq8, etq9, etq10, dialog
            )
        )

        // Dismiss comes before clearing the stored first-dialog data, and the flag is set either
        // way, so a closed dialog still counts as shown.
        ivClose.setOnClickListener {
            dialog.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }

        // Same steps as the close icon; keep the two in step when one changes.
        btnClose.setOnClickListener {
            dialog.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }

        // The dialog is new here, so this guard only matters if show is reached twice; the flag is
        // set only when it is actually shown.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }
}
