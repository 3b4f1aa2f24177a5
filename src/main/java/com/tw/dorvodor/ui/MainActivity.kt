/*
 * Runs the home screen and the new-building survey. onCreate builds one MainRepository for the
 * list view models and another for the update check. It wires the header and tiles and attaches
 * observers that store downloaded buildings, show replies and pass on pending-upload counts. The
 * download dialog chains block, GP, village and type picks against lists the observers keep in
 * fields. The survey goes through a location dialog, a family dialog for residential buildings,
 * then a member form. Watchers fill the option fields, the companion's Next handlers read them,
 * and clearFirstDialogData empties them when a survey is stored or closed.
 */
package com.tw.dorvodor.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.ClearUuidDialogBinding
import com.tw.dorvodor.databinding.DownloadScreenBinding
import com.tw.dorvodor.databinding.HeaderLayoutBinding
import com.tw.dorvodor.databinding.LocationForNewBuildingLayoutBinding
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.db_vm.ToDoViewModel
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.factory.BlocksListVMF
import com.tw.dorvodor.factory.BuildingListVMF
import com.tw.dorvodor.factory.ClearUuidVMF
import com.tw.dorvodor.factory.GpListVMF
import com.tw.dorvodor.factory.UpdateVMF
import com.tw.dorvodor.factory.VillagesListVMF
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.request.BuildingRequest
import com.tw.dorvodor.response.BlocksItem
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.GpsItem
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.SurveyData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.response.UpdateResponse
import com.tw.dorvodor.response.VillageItem
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.retrofit.UpdateRetrofitClient
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BlocksListAdapter
import com.tw.dorvodor.ui.adapters.BuildingTypeListAdapter
import com.tw.dorvodor.ui.adapters.GpsListAdapter
import com.tw.dorvodor.ui.adapters.MultiAdapter
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.ui.adapters.VillageListAdapter
import com.tw.dorvodor.utils.BuildingTypes
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.utils.observeOnce
import com.tw.dorvodor.viewmodel.MainViewModelFactory
import com.tw.dorvodor.vm.BlocksListVM
import com.tw.dorvodor.vm.BuildingListVM
import com.tw.dorvodor.vm.ClearUuidVM
import com.tw.dorvodor.vm.GpListVM
import com.tw.dorvodor.vm.MainViewModel
import com.tw.dorvodor.vm.UpdateVM
import com.tw.dorvodor.vm.VillagesListVM
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The home screen: the PIN screens, the attendance screens and the survey list return here.
 */
class MainActivity : AppCompatActivity() {
    val TAG: String = MainActivity::class.java.simpleName
    /**
     * Becomes true once a survey-flow dialog or picker opens or closes; no code in this class sets
     * it back to false.
     */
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

    /**
     * Set first in onCreate, before the header reads the user's name from it.
     */
    private lateinit var sessionManager: SessionManager
    /**
     * These view models are fetched in onCreate through their factories, so any use before
     * onCreate fails as uninitialized.
     */
    private lateinit var blocksListVM: BlocksListVM
    private lateinit var gpListVM: GpListVM
    private lateinit var villagesListVM: VillagesListVM
    private lateinit var buildingListVM: BuildingListVM
    private lateinit var clearUuidVM: ClearUuidVM
    private lateinit var updateVM: UpdateVM
    private lateinit var mainViewModel: MainViewModel
    /**
     * Activity-scoped through the default factory, so every use in this class, including logout
     * and storeSurvey, reaches one instance per activity.
     */
    private val offlineDBVM: OfflineDBVM by viewModels()
    private val surveySaveToLocalDBVM: SurveySaveToLocalDBVM by viewModels()

    /**
     * Opened on first use; it holds UPDATE_SKIPPED, written by Skip, and HAS_PENDING_UPLOAD, read
     * by the update dialog.
     */
    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    // The download's choices and the lists the server gave for them.
    private var blocks: List<BlocksItem> = emptyList()
    private var gps: List<GpsItem> = emptyList()
    /**
     * Replaced wholesale by its observer and reset to empty when the block or GP pick changes.
     */
    private var villages: MutableList<VillageItem> = mutableListOf()
    /**
     * block, gp and village hold the picked names; '' means not picked, and Download refuses until
     * all three are set.
     */
    private var block = ""
    private var gp = ""
    private var village = ""
    /**
     * Lists 34 types with 1-based ids in list order: SHOP is 1, RESIDENTIAL is 4 and OTHERS is 34.
     * The download dialog ticks these same item objects and resets the ticks each time it opens.
     * The location dialog reads only their ids and names.
     */
    private val buildingTypes = listOf(
        BuildingTypes.SHOP, BuildingTypes.PANCHAYAT_BHAWAN, BuildingTypes.POST_OFFICE, BuildingTypes.RESIDENTIAL,
        BuildingTypes.RELIGIOUS_BUILDING, BuildingTypes.GOVT_SCHOOL, BuildingTypes.PRIVATE_SCHOOL, BuildingTypes.PHC,
        BuildingTypes.CHC, BuildingTypes.SUB_CENTRE, BuildingTypes.AWC, BuildingTypes.VETERINARY_HOSPITAL,
        BuildingTypes.URBAN_VILLAGES, BuildingTypes.RWAs, BuildingTypes.MARKET_PLACES, BuildingTypes.ELECTRIC_STATION,
        BuildingTypes.SOLAR_PLANT, BuildingTypes.PUBLIC_TOILET, BuildingTypes.CATTLE_SHED, BuildingTypes.HCLF_SHG,
        BuildingTypes.HCLF_FC, BuildingTypes.HCLF_ALC, BuildingTypes.HCLF_AMCU, BuildingTypes.SAMUDAY_KENDRA,
        BuildingTypes.PETROL_PUMP, BuildingTypes.CEMENTARY_BURIAL_GROUND, BuildingTypes.PUBLIC_WATER_SUPPLY,
        BuildingTypes.POLICE_OFFICE, BuildingTypes.VACANT, BuildingTypes.SAMUDAY, BuildingTypes.OHT, BuildingTypes.POND,
        BuildingTypes.UNDER_CONSTRUCTION, BuildingTypes.OTHERS
    ).mapIndexed { i, name -> BuildingTypeItem(i + 1, name, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Created before anything else, because the header below and the observers read the
        // session.
        sessionManager = SessionManager(this)

        // One repository over the main Retrofit service, shared by the five list view models and
        // mainViewModel.
        val mainRepository = MainRepository(RetrofitService.instance)
        // ViewModelProvider returns the existing view model after a configuration change and only
        // calls the factory the first time. The also block therefore points its context at the
        // current activity on every onCreate.
        blocksListVM = ViewModelProvider(this, BlocksListVMF(this, mainRepository))[BlocksListVM::class.java].also { it.context = this }
        gpListVM = ViewModelProvider(this, GpListVMF(this, mainRepository))[GpListVM::class.java].also { it.context = this }
        villagesListVM = ViewModelProvider(this, VillagesListVMF(this, mainRepository))[VillagesListVM::class.java].also { it.context = this }
        buildingListVM = ViewModelProvider(this, BuildingListVMF(this, mainRepository))[BuildingListVM::class.java].also { it.context = this }
        clearUuidVM = ViewModelProvider(this, ClearUuidVMF(this, mainRepository))[ClearUuidVM::class.java].also { it.context = this }
        // MainViewModel gets no context; its factory takes only the repository.
        mainViewModel = ViewModelProvider(this, MainViewModelFactory(mainRepository))[MainViewModel::class.java]
        // The update check goes to APP_UPDATE_URL.
        val updateRepository = MainRepository(UpdateRetrofitClient.instance.create(RetrofitService::class.java))
        // A second repository whose service comes from UpdateRetrofitClient, so only the update
        // check goes through that client.
        updateVM = ViewModelProvider(this, UpdateVMF(updateRepository))[UpdateVM::class.java]

        // The header is an included layout bound through its root view id.
        val header = HeaderLayoutBinding.bind(findViewById(R.id.include))
        header.title.text = getString(R.string.app_name)
        // The greeting takes the stored name from the session map under key_name.
        header.subtitile.text = getString(R.string._hi, sessionManager.getName()["key_name"])
        // The home screen shows neither back nor home icon; the right icon starts logout.
        header.leftHeaderIcon.visibility = View.GONE
        header.ivHome.visibility = View.GONE
        header.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this@MainActivity, getString(R.string.logout_confirmation))
        }

