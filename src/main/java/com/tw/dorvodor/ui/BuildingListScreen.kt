/*
 * Shows the buildings stored offline in a searchable list and runs the dialogs a surveyor uses to
 * add a family, or more members, to a chosen building. Each result is saved as a JSON survey row
 * in a local table. Database emissions fill buildingsTableList and rebuild the list adapter.
 * Tapping a building loads its rows by building code, then opens either the member dialog for a
 * picked household or the family dialog. The family dialog's picker dialogs write the activity's
 * option fields, which familySurvey later reads into a SurveyData. The member dialogs share
 * membersList and mAddMemberAdapter with the row adapter, every save path first runs the
 * validationFamily extension over all members, and clearFirstDialogData resets the picker state
 * after saves and on most dialog closes.
 */
package com.tw.dorvodor.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.BuildingListScreenBinding
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingDataAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.utils.BuildingTypes
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.utils.observeOnce
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.response.SurveyData
import com.tw.dorvodor.utils.Constants
import org.json.JSONArray
import org.json.JSONObject
import android.widget.EditText
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.TestModel
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.drawable.toDrawable
import androidx.transition.TransitionManager
import com.tw.dorvodor.ui.adapters.TestAdapter
import android.widget.CheckBox
import com.tw.dorvodor.ui.adapters.MultiAdapter
import android.widget.LinearLayout
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import java.util.Locale

