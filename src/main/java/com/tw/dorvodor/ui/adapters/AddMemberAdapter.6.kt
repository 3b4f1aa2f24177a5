package com.tw.dorvodor.ui.adapters

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.QuestionCardRowBinding
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import java.util.Calendar

class AddMemberAdapter() : RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {


    /**
     * Left unassigned here; reading or adding to it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var todosList: MutableList<PersonData>
    private lateinit var allowedQues: List<String>



    /**
     * Turns every child chip on or off together; the group's own enabled state is left unchanged.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { view -> view.isEnabled = enable }
    }


    /**
     * Appends a blank member: id 0, empty strings, empty lists and a false flag in every slot.
     */
    private fun addNewMember() {
        val newMember = PersonData(
            0, "", "", "", "", "", "", "", emptyList(), "", "",
            emptyList(), "", "", "", emptyList(), "", "", "", "", "", "", "", "", "",
            "", emptyList(), emptyList(), emptyList(),
            emptyList(), emptyList(), "", "", "", "", "", "", "", "",
            emptyList(), emptyList(), false, "", "", "", "", "", "", "", "", "", "",
            emptyList(), "", "", "")

        todosList.add(newMember)
        Handler(Looper.getMainLooper()).postDelayed({
            notifyDataSetChanged()
        }, 300)
    }

    private fun updateMemberGroupUI(
        holder: CustomVH,
        data: PersonData,
        allowedQues: List<String>
    ) {

        // Exact string matches against the member's chosen groups; a differently spelled label
        // shows no field.
        val isDFA = data.anyCommunityGroup.contains("Dairy Farmers Association")
        val isSHG = data.anyCommunityGroup.contains("SHG")
        val isALC = data.anyCommunityGroup.contains("ALC")
        // The EA questions appear only when "shglinkedwithea" is among the allowed questions for
        // this form.
        val showEA =  allowedQues.contains("shglinkedwithea")

        holder.binding.tilDFA.visibility = if (isDFA) View.VISIBLE else View.GONE
        holder.binding.tilSHG.visibility = if (isSHG) View.VISIBLE else View.GONE
        holder.binding.tilALC.visibility = if (isALC) View.VISIBLE else View.GONE
        holder.binding.tilSHGEA.visibility = if (isSHG && showEA) View.VISIBLE else View.GONE
        // Shown only when the member is in an SHG, the SHG question is allowed and the member
        // answered "Yes"; an empty or "No" answer keeps the EA name field hidden.
        holder.binding.tilEAName.visibility = if (!isSHG || data.shgLinkedWithEA != "Yes" || !showEA) View.GONE else View.VISIBLE

    }


    /**
     * Yes/No picker for the SHG-EA link; writes the choice straight into data before the rows are
     * refreshed.
     */
    private fun getYesNoList(
        list: List<TestModel>,
        tvSHGEA: TextView,
        data: PersonData
    ) {
        // Show the list dialog
        val listDialog = Dialog(activity!!)
        // Not cancelable, so back or an outside tap does not close it; only the header icon or a
        // pick dismisses it.
        listDialog.setCancelable(false)
        listDialog.setContentView(R.layout.dialog_row_list)
        listDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val planList = listDialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header = listDialog.findViewById<TextView>(R.id.header_text)
        val rightHeaderIcon = listDialog.findViewById<ImageView>(R.id.right_header_icon)
        header.text = activity!!.getString(R.string.select_option)
        planList.layoutManager = LinearLayoutManager(activity)
        planList.setHasFixedSize(true)

        val adapter = StaticListAdapter(list)
        planList.adapter = adapter

        rightHeaderIcon.setOnClickListener { listDialog.dismiss() }
        adapter.setOnItemClick { model ->
            data.shgLinkedWithEA = model.name
            val originalString = model.name
            tvSHGEA.setText(originalString)
            // Answering "No" clears any EA names picked earlier, so a stale list is not kept once
            // the link is denied.
            if (originalString == "No") {
                data.eaName = emptyList()
            }
            listDialog.dismiss()
            // A full refresh rebinds every row, which lets the row's group UI re-read
            // shgLinkedWithEA and show or hide the EA name field.
            notifyDataSetChanged()
        }

        listDialog.show()
    }

    private fun showOccupationDialog(tvOccupation: EditText, onSelected: (String) -> Unit) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val planList = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header = dialog.findViewById<TextView>(R.id.header_text)
        val searchBox = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        header.text = "Select Occupation"
        planList.layoutManager = LinearLayoutManager(activity!!)
        planList.setHasFixedSize(true)

