package com.tw.dorvodor.ui.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.QuestionCardRowBinding
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.MainActivity

class AddMemberAdapter : RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {
    private var focusedPosition = 0
    private lateinit var todosList: MutableList<PersonData>
    private lateinit var TAG: String
    var activity: Context? = null
    var dialogShownOnce = false

    class CustomVH(val binding: QuestionCardRowBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Every dependent field is hidden first, and only the one that belongs to the selection is
         * shown again. Values tied to the other types are cleared in both the model and the views
         * so that stale answers are not kept.
         */
        fun applyMigrationTypeVisibility(
            layout: LinearLayout,
            holder: AddMemberAdapter.CustomVH,
            data: PersonData,
            selected: String
        ) {
            // Always reset all to hidden first
            layout.visibility = View.GONE
            holder.binding.tilMigrationOccupation.visibility = View.GONE
            holder.binding.tilQ13.visibility = View.GONE
           holder.binding.llSeasonalMigration?.visibility = View.GONE

            // Any value other than "Regular", "Seasonal" or "NA" leaves every field hidden and the
            // data unchanged.
            when (selected) {
                "Regular" -> {
                    data.q14 = ""
                    holder.binding.etq14.setText("")
                    holder.binding.tvMigrationOccupation.text = ""
                    holder.binding.tilQ13.visibility = View.VISIBLE
                }
                "Seasonal" -> {
                    data.q13 = ""
                    holder.binding.etq13.setText("")
                    holder.binding.tvMigrationOccupation.text = ""
                    holder.binding.llSeasonalMigration?.visibility = View.VISIBLE
                    layout.visibility = View.VISIBLE
                }
                "NA" -> {
                    data.q13 = ""
                    data.q14 = ""
                    holder.binding.etq13.setText("")
                    holder.binding.etq14.setText("")
                    holder.binding.tilMigrationOccupation.visibility = View.VISIBLE
                }
                // Default: nothing shown
            }
        }

        private fun onFatherNameFocus(position: Int, adapter: AddMemberAdapter, holder: CustomVH, v: View) {
            // Only the row at focusedPosition enables and requests focus on the father-name field.
            // Every other row drops focus, so at most one row holds it at a time.
            if (position == adapter.focusedPosition) {

                holder.binding.etFatherName.isFocusable = true
                holder.binding.etFatherName.isEnabled = true
                holder.binding.etFatherName.isFocusableInTouchMode = true
                holder.binding.etFatherName.requestFocus()
            }
            else
            {
                holder.binding.etFatherName.clearFocus()
            }
        }

        private fun onDobClick(
            adapter: AddMemberAdapter,
            position: Int,
            holder: CustomVH,
            data: PersonData,
            v: View?
        )
        {
            val personData = adapter.todosList[position]
            val tvDOB = holder.binding.tvDOB
            adapter.initializeDateDialog(tvDOB, data)
        }

    }

