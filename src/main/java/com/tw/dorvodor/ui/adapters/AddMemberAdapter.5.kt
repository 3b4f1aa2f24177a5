package com.tw.dorvodor.ui.adapters

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.QuestionCardRowBinding
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import java.util.Calendar

class AddMemberAdapter :
    RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {
    private lateinit var TAG: String
    private lateinit var todosList: List<PersonData>
    lateinit var activity: Context
    private var relationshipList = mutableListOf<TestModel>()
    var dialogShownOnce = false
    private var occupationList = mutableListOf<TestModel>()


    class CustomVH(val binding: QuestionCardRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Opens a non-cancelable multi-select dialog of sectors and writes the checked names into the
     * person's locationmemberofanygroup when Done is pressed.
     */
    @SuppressLint("SetTextI18n")
    private fun getMemberSectorList(
        locationDataList: List<BuildingTypeItem>,
        etSectorMemberOfGroup: TextView,
        data: PersonData
    ) {

        val dialog = Dialog(activity).apply {
            setCancelable(false)
            setContentView(R.layout.dialog_row_building)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val rvSector = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val tvTitle = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val ivClose = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val btnDone = dialog.findViewById<ImageView>(R.id.ivDone)
        val cbSelectAll = dialog.findViewById<CheckBox>(R.id.ivSelectAll)

        tvTitle.text = activity.getString(R.string.select_sector)

        // Stored names are trimmed before matching, so " North" from an earlier save still ticks
        // the item named "North"; item names themselves are compared untrimmed.
        val preSelected = data.locationmemberofanygroup
            .map { it.trim() }

        // Each checked flag is reset from the person's saved names on every open, so choices left
        // unsaved when the dialog was closed are discarded.
        locationDataList.forEach { item ->
            item.isChecked = preSelected.contains(item.name)
        }

        rvSector.layoutManager = LinearLayoutManager(activity)
        rvSector.setHasFixedSize(true)

        // The cast needs the list passed in to be an ArrayList at runtime; any other List
        // implementation throws ClassCastException here.
        val adapter = MultiAdapter(activity, locationDataList as ArrayList<BuildingTypeItem>)
        rvSector.adapter = adapter

        // The listener is cleared before the initial check state is set so that setting it does
        // not run the select-all handler and overwrite the restored per-item choices.
        cbSelectAll.setOnCheckedChangeListener(null)
        // Select-all starts checked only when every item is checked; an empty list leaves it
        // unchecked, since all() on an empty list would be true.
        cbSelectAll.isChecked = locationDataList.isNotEmpty() && locationDataList.all { it.isChecked }

        ivClose.setOnClickListener { dialog.dismiss() }

        etSearch.addTextChangedListener(
            MemberSectorSearchWatcher(
                locationDataList,
                adapter
            )
        )

        // Toggling select-all overwrites every item, including individual choices made before the
        // toggle.
        cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            locationDataList.forEach { it.isChecked = isChecked }
            adapter.notifyDataSetChanged()
        }

        btnDone.setOnClickListener {

            val selectedNames = locationDataList
                .filter { it.isChecked }
                .map { it.name }

            // Only Done writes back to the person; closing with the close icon keeps the previous
            // selection.
            data.locationmemberofanygroup = selectedNames

            val count = selectedNames.size
            // Zero selections clear the field instead of showing "0 selected", e.g. three picks
            // show "3" followed by the selected label.
            etSectorMemberOfGroup.text =
                if (count == 0) "" else "$count ${activity.getString(R.string._selected)}"

            Log.e(TAG, "Selected Sectors: $selectedNames")
            Log.e(TAG, "Selected count: $count")

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The list is rebuilt from scratch on each call, so repeated opens never accumulate duplicate
     * entries.
     */
    private fun getOccupationListData(
        tvOccupation: TextView,
        data: PersonData
    ) {
        occupationList.clear()
        occupationList.add(TestModel(1, "Unemployed Youth"))
        occupationList.add(TestModel(2, "Farmer"))
        occupationList.add(TestModel(3, "Business"))
        occupationList.add(TestModel(4, "Private Job"))
        occupationList.add(TestModel(5, "Govt. Job"))
        occupationList.add(TestModel(6, "Daily Labour"))
        occupationList.add(TestModel(7, "House Wife"))
        occupationList.add(TestModel(8, "Student"))
        occupationList.add(TestModel(9, "Others"))
        // The list was just filled, so this check always passes.
        if (occupationList.size > 0) {
            setOccupationData(occupationList, tvOccupation, data)
        }
    }

    private fun setOccupationData(
        occupationList: List<TestModel>,
        tvOccupation: TextView,
        data: PersonData

    ) {
        // Initialize Dialog
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Initialize Views
        val rvSector = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val tvTitle = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val ivClose = dialog.findViewById<ImageView>(R.id.right_header_icon)
        tvTitle.text = activity.resources.getString(R.string.select_Occupation)
        // Setup RecyclerView
        rvSector.setHasFixedSize(true)
        rvSector.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(occupationList)
        rvSector.adapter = adapter

        // Close button
        ivClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Search
        etSearch.addTextChangedListener(
            OccupationSearchWatcher(
                occupationList,
                this,
                rvSector,
                dialog,
                tvOccupation,
                data
            )
        )

        // A pick stores the occupation by its display name, not its numeric id, so renaming an
        // entry changes the saved value.
        adapter.setOnItemClick { selectedOccupation ->
            Log.e(TAG, "selectedOccupation  ${selectedOccupation.name}")
            dialog.dismiss()
            // A pick resets the flag to false, while closing without a pick leaves it true.
            dialogShownOnce = false
            tvOccupation.text = selectedOccupation.name
            data.occupation = selectedOccupation.name

        }

        // A freshly created dialog is never already showing, so this always shows it and marks the
        // flag.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getRelationshipListData(tvRelationship: TextView, data: PersonData) {
        relationshipList.clear()
        relationshipList.add(TestModel(1, "Wife"))
        relationshipList.add(TestModel(2, "Husband"))
        relationshipList.add(TestModel(3, "Son"))
        relationshipList.add(TestModel(4, "Daughter"))
        relationshipList.add(TestModel(5, "Mother"))
        relationshipList.add(TestModel(6, "Father"))
        relationshipList.add(TestModel(7, "Aunt"))
        relationshipList.add(TestModel(8, "Uncle"))
        relationshipList.add(TestModel(9, "Sister"))
        relationshipList.add(TestModel(10, "Brother"))
        relationshipList.add(TestModel(11, "Mother in law"))
        relationshipList.add(TestModel(12, "Father in law"))
        relationshipList.add(TestModel(13, "Brother in law"))
        relationshipList.add(TestModel(14, "Sister in law"))
        relationshipList.add(TestModel(15, "Son in law"))
        relationshipList.add(TestModel(16, "Daughter in law"))
        relationshipList.add(TestModel(17, "Nephew"))
        relationshipList.add(TestModel(18, "Niece"))
        relationshipList.add(TestModel(19, "Grand Father"))
        relationshipList.add(TestModel(20, "Grand Mother"))
        relationshipList.add(TestModel(21, "Grand Son"))
        relationshipList.add(TestModel(22, "Grand Daughter"))
        relationshipList.add(TestModel(23, "Others"))

        if (relationshipList.size > 0) {
            setRelationShipData(relationshipList, tvRelationship, data)
        }
    }

    /**
     * Each of these gender-specific builders replaces the shared relationshipList contents before
     * opening the same picker dialog.
     */
    private fun getHohMaleMemberFemaleRelationshipList(tvRelationship: TextView, data: PersonData) {
        relationshipList.clear()
        relationshipList.add(TestModel(1, "Mother"))
        relationshipList.add(TestModel(2, "Wife"))
        relationshipList.add(TestModel(3, "Daughter"))
        relationshipList.add(TestModel(4, "Sister"))
        relationshipList.add(TestModel(5, "Niece"))
        relationshipList.add(TestModel(6, "Daughter in law"))
        relationshipList.add(TestModel(7, "Grand Daughter"))
        relationshipList.add(TestModel(8, "Grand Mother"))
        relationshipList.add(TestModel(9, "Mother in law"))
        relationshipList.add(TestModel(10, "Sister in law"))
        relationshipList.add(TestModel(11, "Aunt"))
        relationshipList.add(TestModel(12, "Others"))

        if (relationshipList.size > 0) {
            setRelationShipData(relationshipList, tvRelationship, data)
        }
    }

    private fun getHohMaleMemberMaleRelationshipList(tvRelationship: TextView, data: PersonData) {
        relationshipList.clear()
        relationshipList.add(TestModel(1, "Son"))
        relationshipList.add(TestModel(2, "Father"))
        relationshipList.add(TestModel(3, "Brother"))
        relationshipList.add(TestModel(4, "Father in law"))
        relationshipList.add(TestModel(5, "Brother in law"))
        relationshipList.add(TestModel(6, "Son in law"))
        relationshipList.add(TestModel(7, "Grand Son"))
        relationshipList.add(TestModel(8, "Grand Father"))
        relationshipList.add(TestModel(9, "Nephew"))
        relationshipList.add(TestModel(10, "Uncle"))
        relationshipList.add(TestModel(11, "Others"))
        if (relationshipList.size > 0) {
            setRelationShipData(relationshipList, tvRelationship, data)
        }
    }

    private fun getHohFemaleMemberMaleRelationshipList(tvRelationship: TextView, data: PersonData) {
        relationshipList.clear()

        relationshipList.add(TestModel(1, "Son"))
        relationshipList.add(TestModel(2, "Father"))
        relationshipList.add(TestModel(3, "Husband"))
        relationshipList.add(TestModel(4, "Brother"))
        relationshipList.add(TestModel(5, "Father in law"))
        relationshipList.add(TestModel(6, "Brother in law"))
        relationshipList.add(TestModel(7, "Son in law"))
        relationshipList.add(TestModel(8, "Grand Son"))
        relationshipList.add(TestModel(9, "Grand Father"))
        relationshipList.add(TestModel(10, "Nephew"))
        relationshipList.add(TestModel(11, "Uncle"))
        relationshipList.add(TestModel(12, "Others"))
        if (relationshipList.size > 0) {
            setRelationShipData(relationshipList, tvRelationship, data)
        }
    }

    private fun getHohFemaleMemberFemaleRelationshipList(
        tvRelationship: TextView,
        data: PersonData
    ) {
        relationshipList.clear()
        relationshipList.add(TestModel(1, "Mother"))
        relationshipList.add(TestModel(2, "Daughter"))
        relationshipList.add(TestModel(3, "Sister"))
        relationshipList.add(TestModel(4, "Niece"))
        relationshipList.add(TestModel(5, "Daughter in law"))
        relationshipList.add(TestModel(6, "Grand Daughter"))
        relationshipList.add(TestModel(7, "Grand Mother"))
        relationshipList.add(TestModel(8, "Mother in law"))
        relationshipList.add(TestModel(9, "Sister in law"))
        relationshipList.add(TestModel(10, "Aunt"))
        // The id repeats the previous entry's 10; only names reach the person, so this does not
        // change what is saved.
        relationshipList.add(TestModel(10, "Others"))

        if (relationshipList.size > 0) {
            setRelationShipData(relationshipList, tvRelationship, data)
        }
    }

    /**
     * Opens a non-cancelable single-choice dialog over the given relationship list and saves the
     * chosen name as relationwithhoh.
     */
    private fun setRelationShipData(
        relationshipList: List<TestModel>,
        tvRelationship: TextView,
        data: PersonData
    ) {
        // Initialize Dialog
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Initialize Views
        val rvSector = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val tvTitle = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val ivClose = dialog.findViewById<ImageView>(R.id.right_header_icon)
        tvTitle.text = activity.resources.getString(R.string.relation_with_hoh)
        // Setup RecyclerView
        rvSector.setHasFixedSize(true)
        rvSector.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(relationshipList)
        rvSector.adapter = adapter

        // Close button
        ivClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Search
        etSearch.addTextChangedListener(
            RelationshipSearchWatcher(
                relationshipList,
                this,
                rvSector,
                dialog,
                tvRelationship,
                data
            )
        )
        adapter.setOnItemClick { selectedRelation ->
            Log.d(javaClass.simpleName, "selectedRelationShip  ${selectedRelation.name}")
            dialog.dismiss()
            dialogShownOnce = false
            tvRelationship.text = selectedRelation.name
            // As with occupation, the relation is stored by display name only.
            data.relationwithhoh = selectedRelation.name

        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    override fun getItemCount(): Int {
        return todosList.size
    }


    /**
     * The picker opens on today's date, whatever date of birth is already stored.
     */
    private fun initializeDateDialog(tvDOD: TextView, data: PersonData) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            activity,
            { _, selectedYear, selectedMonth, selectedDay ->
                val dob = String.format("%02d-%02d-%04d", selectedDay, selectedMonth + 1, selectedYear)
                tvDOD.text = dob
                data.dateofbirth = dob
            },
            year,
            month,
            day
        )

        // Restrict future dates (birth date cannot be in the future)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        // The text view and the person are updated only when a date is confirmed; cancelling
        // leaves both unchanged.
        datePickerDialog.show()
    }


}
