package com.tw.dorvodor.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.ClearUuidDialogBinding
import com.tw.dorvodor.databinding.DownloadScreenBinding
import com.tw.dorvodor.databinding.HeaderLayoutBinding
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.db_vm.ToDoViewModel
import com.tw.dorvodor.db.model.OfflineTable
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
import com.tw.dorvodor.response.UpdateResponse
import com.tw.dorvodor.response.VillageItem
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.retrofit.UpdateRetrofitClient
import com.tw.dorvodor.ui.adapters.BlocksListAdapter
import com.tw.dorvodor.ui.adapters.BuildingTypeListAdapter
import com.tw.dorvodor.ui.adapters.GpsListAdapter
import com.tw.dorvodor.ui.adapters.VillageListAdapter
import com.tw.dorvodor.utils.BuildingTypes
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager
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

    private lateinit var sessionManager: SessionManager
    private lateinit var blocksListVM: BlocksListVM
    private lateinit var gpListVM: GpListVM
    private lateinit var villagesListVM: VillagesListVM
    private lateinit var buildingListVM: BuildingListVM
    private lateinit var clearUuidVM: ClearUuidVM
    private lateinit var updateVM: UpdateVM
    private lateinit var mainViewModel: MainViewModel
    private val offlineDBVM: OfflineDBVM by viewModels()
    private val surveySaveToLocalDBVM: SurveySaveToLocalDBVM by viewModels()

    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    // The download's choices and the lists the server gave for them.
    private var blocks: List<BlocksItem> = emptyList()
    private var gps: List<GpsItem> = emptyList()
    private var villages: MutableList<VillageItem> = mutableListOf()
    private var block = ""
    private var gp = ""
    private var village = ""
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
        sessionManager = SessionManager(this)

        val mainRepository = MainRepository(RetrofitService.instance)
        blocksListVM = ViewModelProvider(this, BlocksListVMF(this, mainRepository))[BlocksListVM::class.java]
        gpListVM = ViewModelProvider(this, GpListVMF(this, mainRepository))[GpListVM::class.java]
        villagesListVM = ViewModelProvider(this, VillagesListVMF(this, mainRepository))[VillagesListVM::class.java]
        buildingListVM = ViewModelProvider(this, BuildingListVMF(this, mainRepository))[BuildingListVM::class.java]
        clearUuidVM = ViewModelProvider(this, ClearUuidVMF(this, mainRepository))[ClearUuidVM::class.java]
        mainViewModel = ViewModelProvider(this, MainViewModelFactory(mainRepository))[MainViewModel::class.java]
        // The update check goes to APP_UPDATE_URL.
        val updateRepository = MainRepository(UpdateRetrofitClient.instance.create(RetrofitService::class.java))
        updateVM = ViewModelProvider(this, UpdateVMF(updateRepository))[UpdateVM::class.java]

        val header = HeaderLayoutBinding.bind(findViewById(R.id.include))
        header.title.text = getString(R.string.app_name)
        header.subtitile.text = getString(R.string._hi, sessionManager.getName()["key_name"])
        header.leftHeaderIcon.visibility = View.GONE
        header.ivHome.visibility = View.GONE
        header.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this@MainActivity, getString(R.string.logout_confirmation))
        }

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

        viewModelObservers()
        updateVM.checkUpdate("BMMS", packageManager.getPackageInfo(packageName, 0).versionName.toString())
    }

    private fun viewModelObservers() {
        blocksListVM.todoList.observe(this) { blocks = it.blocks }
        gpListVM.todoList.observe(this) { gps = it.gps }
        villagesListVM.todoList.observe(this) { villages = it.villages.toMutableList() }
        buildingListVM.todoList.observe(this) { response ->
            if (response.buildingdata.isEmpty()) {
                Constants.showAlertForValidation(this, getString(R.string.no_building_downloaded))
            } else {
                offlineDBVM.insertData(response.buildingdata.map {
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
                Constants.showAlertForValidation(this, getString(R.string.download_confirmation, response.buildingdata.size))
            }
        }
        clearUuidVM.todoList.observe(this) { Constants.showAlertForValidation(this, it.message) }
        updateVM.updateResponse.observe(this) {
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
    @SuppressLint("MissingPermission")
    private fun openAttendance() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val intent = Intent(this, AttendanceConfirmActivity::class.java)
        intent.putExtra("lat", location?.latitude?.toString() ?: "")
        intent.putExtra("lng", location?.longitude?.toString() ?: "")
        intent.putExtra("uuid", Constants.getMyUUID(this))
        startActivity(intent)
    }

    private fun showDownloadScreen() {
        val dialog = Dialog(this, R.style.Theme_DorvoDor)
        val binding = DownloadScreenBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.include.title.text = getString(R.string.download_buildings)
        binding.include.ivHome.visibility = View.GONE
        binding.include.rightHeaderIcon.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener { dialog.dismiss() }
        block = ""
        gp = ""
        village = ""
        buildingTypes.forEach { it.isChecked = false }
        blocksListVM.getAllBlock("1")

        binding.tvBlock.setOnClickListener {
            val adapter = BlocksListAdapter(blocks)
            val picker = showListDialog(getString(R.string.select_block), blocks.size, adapter) ?: return@setOnClickListener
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
            adapter.onItemClick = {
                village = it.villageName
                binding.tvVillage.text = village
                picker.dismiss()
            }
        }
        // A picked type is ticked, picked again it is unticked.
        binding.tvBuilding.setOnClickListener {
            val adapter = BuildingTypeListAdapter(buildingTypes)
            val picker = showListDialog(getString(R.string.select_building), buildingTypes.size, adapter) ?: return@setOnClickListener
            adapter.onItemClick = { item ->
                item.isChecked = !item.isChecked
                binding.tvBuilding.text = buildingTypes.filter { it.isChecked }.joinToString(", ") { it.name }
                picker.dismiss()
            }
        }
        binding.btnDownload.setOnClickListener {
            val types = buildingTypes.filter { it.isChecked }.map { it.name }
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
                val request = Gson().toJson(BuildingRequest(block, gp, village, types))
                buildingListVM.getBuildingData(request.toRequestBody("application/json".toMediaType()))
            }
        }
        dialog.show()
    }

    /** Shows one picker list; with nothing to pick it says so instead and returns null. */
    private fun showListDialog(title: String, count: Int, adapter: RecyclerView.Adapter<*>): Dialog? {
        if (count == 0) {
            Constants.showAlertForValidation(this, getString(R.string.no_data_found))
            return null
        }
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.findViewById<TextView>(R.id.header_text).text = title
        dialog.findViewById<View>(R.id.etSearch).visibility = View.GONE
        dialog.findViewById<View>(R.id.right_header_icon).setOnClickListener { dialog.dismiss() }
        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        dialog.show()
        return dialog
    }

    private fun showClearUuidDialog() {
        val dialog = Dialog(this)
        val binding = ClearUuidDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            if (email.isEmpty()) {
                binding.etEmail.error = getString(R.string.field_required)
            } else {
                clearUuidVM.clearUUID(email)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showProfileDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_profile)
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
        val hasPendingUpload = prefs.getBoolean("HAS_PENDING_UPLOAD", false)
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_app_update)
        dialog.setCancelable(!response.force_update)
        dialog.findViewById<TextView>(R.id.txtVersion).text = "Version ${response.latest_version}"
        dialog.findViewById<TextView>(R.id.txtMessage).text = response.message
        dialog.findViewById<View>(R.id.txtWarning).visibility = if (hasPendingUpload) View.VISIBLE else View.GONE
        val btnGoToDataUpdate = dialog.findViewById<Button>(R.id.btnGoToDataUpdate)
        btnGoToDataUpdate.visibility = if (hasPendingUpload) View.VISIBLE else View.GONE
        btnGoToDataUpdate.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this@MainActivity, SurveyListScreen::class.java))
        }
        val btnUpdate = dialog.findViewById<Button>(R.id.btnUpdate)
        btnUpdate.visibility = if (hasPendingUpload) View.GONE else View.VISIBLE
        btnUpdate.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.apk_url)))
        }
        val btnSkip = dialog.findViewById<Button>(R.id.btnSkip)
        btnSkip.visibility = if (response.force_update) View.GONE else View.VISIBLE
        btnSkip.setOnClickListener {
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
        dialogBuilder.setCancelable(false)
        // Clears the local tables and session fields before leaving, so the login screen opens
        // with no earlier user's data.
        dialogBuilder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            val locationDBVM: LocationDBVM by viewModels()
            val toDoViewModel: ToDoViewModel by viewModels()

            locationDBVM.deleteAll()
            offlineDBVM.deleteAll()
            surveySaveToLocalDBVM.deleteAllSurveys()
            toDoViewModel.deleteAll()

            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setIsPinSetup(false)
            sessionManager.setInitialDisclaimer(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            val intent = Intent(activity, LoginScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finish()
        }
        dialogBuilder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        dialogBuilder.show()
    }
}