    private fun getMigrationOccupationList(
        list: MutableList<BuildingTypeItem>,
        tvMigrationOccupation: TextView,
        data: PersonData
    )
    {
        val dialog = Dialog(activity!!)
        // The dialog cannot be cancelled, so it closes only through the close icon or Done.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(0))

        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header = dialog.findViewById<TextView>(R.id.header_text)
        val searchBar = dialog.findViewById<EditText>(R.id.etSearch)
        val closeIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val btnDone = dialog.findViewById<ImageView>(R.id.ivDone)
        val selectAllCheckBox: CheckBox = dialog.findViewById(R.id.ivSelectAll)
        header.text = activity!!.getString(R.string.select_migration)

        // Rebuilds the current selection from the field that belongs to the chosen migration type:
        // "Regular" reads q13 and "Seasonal" reads q14 as comma-separated text, each part trimmed,
        // while "NA" uses the stored list. Example: q13 = "Farming, Labour" gives ["Farming",
        // "Labour"]. Any other type starts with nothing selected.
        val selectedMigrationOccupation = when (data.mmMigrationType) {
            "Regular" -> if (!data.q13.isNullOrEmpty()) data.q13!!.split(",").map { it.trim() } else listOf()
            "Seasonal" -> if (!data.q14.isNullOrEmpty()) data.q14!!.split(",").map { it.trim() } else listOf()
            "NA" -> data.mmWhatIsTheOccupationInVillage ?: listOf()
            else -> listOf()
        }

        // Ticks an item when its name matches a saved entry, ignoring case, so that saved text in
        // a different case still shows as selected. This overwrites any isChecked state left over
        // from an earlier opening of the dialog.
        list.forEach { item ->
            item.isChecked = selectedMigrationOccupation.any { it.equals(item.name, ignoreCase = true) }
        }

        plansListRecycler.layoutManager = LinearLayoutManager(activity)
        plansListRecycler.setHasFixedSize(true)
        val adapter = MultiAdapter(activity!!, list as ArrayList)
        plansListRecycler.adapter = adapter

        // Set initial state
        selectAllCheckBox.setOnCheckedChangeListener(null)
        // An empty list leaves select-all unticked, because all() on an empty list returns true.
        val allChecked = list.isNotEmpty() && list.all { it.isChecked }
        selectAllCheckBox.isChecked = allChecked

        closeIcon.setOnClickListener {
            dialog.dismiss()
        }

        searchBar.addTextChangedListener(MigrationOccupationSearchWatcher(list, adapter))

        // Single handler for select all checkbox
        selectAllCheckBox.setOnCheckedChangeListener { _, isChecked ->
            list.forEach { it.isChecked = isChecked }
            adapter.notifyDataSetChanged()
        }

        btnDone.setOnClickListener {
            val selected = list.filter { it.isChecked }
                .map { it.name }

            // Selected names are stored joined by ", " to match the split-and-trim parsing used
            // when the dialog reopens. A name that itself contains a comma would be split into two
            // entries on the next read.
            val joined = selected.joinToString(", ")

            // Only the field for the active migration type keeps the selection and the other two
            // are cleared, so at most one of q13, q14 and the village occupation list holds data.
            // An unrecognised type writes nothing and only updates the summary text.
            when (data.mmMigrationType) {
                "Regular" -> {
                    data.q13 = joined
                    data.q14 = ""
                    data.mmWhatIsTheOccupationInVillage = listOf()
                }
                "Seasonal" -> {
                    data.q14 = joined
                    data.q13 = ""
                    data.mmWhatIsTheOccupationInVillage = listOf()
                }
                "NA" -> {
                    // Save as List<String>
                    data.mmWhatIsTheOccupationInVillage = ArrayList(selected)
                    data.q13 = ""
                    data.q14 = ""
                }
            }

            // Shows a count rather than the names, for example three ticked items show as "3"
            // followed by the selected label. With nothing ticked the text is left empty.
            tvMigrationOccupation.text = if (selected.isNotEmpty()) "${selected.size} ${activity!!.getString(R.string._selected)}" else ""

            Log.e(TAG, "MigrationType: ${data.mmMigrationType}")
            Log.e(TAG, "Selected: $selected")

            dialog.dismiss()
            adapter.notifyDataSetChanged()
        }
        dialog.show()
    }

    private fun getMigrationTypeList(
        list: MutableList<TestModel>,
        tvMigrationType: TextView,
        data: PersonData,
        onSelectionChanged: (String) -> Unit
    )
    {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header = dialog.findViewById<TextView>(R.id.header_text)
        val searchBar = dialog.findViewById<EditText>(R.id.etSearch)
        val closeIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        header.text = activity!!.resources.getString(R.string.select_migration_type)
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(list)
        plansListRecycler.adapter = adapter
        closeIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // The watcher receives the dialog, the target view and the callback, so a choice made from
        // filtered results updates the same fields as a direct click on an item.
        searchBar.addTextChangedListener(MigrationTypeSearchWatcher(list, this@AddMemberAdapter, plansListRecycler, dialog, tvMigrationType, data, onSelectionChanged))
        // A click on an item stores the type in the model, updates the label and then notifies the
        // caller, which can then apply the visibility rules for that type.
        adapter.setOnItemClick {
            Log.e(TAG,"selectedOccupation  ${it.name}")
            (activity as? MainActivity)?.recView?.clearFocus()
            dialog.dismiss()
            dialogShownOnce = false
            tvMigrationType.text = it.name
            data.mmMigrationType = it.name
            onSelectionChanged(it.name)
        }
        // Showing the dialog is guarded by isShowing, and dialogShownOnce records that it has been
        // shown.
        if (!dialog.isShowing)
        {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getHospitalVisitList(list: MutableList<TestModel>, tvHospitalVisit3Months: TextView,data: PersonData)
    {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header = dialog.findViewById<TextView>(R.id.header_text)
        val searchBar = dialog.findViewById<EditText>(R.id.etSearch)
        val closeIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        header.text = activity!!.resources.getString(R.string.select_hospital_visit)
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(list)
        plansListRecycler.adapter = adapter
        closeIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }
        // Passes this adapter so that a selection made after filtering can update the row.
        searchBar.addTextChangedListener(HospitalVisitSearchWatcher(list, this, plansListRecycler, dialog, tvHospitalVisit3Months, data))
        // Stores the chosen name as the hospital-visit answer and displays it in the row.
        adapter.setOnItemClick {
            Log.e(TAG,"selectedOccupation  ${it.name}")
            dialog.dismiss()
            dialogShownOnce = false
            tvHospitalVisit3Months.text = it.name
            data.mmNumberOfHospitalVisitsInLast3Months = it.name
        }
        if (!dialog.isShowing)
        {
            dialog.show()
            dialogShownOnce = true
        }
    }
}
