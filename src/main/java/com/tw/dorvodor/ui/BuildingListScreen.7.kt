package com.tw.dorvodor.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.ui.adapters.MultiAdapter
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.utils.Constants

/**
 * Hosts the pickers for livestock assets, general assets and the Ayushmaan option, and keeps the
 * last confirmed choices as comma-joined names.
 */
class BuildingListScreen : AppCompatActivity(), BuildingListAdapter.OnItemClickListener, AddMemberAdapter.OnItemClickListener {
    private var ayushmaanOption: String? = null
    private var generalAssets: String = ""
    private var livestockAssets: String = ""
    var dialogShownOnce = false
    private val TAG = BuildingListScreen::class.java.simpleName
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
        // The guard keeps an empty saved value from splitting into a single blank entry that no
        // item name would match.
        val preSelected = if (livestockAssets.isNotEmpty()) {
            livestockAssets.split(",")
        } else {
            emptyList()
        }
        // Rebuilds each item's check state from the saved comma list, so reopening the dialog
        // restores the last confirmed choice, not unconfirmed toggles.
        data.forEach {
            it.isChecked = preSelected.contains(it.name)
        }
        // The adapter gets this same list, so isChecked changes made here and in the listeners
        // show up in the rows without copying.
        val mAdapter =  MultiAdapter(this@BuildingListScreen, data as ArrayList<BuildingTypeItem>)
        recyclerView.adapter = mAdapter

        Log.e(TAG, "Previously selected: $preSelected")

        btnClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(LiveAssetsWatcher(data, mAdapter))

        // The listener is removed before the programmatic set below, so restoring the box's state
        // cannot fire the select-all handler and overwrite every item.
        ivSelectAll.setOnCheckedChangeListener(null)
        // all{} is true on an empty list, so the isNotEmpty test keeps the box unchecked when
        // there is nothing to select.
        val allChecked = data.isNotEmpty() && data.all { it.isChecked }
        ivSelectAll.isChecked = allChecked

        // Both the full list and the adapter's own list are updated, because the search watcher
        // may have the adapter showing a filtered subset.
        ivSelectAll.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { it.isChecked = isChecked }
            mAdapter.all.forEach { it.isChecked = isChecked }
            mAdapter.notifyDataSetChanged()
        }

        ivDone.setOnClickListener {

            val selectedItems = data.filter { it.isChecked }

            // Stored as comma-joined names, for example "Cow,Goat", which the split on the next
            // opening turns back into ["Cow","Goat"].
            livestockAssets = selectedItems.joinToString(",") { it.name }
            Log.e(TAG, "selected livestockAssets : $livestockAssets")
            Log.e(TAG, "Selected items count: ${selectedItems.size}")
            tvLiveStock.text = if (selectedItems.isEmpty()) {
                "0 ${resources.getString(R.string._selected)}"
            } else {
                "${selectedItems.size} ${resources.getString(R.string._selected)}"
            }
            // dialog1 is the form dialog holding the per-asset input fields; only fields whose
            // label matches a selected name stay visible.
            showSelectedGeneralAssets(selectedItems.map { it.name }, assetViewMap, dialog1)
            dialog.dismiss()
            dialogShownOnce = true
        }

        // The dialog is shown only if it is not already visible, and dialogShownOnce is set when
        // it is.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Returns new items with the same id and name and every isChecked set to isCheckall; the input
     * items are not changed. An empty input gives an empty list.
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
        val mAdapter =  MultiAdapter(this@BuildingListScreen, data as ArrayList<BuildingTypeItem>)
        recyclerView.adapter = mAdapter
        // Selection is cleared on every opening, so earlier general-asset picks are not
        // pre-checked.
        mAdapter.selected.clear()

        Log.e(TAG,"setBuildingData mAdapter.selected : ${mAdapter.selected.size}")

        btnClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        etSearch.addTextChangedListener(GeneralAssetsWatcher(data, this@BuildingListScreen, recyclerView))

        ivSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // checkAllBuildingTypes returns new item copies, so data keeps its own check
                // flags; a new adapter built on the copies replaces the current one.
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
            // With nothing selected an alert is shown, and the dialog is still dismissed below,
            // leaving the previous generalAssets value unchanged.
            if (mAdapter.selected.size > 0){
                val sb = StringBuilder()
                for (i in 0 until mAdapter.selected.size) {
                    sb.append(mAdapter.selected[i].name).append(",")
                }

                // Each name was followed by a comma, so "Bicycle,Fan," is trimmed to "Bicycle,Fan"
                // before it is stored.
                var str = sb.toString()
                if (str.endsWith(",")) {
                    str = str.substring(0, str.length - 1)
                }

                generalAssets = str
                Log.e(TAG, "selected generalAssets : $generalAssets")
                Log.e(TAG, "generalAssets ArrayList : " + Gson().toJson(generalAssets.split(",")))
                tvGeneralAssets.text = mAdapter.selected.size.toString() + resources.getString(R.string._selected)
                // The stored string is split again, giving the same names that were selected, for
                // example ["Bicycle","Fan"].
                showSelectedGeneralAssets(generalAssets.split(","), assetViewMap, dialog1)
            }else{
                Constants.showAlertForValidation(this,resources.getString(R.string.no_selection))
            }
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
        assetViewMap.forEach { (label, viewId) ->
            val view = dialog.findViewById<TextInputLayout>(viewId)
            // Matching is by exact label text, so an item name must equal a map key character for
            // character for its field to be shown.
            if (selectedAssets.contains(label)) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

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
        // The watcher receives tvAyushman and the dialog along with the data and list view.
        etSearch.addTextChangedListener(AyushmaanOptionWatcher(data, this@BuildingListScreen, recyclerView, tvAyushman, dialog ))

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected ayushmaanOption  " + model.name)
            Log.e(TAG, "selected id  " + model.id)

            ayushmaanOption = model.name
            tvAyushman.text = model.name
            dialog.dismiss()
            // Picking an option resets dialogShownOnce to false, while closing with the header
            // icon sets it to true.
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }
}
