package com.tw.dorvodor.ui.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.QuestionCardRowBinding
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.MainActivity

// Dialog builders that show a searchable list of options for disability type, disability status,
// education status, education level, bank and marital status, and write the chosen value back
// to the member data.
class AddMemberAdapter(
    private val data: List<Navigation>,
    private val showWorkingMember: Boolean,
    private val isEditMemberData: Boolean,
    var auditHeaderDetail: AuditHeaderDetail
    ) :
    RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {

    /**
     * Context used to build every dialog and to look up header strings; the dialog builders need
     * it to be non-null.
     */
    var activity: Context? = null
    private val TAG = AddMemberAdapter::class.java.simpleName
    lateinit var stringBuilder: StringBuilder
    /**
     * True after a dialog is shown or closed with the close icon, false after an item is selected.
     */
    private var dialogShownOnce = false


    /**
     * Holds the bound row layout; getEducationLevelList casts found view holders to this type to
     * refresh a row.
     */
    class CustomVH(val binding: QuestionCardRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun getDisabilityTypeList(
        data: List<TestModel>,
        tvDisabilityType: TextView,
        data1: PersonData,
    ) {
        /**
         * activity must be set before any of these builders runs; the !! throws a
         * NullPointerException if it is still null.
         */
        val dialog = Dialog(activity!!)
        /**
         * Back press and outside touches do not close the dialog, so it ends only through the
         * close icon or an item selection.
         */
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        /**
         * The window background is made transparent so only the layout's own background is drawn.
         */
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listRecyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = activity!!.resources.getString(R.string.select_disability_type)

        /**
         * All six dialogs inflate the same dialog_row_list layout and differ only in the header
         * string, the list given, the search watcher and the PersonData field written on
         * selection.
         */
        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(data)
        listRecyclerView.adapter = adapter

        // Close button functionality
        rightIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true // Mark that dialog was shown
        }

        // Search filter
        etSearch.addTextChangedListener(DisabilityTypeSearchWatcher(data, this, listRecyclerView, dialog, tvDisabilityType, data1))

        // On item selected
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            dialog.dismiss()
            // Selecting an option resets dialogShownOnce to false, while the close icon sets it to
            // true; the flag therefore tells a closed-without-choice dialog apart from one that
            // ended in a selection.
            dialogShownOnce = false // Reset the flag if an option is selected
            // The TextView and data1.mmTypeOfDisability are given the same model.name, keeping the
            // shown text and the stored value in step.
            tvDisabilityType.text = model.name
            data1.mmTypeOfDisability = model.name
        }

        // Show dialog only if not already shown
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Works like getDisabilityTypeList, but also clears focus on the main list and passes the
     * chosen model to onSelect.
     */
    private fun getDisabilityStatusList(
        data: List<TestModel>,
        tvDisabled: TextView,
        data1: PersonData,
        onSelect: (TestModel) -> Unit
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listRecyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = activity!!.resources.getString(R.string.select_disability_status)

        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(data)
        listRecyclerView.adapter = adapter

        // Close button
        rightIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Filter on typing
        etSearch.addTextChangedListener(
            DisabilityStatusSearchWatcher(
                data,
                this,
                listRecyclerView,
                dialog,
                tvDisabled,
                data1,
                onSelect
            )
        )

        // On item selected
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            // The safe cast yields null when activity is not a MainActivity, so the focus clear is
            // skipped rather than throwing.
            val mainActivity = activity as? MainActivity
            mainActivity?.recView?.clearFocus()

            dialog.dismiss()
            dialogShownOnce = false

            tvDisabled.text = model.name
            data1.mmDisabled = model.name
            // onSelect runs after data1.mmDisabled is written, so the callback sees the updated
            // value.
            onSelect(model)
        }

        // Show dialog only if not already shown
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Writes the selection to data1.mmEducationalStatus.
     */
    private fun getEducationStatusList(
        data: List<TestModel>,
        tvEducationStatus: TextView,
        data1: PersonData,
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listRecyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = activity!!.resources.getString(R.string.select_education_status)

        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(data)
        listRecyclerView.adapter = adapter

        // Close button functionality
        rightIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true // Mark that dialog was shown
        }

        // Search filter
        etSearch.addTextChangedListener(EducationStatusSearchWatcher(data, this, listRecyclerView, dialog, tvEducationStatus, data1))

        // On item selected
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            dialog.dismiss()
            dialogShownOnce = false // Reset the flag if an option is selected
            tvEducationStatus.text = model.name
            data1.mmEducationalStatus = model.name
        }

        // Show dialog only if not already shown
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * position is the adapter position of the member row being edited, used after selection to
     * refresh that row's education fields.
     */
    private fun getEducationLevelList(
        data: List<TestModel>,
        tvEducationLevel: TextView,
        data1: PersonData,
        position: Int
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listRecyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = activity!!.resources.getString(R.string.select_education_level)

        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager = LinearLayoutManager(activity)

        val adapter = StaticListAdapter(data)
        listRecyclerView.adapter = adapter

        rightIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(
            EducationLevelSearchWatcher(data, this, listRecyclerView, dialog, tvEducationLevel, data1)
        )

        adapter.setOnItemClick { model ->
            (activity as? MainActivity)?.recView?.clearFocus()
            dialog.dismiss()
            dialogShownOnce = false

            tvEducationLevel.text = model.name
            // data1 is written before the row refresh, so updateEducationUI reads the new level.
            data1.mmEducationalLevel = model.name

            // Refresh the row's education fields if it is currently bound
            val recyclerView = (activity as? MainActivity)?.recView
            // findViewHolderForAdapterPosition returns null when the row at this position is not
            // laid out, so the refresh is skipped and only data1 carries the new level until the
            // row is bound again.
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? CustomVH

            viewHolder?.let {
                updateEducationUI(viewHolder,data1)
            }
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Writes the chosen bank option's name into data1.mmBankAcAvailability.
     */
    private fun getBankList(
        list: List<TestModel>,
        tvBank: TextView,
        data1: PersonData
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false) // same as others
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listRecyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = activity!!.resources.getString(R.string.select_bank)

        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager = LinearLayoutManager(activity)

        val adapter = StaticListAdapter(list)
        listRecyclerView.adapter = adapter

        rightIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(
            BankSearchWatcher(list, this, listRecyclerView, dialog, tvBank, data1)
        )

        adapter.setOnItemClick { selected ->
            Log.e(TAG, "selectedOccupation  ${selected.name}")

            dialog.dismiss()
            dialogShownOnce = false

            tvBank.text = selected.name
            data1.mmBankAcAvailability = selected.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Writes the selection to data1.mmMaritialStatus.
     */
    private fun getMaritalList(
        list: List<TestModel>,
        tvMaritalStatus: TextView,
        data1: PersonData
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listRecyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = activity!!.resources.getString(R.string.select_marital_status)

        listRecyclerView.setHasFixedSize(true)
        listRecyclerView.layoutManager = LinearLayoutManager(activity)

        val adapter = StaticListAdapter(list)
        listRecyclerView.adapter = adapter

        rightIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(
            MaritalSearchWatcher(list, this, listRecyclerView, dialog, tvMaritalStatus, data1)
        )

        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            dialog.dismiss()
            dialogShownOnce = false

            tvMaritalStatus.text = model.name
            data1.mmMaritialStatus = model.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

}