class BuildingListScreen : AppCompatActivity(),
    BuildingListAdapter.OnItemClickListener,
    AddMemberAdapter.OnItemClickListener {

    /**
     * Members of the companion are shared by every instance of the screen and outlive any single
     * activity, so their values carry over when the screen is opened again in the same process.
     */
    companion object {
        /**
         * Set to true when the family dialog is opened through Add Family, and to false when an
         * existing household row is picked in the building details dialog.
         */
        var isfirstmember = false
        var dob: String = ""

        /**
         * Handles Next in the new-family member dialog. When every member passes validationFamily,
         * it stores the survey as submitted and closes the dialog. Otherwise validationFamily has
         * already shown an alert and focused the bad field, so the dialog stays open and nothing
         * is written. The instance overload with the same name reaches it by passing the screen in
         * explicitly.
         */
        fun addMemberOnNewFamily(
            mBuildingListScreen: BuildingListScreen,
            recView: RecyclerView,
            lat:String,
            long : String,
            mSurveyData: SurveyData,
            dialog: Dialog,
            view: View
        ) {
            Log.e("Add button onclick", "2383")
            val mTempList: ArrayList<PersonData> =
                mBuildingListScreen.mAddMemberAdapter.todosList as ArrayList<PersonData>
            // validationFamily stops at the first member with a missing answer, so a false here
            // means the user has already seen an alert for that member.
            if (mBuildingListScreen.validationFamily(mTempList,recView)) {
                Log.e("validationFamily1111", "validationFamily111")
                // Builds a GeoJSON-style point whose coordinates array holds latitude first and
                // longitude second, both as strings. For lat "28.6" and long "77.2" the stored
                // geom is {"type":"Point","coordinates":["28.6","77.2"]}.
                val jsonObject = JSONObject()
                val jsonArray = JSONArray()

                jsonArray.put(lat)
                jsonArray.put(long)
                jsonObject.put("type", "Point")
                jsonObject.put("coordinates", jsonArray)


                // The members are attached just before serialisation, so Gson writes them into
                // datastring together with the family answers gathered in the family dialog.
                mSurveyData.persondata = mBuildingListScreen.mAddMemberAdapter.todosList
                // Inserted as a submitted, synced row with status "SUBMITTED", isSync true and
                // remark "remark"; the Save buttons insert status "SAVED" with isSync false
                // instead. The string template turns a missing "key_email" entry into the text
                // "null".
                mBuildingListScreen.mSurveySaveToLocalDBVM.insertSurvey(
                    SurveySaveToLocalTable(
                        0,
                        geom = jsonObject.toString(),
                        surveyorid = "${mBuildingListScreen.sessionManagerr.getEmail()["key_email"]}",
                        datastring = Gson().toJson(mSurveyData),
                        remark = "remark",
                        isSync = true,
                        status = "SUBMITTED"
                    )
                )

                Constants.showAlertForValidation(mBuildingListScreen, "Record updated successfully.")
                dialog.dismiss()
                // The picker state is cleared only after a successful insert, so a failed
                // validation keeps the family's answers in place for another try.
                mBuildingListScreen.clearFirstDialogData()
                mBuildingListScreen.dialogShownOnce = true
            }
        }

        /**
         * Validates every member and, when all pass, only replaces the given SurveyData's
         * persondata, shows the alert and closes the dialog. Unlike addMemberOnNewFamily, it
         * builds no geometry and inserts nothing into the local table.
         */
        fun editMemberOnExistingFamily(
            mBuildingListScreen: BuildingListScreen,
            recView: RecyclerView,
            mSurveyData: SurveyData,
            dialog: Dialog,
            view: View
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

        /**
         * The survey of one family as the family dialog gives it: the building's place, the names,
         * the options picked on the screen and the typed fields. The building list and the home
         * screen both build it here.
         */
        fun familySurvey(
            building: String, plot: String, block: String, gp: String, village: String,
            respondent: String, hoh: String, buildingcode: String, location: String,
            electricOption: String, irrigatedOption: String, smartPhoneOption: String, houseType: String,
            generalAssets: String, livestockAssets: String, castCategory: String, ayushmaanOption: String,
            landholdingOption: String, houseAreaOption: String, spaceOption: String, areaInSqFeet: String,
            toiletOption: String,
            etLandholdingArea: EditText, etAnnualIncome: EditText, etPhone: EditText, etFamilyID: EditText,
            etBicycle: EditText, etMotorCycleScooter: EditText, etCarJeep: EditText, etTractorTrolley: EditText,
            etTruck: EditText, etTempo: EditText, etTelevision: EditText, etRefrigerator: EditText,
            etWashingMachine: EditText, etCooler: EditText, etFan: EditText, etSewingMachine: EditText,
            etCow: EditText, etBuffalo: EditText, etGoat: EditText, etPoultry: EditText, etPig: EditText,
            etq1: EditText, etq2: EditText, etq3: EditText, etq4: EditText, etq5: EditText,
            etq6: EditText, etq7: EditText, etq8: EditText, etq9: EditText, etq10: EditText
        ) = SurveyData(
            building, plot, block, gp, village,
            respondent,
            hoh,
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
            location,
            emptyList(),
            buildingcode,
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

        /**
         * Only the HoH and respondent names are required, and whitespace-only input counts as
         * empty; the first one missing is focused and named in an alert.
         */
        fun namesGiven(screen: Activity, etHoh: EditText, etRespodent: EditText): Boolean {
            // The checks run in order, so when both names are blank only the HoH field gets focus
            // and an alert; the respondent name is checked on the next attempt.
            if (etHoh.text.toString().trim().isEmpty()) {
                etHoh.requestFocus()
                // Moves the cursor to the end of the text already in the field, so typing
                // continues after whatever was entered, including any spaces.
                etHoh.setSelection(etHoh.text.length)
                Constants.showAlertForValidation(screen, "Please enter Hoh name")
            } else if (etRespodent.text.toString().trim().isEmpty()) {
                etRespodent.requestFocus()
                etRespodent.setSelection(etRespodent.text.length)
                Constants.showAlertForValidation(screen, "Please enter Respondent name")
            } else {
                return true
            }
            // Both failing branches fall through to here after their alert, so the caller gets
            // false and keeps its dialog open.
            return false
        }

        /**
         * Reads the first coordinate pair of a WKT geometry whose text contains three opening
         * parentheses, as a multipolygon does, and returns it as Pair(longitude, latitude). For
         * "MULTIPOLYGON(((77.1 28.6,77.2 28.7,77.1 28.6)))" the captured group is "77.1 28.6,77.2
         * 28.7,77.1 28.6", its first pair is "77.1 28.6", and the result is Pair(77.1, 28.6);
         * callers read .second as latitude.
         */
        fun extractLatLng(wkt: String): Pair<Double, Double>? {
            // The capture stops at the first closing parenthesis and needs three of them right
            // after it. So a geometry whose first ring is followed by another ring or polygon does
            // not match, nor does one with fewer nesting levels such as POINT or POLYGON, and null
            // is returned.
            val regex = "\\(\\(\\(([^)]+)\\)\\)\\)".toRegex()
            val match = regex.find(wkt)
            // The pair is split on a single space, so extra spaces or a third value, as in "77.1
            // 28.6 5", give more than two parts and a null result.
            return match?.groupValues?.get(1)?.split(",")?.firstOrNull()?.trim()?.split(" ")?.let { parts ->
                if (parts.size == 2) {
                    val lng = parts[0].toDoubleOrNull()
                    val lat = parts[1].toDoubleOrNull()
                    if (lat != null && lng != null) Pair(lng, lat) else null
                } else null
            }
        }
    }

    val TAG = this.javaClass.simpleName

    var plotType = ""
    var buildingType = ""
    var blockType = ""
    var gpType = ""
    var villageType = ""
    /**
     * The picker fields of the family dialog: each picker dialog writes the chosen option's name
     * here, familySurvey reads them when a family is submitted, and clearFirstDialogData sets them
     * back to empty strings.
     */
    var smartPhoneOption = ""
    var irrigatedOption = ""
    var castCategory = ""
    var ayushmaanOption = ""
    /**
     * Multi-select answers are kept as names joined by commas, for example "Cow,Goat", and an
     * empty string means none. Because "".split(",") gives a list holding one empty string,
     * familySurvey stores [""] rather than an empty list when nothing was picked.
     */
    var generalAssets = ""
    var livestockAssets = ""
    var landholdingOption = ""
    var houseType = ""
    var houseAreaOption = ""
    var electricOption = ""
    var spaceOption = ""
    /**
     * Holds the chosen size-range text. Its picker is reached through a layout shown only when
     * space is answered Yes, but a value picked earlier stays here after the answer changes to No.
     */
    var areaInSqFeet = ""
    var toiletOption = ""

    lateinit var token: String
    private val mLocationDBVM: LocationDBVM by viewModels()
    var dialogShownOnce = false
    private val mOfflineDBVM: OfflineDBVM by viewModels()
    /**
     * The complete list from the last database emission. Search reads it, and it is cleared and
     * refilled in place, so this one object always holds the newest rows.
     */
    private var buildingsTableList: MutableList<OfflineTable> = mutableListOf()
    /**
     * Member rows of the open member dialog, handed to AddMemberAdapter by setAdapterData.
     * addInitialHohMember and addBlankInitialMember reset it, and the Remove buttons shrink it
     * directly before notifying the adapter. It starts as an ArrayList, which the casts to
     * ArrayList<PersonData> depend on.
     */
    private var membersList: MutableList<PersonData> = ArrayList()
    private lateinit var mAdapter: BuildingListAdapter
    private lateinit var mAddMemberAdapter: AddMemberAdapter
    private lateinit var sessionManagerr: SessionManager
    /**
     * Like the other view models here, it is created on first use and scoped to this activity by
     * viewModels().
     */
    private val mSurveySaveToLocalDBVM: SurveySaveToLocalDBVM by viewModels()


    lateinit var mBinding: BuildingListScreenBinding
    /**
     * The activity's own building list, looked up by id in onCreate; addBlankInitialMember scrolls
     * this list, not the lists inside the dialogs.
     */
    lateinit var recView: RecyclerView

    /**
     * Inflates the binding, sets it as the content and starts observing the stored buildings.
     * Nothing else is loaded here, so the list stays empty until the first database emission
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BuildingListScreenBinding.inflate(layoutInflater)
        // Edge-to-edge drawing is turned on before the content is set. The insets listener below
        // then pads the root view by the system bar sizes, so the toolbar and list are not drawn
        // under the status or navigation bar.
        enableEdgeToEdge()
        setContentView(mBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        setSupportActionBar(mBinding.toolbar)
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity on
        // android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        sessionManagerr = SessionManager(this)

        recView = findViewById(R.id.rcList)

        // Runs on the first emission and again whenever the stored rows change. A progress dialog
        // is shown, the list and count are replaced at once, and the adapter is rebuilt only after
        // a 350 ms delay.
        mOfflineDBVM.getAllOfflineDataDescending.observe(this) {

            // The progress dialog has no title and a transparent window, and neither back nor an
            // outside tap closes it; only the delayed block below dismisses it.
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.progress_bar_layout)
            dialog.show()

            // Clearing and refilling the same list, instead of assigning the new one, keeps
            // filterList and any pending delayed rebuild reading the newest rows.
            buildingsTableList.clear()
            buildingsTableList.addAll(it)
            mBinding.tvCount.setText(buildingsTableList.size.toString())
            // Each emission posts its own rebuild and shows its own progress dialog, so two
            // emissions within 350 ms lead to two rebuilds, both reading buildingsTableList as it
            // stands when they run.
            Handler(Looper.getMainLooper()).postDelayed({
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Rebuilding from the full list drops any search filter that was applied, matching
                // the full total already written to the count.
                resetAdapterData(buildingsTableList)
            }, 350)
        }


    }

    /**
     * A new adapter and layout manager are created on every call, so the list returns to its top.
     * The cast to ArrayList holds both for buildingsTableList, which mutableListOf creates as an
     * ArrayList, and for the ArrayList built by filterList.
     */
    private fun resetAdapterData(data: List<OfflineTable>) {
        mAdapter = BuildingListAdapter()
        mAdapter.setAdapterData(data as ArrayList<OfflineTable>, this, this)
        mBinding.rcList.layoutManager = LinearLayoutManager(this)
        mBinding.rcList.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Loads the stored rows for the tapped building's code once, then opens the details dialog
     * after a 250 ms delay; observeOnce keeps later database changes from opening it again.
     */
    override fun onDataClick(data: OfflineTable, pos: Int, type: Int) {

        mOfflineDBVM.getOfflineListOnBuildingCodeAsc(data.buildingcode).observeOnce(this) {
            Handler(Looper.getMainLooper()).postDelayed({
                // The first row's st_astext supplies the map point for the whole building. An
                // empty result makes it[0] throw, and geometry that extractLatLng cannot parse
                // makes the !! below throw.
                val latLng = extractLatLng(it[0].st_astext)
                println("Latitude: ${latLng?.second}, Longitude: ${latLng?.first}")
                // extractLatLng returns (longitude, latitude), so second goes in as latitude:
                // Pair(77.1, 28.6) becomes LatLng(28.6, 77.1).
                openExistingBuildingDetails(it, LatLng(latLng!!.second, latLng.first))
            }, 250)
        }




    }


    /**
     * Lists the building's rows and offers two ways on. Picking a row opens the member dialog for
     * that household; Add Family opens the family dialog with the building-level values taken from
     * the first row. So data must hold at least one row.
     */
    private fun openExistingBuildingDetails(data: List<OfflineTable>, location: LatLng) {
        // The shared member list is emptied first, so the blank row seeded on a pick is the only
        // member the next member dialog starts with.
        membersList.clear()
        Log.e(TAG, "openExistingBuildingDetails: ${Gson().toJson(data)}")
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.existing_building_detail_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog spans the screen width and wraps its height; back and outside taps do not
        // close it, only its own controls.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val rvList = dialog.findViewById<RecyclerView>(R.id.rcList)
        val btnAddFamily = dialog.findViewById<TextView>(R.id.btnAddFamily)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val btnClose = dialog.findViewById<TextView>(R.id.btnClose)

        // The rows shown are exactly those loaded for this building code, in the order the query
        // returned them.
        rvList.layoutManager = LinearLayoutManager(this)
        val listAdapter = BuildingDataAdapter(data)
        rvList.adapter = listAdapter

        // Only residential buildings can take another family
        if (data[0].buildingtypename != BuildingTypes.RESIDENTIAL)
            btnAddFamily.visibility = View.GONE
        // On a pick, the blank first member is seeded before the member dialog is built, so the
        // adapter has a row to bind once the questions arrive. buildingno must parse as an Int, or
        // toInt throws NumberFormatException.
        listAdapter.setOnItemClick {

            Log.e(TAG, "selected buildingcode11  ${it.buildingcode}")

            addBlankInitialMember(it)
            isfirstmember = false
            addMemberOnExistingBuilding(
                it.familyhead,
                it.respondentname,
                it.plottypename,
                it.buildingcode,
                it.block_name,
                it.panchayat_name,
                it.village_name,
                it.buildingtypename,
                it.buildingno.toInt(),
                it.hhcode,
                location.latitude.toString(),
                location.longitude.toString(),
                it,
                it.hoh_gender
            )
            dialog.dismiss()
            dialogShownOnce = false
        }
        // Names start empty for a new family, and the building code is passed both as buildingCode
        // and as hhCode. This details dialog is dismissed before the family dialog opens.
        btnAddFamily.setOnClickListener {
            isfirstmember = true
            dialog.dismiss()
            openNewExistingBuildingDialog(
                "",
                "",
                data[0].plottypename,
                data[0].buildingtypename,
                data[0].block_name,
                data[0].panchayat_name,
                data[0].village_name,
                data[0].buildingcode,
                data[0].buildingno.toInt(),
                data[0].buildingcode,
                location.latitude.toString(),
                location.longitude.toString(),
                data[0]
            )
        }

        // Closing resets only the four building fields, unlike clearFirstDialogData, so picker
        // answers from an earlier family stay set until a later path clears them.
        ivClose.setOnClickListener {
            dialog.dismiss()
            buildingType = ""
            blockType = ""
            gpType = ""
            villageType = ""
            dialogShownOnce = true
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
            buildingType = ""
            blockType = ""
            gpType = ""
            villageType = ""
            dialogShownOnce = true
        }
        // A dialog built in this call is not showing yet, so this check always passes and the
        // dialog is shown.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Member dialog for a household picked from an existing building. The list is bound to
     * membersList only once the question set for the block, gp and village arrives. Add and Remove
     * grow or shrink the list, and Save stores the household's stored answers plus the members as
     * a saved, unsynced survey.
     */
    private fun addMemberOnExistingBuilding(
        hoh: String,
        respodent: String,
        plot: String,
        buildingcode: String,
        block: String,
        gp: String,
        village: String,
        building: String,
        buildingId: Int,
        hhcode: String,
        latitude: String,
        longitude: String,
        data: OfflineTable,
        hoh_gender : String
    ) {

        val builder = Dialog(this)
        builder.setCancelable(false)
        builder.setContentView(R.layout.add_member_existing_building_dialog)
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Updated by the questions observer and captured by the Add button, so a member added
        // before the questions arrive gets an empty question list.
        var questionsList = listOf<String>()
        val rcList = builder.findViewById<RecyclerView>(R.id.rcList)
        val btnNext = builder.findViewById<TextView>(R.id.btnNext)
        val btnSave = builder.findViewById<TextView>(R.id.btnSave)
        val btnClose = builder.findViewById<TextView>(R.id.btnClose)
        val btnAdd = builder.findViewById<ImageView>(R.id.btnAdd)
        val btnRemove = builder.findViewById<ImageView>(R.id.btnRemove)
        val ivClose = builder.findViewById<ImageView>(R.id.ivClose)

        rcList.layoutManager = LinearLayoutManager(this)
        // A fresh adapter per dialog is stored in the field, so validation and the Save, Next and
        // Add handlers all work on this dialog's rows.
        mAddMemberAdapter = AddMemberAdapter()

        rcList.adapter = mAddMemberAdapter

        // The observer is tied to the activity's lifecycle, not the dialog's. It stays registered
        // after the dialog closes, each opening adds another, and a later change to that location
        // row runs this block again.
        mLocationDBVM.getQuestions(block, gp, village)
            .observe(this@BuildingListScreen) {
                // A null row or an empty question setting leaves the adapter unbound, so the
                // dialog shows no member rows.
                if (it == null) return@observe

                val value = it.no_of_questions

                if (value.isNullOrEmpty()) return@observe

                // Turns the stored list text into lower-case keys: ["Q1", "SHG"] becomes [q1,
                // shg]. Every bracket and quote anywhere in the text is removed, and "[]" yields
                // one empty key rather than none.
                questionsList = value.replace("[", "")           // remove all
                    .replace("]", "")           // remove all
                    .replace("\"", "")          // remove all quotes
                    .split(",")
                    .map { it.trim().lowercase() }

                // The list handed in is membersList itself, the same object the Remove button
                // shortens.
                mAddMemberAdapter.setAdapterData(
                    membersList as ArrayList<PersonData>,
                    this@BuildingListScreen,
                    this@BuildingListScreen,
                    questionsList
                )

                // The picked household's head name and gender are passed to the adapter each time
                // the questions are rebound.
                mAddMemberAdapter.setHohName(hoh)
                mAddMemberAdapter.setHohGender(hoh_gender)

                mAddMemberAdapter.notifyDataSetChanged()

            }


        // Add needs every existing member to pass validation first, then appends a blank member
        // with id 0 and scrolls to it; the seeded first row has id 1.
        btnAdd.setOnClickListener{
            val list = rcList.adapter as AddMemberAdapter
            val membersList = list.todosList as ArrayList<PersonData>

            if (!validationFamily(membersList, rcList))
                return@setOnClickListener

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
            // The new member gets the question keys known at the moment of the click.
            mAddMemberAdapter.addMember(item, questionsList, this, this)

            // The first post waits for the layout after the insert before scrolling, and the
            // nested post waits for the scroll's layout so the new row's view holder exists; if it
            // still is not bound, nothing is focused.
            rcList.post {
                val lm = rcList.layoutManager as LinearLayoutManager
                val lastPosition = mAddMemberAdapter.itemCount - 1
                lm.scrollToPositionWithOffset(lastPosition, 0)

                rcList.post {
                    val holder = rcList.findViewHolderForAdapterPosition(lastPosition)
                    if (holder is AddMemberAdapter.CustomVH) {
                        // The member number is made focusable in touch mode so that requestFocus
                        // can move focus to the new row's header text view.
                        holder.itemView.findViewById<android.widget.TextView>(R.id.tvMemberNo)
                            .apply {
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
            // The first row can never be removed. With 3 rows, index 2 is removed and
            // notifyItemRemoved(2) takes it out of the list; with 1 row the user gets the
            // unable-to-delete alert instead.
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
            val membersList = mAddMemberAdapter.todosList as ArrayList<PersonData>

            if (!validationFamily(membersList, rcList))
                return@setOnClickListener

            // The point holds latitude then longitude as strings, taken from the map point of the
            // building's first row.
            val location = JSONObject()
            val coordinates = JSONArray()
            coordinates.put(latitude)
            coordinates.put(longitude)

            location.put("type", "Point")
            location.put("coordinates", coordinates)

            // The arguments are positional, so their order must follow SurveyData's constructor.
            // After the members and codes, most trailing values are empty strings, which leaves
            // the later per-family answers blank for an existing household.
            val surveyData = SurveyData(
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
                mAddMemberAdapter.todosList,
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


            // sessionManagerr.getEmail()["key_email"].toString() gives the text "null" when the
            // map has no such key, since Kotlin's toString on a null value returns "null".
            val insert = SurveySaveToLocalTable(
                0, location.toString(), sessionManagerr.getEmail()["key_email"].toString(),
                Gson().toJson(surveyData), "saved",
                false, "SAVED"
            )
            mSurveySaveToLocalDBVM.insertSurvey(insert)
            Constants.showAlertForValidation(this@BuildingListScreen,"Saved successfully.")

            // The dialog closes and the picker state is cleared only after the insert has been
            // requested.
            builder.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }

        // Next validates and closes but writes nothing, so none of the members entered here is
        // stored by this button.
        btnNext.setOnClickListener {
            val membersList = mAddMemberAdapter.todosList as ArrayList<PersonData>

            if (!validationFamily(membersList, rcList))
                return@setOnClickListener

            builder.dismiss()
            clearFirstDialogData()
        }

        // Both close controls discard the dialog and the picker state without validating or
        // saving.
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

    // Saves the members added to an existing building as a submitted survey once the family passes validation.
    private fun saveMemberOnExistingBuilding(
        mView: RecyclerView?, latitude: String, longitude: String, data: OfflineTable, addMemberDialog: Dialog
    ) {
        // mView must be non-null, or the !! throws NullPointerException. A failed validation
        // leaves the dialog open with nothing stored.
        if (validationFamily(
                    mAddMemberAdapter.todosList as ArrayList<PersonData>,
                    mView!!
                )
        ) {



            // Uses the same point layout as the other savers: latitude first, then longitude, both
            // as strings.
            val geoJson = JSONObject()
            val coordinates = JSONArray().apply {
                put(latitude)
                put(longitude)
            }
            geoJson.put("type", "Point")
            geoJson.put("coordinates", coordinates)


            // Built from the stored household row in exactly the same way as the Save button of
            // addMemberOnExistingBuilding, so a change to one construction has to be repeated in
            // the other.
            val surveyData = SurveyData(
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
                geoJson.toString(),
                mAddMemberAdapter.todosList,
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

            val surveyAsJson = Gson().toJson(surveyData)
            // Unlike that Save button, this stores the row as submitted, with isSync true and
            // remark "remark".
            val survey = SurveySaveToLocalTable(
                0,
                geoJson.toString(),
                sessionManagerr.getEmail()["key_email"].toString(),
                surveyAsJson,
                "remark",
                true,
                "SUBMITTED",
            )
            mSurveySaveToLocalDBVM.insertSurvey(survey)
            Constants.showAlertForValidation(this,"Record updated successfully.")
            addMemberDialog.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }
    }

    // AddMemberAdapter.OnItemClickListener implementation
    fun onProceedForSurveyClick(position: Int) {
    }

    fun onEditClick(position: Int) {
    }

    /**
     * Every member is cleared whatever position was tapped, and because the list is then empty,
     * the blank first member is added back each time.
     */
    fun onDeleteClick(position: Int) {
            membersList.clear()

        if (membersList.isEmpty()) {
            addBlankInitialMember(null)
       }
    }
    /**
     * Seeds a single blank member with id 1, but only when the list holds at most one row; with
     * two or more rows the list is left as it is.
     */
    private fun addBlankInitialMember(data: OfflineTable?) {
        Log.e(TAG,"addInitialHohMember22 742")
        val member1 = PersonData(
            1, "", "", "", "", "", "", "", emptyList(), "", "",
            emptyList(), "", "", "", emptyList(), "", "", "", "", "", "", "", "", "",
            "", emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), "", "", "", "", "", "", "", "",
            emptyList(), emptyList(), false, "", "", "", "", "", "", "", "", "", "",
            emptyList(), "", "", ""
           )
        if (membersList.size<=1) {
            membersList.clear()
            membersList.add(member1)
            Log.e("position661","position661")
            // The scroll is posted to the activity's building list and targets membersList.size -
            // 1 as it stands when the post runs.
            recView.post {
                recView.smoothScrollToPosition(membersList.size - 1)
            }
        }
    }

    // Builds and shows the new/existing building dialog, wires its fields and option pickers,
    // and handles its buttons.
    private fun openNewExistingBuildingDialog(
        hoh: String, respodent: String, plot: String,
        building: String,block: String,
        gp: String,village:String, buildingCode:String, buildingId:Int, hhCode:String, lati:String,
        longi:String,data: OfflineTable,
    ) {
        Log.e(TAG, "openNewExistingBuildingDialog plot : "+plot)
        Log.e(TAG, "openNewExistingBuildingDialog building : "+building)
        Log.e(TAG, "openNewExistingBuildingDialog block : "+block)
        Log.e(TAG, "openNewExistingBuildingDialog gp : "+gp)
        Log.e(TAG, "openNewExistingBuildingDialog village : "+village)

        var allowedQues = listOf<String>()

        val questions: LiveData<LocationsTable> = mLocationDBVM.getQuestions(block, gp, village)
        // Parses the location's question setting into trimmed lower-case keys, the same way the
        // member dialogs do.
        questions.observe(this, { loc ->
            val questionList = loc.no_of_questions.replace("[", "")
                .replace("]", "")
                .replace("\"", "")
                .split(",")
                .map { it.trim().toString().lowercase() }
            allowedQues = questionList
        })

        // The family dialog cannot be cancelled by back or an outside tap; only its own controls
        // close it.
        val dialog = Dialog(this@BuildingListScreen)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.new_existing_building_dialog_final)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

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

        // The watcher receives the stored building row along with the HoH field it listens to.
        etHoh.addTextChangedListener(HohTextWatcher(data, etHoh))

        // Every picker below follows the same steps. It hides the keyboard, falling back to a new
        // throwaway View when nothing has focus, builds a fixed option list, and opens the
        // matching picker dialog, which writes the choice into one of the activity's option
        // fields.
        tvSmartPhone.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getSmartPhoneList(tvSmartPhone, optionList)
        }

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

        // These names must match the keys of assetViewMap in getGeneralAssetsList exactly, because
        // showSelectedGeneralAssets shows an input only for a picked name equal to a key.
        tvGeneralAssets.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val assetItems: MutableList<BuildingTypeItem> = java.util.ArrayList<BuildingTypeItem>()
            assetItems.add(BuildingTypeItem(1, "Bicycle", false))
            assetItems.add(BuildingTypeItem(2, "Motor Cycle/Scooter", false))
            assetItems.add(BuildingTypeItem(3, "Car/Jeep", false))
            assetItems.add(BuildingTypeItem(4, "Tractor/Trolley", false))
            assetItems.add(BuildingTypeItem(5, "Truck", false))
            assetItems.add(BuildingTypeItem(6, "Tempo", false))
            assetItems.add(BuildingTypeItem(7, "Television", false))
            assetItems.add(BuildingTypeItem(8, "Refrigerator", false))
            assetItems.add(BuildingTypeItem(9, "Washing Machine", false))
            assetItems.add(BuildingTypeItem(10, "Cooler", false))
            assetItems.add(BuildingTypeItem(11, "Fan", false))
            assetItems.add(BuildingTypeItem(12, "Sewing Machine", false))
            getGeneralAssetsList(tvGeneralAssets, assetItems, dialog)
        }

        // As with the general assets, these names must equal the livestock assetViewMap keys for
        // their count inputs to appear.
        tvLivestockAssets.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val livestockItems: MutableList<BuildingTypeItem> = java.util.ArrayList<BuildingTypeItem>()
            livestockItems.add(BuildingTypeItem(1, "Cow", false))
            livestockItems.add(BuildingTypeItem(2, "Buffalo", false))
            livestockItems.add(BuildingTypeItem(3, "Goat", false))
            livestockItems.add(BuildingTypeItem(4, "Poultry", false))
            livestockItems.add(BuildingTypeItem(5, "Pig", false))
            getLiveAssetsList(tvLivestockAssets, livestockItems, dialog)
        }

        // The landholding picker also gets the irrigated input layout and the area field, and
        // shows them only when the answer is "Yes".
        tvLandholding.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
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

        // The space picker gets the area-in-square-feet layout, which it shows only on a "Yes"
        // answer.
        tvSpaceAvailableHouse.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
            optionList.add(TestModel(1, "Yes"))
            optionList.add(TestModel(2, "No"))
            getSpaceOptionList(tvSpaceAvailableHouse, optionList, tilAreaInSqFeet)
        }

        tvAreaInSqFeet.setOnClickListener {
            Constants.hideKeyboard(this@BuildingListScreen, this@BuildingListScreen.currentFocus ?: View(this@BuildingListScreen))
            val optionList: MutableList<TestModel> = java.util.ArrayList<TestModel>()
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

        // Next hands every input view of this dialog, plus the building row, coordinates and the
        // dialog itself, to BuildingListScreenClickListener. The picker answers travel separately,
        // in the activity's option fields.
        btnNext.setOnClickListener(
            BuildingListScreenClickListener(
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

        // Closing clears all picker answers, so a later family dialog starts with none.
        ivClose.setOnClickListener {
            dialog.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    // Validates the HoH and respondent names, then saves the new family for the existing building
    fun onAddExistingBuildingClick(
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
        dialog: Dialog,
        v: View
    ) {
        Log.e("Add button onclick", "866")
        // The keyboard is hidden before any check runs, with a throwaway View standing in when
        // nothing is focused.
        Constants.hideKeyboard(this, currentFocus ?: View(this))
        // Only the two names are checked at this stage. Every other family answer, including an
        // unanswered picker, is accepted, and member details are checked later in the member
        // dialog.
        if (namesGiven(this, etHoh, etRespodent)) {
            // This point is built from the lati and longi received from the family dialog and goes
            // into the survey's location field.
            val location = JSONObject()
            val coordinates = JSONArray()
            coordinates.put(lati)
            coordinates.put(longi)
            location.put("type", "Point")
            location.put("coordinates", coordinates)

            // familySurvey reads the activity's picker fields at this moment, so every picker
            // choice must already have been made; the building code comes from the stored row.
            val surveyData = familySurvey(
                building, plot, block, gp, village, etRespodent.text.toString(), etHoh.text.toString(),
                data.buildingcode, location.toString(),
                electricOption, irrigatedOption, smartPhoneOption, houseType, generalAssets, livestockAssets,
                castCategory, ayushmaanOption, landholdingOption, houseAreaOption, spaceOption, areaInSqFeet,
                toiletOption,
                etLandholdingArea, etAnnualIncome, etPhone, etFamilyID, etBicycle, etMotorCycleScooter, etCarJeep,
                etTractorTrolley, etTruck, etTempo, etTelevision, etRefrigerator, etWashingMachine, etCooler, etFan,
                etSewingMachine, etCow, etBuffalo, etGoat, etPoultry, etPig,
                etq1, etq2, etq3, etq4, etq5, etq6, etq7, etq8, etq9, etq10
            )
            // Resets membersList to one HoH row named from the building row's familyhead; the
            // member dialog then overwrites that name with the HoH typed here.
            addInitialHohMember(data)

            // The coordinates handed to the member dialog, and so the geom it saves, come from the
            // row's st_astext, not from lati and longi. If st_astext does not parse, the cast of
            // null to Double throws.
            val latLng = extractLatLng(data.st_astext)
            println("Latitude: ${latLng?.second}, Longitude: ${latLng?.first}")
            val latitude = latLng?.second as Double
            val longitude = latLng!!.first
            LatLng(latitude, longitude)

            // This call reaches the instance overload that opens the member dialog; the companion
            // method with the same name is the Next handler inside that dialog.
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
            // The family dialog closes only after both names are given, so a failed check leaves
            // it open with all inputs intact.
            dialog.dismiss()
            dialogShownOnce = true
        }
    }

    /**
     * Toggles a collapsible card. Focus and keyboard are dropped first, then the visibility change
     * is animated with a delayed transition on the content root, and the arrow is rotated 180°
     * while the card is open and back to 0° when it closes.
     */
    private fun toggleSection(card: View, arrow: ImageView) {
        currentFocus?.clearFocus()

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View = window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        TransitionManager.beginDelayedTransition(findViewById(android.R.id.content))
        val isExpanded = card.visibility == View.VISIBLE

        card.visibility = if (isExpanded) View.GONE else View.VISIBLE
        arrow.rotation = if (isExpanded) 0f else 180f
    }

    /**
     * Single-choice picker for the toilet answer. Tapping a row stores its name in toiletOption,
     * shows it in tvToiletOption and closes the dialog; the back icon closes without changing
     * anything.
     */
    private fun getToiletOptionList(tvToiletOption: TextView, toiletOptionListData: List<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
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
        val textWatcher = ToiletOptionListWatcher(
            toiletOptionListData,
            this@BuildingListScreen,
            recyclerView,
            tvToiletOption,
            dialog
        )

        // Typing in the search box hands the full option list, this screen, the list, the target
        // text view and the dialog to ToiletOptionListWatcher.
        etSearch.addTextChangedListener(textWatcher)

        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected toiletOption  " + model.name)
            Log.e(TAG, "selected id  " + model.id)
            toiletOption = model.name
            tvToiletOption.setText(model.name)
            dialog.dismiss()
            // As in every picker here, dialogShownOnce is set to false after a pick and to true
            // after a close or a show.
            dialogShownOnce = false
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * The same single-choice flow for the area-size answer, written into areaInSqFeet and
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
        val textWatcher = BuildingListScreenAreaInSqFeetWatcher(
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
            // Only the chosen name is kept; the option's id is logged and then dropped.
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
     * Single-choice picker for the space question that also toggles the area-size input of the
     * family dialog.
     */
    private fun getSpaceOptionList(
        tvSpaceAvailableHouse: TextView,
        data: List<TestModel>,
        llAreaInSqFeet: View
    ) {
        val dialog = Dialog(this)
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_row_list)

        val window = dialog.getWindow()
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val cross_icon = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = "Select Space Availibility Option"
        recycler.setHasFixedSize(true);
        recycler.layoutManager = LinearLayoutManager(this)
        val adapter = TestAdapter(data);
        recycler.adapter = adapter;
        cross_icon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(
            SpaceOptionListWatcher(
                data,
                this,
                recycler,
                tvSpaceAvailableHouse,
                llAreaInSqFeet,
                dialog
            )
        )
        // Only this adapter's clicks are handled here; results shown through the search watcher
        // are handled inside SpaceOptionListWatcher.
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected spaceOption  " + model.name);
            Log.e(TAG, "selected id  " + model.id);
            spaceOption = model.name;
            tvSpaceAvailableHouse.setText(model.name);
            // The comparison is exact and case-sensitive, so only "Yes" shows the area input. Any
            // other answer hides it but keeps the areaInSqFeet already chosen.
            if(model.name == "Yes"){
                llAreaInSqFeet.visibility = View.VISIBLE
            }else{
                llAreaInSqFeet.visibility = View.GONE
            }
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Single-choice picker for the electricity answer, with search handled by
     * BuildingListScreenElectrifiedOptionWatcher.
     */
    private fun getElectrifiedOptionList(
        tvElectrified: TextView,
        data: List<TestModel>
    ) {
        val dialog = Dialog(this)
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_row_list)

        val window = dialog.getWindow()
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val cross_icon = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = "Select Electricity Option"
        recycler.setHasFixedSize(true);
        recycler.layoutManager = LinearLayoutManager(this)
        val adapter = TestAdapter(data);
        recycler.adapter = adapter;
        cross_icon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(
            BuildingListScreenElectrifiedOptionWatcher(
                data,
                this,
                recycler,
                tvElectrified,
                dialog
            )
        )
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected electricOption  " + model.name);
            Log.e(TAG, "selected id  " + model.id);
            // familySurvey passes electricOption into two places of the SurveyData, so one pick
            // fills both.
            electricOption = model.name;
            tvElectrified.setText(model.name);
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Single-choice picker for the house area question, stored in houseAreaOption.
     */
    private fun getHouseAreaList(tvHouseArea: TextView, data: List<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_row_list)

        val window = dialog.getWindow()
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val cross_icon = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = "Select House Area Option"
        recycler.setHasFixedSize(true);
        recycler.layoutManager = LinearLayoutManager(this)
        val adapter = TestAdapter(data);
        recycler.adapter = adapter;
        cross_icon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(
            BuildingListScreenHouseAreaTextWatcher(
                data,
                this,
                recycler,
                tvHouseArea,
                dialog
            )
        )
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected tvHouseArea  " + model.name);
            Log.e(TAG, "selected id  " + model.id);
            // The name is stored as shown in the option list, so "Yes" or "No" is what reaches the
            // survey.
            houseAreaOption = model.name;
            tvHouseArea.setText(model.name);
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }


    /**
     * Single-choice picker for the house type, stored in houseType.
     */
    private fun getHouseTypeList(tvHouseType: TextView, data: List<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_row_list)

        val window = dialog.getWindow()
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val cross_icon = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = "Select House Option"
        recycler.setHasFixedSize(true);
        recycler.layoutManager = LinearLayoutManager(this)
        val adapter = TestAdapter(data);
        recycler.adapter = adapter;
        cross_icon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(
            BuildingListScreenHouseTypeTextWatcher(
                data,
                this,
                recycler,
                tvHouseType,
                dialog
            )
        )
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected houseType  " + model.name);
            Log.e(TAG, "selected id  " + model.id);
            // familySurvey passes houseType into two places of the SurveyData as well.
            houseType = model.name;
            tvHouseType.setText(model.name);
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }


    /**
     * Landholding picker: besides storing landholdingOption, it shows the irrigated input and the
     * landholding area field on "Yes" and hides both otherwise.
     */
    private fun getLandHoldingList(
        tvLandHolding: TextView,
        data: List<TestModel>,
        llIrrigated: View,
        etLandholdingArea: EditText
    ) {
        val dialog = Dialog(this)
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.getWindow()
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val cross_icon = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = "Select Landholding option"
        recycler.setHasFixedSize(true);
        recycler.layoutManager = LinearLayoutManager(this)
        val adapter = TestAdapter(data);
        recycler.adapter = adapter;
        cross_icon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(
            BuildingListScreenLandHoldingTextWatcher(
                data,
                this,
                recycler,
                tvLandHolding,
                llIrrigated,
                etLandholdingArea,
                dialog
            )
        )
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selected landholdingOption  " + model.name);
            Log.e(TAG, "selected id  " + model.id);
            landholdingOption = model.name;
            tvLandHolding.setText(model.name);
            // Hiding the fields does not clear them: familySurvey still reads etLandholdingArea's
            // text and irrigatedOption, so earlier input survives a switch to another answer.
            if (model.name == "Yes") {
                llIrrigated.visibility = View.VISIBLE
                etLandholdingArea.visibility = View.VISIBLE
            } else {
                llIrrigated.visibility = View.GONE
                etLandholdingArea.visibility = View.GONE
            }
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Multi-select picker for livestock. It checks the items already named in livestockAssets and
     * offers select-all. On Done it stores the checked names, shows their count, and reveals the
     * count input for each picked animal in the family dialog passed as dialog1.
     */
    private fun getLiveAssetsList(tvLiveStock: TextView, data: List<BuildingTypeItem>, dialog1: Dialog) {
        val assetViewMap = mapOf(
            "Cow" to R.id.tilCow,
            "Buffalo" to R.id.tilBuffalo,
            "Goat" to R.id.tilGoat,
            "Poultry" to R.id.tilPoultry,
            "Pig" to R.id.tilPig
        )
        val dialog = Dialog(this@BuildingListScreen)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recyclerView : RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val title : TextView = dialog.findViewById(R.id.header_text)
        val etSearch : EditText = dialog.findViewById(R.id.etSearch)
        val btnClose : ImageView = dialog.findViewById(R.id.right_header_icon)
        val ivDone : ImageView = dialog.findViewById(R.id.ivDone)
        val ivSelectAll : CheckBox = dialog.findViewById(R.id.ivSelectAll)
        title.text = resources.getString(R.string.select_livestock_assets)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // A previous pick is restored by name: with livestockAssets "Cow,Pig", Cow and Pig start
        // checked and the rest unchecked. The items are changed in place.
        val preSelected = if (livestockAssets.isNotEmpty()) {
            livestockAssets.split(",")
        } else {
            emptyList()
        }
        data.forEach {
            it.isChecked = preSelected.contains(it.name)
        }
        // data must be a java.util.ArrayList at run time, as the caller builds it, or this cast
        // throws.
        val mAdapter =  MultiAdapter(this@BuildingListScreen, data as ArrayList<BuildingTypeItem>)
        recyclerView.adapter = mAdapter

        Log.e(TAG, "Previously selected: $preSelected")

        btnClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(BuildingListScreenLiveAssetsTextWatcher(data, mAdapter))

        // The listener is dropped before the initial state is set, so setting isChecked cannot run
        // a select-all handler and overwrite the restored picks.
        ivSelectAll.setOnCheckedChangeListener(null)
        // Select-all starts checked only when there are items and all of them are already checked;
        // an empty list leaves it unchecked.
        val allChecked = data.isNotEmpty() && data.all { it.isChecked }
        ivSelectAll.isChecked = allChecked

        // Select-all writes the new state into both the source items and the adapter's all list,
        // then redraws every row.
        ivSelectAll.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { it.isChecked = isChecked }
            mAdapter.all.forEach { it.isChecked = isChecked }
            mAdapter.notifyDataSetChanged()
        }

        ivDone.setOnClickListener {

            // Done reads the source items, so the choices must have reached their isChecked flags.
            // With Cow and Goat checked, livestockAssets becomes "Cow,Goat" and the text shows 2
            // followed by the _selected string.
            val selectedItems = data.filter { it.isChecked }

            livestockAssets = selectedItems.joinToString(",") { it.name }
            Log.e(TAG, "selected livestockAssets : $livestockAssets")
            Log.e(TAG, "Selected items count: ${selectedItems.size}")
            // An empty choice is accepted here: livestockAssets becomes "", the text shows 0, and
            // every livestock input is hidden.
            tvLiveStock.text = if (selectedItems.isEmpty()) {
                "0 ${resources.getString(R.string._selected)}"
            } else {
                "${selectedItems.size} ${resources.getString(R.string._selected)}"
            }
            // The helper is named for general assets but works on any name-to-id map, and here it
            // gets the livestock map.
            showSelectedGeneralAssets(selectedItems.map { it.name }, assetViewMap, dialog1)
            dialog.dismiss()
            dialogShownOnce = true
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Returns copies of the items with isChecked forced to isCheckall and leaves the originals
     * untouched; an empty input gives an empty list.
     */
    private fun checkAllBuildingTypes(
        buildingTypeItems: ArrayList<BuildingTypeItem>,
        isCheckall: Boolean
    ): ArrayList<BuildingTypeItem> {
        var model : BuildingTypeItem
        val list: ArrayList<BuildingTypeItem> = ArrayList<BuildingTypeItem>()
        list.clear()
        if (isCheckall){
            for (buildingTypeItem in buildingTypeItems) {
                model = BuildingTypeItem(buildingTypeItem.id,buildingTypeItem.name,true)
                list.add(model)
            }
        }else{
            for (buildingTypeItem in buildingTypeItems) {
                model = BuildingTypeItem(buildingTypeItem.id,buildingTypeItem.name,false)
                list.add(model)
            }
        }
        return list
    }

    /**
     * Multi-select picker for general assets. Unlike the livestock picker, it does not restore
     * earlier picks. On Done it stores the adapter's selected names in generalAssets, shows their
     * count and reveals the matching inputs in dialog1.
     */
    private fun getGeneralAssetsList(tvGeneralAssets: TextView, data: List<BuildingTypeItem>, dialog1: Dialog) {
        val assetViewMap = mapOf(
            "Bicycle" to R.id.tilBicycle,
            "Motor Cycle/Scooter" to R.id.tilMotorCycleScooter,
            "Car/Jeep" to R.id.tilCarJeep,
            "Tractor/Trolley" to R.id.tilTractorTrolley,
            "Truck" to R.id.tilTruck,
            "Tempo" to R.id.tilTempo,
            "Television" to R.id.tilTelevision,
            "Refrigerator" to R.id.tilRefrigerator,
            "Washing Machine" to R.id.tilWashingMachine,
            "Cooler" to R.id.tilCooler,
            "Fan" to R.id.tilFan,
            "Sewing Machine" to R.id.tilSewingMachine
        )
        val dialog = Dialog(this@BuildingListScreen)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recyclerView : RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val title : TextView = dialog.findViewById(R.id.header_text)
        val etSearch : EditText = dialog.findViewById(R.id.etSearch)
        val btnClose : ImageView = dialog.findViewById(R.id.right_header_icon)
        val ivDone : ImageView = dialog.findViewById(R.id.ivDone)
        val ivSelectAll : CheckBox = dialog.findViewById(R.id.ivSelectAll)
        title.text = resources.getString(R.string.select_general_assets)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // data must be a java.util.ArrayList at run time, as tvGeneralAssets' click handler builds
        // it, or this cast throws.
        val mAdapter =  MultiAdapter(this@BuildingListScreen, data as ArrayList<BuildingTypeItem>)
        recyclerView.adapter = mAdapter
        // The adapter's selection is emptied on open, so every visit starts with nothing selected.
        mAdapter.selected.clear()

        Log.e(TAG,"setBuildingData mAdapter.selected : ${mAdapter.selected.size}")

        btnClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(BuildingListScreenGeneralAssetsTextWatcher(data, this@BuildingListScreen, recyclerView))

        // Select-all swaps in a new MultiAdapter over fresh copies of all items: either all
        // checked with its selection filled, or all unchecked with its selection empty.
        ivSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val selectedItems = checkAllBuildingTypes(data as ArrayList<BuildingTypeItem>,true)

                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(this)
                val mAdapter1 = MultiAdapter(this,selectedItems)
                recyclerView.adapter = mAdapter1
                mAdapter1.selected.addAll(selectedItems)
            } else {
                val selectedItems = checkAllBuildingTypes(data as ArrayList<BuildingTypeItem>,false)
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(this)
                val mAdapter1 = MultiAdapter(this,selectedItems)
                recyclerView.adapter = mAdapter1
                mAdapter1.selected.clear()
            }
        }

        ivDone.setOnClickListener {
            // With nothing selected, the user gets the no_selection alert and generalAssets keeps
            // its old value; the dialog closes either way.
            if (mAdapter.selected.size > 0){
                // Joins the selected names with commas: Bicycle and Fan give "Bicycle,Fan," and
                // the trailing comma is cut below, leaving "Bicycle,Fan".
                val sb = StringBuilder()
                for (i in 0 until mAdapter.selected.size) {
                    sb.append(mAdapter.selected[i].name).append(",")
                }

                var selectedNames = sb.toString()
                // The check guards the cut, although the loop always ends each name with a comma.
                if (selectedNames.endsWith(",")) {
                    selectedNames = selectedNames.substring(0, selectedNames.length - 1)
                }

                generalAssets = selectedNames
                Log.e(TAG, "selected generalAssets : $generalAssets")
                Log.e(TAG, "generalAssets ArrayList : " + Gson().toJson(generalAssets.split(",")))
                tvGeneralAssets.text = mAdapter.selected.size.toString() + resources.getString(R.string._selected)
                showSelectedGeneralAssets(generalAssets.split(","), assetViewMap, dialog1)
            }else{
                Constants.showAlertForValidation(this,resources.getString(R.string.no_selection))
            }
            // Closing is outside the if, so Done dismisses the picker whether or not anything was
            // selected.
            dialog.dismiss()
            dialogShownOnce = true
        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    // Shows the input field of each picked asset and hides the rest.
    private fun showSelectedGeneralAssets(
        selectedAssets: List<String>,
        assetViewMap: Map<String, Int>,
        dialog: Dialog
    ) {
        // Each map entry is looked up in the family dialog passed in, not in the picker. Names
        // match exactly, so ["Cow", "Goat"] shows tilCow and tilGoat and hides tilBuffalo,
        // tilPoultry and tilPig. Hidden inputs keep their text, which familySurvey still reads.
        assetViewMap.forEach { (label, viewId) ->
            val view = dialog.findViewById<TextInputLayout>(viewId)
            if (selectedAssets.contains(label)) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Single-choice picker that stores the chosen name in ayushmaanOption and shows it in
     * tvAyushman.
     */
    private fun getAyushmaanOptionList(tvAyushman: TextView, data: List<TestModel>) {
        val dialog = Dialog(this@BuildingListScreen)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recyclerView : RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val title : TextView = dialog.findViewById(R.id.header_text)
        val etSearch : EditText = dialog.findViewById(R.id.etSearch)
        val btnClose : ImageView = dialog.findViewById(R.id.right_header_icon)
        title.text = "Select Aayushmaan option"

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val mAdapter =  TestAdapter(data)
        recyclerView.adapter = mAdapter

        btnClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Search results go through BuildingListScreenAyushmaanOptionWatcher, which gets the
        // target text view and the dialog as well.
        etSearch.addTextChangedListener(BuildingListScreenAyushmaanOptionWatcher(data, this@BuildingListScreen, recyclerView, tvAyushman, dialog ))

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected ayushmaanOption  " + model.name)
            Log.e(TAG, "selected id  " + model.id)

            ayushmaanOption = model.name
            tvAyushman.text = model.name
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Single-choice picker for the caste category, stored in castCategory.
     */
    private fun getCastCategoryList(tvCast: TextView, data: List<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = "Select Caste Category"
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(this)

        val adapter = TestAdapter(data)
        plansListRecycler.adapter = adapter
        rightHeaderIcon.setOnClickListener { dialog.dismiss()
            dialogShownOnce = true}

        etSearch.addTextChangedListener(
            BuildingListScreenCastCategoryWatcher(data, this, plansListRecycler,tvCast,dialog
            )
        )

        adapter.setOnItemClick { item ->

            Log.e(TAG, "selected castCategory  ${item.name}")
            Log.e(TAG, "selected id  ${item.id}")
            castCategory = item.name
            tvCast.text = item.name
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Single-choice picker for the irrigated answer, stored in irrigatedOption.
     */
    private fun getIrrigatedList(tvIrrigated: TextView, data: List<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = "Select Irrigated Option"
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(this)

        val adapter = TestAdapter(data)
        plansListRecycler.adapter = adapter
        rightHeaderIcon.setOnClickListener { dialog.dismiss()
            dialogShownOnce = true}

        etSearch.addTextChangedListener(
            BuildingListScreenIrrigatedTextWatcher(data, this, plansListRecycler,tvIrrigated,dialog
            )
        )

        adapter.setOnItemClick { item ->
            Log.e(TAG, "selected irrigatedOption  ${item.name}")
            Log.e(TAG, "selected id  ${item.id}")
            irrigatedOption = item.name
            tvIrrigated.text = item.name
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Resets the four building fields and every picker answer to empty strings; typed text and
     * membersList are left as they are.
     */
    private fun clearFirstDialogData() {
        buildingType = ""
        blockType = ""
        gpType = ""
        villageType = ""
        // The family dialog's answers, so the next family starts with none.
        castCategory = ""
        electricOption = ""
        ayushmaanOption = ""
        houseType = ""
        houseAreaOption = ""
        spaceOption = ""
        smartPhoneOption = ""
        toiletOption = ""
        landholdingOption = ""
        irrigatedOption = ""
        areaInSqFeet = ""
        generalAssets = ""
        livestockAssets = ""
    }

    /**
     * Opens the member dialog for a new family; buildingId and buildingcode are not read in this
     * method.
     */
    private fun addMemberOnNewFamily(hoh: String,respodent: String, plot: String, buildingcode: String, block: String, gp: String,
                                 village: String, building: String, buildingId: Int,hhcode: String,latitude:String,longitude:String,mSurveyData:SurveyData) {
        Log.e(TAG,"plot : "+plot)
        Log.e(TAG,"building : "+building)
        Log.e(TAG,"block : "+block)
        Log.e(TAG,"gp : "+gp)
        Log.e(TAG,"village : "+village)
        Log.e(TAG,"addMemberOnNewFamily 2519")

        // Uses the same layout as the existing-household member dialog, but saves the family's own
        // answers, mSurveyData, together with the members.
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.add_member_existing_building_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        var rcList = dialog.findViewById(R.id.rcList) as RecyclerView
        var btnNext  = dialog.findViewById(R.id.btnNext) as TextView
        var btnSave  = dialog.findViewById(R.id.btnSave) as TextView
        var btnClose  = dialog.findViewById(R.id.btnClose) as TextView
        var btnAdd  = dialog.findViewById(R.id.btnAdd) as ImageView
        var btnRemove  = dialog.findViewById(R.id.btnRemove) as ImageView
        var ivClose  = dialog.findViewById(R.id.ivClose) as ImageView
        var allowedQues : List<String> = emptyList()

        // membersList must already hold a row, which addInitialHohMember provides just before this
        // is called; the typed HoH name replaces the name taken from the building row. An empty
        // list throws IndexOutOfBoundsException.
        membersList[0].beneficiaryname = hoh
            // The list gets its adapter and layout manager only inside this observer, so no member
            // row is shown until a location row with a non-empty question setting arrives. The
            // observer stays tied to the activity, not to the dialog.
            mLocationDBVM.getQuestions(block, gp, village).observe(this@BuildingListScreen) { loc ->
                if (loc != null && !loc.no_of_questions.isNullOrEmpty()) {
                    allowedQues = loc.no_of_questions
                        .replace("[", "").replace("]", "").replace("\"", "")
                        .split(",")
                        .map { it.trim().lowercase() }
                    Log.e(TAG, "allowedQues = $allowedQues")
                    // Whether both shg keys are present is only logged; nothing below depends on
                    // it.
                    val checkQuestions = allowedQues.containsAll(listOf("shg", "shglinkedwithea"))
                    Log.e(TAG, "Both new questions present: $checkQuestions")
                      // Unlike the existing-household dialog, only the HoH name is given to the
                      // adapter, not a gender.
                      val adapter = AddMemberAdapter()
                    mAddMemberAdapter = adapter
                    adapter.setAdapterData(membersList as ArrayList<PersonData>, this@BuildingListScreen,
                        this@BuildingListScreen,allowedQues)
                    mAddMemberAdapter.setHohName(hoh)
                    rcList.layoutManager = LinearLayoutManager(this@BuildingListScreen)
                    rcList.adapter = mAddMemberAdapter
                    mAddMemberAdapter.notifyDataSetChanged()
                } else {
                    Log.e(TAG, "No questions received")
                }
            }

        // Save validates every member, attaches them to mSurveyData and stores the row with status
        // "SAVED", isSync false and remark "saved". Next, further down, stores the same data as
        // submitted instead.
        btnSave.setOnClickListener {
            Log.e("Save button onclick","SAVE_CLICK")
                    val dataa= mAddMemberAdapter.todosList as ArrayList<PersonData>
                    if (validationFamily(
                            dataa,
                            rcList
                        )) {
                            // GeoJSON point holding latitude and longitude
                            val coordinates = JSONArray()
                            coordinates.put(latitude)
                            coordinates.put(longitude)
                            val geoJsonObject = JSONObject()
                            geoJsonObject.put("type", "Point")
                            geoJsonObject.put("coordinates", coordinates)
                            // The family answers in mSurveyData were collected by familySurvey
                            // before this dialog opened; only the member list is added here.
                            mSurveyData.persondata= mAddMemberAdapter.todosList

                            // sessionManagerr.getEmail().get("key_email").toString() yields "null"
                            // when the key is absent, as in the other savers.
                            val surveyEntity = SurveySaveToLocalTable(
                                0,
                                geoJsonObject.toString(),
                                sessionManagerr.getEmail().get("key_email").toString(),
                                Gson().toJson(mSurveyData),
                                "saved",
                                isSync = false,
                                status = "SAVED"
                            )
                            mSurveySaveToLocalDBVM.insertSurvey(surveyEntity)
                            Constants.showAlertForValidation(this@BuildingListScreen, "Saved successfully.")
                            dialog.dismiss()
                            // Clearing the first dialog's selections after a successful save means
                            // the next building starts with empty building, block, GP and village
                            // values and the next family with none of this one's answers.
                            clearFirstDialogData()
                            dialogShownOnce = true
                    }

        }


        // Add appends a blank member with id 0 only when all current members validate. The cast
        // needs rcList to have an adapter already, which it gets only once the questions have
        // arrived.
        btnAdd.setOnClickListener {
            Log.e("add member","2365")
            val adapter = rcList.adapter as AddMemberAdapter

            val dataa= adapter.todosList as ArrayList<PersonData>
            if (validationFamily(dataa, rcList)) {
                val newMember = PersonData(0, "", "", "", "", "", "", "", emptyList(), "", "",
                    emptyList(), "", "", "", emptyList(), "", "", "", "", "", "", "", "", "",
                    "", emptyList(), emptyList(), emptyList(),
                    emptyList(), emptyList(), "", "", "", "", "", "", "", "",
                    emptyList(), emptyList(), false, "", "", "", "", "", "", "", "", "", "",
                    emptyList(), "", "", "")
                // The new member gets the allowedQues known at the moment of the click, empty if
                // the questions have not yet loaded.
                mAddMemberAdapter.addMember(newMember,allowedQues,this@BuildingListScreen,this@BuildingListScreen)
       // Scrolls and focuses the new row in two posted steps, the second waiting for the scroll's
       // layout so the view holder can be found.
       rcList.post {
                val layoutManager = rcList.layoutManager as LinearLayoutManager
                val lastPos = mAddMemberAdapter.itemCount - 1

                layoutManager.scrollToPositionWithOffset(lastPos, 0)
                rcList.post {
                    val vh = rcList.findViewHolderForAdapterPosition(lastPos)
                    if (vh is AddMemberAdapter.CustomVH) {
                        val tvMemberNo = vh.itemView.findViewById<TextView>(R.id.tvMemberNo)
                        tvMemberNo.isFocusable = true
                        tvMemberNo.isFocusableInTouchMode = true
                        tvMemberNo.requestFocus()
                }
                    }
                }
            }


        }

        // The HoH row is kept: removal happens only with two or more rows, and the whole list is
        // redrawn afterwards.
        btnRemove.setOnClickListener {
            if (membersList.size > 1) {
                // Don't remove HOH, always keep at least one
                membersList.removeAt(membersList.size - 1)
                mAddMemberAdapter.notifyDataSetChanged()
            } else {
                Constants.showAlertForValidation(
                    this@BuildingListScreen,
                    resources.getString(R.string._unable_to_delete_hoh)
                )
            }
        }

        // Next calls the companion addMemberOnNewFamily, which validates and stores the survey as
        // submitted with isSync true.
        btnNext.setOnClickListener(){
         addMemberOnNewFamily(this, rcList,latitude,longitude,mSurveyData,dialog,it)
        }

        // Closing discards the dialog and the picker answers without saving; the members stay in
        // membersList until the next dialog resets it.
        ivClose.setOnClickListener(){
            dialog.dismiss()
            clearFirstDialogData()
        }
        btnClose.setOnClickListener(){
            dialog.dismiss()
            clearFirstDialogData()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Rebinds the member list to a new adapter with no question keys and replaces the field, so
     * later validation reads this adapter.
     */
    private fun resetAdapter(data: MutableList<PersonData>, recyclerView: RecyclerView) {
        Log.e(TAG, "resetAdapter data : "+ Gson().toJson(data) + " " )
        val selectedSmartPhnNm: List<String> = emptyList()
        mAddMemberAdapter = AddMemberAdapter()
        mAddMemberAdapter.setAdapterData(
            data as ArrayList<PersonData>,
            this, this, selectedSmartPhnNm)
        recyclerView.adapter = mAddMemberAdapter
        mAddMemberAdapter.notifyDataSetChanged()

    }
    /**
     * Replaces the whole member list with one row: id 1, the building row's familyhead and "Self",
     * every other text empty, every list empty and false for the one Boolean.
     */
    private fun addInitialHohMember(building : OfflineTable){
        var hoh = PersonData(
            1, building.familyhead, "Self",
            "", "", "", "", "", emptyList(),
            "", "", emptyList(), "", "", "",
            emptyList(), "", "", "", "", "",
            "", "", "", "", "", emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), "", "", "", "", "",
            "", "", "", emptyList(), emptyList(),
            false, "", "", "", "", "",
            "", "", "", "", "", emptyList(),
            "", "", ""
        )
        // Clearing before the add means the list always ends with exactly this one row, whatever
        // it held before.
        membersList.clear()
        membersList.add(hoh)

    }

    /**
     * Single-choice picker for the smartphone answer, stored in smartPhoneOption; its header reads
     * only "Select Option".
     */
    private fun getSmartPhoneList(tvSmartPhone: TextView, smartPhoneList: MutableList<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val rvList: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val tvTitle: TextView = dialog.findViewById(R.id.header_text)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)
        val rightHeaderIcon: ImageView = dialog.findViewById(R.id.right_header_icon)

        tvTitle.text = "Select Option"
        rvList.setHasFixedSize(true)
        rvList.layoutManager = LinearLayoutManager(this)
        val mAdapter = TestAdapter(smartPhoneList)
        rvList.adapter = mAdapter

        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(SmartPhoneListWatcher(smartPhoneList,this, rvList, tvSmartPhone, dialog))

        mAdapter.setOnItemClick {
            Log.e(TAG, "selected smartPhoneOption  "+it.name )
            Log.e(TAG, "selected id  "+it.id )
            smartPhoneOption = it.name
            tvSmartPhone.text = it.name
            dialog.dismiss()
            dialogShownOnce = false

        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

    /**
     * Inflates the search menu, hides the download action and wires the search view: submitting
     * needs more than two characters and shows an alert when no buildings are stored, while every
     * text change filters directly.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.new_search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val item: MenuItem = menu.findItem(R.id.action_download_location)
        // The download action is in the shared menu resource but never shown on this screen.
        item.isVisible = false
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Log.e(TAG, "onQueryTextSubmit: " + query)
                if (query.toString().length > 2) {
                    // A submit with 3 or more characters runs the same filter as typing; shorter
                    // submits are ignored.
                    if(buildingsTableList.size > 0){
                        filterList(query.toString())
                    }else{
                        Constants.showAlertForValidation(this@BuildingListScreen, resources.getString(R.string.no_building_downloaded))
                    }

                }
                // Returning false lets the SearchView carry out its default handling of the
                // submit.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Log.e(TAG, "onQueryTextChange: " + newText)
                // Clearing the box sends an empty string, which every field contains, so the full
                // list and count come back.
                if(buildingsTableList.size > 0){
                    filterList(newText)
                }
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Keeps each building whose members, familyhead, buildingtypename, hhcode or buildingcode
     * contains the text, ignoring case. The else-if chain adds a row once even when several fields
     * match: for "ab12", a row with hhcode "AB123" is kept.
     */
    private fun filterList(text: String) {
        val filterdNames: ArrayList<OfflineTable> = ArrayList()
        // With no stored buildings nothing happens, so the count and list stay as they were.
        if(buildingsTableList.size > 0){
            for (s in buildingsTableList) {
                if (s.members.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                }else if (s.familyhead.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                }else if (s.buildingtypename.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                } else if (s.hhcode.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                } else if (s.buildingcode.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filterdNames.add(s)
                }
            }
            // The count shows the filtered total, and resetAdapterData rebuilds the list from the
            // matches only.
            mBinding.tvCount.text = filterdNames.size.toString()
            resetAdapterData(filterdNames)

        }

    }

    /**
     * Only the up button is handled here; super's result is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSubmitClick(data: PersonData, pos: Int) {
    }

    override fun onSaveClick(data: PersonData, pos: Int) {
    }

    override fun onRemoveClick(examData: PersonData, pos: Int) {
    }

    override fun onAddClick(examData: PersonData, pos: Int) {
    }

}

/**
 * Checks members in list order and returns false at the first missing answer, after an alert and,
 * for most checks, a move of focus to the field. true means every member passed, and an empty list
 * passes at once. Names, gender, dates and similar answers come from the PersonData, while the
 * community group names, the SHG-EA answer, disability and migration details come from the row's
 * views, so recView's adapter must be an AddMemberAdapter.
 */
fun Activity.validationFamily(membersList: ArrayList<PersonData>, recView: RecyclerView): Boolean {
    val TAG = javaClass.simpleName
    // Rows with no bound view holder, such as rows scrolled off screen, are bound to a fresh one,
    // so they are checked like the rows on screen.
    membersList.forEachIndexed { index, data ->
        val vh = recView.findViewHolderForAdapterPosition(index) as? AddMemberAdapter.CustomVH
            ?: (recView.adapter as AddMemberAdapter).let { it.createViewHolder(recView, it.getItemViewType(index)).also { h -> it.bindViewHolder(h, index) } }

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
            // The name check shows its alert first and focuses after 300 ms; the checks below
            // focus first and then alert.
            Constants.showAlertForValidation(this, "Please enter member's name")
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
            // Gender, relationship, date of birth and occupation are compared without trimming, so
            // only a truly empty value fails, unlike the two names above.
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
            // Each group named in anyCommunityGroup needs its name field filled, read from the
            // row's view and trimmed; a member in no group skips all three group checks.
            if (dfaName.isEmpty()) {
                scrollToAndFocus(recView, index) { it.binding.etDFA }
                Constants.showAlertForValidation(this, "Please enter DFA Name")
                return false
            }
        }

        // For SHG the checks run in order: the SHG name, then the linked-with-EA answer when that
        // field is shown, then the EA name when the answer is Yes.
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
                // When Yes is chosen but the EA name field is hidden, the member fails with its
                // own alert and no field is focused.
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

        // The ALC name is required whenever ALC is among the member's groups, independent of the
        // SHG answers above.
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

        // Education level must be non-null, or the !! above throws. A passing year in q1 is
        // required unless the level is "None", the "Education Level" placeholder (either ignoring
        // case) or empty: "Graduate" with an empty q1 fails, while "none" passes.
        if (!level.equals(
                "None",
                ignoreCase = true
            ) && !level.equals("Education Level", ignoreCase = true) && !level.equals("")
        ) {
            // q1 is not trimmed, so a value made only of spaces counts as given.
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

        // Crops are required only when q10, trimmed, reads Yes in any case; a null or empty q11
        // then fails, and focus moves to tvQ11 without scrolling.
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

        // Both disability answers are read from the row's text views; a Yes without a type fails,
        // and any other disabled value skips the check.
        if (disabledValue.equals("Yes", ignoreCase = true) && disabilityTypeValue.isEmpty()) {
            vh.binding.tvDisabilityType.requestFocus()
            Constants.showAlertForValidation(
                this, "Please select type of disability"
            )
            return false
        }

        // Seasonal needs etq14, Regular needs etq13 and NA needs tvMigrationOccupation, each read
        // from the row's views and trimmed. A null type or any other value matches no branch,
        // since equals on a null String returns false, so such members pass this step.
        val migrationType = data.mmMigrationType?.trim()

        Log.e(TAG, "========== Migration Validation ==========")
        Log.e(TAG, "Migration Type: '$migrationType'")
        Log.e(TAG, "===========================================")

        if (migrationType != null || migrationType != "") {
            // The branches compare ignoring case, so "seasonal" and "SEASONAL" take the same path.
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
    // Reached only when every member has passed every check.
    return true
}

// Scrolls the list to the member row and focuses the view picked by focusView
private fun scrollToAndFocus(
    recView: RecyclerView,
    index: Int,
    focusView: (AddMemberAdapter.CustomVH) -> View?
) {
    // Both steps are posted: the scroll waits for any pending layout, and the lookup waits for the
    // layout after the scroll, so the row's holder exists.
    recView.post {
        recView.scrollToPosition(index)
        recView.post {
            val vh = recView.findViewHolderForAdapterPosition(index) as? AddMemberAdapter.CustomVH
            // If the row still has no holder, or focusView returns null, nothing is focused and no
            // error is raised.
            val target = vh?.let { focusView(it) }

            target?.requestFocus()
            target?.requestFocusFromTouch()
        }
    }
}