        // Each tile only opens another screen or dialog; none waits for the server lists.
        findViewById<View>(R.id.ivAttendance).setOnClickListener { openAttendance() }
        findViewById<View>(R.id.ivBuildings).setOnClickListener {
            startActivity(Intent(this@MainActivity, BuildingListScreen::class.java))
        }
        findViewById<View>(R.id.ivUpload).setOnClickListener {
            startActivity(Intent(this@MainActivity, SurveyListScreen::class.java))
        }
        findViewById<View>(R.id.ivDownload).setOnClickListener { showDownloadScreen() }
        findViewById<View>(R.id.ivClearUUID).setOnClickListener { showClearUuidDialog() }
        findViewById<View>(R.id.fabProfile).setOnClickListener { showProfileDialog() }
        // btnAdd starts a brand-new building, while btnAddFamily adds a family to a downloaded
        // residential building.
        findViewById<View>(R.id.btnAdd).setOnClickListener { openLocationDialog() }
        findViewById<View>(R.id.btnAddFamily).setOnClickListener { selectDownloadedBuilding() }

        // Observers are attached with this activity as owner, so they stop when it is destroyed
        // and are attached again on the next onCreate.
        viewModelObservers()
        // Attendance and a new building read the device's last GPS fix; without leave they find none.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requested with code 1 while the permission is missing; startup does not wait for the
            // answer.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
        // Sends the app key and the installed versionName; the reply comes back through
        // updateResponse, observed in viewModelObservers.
        updateVM.checkUpdate("BMMS", packageManager.getPackageInfo(packageName, 0).versionName.toString())
    }

    private fun viewModelObservers() {
        // The pickers read these fields at tap time, so a tap before the first answer arrives
        // finds the list empty.
        blocksListVM.blocksListResponse.observe(this) { blocks = it.blocks }
        gpListVM.gpListResponse.observe(this) { gps = it.gps }
        villagesListVM.villagesListResponse.observe(this) { villages = it.villages.toMutableList() }
        // An empty download is reported and nothing is stored.
        buildingListVM.buildingsListResponse.observe(this) { response ->
            if (response.buildingdata.isEmpty()) {
                Constants.showAlertForValidation(this, getString(R.string.no_building_downloaded))
            } else {
                offlineDBVM.insertData(response.buildingdata.map {
                    // id 0 lets Room generate the key. Server fields map onto the table's columns,
                    // e.g. blockname to block_name, gpname to panchayat_name, hohname to
                    // familyhead and buildtype to buildingtypename. isSync starts false.
                    OfflineTable(0, it.arzcode, it.blockname, it.buildingcode, it.buildingno, it.buildtype,
                        it.district_name, it.hohname, it.hhcode, it.hhno, it.gpname, it.plottype, it.respondent,
                        it.roadcode, it.stAstext, it.state_name, it.survey_d, it.villagename,
                        it.electricity_connection, it.source_of_water_supply, it.sanitation_status,
                        it.source_of_cooking, it.water_storage_tank, it.agriculture_land_holding_size,
                        it.annual_income, it.prosipus_juliflora_farming, it.initial_access_to_health_services,
                        it.type_of_phone, it.mobile_no, it.family_card_no, it.type_of_house,
                        it.bank_loan_availed_from, it.total_outstanding_loans, it.general_asset,
                        it.livestock_asset, it.crops_grown_in_land, it.members, it.hoh_gender,
                        it.q1, it.q2, it.q3, it.q4, it.q5, it.q6, it.q7, it.q8, it.q9, it.q10, false)
                })
                // The message reports how many buildings came down; for example, 12 rows format
                // download_confirmation with 12.
                Constants.showAlertForValidation(this, getString(R.string.download_confirmation, response.buildingdata.size))
            }
        }
        // The server's message is shown as it comes.
        clearUuidVM.clearUuidResponse.observe(this) { Constants.showAlertForValidation(this, it.message) }
        updateVM.updateResponse.observe(this) {
            // A forced update shows on every response; an unforced one shows only while
            // UPDATE_SKIPPED is false, so after Skip it stays hidden.
            if (it.update_available && (it.force_update || !prefs.getBoolean("UPDATE_SKIPPED", false))) {
                showUpdateDialog(it)
            }
        }
        // Reports the saved buildings and members still waiting for upload.
        surveySaveToLocalDBVM.getPendingCounts().observe(this) { (buildings, members) ->
            mainViewModel.sendOfflineData(sessionManager.sapIdOrEmpId["key_sap_id"].toString(), buildings, members)
        }
    }

    /** Attendance gets the last GPS fix and the ANDROID_ID; without a fix lat and lng go empty and it refuses to punch. */
    private fun openAttendance() {
        val (lat, lng) = deviceLocation()
        val intent = Intent(this, AttendanceConfirmActivity::class.java)
        intent.putExtra("lat", lat)
        intent.putExtra("lng", lng)
        intent.putExtra("uuid", Constants.getMyUUID(this))
        startActivity(intent)
    }

    private fun showDownloadScreen() {
        // A dialog in the app theme holds the download form; the header's left icon closes it.
        val dialog = Dialog(this, R.style.Theme_DorvoDor)
        val binding = DownloadScreenBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.include.title.text = getString(R.string.download_buildings)
        binding.include.ivHome.visibility = View.GONE
        binding.include.rightHeaderIcon.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener { dialog.dismiss() }
        // Each opening starts over: the picked names are cleared, and every building type is
        // unticked because buildingTypes outlives the dialog.
        block = ""
        gp = ""
        village = ""
        buildingTypes.forEach { it.isChecked = false }
        // Blocks are fetched again on every opening and land in blocks through the observer; GP
        // and village lists are fetched only after the pick above them.
        blocksListVM.getAllBlock("1")

        // The adapter is built from blocks at tap time, so it shows whatever the last server
        // answer held.
        binding.tvBlock.setOnClickListener {
            val adapter = BlocksListAdapter(blocks)
            // showListDialog returns null for an empty list, and the tap ends here after its
            // alert.
            val picker = showListDialog(getString(R.string.select_block), blocks.size, adapter) ?: return@setOnClickListener
            // A new block drops the GP, the village and their lists, then fetches that block's
            // GPs, so a GP from another block cannot stay picked.
            adapter.onItemClick = {
                block = it.blockName
                gp = ""
                village = ""
                gps = emptyList()
                villages = mutableListOf()
                binding.tvBlock.text = block
                binding.tvGP.text = ""
                binding.tvVillage.text = ""
                gpListVM.getGpByBlock(block)
                picker.dismiss()
            }
        }
        binding.tvGP.setOnClickListener {
            val adapter = GpsListAdapter(gps)
            val picker = showListDialog(getString(R.string.select_gp), gps.size, adapter) ?: return@setOnClickListener
            // A new GP drops the village and fetches villages for the block and GP together.
            adapter.onItemClick = {
                gp = it.panchayatName
                village = ""
                villages = mutableListOf()
                binding.tvGP.text = gp
                binding.tvVillage.text = ""
                villagesListVM.getVillagesByBlockAndGp(block, gp)
                picker.dismiss()
            }
        }
        binding.tvVillage.setOnClickListener {
            val adapter = VillageListAdapter(villages)
            val picker = showListDialog(getString(R.string.select_village), villages.size, adapter) ?: return@setOnClickListener
            // The village is the last pick, so nothing more is fetched.
            adapter.onItemClick = {
                village = it.villageName
                binding.tvVillage.text = village
                picker.dismiss()
            }
        }
        // A picked type is ticked, picked again it is unticked.
        binding.tvBuilding.setOnClickListener {
            // The adapter shares buildingTypes' items, so ticks survive closing and reopening this
            // picker within one download dialog.
            val adapter = BuildingTypeListAdapter(buildingTypes)
            val picker = showListDialog(getString(R.string.select_building), buildingTypes.size, adapter) ?: return@setOnClickListener
            // Each tap closes the picker, so ticking several types means reopening it; the field
            // lists the ticked names joined by ', ' in list order.
            adapter.onItemClick = { item ->
                item.isChecked = !item.isChecked
                binding.tvBuilding.text = buildingTypes.filter { it.isChecked }.joinToString(", ") { it.name }
                picker.dismiss()
            }
        }
        binding.btnDownload.setOnClickListener {
            val types = buildingTypes.filter { it.isChecked }.map { it.name }
            // The first unmet choice wins, in the order block, GP, village, types. For example,
            // block and GP set but no village gives the select_village prompt.
            val missing = when {
                block.isEmpty() -> R.string.select_block
                gp.isEmpty() -> R.string.select_gp
                village.isEmpty() -> R.string.select_village
                types.isEmpty() -> R.string.select_building
                else -> null
            }
            if (missing != null) {
                Constants.showAlertForValidation(this, getString(missing))
            } else {
                // Gson serializes the three names and the ticked type names, which are posted as
                // an application/json body. The dialog stays open and the result arrives through
                // buildingsListResponse.
                val request = Gson().toJson(BuildingRequest(block, gp, village, types))
                buildingListVM.getBuildingData(request.toRequestBody("application/json".toMediaType()))
            }
        }
        dialog.show()
    }

    /** Shows one picker list; with nothing to pick it says so instead and returns null. */
    private fun showListDialog(title: String, count: Int, adapter: RecyclerView.Adapter<*>): Dialog? {
        // An empty list never opens a dialog: the caller gets null and must stop.
        if (count == 0) {
            Constants.showAlertForValidation(this, getString(R.string.no_data_found))
            return null
        }
        // A plain dialog over dialog_row_list, the layout showPicker also uses; here the search
        // box is hidden, since these lists are not filtered.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.findViewById<TextView>(R.id.header_text).text = title
        dialog.findViewById<View>(R.id.etSearch).visibility = View.GONE
        // The header icon closes the picker without a pick.
        dialog.findViewById<View>(R.id.right_header_icon).setOnClickListener { dialog.dismiss() }
        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        // A RecyclerView shows nothing without a layout manager, so one is set before the adapter.
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        dialog.show()
        // Returned so the caller's onItemClick can dismiss it after a pick.
        return dialog
    }

    private fun showClearUuidDialog() {
        val dialog = Dialog(this)
        val binding = ClearUuidDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            // Surrounding whitespace is trimmed; an empty email marks the field and keeps the
            // dialog open.
            val email = binding.etEmail.text.toString().trim()
            if (email.isEmpty()) {
                binding.etEmail.error = getString(R.string.field_required)
            } else {
                // The request goes out and the dialog closes at once; the clearUuidResponse
                // observer shows the reply.
                clearUuidVM.clearUUID(email)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showProfileDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_profile)
        // Each line reads one session map by its key; a missing value leaves that line blank.
        dialog.findViewById<TextView>(R.id.tvName).text = sessionManager.getName()["key_name"]
        dialog.findViewById<TextView>(R.id.tvEmail).text = sessionManager.getEmail()["key_email"]
        dialog.findViewById<TextView>(R.id.tvRole).text = sessionManager.getRoleName()["key_role_name"]
        dialog.findViewById<TextView>(R.id.tvSapId).text = sessionManager.sapIdOrEmpId["key_sap_id"]
        dialog.findViewById<TextView>(R.id.tvDeviceUUID).text = sessionManager.getUUID()["device_uuid"]
        dialog.show()
    }

    /**
     * A forced update has no Skip and cannot be dismissed; a skipped one stays quiet until the next
     * PIN login. With saved surveys not yet uploaded, the saved surveys come before the update.
     */
    private fun showUpdateDialog(response: UpdateResponse) {
        // Set elsewhere and read fresh each time the dialog is built.
        val hasPendingUpload = prefs.getBoolean("HAS_PENDING_UPLOAD", false)
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_app_update)
        // Back and outside taps dismiss only an unforced update.
        dialog.setCancelable(!response.force_update)
        dialog.findViewById<TextView>(R.id.txtVersion).text = "Version ${response.latest_version}"
        dialog.findViewById<TextView>(R.id.txtMessage).text = response.message
        // With pending uploads, the warning and the go-to-upload button show and Update hides
        // below, so data goes up before the app is replaced. A forced update with pending uploads
        // shows only the upload button and cannot be dismissed.
        dialog.findViewById<View>(R.id.txtWarning).visibility = if (hasPendingUpload) View.VISIBLE else View.GONE
        val btnGoToDataUpdate = dialog.findViewById<Button>(R.id.btnGoToDataUpdate)
        btnGoToDataUpdate.visibility = if (hasPendingUpload) View.VISIBLE else View.GONE
        btnGoToDataUpdate.setOnClickListener {
            dialog.dismiss()
            // Opens the survey list, where the pending surveys can be uploaded.
            startActivity(Intent(this@MainActivity, SurveyListScreen::class.java))
        }
        val btnUpdate = dialog.findViewById<Button>(R.id.btnUpdate)
        btnUpdate.visibility = if (hasPendingUpload) View.GONE else View.VISIBLE
        btnUpdate.setOnClickListener {
            // Opens apk_url with ACTION_VIEW; the dialog stays up behind it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.apk_url)))
        }
        val btnSkip = dialog.findViewById<Button>(R.id.btnSkip)
        btnSkip.visibility = if (response.force_update) View.GONE else View.VISIBLE
        btnSkip.setOnClickListener {
            // Persisted, so the updateResponse observer stays quiet for unforced updates from then
            // on.
            prefs.edit().putBoolean("UPDATE_SKIPPED", true).apply()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun logoutConformationAlert(activity: Activity, message: String) {
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(activity.getString(R.string.app_name))
        dialogBuilder.setIcon(ContextCompat.getDrawable(activity, R.mipmap.ic_launcher))
        dialogBuilder.setMessage(message)
        // Not cancelable: only OK or Cancel closes it.
        dialogBuilder.setCancelable(false)
        // OK wipes the local data and the session, then restarts at the login screen.
        dialogBuilder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            val locationDBVM: LocationDBVM by viewModels()
            // These delegates resolve to the same activity-scoped view models as the fields, e.g.
            // locationDBVM is the instance behind mLocationDBVM.
            val toDoViewModel: ToDoViewModel by viewModels()

            // Asks each database view model to delete its data: locations, downloaded buildings,
            // saved surveys and the to-do rows.
            locationDBVM.deleteAll()
            offlineDBVM.deleteAll()
            surveySaveToLocalDBVM.deleteAllSurveys()
            toDoViewModel.deleteAll()

            // Session values are blanked and the PIN, disclaimer and login flags reset, so none of
            // this user's session stays set.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setIsPinSetup(false)
            sessionManager.setInitialDisclaimer(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            val intent = Intent(activity, LoginScreen::class.java)
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the login screen
            // cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finish()
        }
        dialogBuilder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        dialogBuilder.show()
    }

    // New building survey

    var generalAssets = ""
    /**
     * Like generalAssets above it, holds the ticked asset names comma-joined, e.g. 'Cow,Goat';
     * showAssetPicker pre-ticks from it and Done replaces it.
     */
    var livestockAssets = ""
    /**
     * Queried for the block, GP and village lists and for the village's question list.
     */
    private val mLocationDBVM: LocationDBVM by viewModels()
    /**
     * The family being edited, head of household first; Remove shortens this list directly before
     * notifying the adapter.
     */
    private var membersList = ArrayList<PersonData>()
    /**
     * Assigned only when the village's questions arrive in addMemberOnNewFamily; Add and Remove
     * both use it.
     */
    private lateinit var mAddMemberAdapter: AddMemberAdapter

    // The family dialogs' typed fields in the order the Next listeners take them.
    private val familyFields = listOf(
        R.id.etLandholdingArea, R.id.etAnnualIncome, R.id.etPhone, R.id.etFamilyID, R.id.etBicycle,
        R.id.etMotorCycleScooter, R.id.etCarJeep, R.id.etTractorTrolley, R.id.etTruck, R.id.etTempo,
        R.id.etTelevision, R.id.etRefrigerator, R.id.etWashingMachine, R.id.etCooler, R.id.etFan,
        R.id.etSewingMachine, R.id.etCow, R.id.etBuffalo, R.id.etGoat, R.id.etPoultry, R.id.etPig, R.id.etq1,
        R.id.etq2, R.id.etq3, R.id.etq4, R.id.etq5, R.id.etq6, R.id.etq7, R.id.etq8, R.id.etq9, R.id.etq10
    )

    /** The device's last GPS fix as latitude and longitude text; both empty without one. */
    @SuppressLint("MissingPermission")
    private fun deviceLocation(): Pair<String, String> {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider's cached fix is read and no new fix is requested, so an old fix is
        // returned as it is and having none gives null.
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        // Each value becomes text on its own; for example, 28.61 and 77.2 give ("28.61", "77.2").
        return (location?.latitude?.toString() ?: "") to (location?.longitude?.toString() ?: "")
    }

    private fun clearFirstDialogData() {
        // The location dialog's picks come first; the download dialog's block, gp and village
        // fields are separate and left alone.
        buildingType = ""
        blockType = ""
        gpType = ""
        villageType = ""
        plotType = ""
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
        // Asset choices too, so the next asset picker opens with nothing ticked.
        generalAssets = ""
        livestockAssets = ""
    }

    /**
     * Opens a searchable picker (dialog_row_list) over [data]; the watcher [make] builds shows the
     * list, filters it and keeps the pick. With nothing to pick it says so instead.
     */
    private fun showPicker(title: String, data: List<TestModel>, make: (RecyclerView, Dialog) -> TextWatcher) {
        // Hides the keyboard first; with no focused view, a new detached View stands in for the
        // call.
        Constants.hideKeyboard(this, currentFocus ?: View(this))
        if (data.isEmpty()) {
            Constants.showAlertForValidation(this, getString(R.string.no_data_found))
            return
        }
        val dialog = Dialog(this)
        // Not cancelable: it closes from the header icon or through the dialog handed to the
        // watcher.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.findViewById<TextView>(R.id.header_text).text = title
        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        // The watcher is made from the list and this dialog before showing. The callers call
        // resetAdapter on it, so the full list appears at once and typing then filters it.
        dialog.findViewById<EditText>(R.id.etSearch).addTextChangedListener(make(recycler, dialog))
        dialog.findViewById<View>(R.id.right_header_icon).setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        dialog.show()
        dialogShownOnce = true
    }

    /**
     * Numbers names from 1 in order; for example, ["A", "B"] gives TestModel(1, "A") and
     * TestModel(2, "B").
     */
    private fun names(list: List<String>) = list.mapIndexed { i, name -> TestModel(i + 1, name) }

    /** The downloaded buildings as stored at the time of the call: a fresh query, not a value held from before. */
    private fun storedBuildings() = BmmsDatabase.getDatabase(this).offlineDao().getAllOfflineData()

    /**
     * The new building's place and type (location_for_new_building_layout): block, GP and village
     * come from the stored locations, plot types from the downloaded buildings. The location is
     * the device's.
     */
    private fun openLocationDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        val binding = LocationForNewBuildingLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Full width, with the height fitting its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.include.title.text = getString(R.string.add_building)
        binding.tvBlock.setOnClickListener {
            // Queried on each tap, so blocks stored after the dialog opened still show.
            mLocationDBVM.getUniqueBlockNamesAsc().observeOnce(this) { list ->
                val data = names(list)
                showPicker(getString(R.string._block), data) { rv, d ->
                    MainActivityBlockWatcher(data, this, rv, binding.tvBlock, d).apply { resetAdapter(ArrayList(data)) }
                }
            }
        }
        binding.tvGP.setOnClickListener {
            // GPs are those of blockType, which the block watcher sets and which stays '' until a
            // block is picked; pick block, then GP, then village.
            mLocationDBVM.getUniqueGpNamesAsc(blockType).observeOnce(this) { list ->
                val data = names(list)
                showPicker(getString(R.string._gp), data) { rv, d ->
                    MainActivityGpWatcher(data, this, rv, binding.tvGP, d).apply { resetAdapter(ArrayList(data)) }
                }
            }
        }
        binding.tvVillage.setOnClickListener {
            // Villages are those of gpType, which the GP watcher sets.
            mLocationDBVM.getUniqueVillageNamesAsc(gpType).observeOnce(this) { list ->
                val data = names(list)
                showPicker(getString(R.string._village), data) { rv, d ->
                    VillageTextWatcher(data, this, rv, binding.tvVillage, d).apply { resetAdapter(ArrayList(data)) }
                }
            }
        }
        binding.tvBuilding.setOnClickListener {
            // The same 34 names and 1-based ids as the download dialog's types, without their
            // ticks.
            val data = buildingTypes.map { TestModel(it.id, it.name) }
            showPicker(getString(R.string._building_type), data) { rv, d ->
                MainActivityBuildingTypeWatcher(data, this, rv, binding.tvBuilding, binding.btnNext, d)
                    .apply { resetAdapter(ArrayList(data)) }
            }
        }
        binding.tvPlotType.setOnClickListener {
            // Plot types are the distinct non-empty plottypename values of the downloaded
            // buildings. For example, A, '', A, B give A and B with ids 1 and 2. With nothing
            // downloaded, the picker says no data found.
            storedBuildings().observeOnce(this) { rows ->
                val data = names(rows.map { it.plottypename }.filter { it.isNotEmpty() }.distinct())
                showPicker(getString(R.string.plot_type), data) { rv, d ->
                    PlotTypeTextWatcher(data, this, rv, binding.tvPlotType, d).apply { resetAdapter(ArrayList(data)) }
                }
            }
        }
        // The fix is read once, as the dialog opens, not when Next is pressed.
        val (lat, lng) = deviceLocation()
        // A new building has no code, id or household code yet, so '', 0 and '' go in their
        // places.
        binding.btnNext.setOnClickListener(
            MainActivityLocationNextListener(
                this, binding.etHoh, binding.etRespodent, binding.tvBlock, binding.tvGP, binding.tvVillage,
                binding.tvBuilding, binding.tvPlotType, "", 0, "", lat, lng, dialog
            )
        )
        // Closing drops the picks, so the next dialog starts empty.
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }
        dialog.show()
        dialogShownOnce = true
    }

    /** The family of a new residential building (new_building_dialog_final). */
    private fun openNewBuildingDialog(
        hoh: String, respondent: String, lati: String, longi: String, building: String, plot: String,
        block: String, gp: String, village: String, buildingCode: String, buildingId: Int, hhCode: String
    ) {
        // f holds the 31 typed fields in familyFields order and passes them on in that order:
        // f[21] is etq1 and f[30] is etq10.
        openFamilyDialog(R.layout.new_building_dialog_final) { dialog, f ->
            MainActivityNewBuildingNextListener(
                hoh, respondent, lati, longi, building, plot, block, gp, village, this,
                f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14],
                f[15], f[16], f[17], f[18], f[19], f[20], f[21], f[22], f[23], f[24], f[25], f[26], f[27],
                f[28], f[29], f[30],
                buildingCode, buildingId, hhCode, dialog
            )
        }
    }

    /** Lists the downloaded residential buildings; the one picked gets a new family. */
    private fun selectDownloadedBuilding() {
        // Read at tap time, so buildings downloaded since are included.
        storedBuildings().observeOnce(this) { all ->
            val rows = all.filter { it.buildingtypename == BuildingTypes.RESIDENTIAL }
            // Here ids start at 0 and equal the row's index in rows, so rows[it.id] is the row
            // tapped; for example, the third entry has id 2.
            val data = rows.mapIndexed { i, row -> TestModel(i, "${row.buildingcode} · ${row.familyhead}") }
            val adapter = TestAdapter(data)
            // With no residential building downloaded, the alert shows and nothing opens.
            val picker = showListDialog("Select Building", data.size, adapter) ?: return@observeOnce
            adapter.setOnItemClick {
                picker.dismiss()
                openExistingBuildingDialog(rows[it.id])
            }
        }
    }

    /** A new family for a downloaded building (new_existing_building_dialog_final), placed by its outline. */
    private fun openExistingBuildingDialog(data: OfflineTable) {
        // BuildingListScreen turns the stored outline text into a point. Its second value is used
        // as latitude and its first as longitude, and both become '' when none comes back.
        val latLng = BuildingListScreen.extractLatLng(data.st_astext)
        val lat = latLng?.second?.toString() ?: ""
        val lng = latLng?.first?.toString() ?: ""
        openFamilyDialog(R.layout.new_existing_building_dialog_final) { dialog, f ->
            val etHoh = dialog.findViewById<EditText>(R.id.etHoh)
            // The head-of-household field gets a watcher that is given the stored row.
            etHoh.addTextChangedListener(OpenNewExistingBuildingTextWatcher(data, etHoh))
            // The fields follow this listener's own order: f[0] to f[3] (landholding area, income,
            // phone, family ID), then the row, then f[4] to f[30].
            MainActivityExistingBuildingNextListener(
                this, etHoh, dialog.findViewById(R.id.etRespodent), lat, lng, data.buildingtypename,
                data.plottypename, data.block_name, data.panchayat_name, data.village_name,
                f[0], f[1], f[2], f[3], data,
                f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14], f[15], f[16], f[17],
                f[18], f[19], f[20], f[21], f[22], f[23], f[24], f[25], f[26], f[27], f[28], f[29], f[30],
                dialog
            )
        }
    }

    /**
     * Shows a family dialog and wires its pickers, which keep the answers on this screen; [next]
     * makes its Next listener from the dialog and its typed fields (familyFields).
     */
    private fun openFamilyDialog(layout: Int, next: (Dialog, List<EditText>) -> View.OnClickListener) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(layout)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // These views go to the landholding and space watchers together with their answers.
        val tilIrrigated = dialog.findViewById<View>(R.id.tilIrrigated)
        val tilAreaInSqFeet = dialog.findViewById<View>(R.id.tilAreaInSqFeet)
        val etLandholdingArea = dialog.findViewById<EditText>(R.id.etLandholdingArea)
        // yesNo serves every yes/no question in the dialog; only the watcher differs.
        val yesNo = mutableListOf(TestModel(1, "Yes"), TestModel(2, "No"))
        val castes = listOf(TestModel(1, "SC"), TestModel(2, "ST"), TestModel(3, "OBC"), TestModel(4, "General"))
        val houseTypes = mutableListOf(TestModel(1, "Pakka"), TestModel(2, "Kaccha"), TestModel(3, "Aadha pakka"))
        val areas = listOf(TestModel(1, "Less than 500 Sq ft."), TestModel(2, "500-1000 Sq ft."),
            TestModel(3, "1000 Sq ft. and above"), TestModel(4, "No space available"))
        val title = getString(R.string.select_option)
        // Binds a TextView to a fresh picker on each tap, with a watcher built for that TextView.
        fun pick(id: Int, data: List<TestModel>, make: (TextView, RecyclerView, Dialog) -> TextWatcher) {
            val tv = dialog.findViewById<TextView>(id)
            tv.setOnClickListener { showPicker(title, data) { rv, d -> make(tv, rv, d) } }
        }
        pick(R.id.tvSmartPhone, yesNo) { tv, rv, d ->
            SmartPhoneTextWatcher(yesNo, this, rv, tv, d).apply { resetAdapter(ArrayList(yesNo)) }
        }
        pick(R.id.tvCasteCatogory, castes) { tv, rv, d ->
            MainActivityCastCategoryWatcher(castes, this, rv, tv, d).apply { resetAdapter(ArrayList(castes)) }
        }
        pick(R.id.tvAayushmanCard, yesNo) { tv, rv, d ->
            MainActivityAyushmaanOptionWatcher(yesNo, this, rv, tv, d).apply { resetAdapter(ArrayList(yesNo)) }
        }
        pick(R.id.tvLandholding, yesNo) { tv, rv, d ->
            LandHoldingTextWatcher(yesNo, this, rv, tv, tilIrrigated, etLandholdingArea, d)
                .apply { resetAdapter(ArrayList(yesNo)) }
        }
        pick(R.id.tvIrrigated, yesNo) { tv, rv, d ->
            IrrigatedTextWatcher(yesNo, this, rv, tv, d).apply { resetAdapter(ArrayList(yesNo)) }
        }
        pick(R.id.tvHouseType, houseTypes) { tv, rv, d ->
            HouseTypeTextWatcher(houseTypes, this, rv, tv, d).apply { resetAdapter(ArrayList(houseTypes)) }
        }
        // The house-area question is answered yes or no; the size list belongs to tvAreaInSqFeet
        // below.
        pick(R.id.tvHouseArea, yesNo) { tv, rv, d ->
            MainActivityHouseAreaWatcher(yesNo, this, rv, tv, d).apply { resetAdapter(ArrayList(yesNo)) }
        }
        pick(R.id.tvElectrified, yesNo) { tv, rv, d ->
            MainActivityElectrifiedOptionWatcher(yesNo, this, rv, tv, d).apply { resetAdapter(ArrayList(yesNo)) }
        }
        pick(R.id.tvSpaceAvailableHouse, yesNo) { tv, rv, d ->
            SpaceOptionTextWatcher(yesNo, this, rv, tv, tilAreaInSqFeet, d).apply { resetAdapter(ArrayList(yesNo)) }
        }
        pick(R.id.tvAreaInSqFeet, areas) { tv, rv, d ->
            MainActivityAreaInSqFeetWatcher(areas, this, rv, tv, d).apply { resetAdapter(ArrayList(areas)) }
        }
        pick(R.id.tvToiletAvailability, yesNo) { tv, rv, d ->
            ToiletOptionTextWatcher(yesNo, this, rv, tv, d).apply { resetAdapter(ArrayList(yesNo)) }
        }
        val tvGeneralAssets = dialog.findViewById<TextView>(R.id.tvGeneralAssets)
        tvGeneralAssets.setOnClickListener {
            // Map keys are the names shown and stored; each value is the layout id of that asset's
            // count field, shown once the asset is ticked. Done writes the names into
            // generalAssets.
            showAssetPicker(tvGeneralAssets, getString(R.string.select_general_assets), mapOf(
                "Bicycle" to R.id.tilBicycle, "Motor Cycle/Scooter" to R.id.tilMotorCycleScooter,
                "Car/Jeep" to R.id.tilCarJeep, "Tractor/Trolley" to R.id.tilTractorTrolley, "Truck" to R.id.tilTruck,
                "Tempo" to R.id.tilTempo, "Television" to R.id.tilTelevision, "Refrigerator" to R.id.tilRefrigerator,
                "Washing Machine" to R.id.tilWashingMachine, "Cooler" to R.id.tilCooler, "Fan" to R.id.tilFan,
                "Sewing Machine" to R.id.tilSewingMachine
            ), dialog, generalAssets, ::MainActivityGeneralAssetsWatcher) { generalAssets = it }
        }
        val tvLivestockAssets = dialog.findViewById<TextView>(R.id.tvLivestockAssets)
        tvLivestockAssets.setOnClickListener {
            // The same for livestock, writing livestockAssets.
            showAssetPicker(tvLivestockAssets, getString(R.string.select_livestock_assets), mapOf(
                "Cow" to R.id.tilCow, "Buffalo" to R.id.tilBuffalo, "Goat" to R.id.tilGoat,
                "Poultry" to R.id.tilPoultry, "Pig" to R.id.tilPig
            ), dialog, livestockAssets, ::LiveAssetsTextWatcher) { livestockAssets = it }
        }
        // The Next listener is made once, with every typed field found by id, so each family
        // layout must contain all 31 ids.
        dialog.findViewById<View>(R.id.btnNext).setOnClickListener(next(dialog, familyFields.map { dialog.findViewById(it) }))
        // Either close control shuts the dialog and drops every answer.
        val close = View.OnClickListener {
            dialog.dismiss()
            clearFirstDialogData()
            dialogShownOnce = true
        }
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(close)
        dialog.findViewById<View>(R.id.btnClose).setOnClickListener(close)
        dialog.show()
        dialogShownOnce = true
    }

    /**
     * The multi-choice asset picker (dialog_row_building) over the names of [fields], ticked as
     * [chosen] lists them. Done hands on the ticked names, comma-joined, and shows the count field
     * of each in the family dialog.
     */
    private fun showAssetPicker(
        tv: TextView, title: String, fields: Map<String, Int>, family: Dialog, chosen: String,
        watcher: (MutableList<BuildingTypeItem>, MultiAdapter) -> TextWatcher, done: (String) -> Unit
    ) {
        // Ticks come from chosen split on ','. For example, 'Bicycle,Fan' ticks those two, while
        // an empty chosen splits to one empty name, which matches none. Ids start at 1.
        val data = fields.keys.mapIndexed { i, name -> BuildingTypeItem(i + 1, name, name in chosen.split(",")) }
            .toMutableList()
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.findViewById<TextView>(R.id.header_text).text = title
        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        // The adapter gets a new list over the same item objects, so ticks set on data's items
        // show there after a notify, and Done reads them from data.
        val adapter = MultiAdapter(this, ArrayList(data))
        recycler.adapter = adapter
        dialog.findViewById<EditText>(R.id.etSearch).addTextChangedListener(watcher(data, adapter))
        // Sets every item in data, whatever the search box currently shows.
        dialog.findViewById<CheckBox>(R.id.ivSelectAll).setOnCheckedChangeListener { _, isChecked ->
            data.forEach { it.isChecked = isChecked }
            adapter.notifyDataSetChanged()
        }
        // The header icon leaves without changing the stored choice or the count fields.
        dialog.findViewById<View>(R.id.right_header_icon).setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        dialog.findViewById<View>(R.id.ivDone).setOnClickListener {
            // Names come out in list order, so the stored text follows the map's order whatever
            // order the ticks were made in.
            val selected = data.filter { it.isChecked }.map { it.name }
            done(selected.joinToString(","))
            // The field shows the count and the _selected string, e.g. two ticks give 2 followed
            // by that string.
            tv.text = "${selected.size} ${getString(R.string._selected)}"
            // Each asset's count field shows when ticked and hides when not; hiding keeps any
            // number already typed in it.
            fields.forEach { (name, id) ->
                family.findViewById<View>(id).visibility = if (name in selected) View.VISIBLE else View.GONE
            }
            dialog.dismiss()
            dialogShownOnce = true
        }
        dialog.show()
        dialogShownOnce = true
    }

    /** A member with every answer empty. */
    private fun member(id: Int, name: String, relation: String) = PersonData(
        id, name, relation,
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

    /**
     * The member form (add_member_existing_building_dialog) for the family of [surveyData], with
     * the head of household as its first member. The questions asked are those stored for the
     * village. Save stores the family "SAVED", Next "SUBMITTED"; both need every member complete.
     */
    private fun addMemberOnNewFamily(hoh: String, block: String, gp: String, village: String, location: String, surveyData: SurveyData) {
        // Starts a new list holding only the head of household, with id 1 and relation Self,
        // replacing any earlier family.
        membersList = arrayListOf(member(1, hoh, "Self"))
        BuildingListScreen.isfirstmember = true
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.add_member_existing_building_dialog)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rcList = dialog.findViewById<RecyclerView>(R.id.rcList)
        // recView points at this dialog's list while it is open.
        recView = rcList
        // Stays empty until the village's question list arrives.
        var allowedQues: List<String> = emptyList()
        // Looks up the stored location for the block, GP and village; a null row or empty value
        // leaves one empty string as the only allowed question.
        mLocationDBVM.getQuestions(block, gp, village).observeOnce(this) { loc: LocationsTable? ->
            // As on the building list: ["SHG", "shgLinkedWithEA"] becomes [shg, shglinkedwithea].
            allowedQues = loc?.no_of_questions.orEmpty().replace("[", "").replace("]", "").replace("\"", "")
                .split(",").map { it.trim().lowercase() }
            // The adapter is built only here, once the questions are known, with membersList and
            // those questions.
            mAddMemberAdapter = AddMemberAdapter()
            mAddMemberAdapter.setAdapterData(membersList, this, object : AddMemberAdapter.OnItemClickListener {
                override fun onAddClick(examData: PersonData, pos: Int) {}
                override fun onRemoveClick(examData: PersonData, pos: Int) {}
                override fun onSaveClick(data: PersonData, pos: Int) {}
                override fun onSubmitClick(data: PersonData, pos: Int) {}
            }, allowedQues)
            // The head's name is passed on separately.
            mAddMemberAdapter.setHohName(hoh)
            rcList.layoutManager = LinearLayoutManager(this)
            rcList.adapter = mAddMemberAdapter
        }
        // Nothing is stored or closed unless every member passes validationFamily. On success
        // persondata takes the members, the survey is stored with the given status and the answers
        // are cleared.
        fun store(status: String, message: String) {
            if (validationFamily(membersList, rcList)) {
                surveyData.persondata = membersList
                storeSurvey(surveyData, location, status)
                Constants.showAlertForValidation(this, message)
                dialog.dismiss()
                clearFirstDialogData()
                dialogShownOnce = true
            }
        }
        dialog.findViewById<View>(R.id.btnSave).setOnClickListener { store("SAVED", "Saved successfully.") }
        dialog.findViewById<View>(R.id.btnNext).setOnClickListener { store("SUBMITTED", "Record updated successfully.") }
        // A blank member is added only while every member so far is complete.
        dialog.findViewById<View>(R.id.btnAdd).setOnClickListener {
            if (validationFamily(membersList, rcList)) {
                mAddMemberAdapter.addMemberMainActivity(member(0, "", ""), allowedQues, this, this)
                // Posted, so the scroll runs after the list has laid out the new row.
                rcList.post { rcList.scrollToPosition(mAddMemberAdapter.itemCount - 1) }
            }
        }
        // The last member goes; the head of household never does.
        dialog.findViewById<View>(R.id.btnRemove).setOnClickListener {
            if (membersList.size > 1) {
                membersList.removeAt(membersList.size - 1)
                mAddMemberAdapter.notifyDataSetChanged()
            } else {
                Constants.showAlertForValidation(this, getString(R.string._unable_to_delete_hoh))
            }
        }
        // Closing drops the family without storing it and clears the answers.
        val close = View.OnClickListener {
            dialog.dismiss()
            clearFirstDialogData()
        }
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(close)
        dialog.findViewById<View>(R.id.btnClose).setOnClickListener(close)
        dialog.show()
    }

    /** Stores the survey on the device as the building list does: "SAVED" stays open for edits. */
    private fun storeSurvey(surveyData: SurveyData, location: String, status: String) {
        // SAVED gives remark 'saved' and isSync false; any other status, e.g. SUBMITTED, gives
        // remark 'remark' and isSync true.
        val saved = status == "SAVED"
        // sno 0 lets the key be generated; geom is the point JSON, surveyorid the session email
        // and datastring the whole survey as Gson JSON.
        surveySaveToLocalDBVM.insertSurvey(
            SurveySaveToLocalTable(
                0, location, sessionManager.getEmail()["key_email"].toString(), Gson().toJson(surveyData),
                if (saved) "saved" else "remark", isSync = !saved, status = status
            )
        )
    }

    /**
     * Next handlers for the dialogs, taking the activity as a parameter, so they can reach its
     * private helpers.
     */
    companion object {
        /**
         * Next of the location dialog. The names, the place and both types are required; a
         * residential building goes on to its family, any other is stored as it is.
         */
        fun handleLocationNext(
            mainActivity: MainActivity, etHoh: EditText, etRespodent: EditText, tvBlock: EditText, tvGP: EditText,
            tvVillage: EditText, tvBuilding: EditText, tvPlotType: EditText, buildingCode: String, buildingId: Int,
            hhCode: String, lati: String, longi: String, dialog: Dialog, view: View
        ) {
            // The keyboard is hidden before any check.
            Constants.hideKeyboard(mainActivity, view)
            // The head and respondent names are checked first; on failure nothing else runs and
            // the dialog stays open.
            if (!BuildingListScreen.namesGiven(mainActivity, etHoh, etRespodent)) return
            // The first empty field in the order block, GP, village, building, plot wins; for
            // example, everything set but plot type gives 'Please select plot type'.
            val missing = listOf(
                tvBlock to mainActivity.getString(R.string.select_block),
                tvGP to mainActivity.getString(R.string.select_gp),
                tvVillage to mainActivity.getString(R.string.select_village),
                tvBuilding to "Please select building type",
                tvPlotType to "Please select plot type"
            ).firstOrNull { it.first.text.isNullOrEmpty() }
            if (missing != null) {
                Constants.showAlertForValidation(mainActivity, missing.second)
                return
            }
            // The values are read before the dialog closes.
            val hoh = etHoh.text.toString()
            val respondent = etRespodent.text.toString()
            val block = tvBlock.text.toString()
            val gp = tvGP.text.toString()
            val village = tvVillage.text.toString()
            val building = tvBuilding.text.toString()
            val plot = tvPlotType.text.toString()
            // The dialog closes on both paths once validation has passed.
            dialog.dismiss()
            if (building == BuildingTypes.RESIDENTIAL) {
                mainActivity.openNewBuildingDialog(hoh, respondent, lati, longi, building, plot, block, gp, village,
                    buildingCode, buildingId, hhCode)
            } else {
                // The point JSON becomes the survey's location and also its stored geom.
                val location = point(lati, longi)
                // No family lives in it: only the place and the names are answered.
                val surveyData = SurveyData(building, plot, block, gp, village, respondent, hoh,
                    "", emptyList(), "", emptyList(), "", "", "", "", emptyList(), "", "", "", "", emptyList(), "",
                    emptyList(), emptyList(), emptyList(), Constants.getCurrentUtcDateTime(), location, emptyList(),
                    buildingCode, "", "", "", "", "", "", emptyList(), emptyList(),
                    "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "")
                // Stored as SUBMITTED at once, with no member form.
                mainActivity.storeSurvey(surveyData, location, "SUBMITTED")
                Constants.showAlertForValidation(mainActivity, "Record updated successfully.")
                mainActivity.clearFirstDialogData()
            }
            mainActivity.dialogShownOnce = true
        }

        /**
         * Next of a family dialog: builds the family's survey and opens the member form with the
         * head of household as its first member. buildingId and hhCode are not read here.
         */
        fun handleNewBuildingNext(
            hoh: String, respondent: String, lati: String, longi: String, building: String, plot: String,
            block: String, gp: String, village: String, mainActivity: MainActivity,
            etLandholdingArea: EditText, etAnnualIncome: EditText, etPhone: EditText, etFamilyID: EditText,
            etBicycle: EditText, etMotorCycleScooter: EditText, etCarJeep: EditText, etTractorTrolley: EditText,
            etTruck: EditText, etTempo: EditText, etTelevision: EditText, etRefrigerator: EditText,
            etWashingMachine: EditText, etCooler: EditText, etFan: EditText, etSewingMachine: EditText,
            etCow: EditText, etBuffalo: EditText, etGoat: EditText, etPoultry: EditText, etPig: EditText,
            etq1: EditText, etq2: EditText, etq3: EditText, etq4: EditText, etq5: EditText, etq6: EditText,
            etq7: EditText, etq8: EditText, etq9: EditText, etq10: EditText,
            buildingCode: String, buildingId: Int, hhCode: String, dialog: Dialog, view: View
        ) {
            // Nothing typed here is validated; the member form's checks come later.
            Constants.hideKeyboard(mainActivity, view)
            // For example, lati '28.6' and longi '77.2' give
            // {"type":"Point","coordinates":["28.6","77.2"]}; with no fix, both coordinates are
            // empty strings.
            val location = point(lati, longi)
            // with lets the picked answers be read from the activity's option fields, which must
            // still hold this family's picks.
            with(mainActivity) {
                val surveyData = BuildingListScreen.familySurvey(
                    building, plot, block, gp, village, respondent, hoh, buildingCode, location,
                    electricOption, irrigatedOption, smartPhoneOption, houseType, generalAssets, livestockAssets,
                    castCategory, ayushmaanOption, landholdingOption, houseAreaOption, spaceOption, areaInSqFeet,
                    toiletOption,
                    etLandholdingArea, etAnnualIncome, etPhone, etFamilyID, etBicycle, etMotorCycleScooter,
                    etCarJeep, etTractorTrolley, etTruck, etTempo, etTelevision, etRefrigerator,
                    etWashingMachine, etCooler, etFan, etSewingMachine, etCow, etBuffalo, etGoat, etPoultry,
                    etPig, etq1, etq2, etq3, etq4, etq5, etq6, etq7, etq8, etq9, etq10
                )
                // The member form opens before the family dialog is dismissed below.
                addMemberOnNewFamily(hoh, block, gp, village, location, surveyData)
            }
            dialog.dismiss()
            mainActivity.dialogShownOnce = true
        }

        /**
         * Next of the family dialog for a downloaded building, as on the building list: the names
         * are required, then the family goes on as a new building's does, under the building's codes.
         */
        fun handleExistingBuildingNext(
            mainActivity: MainActivity, etHoh: EditText, etRespodent: EditText, lati: String, longi: String,
            building: String, plot: String, block: String, gp: String, village: String,
            etLandholdingArea: EditText, etAnnualIncome: EditText, etPhone: EditText, etFamilyID: EditText,
            data: OfflineTable,
            etBicycle: EditText, etMotorCycleScooter: EditText, etCarJeep: EditText, etTractorTrolley: EditText,
            etTruck: EditText, etTempo: EditText, etTelevision: EditText, etRefrigerator: EditText,
            etWashingMachine: EditText, etCooler: EditText, etFan: EditText, etSewingMachine: EditText,
            etCow: EditText, etBuffalo: EditText, etGoat: EditText, etPoultry: EditText, etPig: EditText,
            etq1: EditText, etq2: EditText, etq3: EditText, etq4: EditText, etq5: EditText, etq6: EditText,
            etq7: EditText, etq8: EditText, etq9: EditText, etq10: EditText,
            dialog: Dialog, view: View
        ) {
            Constants.hideKeyboard(mainActivity, view)
            // The same name check as the location dialog; on failure the dialog stays open.
            if (!BuildingListScreen.namesGiven(mainActivity, etHoh, etRespodent)) return
            // The stored row supplies the building code, number and household code; buildingno
            // must hold digits only, since toInt throws otherwise.
            handleNewBuildingNext(
                etHoh.text.toString(), etRespodent.text.toString(), lati, longi, building, plot, block, gp, village,
                mainActivity,
                etLandholdingArea, etAnnualIncome, etPhone, etFamilyID, etBicycle, etMotorCycleScooter,
                etCarJeep, etTractorTrolley, etTruck, etTempo, etTelevision, etRefrigerator, etWashingMachine,
                etCooler, etFan, etSewingMachine, etCow, etBuffalo, etGoat, etPoultry, etPig, etq1, etq2, etq3,
                etq4, etq5, etq6, etq7, etq8, etq9, etq10,
                data.buildingcode, data.buildingno.toInt(), data.hhcode, dialog, view
            )
        }

        /** A GeoJSON-style point, latitude first, both as text, as the building list stores it. */
        private fun point(latitude: String, longitude: String) =
            JSONObject().put("type", "Point").put("coordinates", JSONArray().put(latitude).put(longitude)).toString()
    }
}