        val occupationList = arrayListOf(
            TestModel(1, "Farmer"),
            TestModel(2, "Labour"),
            TestModel(3, "Private Job"),
            TestModel(4, "Government Job"),
            TestModel(5, "Self Employed"),
            TestModel(6, "Student"),
            TestModel(7, "Unemployed")
        )

        val adapter = TestAdapter(occupationList)
        planList.adapter = adapter

        // Closing with the icon saves nothing and only resets the shown flag.
        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = false
        }

        searchBox.addTextChangedListener(OccupationFilterWatcher(adapter, occupationList))

        adapter.setOnItemClick { rangeName ->
            tvOccupation.setText(rangeName.name)
            onSelected(rangeName.name)
            dialog.dismiss()
            dialogShownOnce = false
        }

        dialog.show()
        dialogShownOnce = true
    }

    private fun showYesNoDialog(
        header: String,
        targetView: EditText,
        onSelect: (String) -> Unit
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val planList = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val searchBox = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = header
        val list = arrayListOf(TestModel(1, "Yes"), TestModel(2, "No"))

        val adapter = TestAdapter(list)
        planList.layoutManager = LinearLayoutManager(activity!!)
        planList.adapter = adapter

        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = false
        }

        searchBox.addTextChangedListener(YesNoFilterWatcher(adapter, list))

        adapter.setOnItemClick {
            targetView.setText(it.name)
            onSelect(it.name)
            dialog.dismiss()
            dialogShownOnce = false
        }

        dialog.show()
        dialogShownOnce = true
    }

    /**
     * Same as the overload above but with no callback; the pick only reaches the target view's
     * text.
     */
    private fun showYesNoDialog(header: String, targetView: EditText) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val planList = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val searchBox = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = header
        val yesNoList = arrayListOf(TestModel(1, "Yes"), TestModel(2, "No"))

        val adapter = TestAdapter(yesNoList)
        planList.layoutManager = LinearLayoutManager(activity!!)
        planList.adapter = adapter

        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = false
        }

        searchBox.addTextChangedListener(YesNoListWatcher(yesNoList, adapter))

        adapter.setOnItemClick { rangeName ->
            targetView.setText(rangeName.name)
            dialog.dismiss()
            dialogShownOnce = false
        }

        dialog.show()
        dialogShownOnce = true
    }

    private fun getGenericListDialog(header :String, targetView: TextView, data : List<TestModel>, onSelect: (TestModel) -> Unit) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val planList = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val searchBox = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = header
        planList.layoutManager = LinearLayoutManager(activity!!)
        planList.setHasFixedSize(true)

        // Copied into a fresh ArrayList so the filter watcher works on its own list rather than
        // the caller's.
        val genericList = ArrayList(data)

        val adapter = TestAdapter(genericList)
        planList.adapter = adapter

        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = false
        }

        searchBox.addTextChangedListener(GenericListFilterWatcher(adapter, genericList))

        adapter.setOnItemClick { item ->
            targetView.setText(item.name)
            onSelect(item)
            dialog.dismiss()
            dialogShownOnce = false
        }

        dialog.show()
        dialogShownOnce = true
    }

    /**
     * Set to true whenever one of the list dialogs is shown and back to false on close or pick; it
     * is a plain flag, not a count, so two dialogs open at once share one value.
     */
    var dialogShownOnce = false

    /**
     * Must be set before any dialog or picker opens; every one of them dereferences it with !! and
     * throws if it is still null.
     */
    var activity: Context? = null

    private fun openYearPicker(editText: EditText, onYearSelected: (String) -> Unit) {
        // The year is read once when the picker opens, so the upper bound is the current year at
        // that moment.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val numberPicker =NumberPicker(activity!!).apply {
                // The range runs from 1900 to the current year and starts at the current year.
                minValue = 1900
                maxValue = currentYear
                value = currentYear
                // Without wrap, scrolling stops at 1900 and at the current year instead of cycling
                // round.
                wrapSelectorWheel = false
            }

        AlertDialog.Builder(activity!!)
            .setTitle("Select Year")
            .setView(numberPicker)
            .setPositiveButton("OK") { _, _ ->
                val year = numberPicker.value.toString()
                editText.setText(year)
                onYearSelected(year)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    class CustomVH(val binding: QuestionCardRowBinding) : RecyclerView.ViewHolder(binding.root)
}
