package com.tw.dorvodor.ui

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

class BuildingListScreen : AppCompatActivity(),
    BuildingListAdapter.OnItemClickListener,
    AddMemberAdapter.OnItemClickListener {

    companion object {
        var isfirstmember = false
    }

    val TAG = this.javaClass.simpleName

    var plotType = ""
    var buildingType = ""
    var blockType = ""
    var gpType = ""
    var villageType = ""
    var smartPhoneOption = ""
    var irrigatedOption = ""
    var castCategory = ""
    var ayushmaanOption = ""
    var generalAssets = ""
    var livestockAssets = ""
    var landholdingOption = ""
    var houseType = ""
    var houseAreaOption = ""
    var electricOption = ""
    var spaceOption = ""
    var areaInSqFeet = ""
    var toiletOption = ""

    lateinit var token: String
    private val mLocationDBVM: LocationDBVM by viewModels()
    var dialogShownOnce = false
    private val mOfflineDBVM: OfflineDBVM by viewModels()
    private var buildingsTableList: MutableList<OfflineTable> = mutableListOf()
    private var membersList: MutableList<PersonData> = mutableListOf()
    private lateinit var mAdapter: BuildingListAdapter
    private var mAddMemberAdapter: AddMemberAdapter? = null
    private lateinit var sessionManagerr: SessionManager
    private val mSurveySaveToLocalDBVM: SurveySaveToLocalDBVM by viewModels()


    lateinit var mBinding: BuildingListScreenBinding
    lateinit var recView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BuildingListScreenBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(mBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        sessionManagerr = SessionManager(this)

        recView = findViewById(R.id.rcList)

        // Fires on every change to the offline table, not just once, so each write shows the
        // progress dialog again and rebuilds the list from scratch.
        mOfflineDBVM.getAllOfflineDataDescending.observe(this) {

            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.progress_bar_layout)
            dialog.show()

            // Clear before adding so the list mirrors the latest emission; without it, rows from
            // earlier emissions would be duplicated.
            buildingsTableList.clear()
            buildingsTableList.addAll(it)
            mBinding.tvCount.setText(buildingsTableList.size.toString())
            // The progress dialog stays up for 350 ms before the list is rebuilt; the adapter is
            // set only inside this callback, so the list is empty until the delay ends.
            Handler(Looper.getMainLooper()).postDelayed({
                if (dialog.isShowing) {
                    dialog.hide()
                }
                resetAdapterData(buildingsTableList)
            }, 350)
        }


    }

    /**
     * A new adapter and layout manager are created on each call, so scroll position is not kept
     * across database updates.
     */
    private fun resetAdapterData(data: List<OfflineTable>) {
        mAdapter = BuildingListAdapter()
        // The cast only works when the list passed in is already an ArrayList; the observer passes
        // buildingsTableList, which mutableListOf() creates as an ArrayList.
        mAdapter.setAdapterData(data as ArrayList<OfflineTable>, this, this)
        mBinding.rcList.layoutManager = LinearLayoutManager(this)
        mBinding.rcList.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    override fun onDataClick(data: OfflineTable, pos: Int, type: Int) {

        // observeOnce keeps each click to a single lookup, so later database changes do not reopen
        // the details dialog for the same building.
        mOfflineDBVM.getOfflineListOnBuildingCodeAsc(data.buildingcode).observeOnce(this) {
            Handler(Looper.getMainLooper()).postDelayed({
                val latLng = extractLatLng(it[0].st_astext)
                println("Latitude: ${latLng?.first}, Longitude: ${latLng?.second}")
                // Both the coordinate pair and it[0] are needed here: an empty result or an
                // unparsable st_astext throws inside the delayed callback rather than opening the
                // dialog.
                openExistingBuildingDetails(it, LatLng(latLng!!.first, latLng.second))
            }, 250)
        }




    }


    /**
     * Takes every row sharing one building code; data[0] stands for the building as a whole, so
     * the list must not be empty.
     */
    private fun openExistingBuildingDetails(data: List<OfflineTable>, location: LatLng) {
        membersList.clear()
        Log.e(TAG, "openExistingBuildingDetails: ${Gson().toJson(data)}")
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.existing_building_detail_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val rvList = dialog.findViewById<RecyclerView>(R.id.rcList)
        val btnAddFamily = dialog.findViewById<TextView>(R.id.btnAddFamily)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val btnClose = dialog.findViewById<TextView>(R.id.btnClose)

        rvList.layoutManager = LinearLayoutManager(this)
        val listAdapter = BuildingDataAdapter(data)
        rvList.adapter = listAdapter

        // Only residential buildings can take another family
        if (data[0].buildingtypename != BuildingTypes.RESIDENTIAL)
            btnAddFamily.visibility = View.GONE
        listAdapter.setOnItemClick {

            Log.e(TAG, "selected buildingcode11  ${it.buildingcode}")

            // The companion flag is cleared after the call above and before adding a member,
            // marking this path as an existing household rather than a new first member.
            addInitialHohMember22(it)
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
        btnAddFamily.setOnClickListener {
            // Set before opening the new-building dialog, so that flow treats the next member as
            // the first of a new family.
            isfirstmember = true
            dialog.dismiss()
            openNewExistingBuildingDialog(
                "",
                "",
                data[0].plottypename,
                data[0].buildingcode,
                data[0].block_name,
                data[0].panchayat_name,
                data[0].village_name,
                data[0].buildingtypename,
                data[0].buildingno.toInt(),
                data[0].buildingcode,
                location.latitude.toString(),
                location.longitude.toString(),
                data[0]
            )
        }

        // Both close controls reset the same location selections; any change to one should be made
        // to the other.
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
        // dialogShownOnce is true while the dialog is open or after it is closed, and false only
        // after a row has been picked.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }
}
