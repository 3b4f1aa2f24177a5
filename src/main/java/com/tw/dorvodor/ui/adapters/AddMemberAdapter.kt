package com.tw.dorvodor.ui.adapters

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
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

class AddMemberAdapter : RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {

    class CustomVH(val binding: QuestionCardRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onAddClick(examData: PersonData, pos: Int)

        fun onRemoveClick(examData: PersonData, pos: Int)

        fun onSaveClick(data: PersonData, pos: Int)

        fun onSubmitClick(data: PersonData, pos: Int)
    }

    private var activity: Context? = null
    lateinit var mListener: OnItemClickListener
    private val genderList = mutableListOf<TestModel>()
    private val memberGroupList = mutableListOf<TestModel>()
    private val memberSectorList: MutableList<BuildingTypeItem> = mutableListOf()
    private val maritalList = mutableListOf<TestModel>()
    private val bankList = mutableListOf<TestModel>()
    private val educationLevelList = mutableListOf<TestModel>()
    private val educationStatusList = mutableListOf<TestModel>()
    private val disabilityStatusList = mutableListOf<TestModel>()
    private val disabilityTypeList = mutableListOf<TestModel>()
    private val hospitalVisit3MonthList = mutableListOf<TestModel>()
    private val migrationTypeList = mutableListOf<TestModel>()
    private val migrationOccupationList = mutableListOf<TestModel>()
    private val relationshipList = mutableListOf<TestModel>()
    private val occupationList = mutableListOf<TestModel>()
    private var lastPosition = -1
    private val TAG = javaClass.simpleName
    private var allowedQues: List<String> = emptyList()
    private var hohName: String = ""
    private var hohGender: String = ""
    /**
     * -1 means no row has held focus yet.
     */
    private var focusedPosition = -1 // To track which row's EditText was last in focus
    var todosList: List<PersonData> = ArrayList()
    var tempList: MutableList<PersonData> = ArrayList()

    fun setAdapterData(auditList: ArrayList<PersonData>, activity: Context?, mListener: OnItemClickListener, allowedQues: List<String>) {
        this.todosList = auditList
        this.activity = activity
        this.mListener = mListener
        this.allowedQues = allowedQues // set the list
    }

    private fun getGenderListData(tvGender: TextView, data: PersonData, tvRelationship: TextView) {
        // The list is cleared first so repeated taps rebuild exactly three options instead of
        // appending duplicates; the size check that follows is therefore always true.
        genderList.clear()
        genderList.add(TestModel(1, "Male"))
        genderList.add(TestModel(2, "Female"))
        genderList.add(TestModel(3, "Others"))
        if (genderList.size > 0) {
            setGenderData(genderList, tvGender, data, tvRelationship)
        }
    }

    private var dialogShownOnce: Boolean = false

    @SuppressLint("SourceLockedOrientationActivity", "NotifyDataSetChanged", "SetTextI18n")
    private fun setGenderData(data: MutableList<TestModel>, tvGender: TextView, data1: PersonData, tvRelationship: TextView) {
        // Needs activity set through setAdapterData first; a null activity throws here before any
        // dialog is built.
        val dialog = Dialog(activity!!)
        // The dialog cannot be dismissed by back or outside touch, so it closes only through the
        // header icon or by picking an item.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val txtHeader = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val imgRightIcon = dialog.findViewById(R.id.right_header_icon) as ImageView
        txtHeader.text = activity!!.resources.getString(R.string.select_gender)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity!!)
        val staticListAdapter = StaticListAdapter(data)
        recyclerView.adapter = staticListAdapter
        imgRightIcon.setOnClickListener {
            dialog.dismiss()
            // Closing through the icon leaves dialogShownOnce true, while picking an item sets it
            // false.
            dialogShownOnce = true
        }
        // The search watcher gets the same gender list and row data as the list adapter, so a
        // filtered pick writes to the same PersonData.
        etSearch.addTextChangedListener(SetGenderDataWatcher(data, this, recyclerView, dialog, tvGender, data1))
        staticListAdapter.setOnItemClick {
            dialog.dismiss()
            dialogShownOnce = false
            val genName = it.name
            // The previous gender is read before data1.gender is overwritten, so picking the same
            // gender again leaves the relationship untouched.
            val previousGender = data1.gender
            tvGender.text = genName
            data1.gender = genName
            val position = todosList.indexOf(data1)
            // A changed gender invalidates the relationship, except for the head of household
            if (previousGender != genName) {
                val relation = data1.relationwithhoh?.trim()
                // A null relationwithhoh trims to null, which never equals "Self", so a row with
                // no relationship still gets reset to an empty string.
                if (!relation.equals("Self", ignoreCase = true)) {
                    data1.relationwithhoh = ""
                    tvRelationship.text = ""
                    Log.e("RESET_DEBUG", "Cleared HOH for position $position")
                } else {
                    Log.e("RESET_DEBUG", "Skipped reset (SELF) at position $position")
                }
            }
        }
        // A freshly created Dialog is never already showing, so this branch always runs for a new
        // dialog.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private var fromDateSetListener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVH {
        val binding = QuestionCardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomVH(binding)
    }
}
