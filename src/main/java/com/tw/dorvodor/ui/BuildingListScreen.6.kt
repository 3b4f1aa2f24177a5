package com.tw.dorvodor.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.ui.adapters.TestAdapter

/**
 * Each get*List method opens a fresh non-cancelable picker dialog over the shared dialog_row_list
 * layout, writes the chosen name into the matching option field and TextView, and closes on
 * selection or the cross icon.
 */
class BuildingListScreen : AppCompatActivity(), BuildingListAdapter.OnItemClickListener,
    AddMemberAdapter.OnItemClickListener {
    private val TAG = ""
    private var spaceOption: String?=null
    private var electricOption: String?=null
    private var houseAreaOption: String?=null
    private var houseType: String?=null
    private var landholdingOption: String?=null
    /**
     * Set true when a picker is shown or closed with the cross icon, and false after an item is
     * picked, so it stays true only when the last picker was closed without a choice.
     */
    var dialogShownOnce = false

    private fun getSpaceOptionList(
        tvSpaceAvailableHouse: TextView,
        data: List<TestModel>,
        llAreaInSqFeet: View
    ) {
        val dialog = Dialog(this)
        // Back press and outside taps cannot dismiss the picker, so the cross icon and an item
        // click are its only ways out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_row_list)

        val window = dialog.getWindow()
        // Transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // These casts throw if dialog_row_list lacks any of these ids or uses other view types;
        // every picker here depends on the same layout.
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
            // Closing without a choice leaves spaceOption and the TextView at their previous
            // values.
            dialogShownOnce = true
        }
        // The watcher gets the full list plus the target views and dialog, so a pick made from
        // filtered results can update the screen and close the dialog without this adapter.
        etSearch.addTextChangedListener(
            SpaceOptionTextWatcher(
                data,
                this,
                recycler,
                tvSpaceAvailableHouse,
                llAreaInSqFeet,
                dialog
            )
        )
        // Only this adapter's clicks are handled here; results shown through the search watcher
        // are handled inside SpaceOptionTextWatcher.
        adapter.setOnItemClick { obj ->
            Log.e(TAG, "selected spaceOption  " + obj.name);
            Log.e(TAG, "selected id  " + obj.id);
            spaceOption = obj.name;
            tvSpaceAvailableHouse.setText(obj.name);
            // Exact, case-sensitive match: only a name equal to "Yes" shows the area row; any
            // other name, including "yes", hides it.
            if(obj.name == "Yes"){
                llAreaInSqFeet.visibility = View.VISIBLE
            }else{
                llAreaInSqFeet.visibility = View.GONE
            }
            dialog.dismiss()
            dialogShownOnce = false
        }

        // A just-built Dialog is never showing yet, so this check always passes and the picker
        // always opens.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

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
            ElectrifiedOptionTextWatcher(
                data,
                this,
                recycler,
                tvElectrified,
                dialog
            )
        )
        // Picking an item stores its name in electricOption and shows it in tvElectrified; no
        // other views change.
        adapter.setOnItemClick { obj ->
            Log.e(TAG, "selected electricOption  " + obj.name);
            Log.e(TAG, "selected id  " + obj.id);
            electricOption = obj.name;
            tvElectrified.setText(obj.name);
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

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
            HouseAreaTextWatcher(
                data,
                this,
                recycler,
                tvHouseArea,
                dialog
            )
        )
        // Picking an item stores its name in houseAreaOption and shows it in tvHouseArea.
        adapter.setOnItemClick { obj ->
            Log.e(TAG, "selected tvHouseArea  " + obj.name);
            Log.e(TAG, "selected id  " + obj.id);
            houseAreaOption = obj.name;
            tvHouseArea.setText(obj.name);
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }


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
            HouseTypeTextWatcher(
                data,
                this,
                recycler,
                tvHouseType,
                dialog
            )
        )
        // Picking an item stores its name in houseType and shows it in tvHouseType.
        adapter.setOnItemClick { obj ->
            Log.e(TAG, "selected houseType  " + obj.name);
            Log.e(TAG, "selected id  " + obj.id);
            houseType = obj.name;
            tvHouseType.setText(obj.name);
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }


    /**
     * Unlike the other pickers, this one also toggles the irrigation row and the landholding area
     * field depending on the choice.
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
        // The watcher also receives llIrrigated and etLandholdingArea so a pick from search
        // results can apply the same visibility rule.
        etSearch.addTextChangedListener(
            LandHoldingTextWatcher(
                data,
                this,
                recycler,
                tvLandHolding,
                llIrrigated,
                etLandholdingArea,
                dialog
            )
        )
        adapter.setOnItemClick { obj ->
            Log.e(TAG, "selected landholdingOption  " + obj.name);
            Log.e(TAG, "selected id  " + obj.id);
            landholdingOption = obj.name;
            tvLandHolding.setText(obj.name);
            // Only the exact name "Yes" shows both views; any other name hides them, but text
            // already typed in etLandholdingArea is not cleared.
            if (obj.name == "Yes") {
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


}
