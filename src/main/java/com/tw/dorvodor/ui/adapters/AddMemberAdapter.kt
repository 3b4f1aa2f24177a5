package com.tw.dorvodor.ui.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.QuestionCardRowBinding
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.BuildingListScreen
import com.tw.dorvodor.ui.MainActivity
import java.util.Calendar

class AddMemberAdapter : RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {

    /**
     * Holds the generated view binding for one member card; every view access in this adapter goes
     * through holder.binding.
     */
    class CustomVH(val binding: QuestionCardRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks the host hands in through setAdapterData; each one receives the member's
     * PersonData and its adapter position.
     */
    interface OnItemClickListener {
        fun onAddClick(examData: PersonData, pos: Int)

        fun onRemoveClick(examData: PersonData, pos: Int)

        fun onSaveClick(data: PersonData, pos: Int)

        fun onSubmitClick(data: PersonData, pos: Int)
    }

    /**
     * Context used to build every dialog and read string resources. Each use is activity!!, so it
     * must be set before any row is bound or clicked. It is cast to MainActivity only to reach
     * recView, and those casts are safe-casts, so another Context simply skips that step.
     */
    var activity: Context? = null
    /**
     * Assigned only in setAdapterData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: OnItemClickListener
    /**
     * Option lists reused across clicks. Each click handler clears its list and refills it before
     * opening a dialog, so entries never pile up between taps. Because the same list object is
     * handed to the dialog, a second dialog of the same kind reuses that object.
     */
    private val genderList = mutableListOf<TestModel>()
    private val memberGroupList = mutableListOf<TestModel>()
    /**
     * Holds BuildingTypeItem rather than TestModel because the sector dialog is multi-select and
     * needs each item's isChecked flag.
     */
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
    /**
     * Question keys that may be shown, such as "q2" to "q10" and "shglinkedwithea". Every check is
     * an exact List.contains. It is replaced by setAdapterData, addMember and
     * addMemberMainActivity.
     */
    private var allowedQues: List<String> = emptyList()
    /**
     * Offered as a ready-made father's-name option for female members, and only when non-empty.
     * Set through setHohName.
     */
    private var hohName: String = ""
    private var hohGender: String = ""
    /**
     * Written when the father's-name field gains focus and when a pick is made in getHohName; read
     * by onFatherNameFocus.
     */
    private var focusedPosition = -1 // To track which row's EditText was last in focus
    /**
     * Backing list for getItemCount and every bind. setAdapterData stores the caller's list
     * reference, so later changes made through either reference are seen by both.
     */
    var todosList: MutableList<PersonData> = ArrayList()
    var tempList: MutableList<PersonData> = ArrayList()

    /**
     * Stores the member list, context, listener and allowed question keys. It issues no notify
     * call, so the caller attaches or refreshes the adapter afterwards.
     */
    fun setAdapterData(members: ArrayList<PersonData>, activity: Context?, mListener: OnItemClickListener, allowedQues: List<String>) {
        this.todosList = members
        this.activity = activity
        this.mListener = mListener
        this.allowedQues = allowedQues // set the list
    }

    /**
     * Rebuilds the three fixed gender options and opens the picker. The size check always passes
     * because three items were just added.
     */
    private fun getGenderListData(tvGender: TextView, data: PersonData, tvRelationship: TextView) {
        genderList.clear()
        genderList.add(TestModel(1, "Male"))
        genderList.add(TestModel(2, "Female"))
        genderList.add(TestModel(3, "Others"))
        if (genderList.size > 0) {
            setGenderData(genderList, tvGender, data, tvRelationship)
        }
    }

    /**
     * Set to true when a list dialog is shown or closed with the header icon, and reset to false
     * once an option is picked.
     */
    var dialogShownOnce = false

    /**
     * Single-choice gender dialog for one member. A pick sets both the TextView and
     * personData.gender. A pick that changes the gender also clears the relationship, unless that
     * relationship is "Self". For example, Male with relation "Son" changed to Female leaves
     * relationwithhoh as "". Male with "Self" changed to Female keeps "Self". A null relation
     * trims to null, which does not equal "Self", so it is set to "".
     */
    @SuppressLint("SourceLockedOrientationActivity", "NotifyDataSetChanged", "SetTextI18n")
    private fun setGenderData(data: MutableList<TestModel>, tvGender: TextView, personData: PersonData, tvRelationship: TextView) {
        val dialog = Dialog(activity!!)
        // Non-cancelable, so back presses and outside taps do nothing. Only the header icon or a
        // pick closes it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window: Window? = dialog.window
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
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
            dialogShownOnce = true
        }
        // Search text goes to SetGenderDataWatcher together with the dialog and both target views,
        // so the filtered list can complete the pick itself.
        etSearch.addTextChangedListener(SetGenderDataWatcher(data, this, recyclerView, dialog, tvGender, personData))
        staticListAdapter.setOnItemClick {
            dialog.dismiss()
            dialogShownOnce = false
            val genName = it.name
            // The previous gender is read before personData.gender is overwritten, so picking the same
            // gender again leaves the relationship untouched.
            val previousGender = personData.gender
            tvGender.text = genName
            personData.gender = genName
            val position = todosList.indexOf(personData)
            // A changed gender invalidates the relationship, except for the head of household
            if (previousGender != genName) {
                val relation = personData.relationwithhoh?.trim()
                if (!relation.equals("Self", ignoreCase = true)) {
                    personData.relationwithhoh = ""
                    tvRelationship.text = ""
                    Log.e("RESET_DEBUG", "Cleared HOH for position $position")
                } else {
                    Log.e("RESET_DEBUG", "Skipped reset (SELF) at position $position")
                }
            }
        }
        // A freshly built Dialog is never showing yet, so this always shows it and marks the flag.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private var fromDateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Inflates without attaching to parent because RecyclerView attaches the item view itself;
     * viewType is ignored since every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomVH {
        val binding = QuestionCardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomVH(binding)
    }

    /**
     * Binding runs in stages. First it resets visibility and question texts, gates q2 to q10 by
     * allowedQues and wires pickers. Next it copies saved values into views and wires the
     * relationship picker, which differs for row 0. It then restores group, Q10/Q11/Q12,
     * disability and migration sections from data. It ends with updateMemberGroupUI, whose
     * visibility wins over earlier settings.
     */
    override fun onBindViewHolder(holder: CustomVH, position: Int) {

        val data = todosList[position]

        Log.e(TAG, "onBindViewHolder allowedQues: $allowedQues")
        Log.e(TAG, "onBindViewHolder memberName: ${data.beneficiaryname}")
        Log.e(TAG, "onBindViewHolder fatherName : ${data.fathersname}")
        Log.e(TAG, "onBindViewHolder gender : ${data.gender}")
        Log.e(TAG, "onBindViewHolder relationship : ${data.relationwithhoh}")
        Log.e(TAG, "onBindViewHolder dob : ${data.dateofbirth}")
        Log.e(TAG, "onBindViewHolder occupation : ${data.occupation}")
        Log.e(TAG, "onBindViewHolder isSync : ${data.isSync}")
        Log.e(TAG, "onBindViewHolder MmWhatIsTheOccupation : ${data.mmWhatIsTheOccupation}")

        // Every conditional section starts hidden on each bind, so a rebound card shows only what
        // its current data asks for, not what a previous bind left visible.
        holder.binding.tilDFA.visibility = View.GONE
        holder.binding.tilSHG.visibility = View.GONE
        holder.binding.tilSHGEA.visibility = View.GONE
        holder.binding.tilEAName.visibility = View.GONE
        holder.binding.tilALC.visibility = View.GONE

        holder.binding.llQ11.visibility = View.GONE
        holder.binding.llQ12.visibility = View.GONE
        holder.binding.tilDisabilityType.visibility = View.GONE
        holder.binding.tilMigrationOccupation.visibility = View.GONE
        holder.binding.tilQ13.visibility = View.GONE
        holder.binding.llSeasonalMigration.visibility = View.GONE
        holder.binding.llSeasonalMigration.visibility = View.GONE

        // The hints and labels are fixed English strings. The tvQ* views are accessed with ?.
        // because the binding exposes them as nullable.
        holder.binding.tilQ1.hint = "Passing Year of highest Qualification?"
        holder.binding.tilQ2.hint = "Do you have any ITI Trade certification?"
        holder.binding.tilQ3.hint = "Do you have any computer certification?"
        holder.binding.tvQ4?.text = "Is any family member employed in a government or private job?"
        holder.binding.tvQ5?.text = "Are you planning to pursue higher education or specialized training?"
        holder.binding.tvQ7?.text = "Name of last working company (If candidate has prior experience)?"
        holder.binding.tvQ8?.text = "Are you willing to join skill development training by HCLF (Polyhouse construction/Drone training/ Bakery)?"
        holder.binding.tvQ9?.text = "Are you interested in training or support for food processing and value addition of agricultural produce?"
        holder.binding.tvQ10?.text = "Are you interested in food processing (oil extraction, solar drying , milk processing etc.)?"
        holder.binding.tvQ11?.text = "Which crops can be processed to reduce wastage or distress selling?"
        holder.binding.tvQ12?.text = "What kind of support or training would help you most?"
        holder.binding.tvQ14?.text = "In case of seasonal migration, when present in village?"

        holder.binding.tilQ6.hint = "How many years of job experience do you have?"
        holder.binding.tilQ13.hint = "What is the occupation?"

        Log.e("EDU_DEBUG", "Education Level: ${data.mmEducationalLevel}")

        // Runs before the q1 text is restored further down. When the level is "None", q1 is
        // blanked in data first, so the later setText(data.q1) writes "".
        updateEducationUI(holder, data)

        // Q2 to Q10 appear only when their key is in allowedQues. Q1 and Q11 to Q14 are not gated
        // here; they follow education level, the Q10 answer and migration type.
        holder.binding.tilQ2.visibility =
            if (allowedQues.contains("q2")) View.VISIBLE else View.GONE

        holder.binding.tilQ3.visibility =
            if (allowedQues.contains("q3")) View.VISIBLE else View.GONE
        holder.binding.llQ4?.visibility =
            if (allowedQues.contains("q4")) View.VISIBLE else View.GONE

        holder.binding.llQ5?.visibility =
            if (allowedQues.contains("q5")) View.VISIBLE else View.GONE

        holder.binding.tilQ6.visibility =
            if (allowedQues.contains("q6")) View.VISIBLE else View.GONE

        holder.binding.llQ7?.visibility =
            if (allowedQues.contains("q7")) View.VISIBLE else View.GONE

        holder.binding.llQ8?.visibility =
            if (allowedQues.contains("q8")) View.VISIBLE else View.GONE

        holder.binding.llQ9?.visibility =
            if (allowedQues.contains("q9")) View.VISIBLE else View.GONE

        holder.binding.llQ10?.visibility =
            if (allowedQues.contains("q10")) View.VISIBLE else View.GONE
        // Not focusable, so tapping never raises the keyboard. The click opens the year picker
        // instead, and its callback stores the year in data.q1. The visible text is restored from
        // data.q1 near the end of bind.
        holder.binding.etq1.apply {
            isFocusable = false

            setOnClickListener {
                openYearPicker(holder.binding.etq1) {
                    data.q1 = it
                }
            }
        }

        // Answers come only from the Yes/No dialog. The callback stores the choice in data.q2,
        // while the dialog itself writes the EditText.
        holder.binding.etq2.apply {
            isFocusable = false
            setText(data.q2 ?: "")

            setOnClickListener {
                showYesNoDialog("Select ITI Trade Certification", holder.binding.etq2) {
                    data.q2 = it
                }
            }
        }

        holder.binding.etq3.apply {
            isFocusable = false
            setText(data.q3 ?: "")

            setOnClickListener {
                showYesNoDialog("Select Computer Certification", holder.binding.etq3) {
                    data.q3 = it
                }
            }
        }

        // Unlike Q2 and Q3, no text is set here; etq4 gets data.q4 later in the restore block.
        holder.binding.etq4.apply {
            isFocusable = false

            setOnClickListener {
                showYesNoDialog("Select Employment Status", holder.binding.etq4) {
                    data.q4 = it
                }
            }
        }

        holder.binding.etq5.apply {
            isFocusable = false
            setText(data.q5 ?: "")

            setOnClickListener {
                showYesNoDialog("Higher Education Planning", holder.binding.etq5) {
                    data.q5 = it
                }
            }
        }

        // Free numeric input. data.q6 is copied only when the field loses focus, not on each
        // keystroke.
        holder.binding.etq6.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(data.q6 ?: "")

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    data.q6 = holder.binding.etq6.text.toString()
                }
            }
        }

        // Free text, saved to data.q7 on focus loss, the same as Q6.
        holder.binding.etq7.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            setText(data.q7 ?: "")

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    data.q7 = holder.binding.etq7.text.toString()
                }
            }
        }

        holder.binding.etq8.apply {
            isFocusable = false
            setText(data.q8 ?: "")

            setOnClickListener {
                showYesNoDialog("Skill Development Training", holder.binding.etq8) {
                    data.q8 = it
                }
            }
        }

        holder.binding.etq9.apply {
            isFocusable = false
            setText(data.q9 ?: "")

            setOnClickListener {
                showYesNoDialog("Food Processing Training", holder.binding.etq9) {
                    data.q9 = it
                }
            }
        }

        // The Q10 answer decides whether the follow-ups exist. "Yes" in any case shows Q11 and
        // Q12. Any other answer hides both, blanks their fields, sets data.q11 to a one-element
        // list holding "" and sets data.q12 to "".
        holder.binding.etq10.apply {
            isFocusable = false

            setOnClickListener {
                showYesNoDialog("Food Processing Activities", holder.binding.etq10) {

                    data.q10 = it

                    if (it.equals("Yes", true)) {
                        holder.binding.llQ11?.visibility = View.VISIBLE
                        holder.binding.llQ12?.visibility = View.VISIBLE
                    } else {
                        holder.binding.llQ11?.visibility = View.GONE
                        holder.binding.llQ12?.visibility = View.GONE

                        holder.binding.etq11.setText("")
                        holder.binding.etq12.setText("")
                        data.q11 = listOf("")
                        data.q12 = ""
                    }
                }
            }
        }


        // The crop list is built fresh, all unchecked, on each tap; getCropListDialog then checks
        // the entries already stored in data.q11.
        holder.binding.etq11.isFocusable = false
        holder.binding.etq11.setOnClickListener {

            val cropList = mutableListOf<BuildingTypeItem>()

        cropList.add(BuildingTypeItem(1, "Maize",false))
        cropList.add(BuildingTypeItem(2, "Ground nut",false))
        cropList.add(BuildingTypeItem(3, "Mustard",false))
        cropList.add(BuildingTypeItem(4, "Tomato",false))
        cropList.add(BuildingTypeItem(5, "Chilli",false))
        cropList.add(BuildingTypeItem(6, "Bitter Gourd",false))
        cropList.add(BuildingTypeItem(7, "Onion",false))
        cropList.add(BuildingTypeItem(8, "Singhara",false))
        cropList.add(BuildingTypeItem(9, "Garlic",false))
        cropList.add(BuildingTypeItem(10, "Ginger",false))
        cropList.add(BuildingTypeItem(11, "Raw Mango",false))

            getCropListDialog(cropList,holder.binding.etq11,data)
        }

        // Single pick among five support options through getGenericListDialog. The dialog fills
        // etq12 and this callback stores the name in data.q12.
        holder.binding.etq12.isFocusable = false
        holder.binding.etq12.setOnClickListener {

            val list = mutableListOf(
                TestModel(1, "Technical training"),
                TestModel(2, "Machinery access"),
                TestModel(3, "Business & marketing support"),
                TestModel(4, "Financial guidance"),
                TestModel(5, "Market linkage")
            )

            getGenericListDialog(
                "Select support or training",
                holder.binding.etq12,
                list
            ) {
                data.q12 = it.name
            }
        }

        // showOccupationDialog supplies its own seven-item list and writes the EditText; this
        // callback only copies the pick into data.q13.
        holder.binding.etq13.apply {
            isFocusable = false

            setOnClickListener {
                showOccupationDialog(holder.binding.etq13) {
                    data.q13 = it
                }
            }
        }

        // Fourteen choices in a local list that shadows the occupationList field.
        // getMigrationOccupationList decides from data.mmMigrationType which field receives the
        // joined names; for "Seasonal" that is data.q14.
        holder.binding.etq14.apply {
            isFocusable = false

            setOnClickListener {

                val occupationList = mutableListOf(
                    BuildingTypeItem(1, "Agriculture", false),
                    BuildingTypeItem(2, "Farm labour", false),
                    BuildingTypeItem(3, "Skilled labour", false),
                    BuildingTypeItem(4, "Non skilled labour", false),
                    BuildingTypeItem(5, "Govt. servant", false),
                    BuildingTypeItem(6, "Private job", false),
                    BuildingTypeItem(7, "Armed forces", false),
                    BuildingTypeItem(8, "Business", false),
                    BuildingTypeItem(9, "Teacher", false),
                    BuildingTypeItem(10, "Student", false),
                    BuildingTypeItem(11, "Household work", false),
                    BuildingTypeItem(12, "Homemaker", false),
                    BuildingTypeItem(13, "Pensioner", false),
                    BuildingTypeItem(14, "Unemployed", false)
                )

                getMigrationOccupationList(occupationList, holder.binding.etq14, data)
            }
        }

        // setText runs only when the text differs, so an unchanged name keeps its cursor position
        // and fires no text watchers.
        holder.binding.etName.apply {

            if (text.toString() != data.beneficiaryname) {
                setText(data.beneficiaryname)
            }

            // Drop the watcher left by an earlier bind of this recycled view
            (getTag(R.id.etName) as? TextWatcher)?.let { removeTextChangedListener(it) }

            // Copies every keystroke into data.beneficiaryname. It is registered under the
            // R.id.etName tag so the next bind of this view can remove it first.
            val watcher = object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    data.beneficiaryname = s.toString()
                }
            }

            addTextChangedListener(watcher)
            setTag(R.id.etName, watcher)
        }
        // BuildingListScreen.isfirstmember is a static flag on another screen. When it is true,
        // numbering starts at position + 1. Otherwise it starts at position + 2, so row 0 is
        // labelled as member 2, the number appended to the _member_ string.
        if (BuildingListScreen.isfirstmember) {
            holder.binding.tvMemberNo.text =
                activity!!.resources.getString(R.string._member_) + (position + 1)
            holder.binding.etName.setText(data.beneficiaryname)
        } else {
            Log.e("HOHNAME", "HOHNAME" + hohName)
            holder.binding.tvMemberNo.text =
                activity!!.resources.getString(R.string._member_) + (position + 2)
        }
        // Same only-if-different guard as the name, so rebinding does not move the cursor in a
        // field being edited.
        if (holder.binding.etFatherName.text.toString() != data.fathersname) {
            holder.binding.etFatherName.setText(data.fathersname)
        }

        // The placeholder and an empty or null gender both show the select-gender prompt; a real
        // gender is written further down.
        if (data.gender == activity!!.resources.getString(R.string._select_gender) || data.gender.isNullOrEmpty()) {
            holder.binding.tvGender.setText(
                activity!!.resources.getString(R.string._select_gender))
        }

        // Shown unless it equals the relationship placeholder string. An empty or null value is
        // also set here, which blanks the view.
        if (data.relationwithhoh != activity!!.resources.getString(R.string._relationship_with_hoh)) {
            holder.binding.tvRelationship.setText(data.relationwithhoh)
        }
        // Unguarded copies that also write empty or null values into the views; the guarded block
        // below writes them again only when non-empty.
        holder.binding.tvDOB.setText(data.dateofbirth)
        holder.binding.tvOccupation.setText(data.occupation)
        holder.binding.tvMemberOfGroup.setText(data.locationmemberofanygroup.toString())
        holder.binding.tvMemberOfSector.setText(data.anyCommunityGroup.toString())
        holder.binding.tvMaritalStatus.setText(data.mmMaritialStatus)
        holder.binding.tvBank.setText(data.mmBankAcAvailability)
        holder.binding.tvEducationLevel.setText(data.mmEducationalLevel)
        holder.binding.tvEducationalStatus.setText(data.mmEducationalStatus)
        holder.binding.tvDisabled.setText(data.mmDisabled)
        holder.binding.tvHospitalVisit3Months.setText(data.mmNumberOfHospitalVisitsInLast3Months)
        holder.binding.tvMigrationType.setText(data.mmMigrationType)

        if (data.gender != activity!!.resources.getString(R.string._select_gender) && !data.gender.isNullOrEmpty()) {
            holder.binding.tvGender.setText(data.gender)
        }
        if (!data.relationwithhoh.isNullOrEmpty()) {
            holder.binding.tvRelationship.setText(data.relationwithhoh)
        }
        if (!data.dateofbirth.isNullOrEmpty()) {
            holder.binding.tvDOB.setText(data.dateofbirth)
        }
        if (!data.occupation.isNullOrEmpty()) {
            holder.binding.tvOccupation.setText(data.occupation)
        }

        // These two checks override the unguarded assignments just above. The group view ends with
        // the toString of anyCommunityGroup, for example ["SHG", "ALC"] shows "[SHG, ALC]". The
        // sector view ends with the toString of locationmemberofanygroup, and an empty list blanks
        // the view.
        if (!data.anyCommunityGroup.isNullOrEmpty() && data.anyCommunityGroup.size != 0) {
            holder.binding.tvMemberOfGroup.setText(data.anyCommunityGroup.toString())
        } else {
            holder.binding.tvMemberOfGroup.setText("")
        }
        if (!data.locationmemberofanygroup.isNullOrEmpty() && data.locationmemberofanygroup.size != 0) {
            holder.binding.tvMemberOfSector.setText(data.locationmemberofanygroup.toString())
        } else {
            holder.binding.tvMemberOfSector.setText("")
        }
        if (!data.mmMaritialStatus.isNullOrEmpty()) {
            holder.binding.tvMaritalStatus.setText(data.mmMaritialStatus)
        }
        if (!data.mmBankAcAvailability.isNullOrEmpty()) {
            holder.binding.tvBank.setText(data.mmBankAcAvailability)
        }
        if (!data.mmEducationalLevel.isNullOrEmpty()) {
            holder.binding.tvEducationLevel.setText(data.mmEducationalLevel)
        }
        if (!data.mmEducationalStatus.isNullOrEmpty()) {
            holder.binding.tvEducationalStatus.setText(data.mmEducationalStatus)
        }
        if (!data.mmDisabled.isNullOrEmpty()) {
            holder.binding.tvDisabled.setText(data.mmDisabled)
        }
        if (!data.mmTypeOfDisability.isNullOrEmpty()) {
            holder.binding.tvDisabilityType.setText(data.mmTypeOfDisability)
        }
        if (!data.mmNumberOfHospitalVisitsInLast3Months.isNullOrEmpty()) {
            holder.binding.tvHospitalVisit3Months.setText(data.mmNumberOfHospitalVisitsInLast3Months)
        }
        if (!data.mmMigrationType.isNullOrEmpty()) {
            holder.binding.tvMigrationType.setText(data.mmMigrationType)
        }
        Log.e(javaClass.simpleName, "onBindViewHolder position : $position")

        // Row 0 behaves differently. Its name is editable only while empty and is locked once
        // filled. Its relationship picker compares the hohGender field with this card's gender
        // text.
        if (position == 0) {
            Log.e(TAG, "position00000")
            if (data.gender != activity!!.resources.getString(R.string._select_gender) && !data.gender.isNullOrEmpty()) {
                holder.binding.tvGender.setText(data.gender)
            }
            // Only an exactly empty name unlocks the field; any other value, including spaces,
            // disables it.
            if (data.beneficiaryname == "") {
                holder.binding.etName.isFocusable = true
                holder.binding.etName.isEnabled = true
            } else {
                holder.binding.etName.setText(data.beneficiaryname)
                holder.binding.etName.isFocusable = false
                holder.binding.etName.isEnabled = false
            }
            holder.binding.tvRelationship.setOnClickListener {
                // An exact "Self" blocks the picker, so the head of household's relation cannot be
                // changed from this card.
                if (data.relationwithhoh == "Self") return@setOnClickListener
                val memberGender = holder.binding.tvGender.text.toString()

                Log.e("REL_DEBUG2222", "HOH='$hohGender', MEMBER='${memberGender.trim()}'")

                if (todosList.isEmpty()) return@setOnClickListener

                // Picks the relation list from both genders. For example, hohGender "Male" with
                // card gender "Female" gives the list that starts with Mother and Wife. A card
                // still showing the placeholder, or any value other than exact "Male" or "Female",
                // falls back to the full 23-item list.
                when {
                    hohGender == "Male" && memberGender == "Male" ->
                        getHohMaleMemberMaleRelationshipList(holder.binding.tvRelationship, data)

                    hohGender == "Male" && memberGender == "Female" ->
                        getHohMaleMemberFemaleRelationshipList(holder.binding.tvRelationship, data)

                    hohGender == "Female" && memberGender == "Male" ->
                        getHohFemaleMemberMaleRelationshipList(holder.binding.tvRelationship, data)

                    hohGender == "Female" && memberGender == "Female" ->
                        getHohFemaleMemberFemaleRelationshipList(holder.binding.tvRelationship, data)

                    else ->
                        getRelationshipListData(holder.binding.tvRelationship, data)
                }
            }


        } else {
            holder.binding.tvRelationship.setOnClickListener {
                Log.e(TAG, "relationship22 ")
                val memberGender = holder.binding.tvGender.text.toString()
                Log.e(TAG, "onBindViewHolder todosList.size ${todosList.size} ")
                Log.e(TAG, "onBindViewHolder todosList[0]!!.gender ${todosList[0].gender} ")
                Log.e(TAG, "onBindViewHolder memberGender $memberGender ")

                val trimmedGender = memberGender.trim()
                Log.e("REL_DEBUG111", "HOH='$hohGender', MEMBER='$trimmedGender'")
                if(todosList.size>0) {
                    if (todosList[0].gender == "Male" && memberGender == "Male") {

                        getHohMaleMemberMaleRelationshipList(
                            holder.binding.tvRelationship,
                            data
                        )
                    } else if (todosList[0].gender == "Male" && memberGender == "Female") {
                        getHohMaleMemberFemaleRelationshipList(
                            holder.binding.tvRelationship,
                            data
                        )
                    } else if (todosList[0].gender == "Female" && memberGender == "Male") {
                        getHohFemaleMemberMaleRelationshipList(
                            holder.binding.tvRelationship,
                            data
                        )
                    } else if (todosList[0].gender == "Female" && memberGender == "Female") {
                        getHohFemaleMemberFemaleRelationshipList(
                            holder.binding.tvRelationship,
                            data
                        )
                    } else {
                        getRelationshipListData(holder.binding.tvRelationship, data)
                    }
                }
            }
        }



        // A second name watcher that copies the whole field in afterTextChanged, writing the same
        // value as the tagged watcher above.
        holder.binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                data.beneficiaryname = holder.binding.etName.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Copies the father's name into data after every change; there is no focus-loss step as
        // with Q6 and Q7.
        holder.binding.etFatherName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                data.fathersname = holder.binding.etFatherName.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The gender picker also receives tvRelationship so it can blank the relationship shown on
        // this card when the gender changes.
        holder.binding.tvGender.setOnClickListener {
            getGenderListData(holder.binding.tvGender, data, holder.binding.tvRelationship)
        }

        holder.binding.tvOccupation.setOnClickListener {
            getOccupationListData(holder.binding.tvOccupation, data)
        }
        // Three group options, pre-checked by exact match against data.anyCommunityGroup.
        // getMemberGroupList recomputes the checks against trimmed names before showing them.
        holder.binding.tvMemberOfGroup.setOnClickListener {
            val groupList = mutableListOf<BuildingTypeItem>()

            groupList.add(BuildingTypeItem(1, "Dairy Farmers Association", false))
            groupList.add(BuildingTypeItem(2, "SHG", false))
            groupList.add(BuildingTypeItem(3, "ALC", false))

            val selected = data.anyCommunityGroup

            for (item in groupList) {
                item.isChecked = selected.contains(item.name)
            }

            getMemberGroupList(groupList, holder.binding.tvMemberOfGroup, data)
        }

        // The shared sector list is cleared and refilled with seven unchecked items;
        // getMemberSectorList then checks those already stored.
        holder.binding.tvMemberOfSector.setOnClickListener {


            memberSectorList.clear()
            memberSectorList.add(BuildingTypeItem(1, "Agriculture", false))
            memberSectorList.add(BuildingTypeItem(2, "Livelihood", false))
            memberSectorList.add(BuildingTypeItem(3, "Health", false))
            memberSectorList.add(BuildingTypeItem(4, "Infrastructure", false))
            memberSectorList.add(BuildingTypeItem(5, "WASH", false))
            memberSectorList.add(BuildingTypeItem(6, "Education", false))
            memberSectorList.add(BuildingTypeItem(7, "NA", false))
            if (memberSectorList.size > 0) {
                getMemberSectorList(memberSectorList, holder.binding.tvMemberOfSector, data)
            }

        }
        holder.binding.tvMaritalStatus.setOnClickListener {

            maritalList.clear()
            maritalList.add(TestModel(1, "Married"))
            maritalList.add(TestModel(2, "Unmarried"))
            maritalList.add(TestModel(3, "Divorced"))
            maritalList.add(TestModel(4, "Widow"))
            maritalList.add(TestModel(5, "Others"))
            if (maritalList.size > 0) {
                getMaritalList(maritalList, holder.binding.tvMaritalStatus, data)
            }

        }
        holder.binding.tvBank.setOnClickListener {

            bankList.clear()
            bankList.add(TestModel(1, "Yes"))
            bankList.add(TestModel(2, "No"))
            if (bankList.size > 0) {
                getBankList(bankList, holder.binding.tvBank, data)
            }

        }
        // Ten levels, passed with the bind-time position so the dialog can look up this row's
        // holder and rerun updateEducationUI after a pick.
        holder.binding.tvEducationLevel.setOnClickListener {
            educationLevelList.clear()
            educationLevelList.add(TestModel(1, "Primary School"))
            educationLevelList.add(TestModel(2, "Middle School"))
            educationLevelList.add(TestModel(3, "Secondary School"))
            educationLevelList.add(
                TestModel(
                    4,
                    "Senior Secondary School"
                )
            )
            educationLevelList.add(TestModel(5, "Graduation"))
            educationLevelList.add(TestModel(6, "Post-Graduation"))
            educationLevelList.add(TestModel(7, "Diploma"))
            educationLevelList.add(TestModel(8, "Aanganwadi"))
            educationLevelList.add(TestModel(9, "Age Below three"))
            educationLevelList.add(TestModel(10, "None"))
            if (educationLevelList.size > 0) {
                getEducationLevelList(
                    educationLevelList,
                    holder.binding.tvEducationLevel,
                    data,
                    position
                )
            }

        }
        holder.binding.tvEducationalStatus.setOnClickListener {
            educationStatusList.clear()
            educationStatusList.add(TestModel(1, "Completed"))
            educationStatusList.add(TestModel(2, "Continuing"))
            educationStatusList.add(TestModel(3, "Dropout"))
            educationStatusList.add(TestModel(4, "NA"))
            if (educationStatusList.size > 0) {
                getEducationStatusList(
                    educationStatusList,
                    holder.binding.tvEducationalStatus,
                    data
                )
            }
        }
        // Restores the disability fields. Only "Yes", compared ignoring case, shows the type
        // field. Otherwise the type view is blanked while data.mmTypeOfDisability is left as
        // stored.
        holder.binding.tvDisabled.setText(data.mmDisabled)

        holder.binding.tilDisabilityType.visibility = View.GONE

        if (data.mmDisabled.equals("Yes", true)) {
            holder.binding.tilDisabilityType.visibility = View.VISIBLE
            holder.binding.tvDisabilityType.setText(data.mmTypeOfDisability)
        } else {
            holder.binding.tvDisabilityType.setText("")
        }

        // The callback runs after getDisabilityStatusList has already written mmDisabled and the
        // view. A move away from "Yes" also wipes the type from both view and data. For example,
        // Yes with "In hearing" changed to No leaves mmTypeOfDisability as "".
        holder.binding.tvDisabled.setOnClickListener {

            disabilityStatusList.clear()
            disabilityStatusList.add(TestModel(1, "Yes"))
            disabilityStatusList.add(TestModel(2, "No"))

            if (disabilityStatusList.isNotEmpty()) {

                getDisabilityStatusList(
                    disabilityStatusList,
                    holder.binding.tvDisabled,
                    data
                ) { selectedItem ->

                    data.mmDisabled = selectedItem.name

                    if (selectedItem.name.equals("Yes", true)) {
                        holder.binding.tilDisabilityType.visibility = View.VISIBLE
                    } else {
                        holder.binding.tilDisabilityType.visibility = View.GONE
                        holder.binding.tvDisabilityType.setText("")
                        data.mmTypeOfDisability = ""
                    }
                }
            }
        }

        // The EA list opens only when shgLinkedWithEA is exactly "Yes"; any other value makes the
        // tap do nothing.
        holder.binding.etEAName.isFocusable = false
        holder.binding.etEAName.setOnClickListener {
            if (data.shgLinkedWithEA == "Yes") {
                val eaNames = mutableListOf(
                    BuildingTypeItem(1, "Poultry", false),
                    BuildingTypeItem(2, "Goat", false),
                    BuildingTypeItem(3, "Cattle", false),
                    BuildingTypeItem(4, "Handicraft Work", false),
                    BuildingTypeItem(5, "Shop", false),
                    BuildingTypeItem(6, "Others", false)
                )
                getEAListDialog(eaNames, holder.binding.etEAName, data)
            }
        }
        // Eight disability types in the shared list; the pick is written to
        // data.mmTypeOfDisability by getDisabilityTypeList.
        holder.binding.tvDisabilityType.setOnClickListener {
            disabilityTypeList.clear()
            disabilityTypeList.add(TestModel(1, "In seeing"))
            disabilityTypeList.add(TestModel(2, "In hearing"))
            disabilityTypeList.add(TestModel(3, "In speech"))
            disabilityTypeList.add(TestModel(4, "In movement"))
            disabilityTypeList.add(TestModel(5, "Mental retardation"))
            disabilityTypeList.add(TestModel(6, "Mental Illness"))
            disabilityTypeList.add(TestModel(7, "Other disability"))
            disabilityTypeList.add(
                TestModel(
                    8,
                    "Multiple disability"
                )
            )
            if (disabilityTypeList.size > 0) {
                getDisabilityTypeList(
                    disabilityTypeList,
                    holder.binding.tvDisabilityType,
                    data
                )
            }

        }
        // Visit-count ranges are stored as their label text, for example "3-6", not as numbers.
        holder.binding.tvHospitalVisit3Months.setOnClickListener {
            hospitalVisit3MonthList.clear()
            hospitalVisit3MonthList.add(TestModel(1, "1-3"))
            hospitalVisit3MonthList.add(TestModel(2, "3-6"))
            hospitalVisit3MonthList.add(TestModel(3, "6-10"))
            hospitalVisit3MonthList.add(TestModel(4, "10-15"))
            hospitalVisit3MonthList.add(TestModel(5, "15-20"))
            hospitalVisit3MonthList.add(TestModel(6, "20-30"))
            hospitalVisit3MonthList.add(TestModel(7, "30-40"))
            hospitalVisit3MonthList.add(
                TestModel(
                    8,
                    "More than 40"
                )
            )

            if (hospitalVisit3MonthList.size > 0) {
                getHospitalVisitList(
                    hospitalVisit3MonthList,
                    holder.binding.tvHospitalVisit3Months,
                    data
                )
            }

        }
        // The seasonal block is looked up by id at click time. The callback sets mmMigrationType
        // again and applies section visibility. "Seasonal" shows that block and empties
        // mmWhatIsTheOccupation. "Regular" shows Q13 and blanks q13. "NA" hides all three
        // sections.
        holder.binding.tvMigrationType.setOnClickListener {

            val llSeasonal = holder.itemView.findViewById<LinearLayout>(R.id.ll_seasonal_migration)

            migrationTypeList.clear()
            migrationTypeList.add(TestModel(1, "Seasonal"))
            migrationTypeList.add(TestModel(2, "Regular"))
            migrationTypeList.add(TestModel(3, "NA"))

            if (migrationTypeList.isNotEmpty()) {

                getMigrationTypeList(
                    migrationTypeList,
                    holder.binding.tvMigrationType,
                    data
                ) { selected ->

                    when (selected) {

                        "Seasonal" -> {
                            data.mmMigrationType = "Seasonal"
                            llSeasonal.visibility = View.VISIBLE
                            holder.binding.tilQ13.visibility = View.GONE
                            holder.binding.tilMigrationOccupation.visibility = View.GONE
                            data.mmWhatIsTheOccupation=emptyList()
                        }

                        "Regular" -> {
                            data.mmMigrationType = "Regular"
                            llSeasonal.visibility = View.GONE
                            holder.binding.tilQ13.visibility = View.VISIBLE
                            holder.binding.tilMigrationOccupation.visibility = View.GONE
                            data.q13=""
                        }

                        "NA" -> {
                            data.mmMigrationType = "NA"
                            llSeasonal.visibility = View.GONE
                            holder.binding.tilMigrationOccupation.visibility = View.GONE
                            holder.binding.tilQ13.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Fifteen occupation options for this field. getMigrationOccupationList writes the pick
        // according to mmMigrationType; under "NA" it goes to mmWhatIsTheOccupationInVillage.
        holder.binding.tvMigrationOccupation.setOnClickListener {
            val occupationList = mutableListOf(
                BuildingTypeItem(1, "Agriculture", false),
                BuildingTypeItem(2, "Farm labour", false),
                BuildingTypeItem(3, "Skilled labour", false),
                BuildingTypeItem(4, "Non skilled labour", false),
                BuildingTypeItem(5, "Govt. servant", false),
                BuildingTypeItem(6, "Private job", false),
                BuildingTypeItem(7, "Armed forces", false),
                BuildingTypeItem(8, "Business", false),
                BuildingTypeItem(9, "Teacher", false),
                BuildingTypeItem(10, "Student", false),
                BuildingTypeItem(11, "Household work", false),
                BuildingTypeItem(12, "Homemaker", false),
                BuildingTypeItem(13, "Rentier", false),
                BuildingTypeItem(14, "Beggar", false),
                BuildingTypeItem(15, "Unemployed", false)
            )

            getMigrationOccupationList(occupationList, holder.binding.tvMigrationOccupation, data)
        }

        // The picker opens on today and future days cannot be chosen. The pick is formatted
        // year-month-day with zero padding, for example year 1990, month index 2 and day 7 give
        // "1990-03-07". Row 0 also publishes the date to BuildingListScreen.dob.
        holder.binding.tvDOB.setOnClickListener {

            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                activity!!,
                { _, selectedYear, selectedMonth, selectedDay ->

                    val formattedDate = "${selectedYear}-${
                        (selectedMonth + 1).toString().padStart(2, '0')
                    }-${
                        selectedDay.toString().padStart(2, '0')
                    }"

                    holder.binding.tvDOB.setText(formattedDate)
                    data.dateofbirth = formattedDate

                    if (position == 0) {
                        BuildingListScreen.dob = formattedDate
                    }

                    // Refresh the row only while it is still in the list
                    if (position < todosList.size) {
                        notifyItemChanged(position)
                    }
                },
                year, month, day
            )

            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        // getYesNoList shows its dialog without blocking. The posted block therefore runs on the
        // next main-thread pass, before any pick, and reapplies whatever tvSHGEA currently shows.
        // The pick itself is stored by getYesNoList, whose notifyDataSetChanged rebinds the card.
        holder.binding.tvSHGEA.setOnClickListener {
            val yesNoList = mutableListOf<TestModel>()
            yesNoList.add(TestModel(1, "Yes"))
            yesNoList.add(TestModel(2, "No"))

            getYesNoList(yesNoList, holder.binding.tvSHGEA, data)

            holder.binding.tvSHGEA.post {

                data.shgLinkedWithEA = holder.binding.tvSHGEA.text.toString()

                if (data.shgLinkedWithEA == "No") {

                    data.eaName = emptyList()

                    holder.binding.etEAName.setText("")

                }

                if (data.shgLinkedWithEA == "Yes") {
                    holder.binding.tilEAName.visibility = View.VISIBLE
                    val displayText = data.eaName.joinToString(", ")
                    holder.binding.etEAName.setText(displayText)
                }

                updateMemberGroupUI(holder, data, allowedQues)
            }
        }

        // These three fields copy their text into data after every change; their visibility is set
        // by the group checks further down.
        holder.binding.etDFA.doAfterTextChanged { data.dfa = it.toString() }
        holder.binding.etSHG.doAfterTextChanged { data.shg = it.toString() }
        holder.binding.etALC.doAfterTextChanged { data.alc = it.toString() }

        holder.binding.etName.setOnClickListener {
            if (data.beneficiaryname == "") {
                holder.binding.etName.isFocusable = true
                holder.binding.etName.isEnabled = true
            } else {
                holder.binding.etName.isFocusable = false
                holder.binding.etName.isEnabled = false
            }
        }
        // Records which row's father-name field took focus, so focus can be given back to that row
        // alone.
        holder.binding.etFatherName.setOnFocusChangeListener { v, hasfocus ->
            if (hasfocus) {
                focusedPosition = position
            }
        }

        holder.binding.etFatherName.setOnClickListener {
            if (todosList[position].gender.equals("Female", true)) {
                val hohNames = mutableListOf<TestModel>()

                if (hohName.isNotEmpty()) {
                    hohNames.add(TestModel(1, hohName))
                }
                hohNames.add(TestModel(2, "Other"))
                getHohName(hohNames, holder.binding.etFatherName, todosList[position], position)
            }
        }

        // Group-specific fields are restored from data. DFA and ALC need exact names, while SHG
        // matches after trimming and ignoring case. updateMemberGroupUI runs last with exact
        // matches and sets the final visibility, so a name that matches only loosely, such as "
        // shg", ends up hidden.
        if (data.anyCommunityGroup.contains("Dairy Farmers Association")) {
            holder.binding.tilDFA.visibility = View.VISIBLE
            holder.binding.etDFA.setText(data.dfa ?: "")
        }
        Log.e("SHG_DEBUG", "------------------------------")
        Log.e("SHG_DEBUG", "anyCommunityGroup RAW: ${data.anyCommunityGroup}")

        data.anyCommunityGroup.forEachIndexed { index, item ->
            Log.e("SHG_DEBUG", "Group[$index]: '$item'")
        }

        Log.e("SHG_DEBUG", "Check SHG contains (exact): ${data.anyCommunityGroup.contains("SHG")}")
        Log.e("SHG_DEBUG", "Check SHG (ignore case + trim): ${data.anyCommunityGroup.any { it.trim().equals("SHG", ignoreCase = true) }}")

        Log.e("SHG_DEBUG", "shgLinkedWithEA: ${data.shgLinkedWithEA}")
        Log.e("SHG_DEBUG", "eaName: ${data.eaName}")

        if (data.anyCommunityGroup.any { it.trim().equals("SHG", ignoreCase = true) }) {
            Log.e("SHG_DEBUG", "✅ SHG MATCH FOUND")

            holder.binding.tilSHG.visibility = View.VISIBLE
            holder.binding.etSHG.setText(data.shg ?: "")

            holder.binding.tilSHGEA.visibility = View.VISIBLE
            holder.binding.tvSHGEA.setText(data.shgLinkedWithEA ?: "")

            if (data.shgLinkedWithEA.equals("Yes", true)) {
                Log.e("SHG_DEBUG", "✅ EA LINKED = YES → SHOW EA FIELD")

                holder.binding.tilEAName.visibility = View.VISIBLE
                holder.binding.etEAName.setText(data.eaName.joinToString(", "))
            } else {
                Log.e("SHG_DEBUG", "❌ EA LINKED = NO → HIDE EA FIELD")

                holder.binding.tilEAName.visibility = View.GONE
            }

        } else {
            Log.e("SHG_DEBUG", "❌ SHG NOT FOUND → NOTHING SHOWN")
        }

        if (data.anyCommunityGroup.contains("ALC")) {
            holder.binding.tilALC.visibility = View.VISIBLE
            holder.binding.etALC.setText(data.alc ?: "")
        }

        // Q1 to Q10 are written from data on every bind, overriding whatever a recycled view last
        // showed.
        holder.binding.etq1.setText(data.q1)
        holder.binding.etq2.setText(data.q2)
        holder.binding.etq3.setText(data.q3)
        holder.binding.etq4.setText(data.q4)
        holder.binding.etq5.setText(data.q5)
        holder.binding.etq6.setText(data.q6)
        holder.binding.etq7.setText(data.q7)
        holder.binding.etq8.setText(data.q8)
        holder.binding.etq9.setText(data.q9)
        holder.binding.etq10.setText(data.q10)

        // Q11 reappears only for "Yes" and shows the stored crops joined with ", ". Q12 is shown
        // whenever q11 has at least one element, even an empty string.
        if (data.q10.equals("Yes", true)) {

            holder.binding.llQ11.visibility = View.VISIBLE
            holder.binding.etq11.setText(data.q11.joinToString(", "))
        }

        if (data.q11.isNotEmpty()) {

            holder.binding.llQ12.visibility = View.VISIBLE
            holder.binding.etq12.setText(data.q12)
        }

        holder.binding.tvDisabled.setText(data.mmDisabled ?: "")

        if (data.mmDisabled.equals("Yes", true)) {

            holder.binding.tilDisabilityType.visibility = View.VISIBLE
            holder.binding.tvDisabilityType.setText(data.mmTypeOfDisability ?: "")
        }

        holder.binding.tvMigrationType.setText(data.mmMigrationType ?: "")

        // The restore matches trimmed, exact-case names. "Seasonal" shows the block with q14,
        // "Regular" shows Q13 with q13, and "NA" shows the village-occupation field with its
        // joined names.
        when (data.mmMigrationType?.trim()) {

            "Seasonal" -> {
                holder.binding.llSeasonalMigration.visibility = View.VISIBLE
                holder.binding.etq14.setText(data.q14 )
            }

            "Regular" -> {
                holder.binding.tilQ13.visibility = View.VISIBLE
                holder.binding.etq13.setText(data.q13)
            }

            "NA" -> {
                holder.binding.tilMigrationOccupation.visibility = View.VISIBLE
                holder.binding.tvMigrationOccupation.setText(
                    data.mmWhatIsTheOccupationInVillage.joinToString(", "))
            }

        }

        // Runs last so its group-based visibility overrides every earlier setting for the DFA,
        // SHG, ALC and EA fields.
        updateMemberGroupUI(holder, data, allowedQues)

    }

    companion object {
        /**
         * Hides every migration section, then shows only the one matching selected and clears the
         * answers of the other types. For example, "Regular" blanks q14 and the occupation text
         * and shows Q13. "NA" blanks q13 and q14 and shows the occupation field. Any other value
         * leaves everything hidden.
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

        /**
         * Gives focus back to the father-name field of the row recorded in focusedPosition and
         * drops focus from every other row's field.
         */
        private fun onFatherNameFocus(position: Int, adapter: AddMemberAdapter, holder: CustomVH, v: View) {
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

        /**
         * Opens the dd-MM-yyyy date picker for the given row's date view, writing into data.
         */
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

    /**
     * Multi-select occupation dialog. The saved answer comes from the field matching
     * mmMigrationType. For example, q13 "Farm labour, Business" splits on commas and trims to two
     * names, so those two rows start checked, compared ignoring case. On done, the checked names
     * are written back under the same type and the other two fields are cleared.
     */
    private fun getMigrationOccupationList(
        list: MutableList<BuildingTypeItem>,
        tvMigrationOccupation: TextView,
        data: PersonData
    )
    {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val header = dialog.findViewById<TextView>(R.id.header_text)
        val searchBar = dialog.findViewById<EditText>(R.id.etSearch)
        val closeIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val btnDone = dialog.findViewById<ImageView>(R.id.ivDone)
        val selectAllCheckBox: CheckBox = dialog.findViewById(R.id.ivSelectAll)
        header.text = activity!!.getString(R.string.select_migration)

        val selectedMigrationOccupation = when (data.mmMigrationType) {
            "Regular" -> if (!data.q13.isNullOrEmpty()) data.q13.split(",").map { it.trim() } else listOf()
            "Seasonal" -> if (!data.q14.isNullOrEmpty()) data.q14.split(",").map { it.trim() } else listOf()
            "NA" -> data.mmWhatIsTheOccupationInVillage ?: listOf()
            else -> listOf()
        }

        list.forEach { item ->
            item.isChecked = selectedMigrationOccupation.any { it.equals(item.name, ignoreCase = true) }
        }

        plansListRecycler.layoutManager = LinearLayoutManager(activity)
        plansListRecycler.setHasFixedSize(true)
        // MultiAdapter takes an ArrayList, so this cast relies on callers passing a list created
        // with mutableListOf.
        val adapter = MultiAdapter(activity!!, list as ArrayList)
        plansListRecycler.adapter = adapter

        // Set initial state
        selectAllCheckBox.setOnCheckedChangeListener(null)
        // The box starts checked only if every item is already checked. An empty list counts as
        // unchecked.
        val allChecked = list.isNotEmpty() && list.all { it.isChecked }
        selectAllCheckBox.isChecked = allChecked

        closeIcon.setOnClickListener {
            dialog.dismiss()
        }

        searchBar.addTextChangedListener(MigrationOccupationWatcher(list, adapter))

        // Single handler for select all checkbox
        selectAllCheckBox.setOnCheckedChangeListener { _, isChecked ->
            list.forEach { it.isChecked = isChecked }
            adapter.notifyDataSetChanged()
        }

        btnDone.setOnClickListener {
            val selected = list.filter { it.isChecked }
                .map { it.name }

            // Joined with ", " so a later open can split on "," and trim back to the same names.
            val joined = selected.joinToString(", ")

            // When mmMigrationType is none of the three values, nothing is stored, but the label
            // below is still updated and the dialog closes.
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

            // The label shows a count, not the names. For example, three picks show "3" followed
            // by the _selected string, and no picks leave it empty.
            tvMigrationOccupation.text = if (selected.isNotEmpty()) "${selected.size} ${activity!!.getString(R.string._selected)}" else ""

            Log.e(TAG, "MigrationType: ${data.mmMigrationType}")
            Log.e(TAG, "Selected: $selected")

            dialog.dismiss()
            adapter.notifyDataSetChanged()
        }
        dialog.show()
    }

    /**
     * Single-choice migration type dialog. A pick sets the label and data.mmMigrationType, then
     * calls onSelectionChanged so the caller can switch sections. The same callback is also handed
     * to the search watcher.
     */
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
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
        searchBar.addTextChangedListener(MigrationTypeSearchWatcher(list, this@AddMemberAdapter, plansListRecycler, dialog, tvMigrationType, data, onSelectionChanged))
        adapter.setOnItemClick {
            Log.e(TAG,"selectedOccupation  ${it.name}")
            (activity as? MainActivity)?.recView?.clearFocus()
            dialog.dismiss()
            dialogShownOnce = false
            tvMigrationType.text = it.name
            data.mmMigrationType = it.name
            onSelectionChanged(it.name)
        }
        if (!dialog.isShowing)
        {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Single-choice dialog for hospital visits in the last three months; the pick's label text is
     * stored in mmNumberOfHospitalVisitsInLast3Months.
     */
    private fun getHospitalVisitList(list: MutableList<TestModel>, tvHospitalVisit3Months: TextView,data: PersonData)
    {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
        searchBar.addTextChangedListener(HospitalVisitWatcher(list, this, plansListRecycler, dialog, tvHospitalVisit3Months, data))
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

    lateinit var stringBuilder: StringBuilder

    // Dialog builders that show a searchable list of options for disability type, disability status,
    // education status, education level, bank and marital status, and write the chosen value back
    // to the member data.
    private fun getDisabilityTypeList(
        data: List<TestModel>,
        tvDisabilityType: TextView,
        personData: PersonData,
    ) {
        // Same single-choice pattern as the other pickers: a non-cancelable dialog, a search box
        // wired to a watcher, a header close icon and a write-back on pick.
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val listRecyclerView = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        headerText.text = activity!!.resources.getString(R.string.select_disability_type)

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
        etSearch.addTextChangedListener(DisabilityTypeListWatcher(data, this, listRecyclerView, dialog, tvDisabilityType, personData))

        // On item selected
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            dialog.dismiss()
            dialogShownOnce = false // Reset the flag if an option is selected
            // The TextView and personData.mmTypeOfDisability are given the same model.name, keeping the
            // shown text and the stored value in step.
            tvDisabilityType.text = model.name
            personData.mmTypeOfDisability = model.name
        }

        // Show dialog only if not already shown
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * The pick writes the label and mmDisabled, then calls onSelect. The bind-time caller uses
     * that call to show or clear the disability type.
     */
    private fun getDisabilityStatusList(
        data: List<TestModel>,
        tvDisabled: TextView,
        personData: PersonData,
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
            DisabilityStatusListWatcher(
                data,
                this,
                listRecyclerView,
                dialog,
                tvDisabled,
                personData,
                onSelect
            )
        )

        // On item selected
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            // The safe cast skips the focus clear when the context is not MainActivity.
            val mainActivity = activity as? MainActivity
            mainActivity?.recView?.clearFocus()

            dialog.dismiss()
            dialogShownOnce = false

            tvDisabled.text = model.name
            personData.mmDisabled = model.name
            // onSelect runs after personData.mmDisabled is written, so the callback sees the updated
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
     * Writes the selection to personData.mmEducationalStatus.
     */
    private fun getEducationStatusList(
        data: List<TestModel>,
        tvEducationStatus: TextView,
        personData: PersonData,
    ) {
        // A pick writes the TextView and personData.mmEducationalStatus with the same name.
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
        etSearch.addTextChangedListener(EducationStatusWatcher(data, this, listRecyclerView, dialog, tvEducationStatus, personData))

        // On item selected
        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            dialog.dismiss()
            dialogShownOnce = false // Reset the flag if an option is selected
            tvEducationStatus.text = model.name
            personData.mmEducationalStatus = model.name
        }

        // Show dialog only if not already shown
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Like the other single-choice pickers, but it also refreshes the education fields of the row
     * at position, so Q1 hides at once when "None" is picked. For example, picking "None" clears
     * q1 in data and hides Q1 if that row is on screen.
     */
    private fun getEducationLevelList(
        data: List<TestModel>,
        tvEducationLevel: TextView,
        personData: PersonData,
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

        // The watcher receives the same views and data, so a pick made from filtered results also
        // lands in personData.
        etSearch.addTextChangedListener(
            EducationLevelListWatcher(data, this, listRecyclerView, dialog, tvEducationLevel, personData)
        )

        adapter.setOnItemClick { model ->
            (activity as? MainActivity)?.recView?.clearFocus()
            dialog.dismiss()
            dialogShownOnce = false

            tvEducationLevel.text = model.name
            // personData is written before the row refresh, so updateEducationUI reads the new level.
            personData.mmEducationalLevel = model.name

            // Refresh the row's education fields if it is currently bound
            val recyclerView = (activity as? MainActivity)?.recView
            // findViewHolderForAdapterPosition returns null when the row at this position is not
            // laid out, so the refresh is skipped and only personData carries the new level until the
            // row is bound again.
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? CustomVH

            viewHolder?.let {
                updateEducationUI(viewHolder,personData)
            }
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Writes the chosen bank option's name into personData.mmBankAcAvailability.
     */
    private fun getBankList(
        list: List<TestModel>,
        tvBank: TextView,
        personData: PersonData
    ) {
        // A pick stores the chosen option's name in mmBankAcAvailability; with this caller's list
        // that is "Yes" or "No".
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
            BankListWatcher(list, this, listRecyclerView, dialog, tvBank, personData)
        )

        adapter.setOnItemClick { selected ->
            Log.e(TAG, "selectedOccupation  ${selected.name}")

            dialog.dismiss()
            dialogShownOnce = false

            tvBank.text = selected.name
            personData.mmBankAcAvailability = selected.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Writes the selection to personData.mmMaritialStatus.
     */
    private fun getMaritalList(
        list: List<TestModel>,
        tvMaritalStatus: TextView,
        personData: PersonData
    ) {
        // A pick writes the TextView and personData.mmMaritialStatus with the same name.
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
            MaritalStatusWatcher(list, this, listRecyclerView, dialog, tvMaritalStatus, personData)
        )

        adapter.setOnItemClick { model ->
            Log.e(TAG, "selectedOccupation  ${model.name}")
            dialog.dismiss()
            dialogShownOnce = false

            tvMaritalStatus.text = model.name
            personData.mmMaritialStatus = model.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Multi-select sector dialog. Items are pre-checked when their name appears, after trimming,
     * in locationmemberofanygroup. Done replaces that list with the checked names and shows a
     * count label, for example two picks show "2" with the _selected string, or empty for none.
     * The close icon discards changes to data.
     */
    @SuppressLint("SetTextI18n")
    private fun getMemberSectorList(
        locationDataList: List<BuildingTypeItem>,
        tvMemberOfSector: TextView,
        data: PersonData
    ) {

        val dialog = Dialog(activity!!).apply {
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

        tvTitle.text = activity!!.getString(R.string.select_sector)

        val preSelected = data.locationmemberofanygroup
            .map { it.trim() }

        locationDataList.forEach { item ->
            item.isChecked = preSelected.contains(item.name)
        }

        rvSector.layoutManager = LinearLayoutManager(activity)
        rvSector.setHasFixedSize(true)

        val adapter = MultiAdapter(activity!!, locationDataList as ArrayList<BuildingTypeItem>)
        rvSector.adapter = adapter

        // The listener is cleared before the initial state is set, so setting isChecked does not
        // rewrite the items.
        cbSelectAll.setOnCheckedChangeListener(null)
        cbSelectAll.isChecked = locationDataList.isNotEmpty() && locationDataList.all { it.isChecked }

        ivClose.setOnClickListener { dialog.dismiss() }

        etSearch.addTextChangedListener(
            MemberSectorWatcher(
                locationDataList,
                adapter
            )
        )

        cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            locationDataList.forEach { it.isChecked = isChecked }
            adapter.notifyDataSetChanged()
        }

        btnDone.setOnClickListener {

            val selectedNames = locationDataList
                .filter { it.isChecked }
                .map { it.name }

            data.locationmemberofanygroup = selectedNames

            val count = selectedNames.size
            tvMemberOfSector.text =
                if (count == 0) "" else "$count ${activity!!.getString(R.string._selected)}"

            Log.e(TAG, "Selected Sectors: $selectedNames")
            Log.e(TAG, "Selected count: $count")

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Refills the shared nine-item occupation list and opens the picker; the size check always
     * passes.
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
        if (occupationList.size > 0) {
            setOccupationData(occupationList, tvOccupation, data)
        }
    }

    /**
     * Single-choice occupation dialog. The pick is written to the view and to data.occupation.
     */
    private fun setOccupationData(
        occupationList: List<TestModel>,
        tvOccupation: TextView,
        data: PersonData

    ) {
        // Initialize Dialog
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Initialize Views
        val rvOccupation = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val tvTitle = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val ivClose = dialog.findViewById<ImageView>(R.id.right_header_icon)
        tvTitle.text = activity!!.resources.getString(R.string.select_Occupation)
        // Setup RecyclerView
        rvOccupation.setHasFixedSize(true)
        rvOccupation.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(occupationList)
        rvOccupation.adapter = adapter

        // Close button
        ivClose.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Search
        etSearch.addTextChangedListener(
            OccupationListWatcher(
                occupationList,
                this,
                rvOccupation,
                dialog,
                tvOccupation,
                data
            )
        )

        adapter.setOnItemClick { selectedOccupation ->
            Log.e(TAG, "selectedOccupation  ${selectedOccupation.name}")
            dialog.dismiss()
            dialogShownOnce = false
            tvOccupation.text = selectedOccupation.name
            data.occupation = selectedOccupation.name

        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Full 23-item relationship list, used whenever either gender is not exactly "Male" or
     * "Female".
     */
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
     * Female relatives offered when the head is male; "Wife" is included, and "Husband" is not.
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

    /**
     * Male relatives offered when both the head and the member are male.
     */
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

    /**
     * Male relatives offered when the head is female; "Husband" is included here.
     */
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

    /**
     * Female relatives offered when both the head and the member are female; there is no spouse
     * entry.
     */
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
        relationshipList.add(TestModel(10, "Others"))

        if (relationshipList.size > 0) {
            setRelationShipData(relationshipList, tvRelationship, data)
        }
    }

    /**
     * Shared relationship dialog for every list variant above. Only the chosen item's name is
     * used, written to both the view and data.relationwithhoh.
     */
    private fun setRelationShipData(
        relationshipList: List<TestModel>,
        tvRelationship: TextView,
        data: PersonData
    ) {
        // Initialize Dialog
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Initialize Views
        val rvRelationship = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val tvTitle = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val ivClose = dialog.findViewById<ImageView>(R.id.right_header_icon)
        tvTitle.text = activity!!.resources.getString(R.string.relation_with_hoh)
        // Setup RecyclerView
        rvRelationship.setHasFixedSize(true)
        rvRelationship.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(relationshipList)
        rvRelationship.adapter = adapter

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
                rvRelationship,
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
     * Date picker that writes day-month-year with zero padding, for example 7 March 1990 gives
     * "07-03-1990". This differs from the year-first format used by the bind-time DOB picker.
     * Future dates are blocked.
     */
    private fun initializeDateDialog(tvDOB: TextView, data: PersonData) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            activity!!,
            { _, selectedYear, selectedMonth, selectedDay ->
                val dob = String.format("%02d-%02d-%04d", selectedDay, selectedMonth + 1, selectedYear)
                tvDOB.text = dob
                data.dateofbirth = dob
            },
            year,
            month,
            day
        )

        // Restrict future dates (birth date cannot be in the future)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    /**
     * Enables or disables every direct child of a ChipGroup. As a member extension it can only be
     * called inside this adapter.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        children.forEach { view -> view.isEnabled = enable }
    }

    /**
     * Appends a blank member built from positional arguments, so their order must match
     * PersonData's constructor. The full refresh is posted 300 ms later on the main looper instead
     * of running at once.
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

    /**
     * Sets group-field visibility from exact names in anyCommunityGroup. For example, with
     * ["SHG"], "shglinkedwithea" allowed and shgLinkedWithEA "Yes", the SHG, SHG-EA and EA-name
     * fields show. Without that key, only the SHG field shows. A DFA or ALC entry shows its own
     * field independently.
     */
    private fun updateMemberGroupUI(
        holder: CustomVH,
        data: PersonData,
        allowedQues: List<String>
    ) {

        val isDFA = data.anyCommunityGroup.contains("Dairy Farmers Association")
        val isSHG = data.anyCommunityGroup.contains("SHG")
        val isALC = data.anyCommunityGroup.contains("ALC")
        val showEA =  allowedQues.contains("shglinkedwithea")

        holder.binding.tilDFA.visibility = if (isDFA) View.VISIBLE else View.GONE
        holder.binding.tilSHG.visibility = if (isSHG) View.VISIBLE else View.GONE
        holder.binding.tilALC.visibility = if (isALC) View.VISIBLE else View.GONE
        holder.binding.tilSHGEA.visibility = if (isSHG && showEA) View.VISIBLE else View.GONE
        holder.binding.tilEAName.visibility = if (!isSHG || data.shgLinkedWithEA != "Yes" || !showEA) View.GONE else View.VISIBLE

    }


    /**
     * Yes/No picker for the SHG-EA link. A pick stores the answer, and "No" also empties eaName.
     * notifyDataSetChanged then rebinds every card, so visibility comes from the updated data.
     */
    private fun getYesNoList(
        list: List<TestModel>,
        tvSHGEA: TextView,
        data: PersonData
    ) {
        // Show the list dialog
        val listDialog = Dialog(activity!!)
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
            if (originalString == "No") {
                data.eaName = emptyList()
            }
            listDialog.dismiss()
            notifyDataSetChanged()
        }

        listDialog.show()
    }

    /**
     * Father's-name picker for female members: a pick fills the field; "Other" empties it and
     * focuses it for typing.
     */
    private fun getHohName(list: List<TestModel>, etFatherName: EditText, data: PersonData, position: Int) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val planList = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        dialog.findViewById<TextView>(R.id.header_text).text = activity!!.getString(R.string.select_option)
        planList.layoutManager = LinearLayoutManager(activity)
        val adapter = StaticListAdapter(list)
        planList.adapter = adapter
        dialog.findViewById<ImageView>(R.id.right_header_icon).setOnClickListener { dialog.dismiss() }
        adapter.setOnItemClick { model ->
            dialog.dismiss()
            // The row is recorded before the text changes, so that focus tracking points at this
            // row.
            focusedPosition = position
            // The text is set before data is read back from the field. "Other" therefore stores ""
            // and then focuses the field for typing.
            etFatherName.setText(if (model.name == "Other") "" else model.name)
            data.fathersname = etFatherName.text.toString()
            if (model.name == "Other") etFatherName.requestFocus()
        }
        dialog.show()
    }

    /**
     * Occupation picker with its own fixed seven-item list. A pick writes the EditText first, then
     * passes the name to onSelected.
     */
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

        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = false
        }

        searchBox.addTextChangedListener(OccupationSearchWatcher(adapter, occupationList))

        adapter.setOnItemClick { item ->
            tvOccupation.setText(item.name)
            onSelected(item.name)
            dialog.dismiss()
            dialogShownOnce = false
        }

        dialog.show()
        dialogShownOnce = true
    }

    /**
     * Yes/No picker that writes the target field and then reports the choice through onSelect, so
     * callers can store it or change visibility.
     */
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

        searchBox.addTextChangedListener(YesNoSearchWatcher(adapter, list))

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
     * Variant without a callback: a pick changes only the EditText, and no PersonData field is
     * written.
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

        searchBox.addTextChangedListener(YesNoFullListWatcher(yesNoList, adapter))

        adapter.setOnItemClick { item ->
            targetView.setText(item.name)
            dialog.dismiss()
            dialogShownOnce = false
        }

        dialog.show()
        dialogShownOnce = true
    }

    /**
     * Single-choice list shown through TestAdapter. The input is copied into a new ArrayList, so
     * the search watcher works on that copy, not on the caller's list. A pick writes the target
     * view, then passes the whole item to onSelect.
     */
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

        val genericList = ArrayList(data)

        val adapter = TestAdapter(genericList)
        planList.adapter = adapter

        rightHeaderIcon.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = false
        }

        searchBox.addTextChangedListener(GenericListDialogWatcher(adapter, genericList))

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
     * The year wheel runs from 1900 to the current year, starts on the current year and does not
     * wrap. OK writes the year to the field and reports it as a string; Cancel leaves both
     * untouched.
     */
    private fun openYearPicker(editText: EditText, onYearSelected: (String) -> Unit) {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val numberPicker =NumberPicker(activity!!).apply {
                minValue = 1900
                maxValue = currentYear
                value = currentYear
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

    /**
     * Multi-select crop dialog for Q11. Crops already in q11, after trimming, start checked; an
     * entry of "" matches no crop. Done stores the checked names and shows a count label. The
     * following notifyDataSetChanged rebinds the card, and while Q10 is "Yes" that rebind replaces
     * the label with the joined names, for example "Maize, Onion".
     */
    private fun getCropListDialog(
        data: List<BuildingTypeItem>,
        etCrop: TextView,
        personData: PersonData
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        // The window is fully transparent, so only the layout's own background is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val text = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val doneIcon = dialog.findViewById<ImageView>(R.id.ivDone)
        val box = dialog.findViewById<CheckBox>(R.id.ivSelectAll)

        headerText.text = activity!!.getString(R.string.select_crops_for_processing)

        // Trimming lets names saved with stray spaces still match the list entries.
        val previouslySelected = personData.q11.map { it.trim() }

        data.forEach { item ->
            item.isChecked = previouslySelected.contains(item.name)
        }

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.setHasFixedSize(true)
        val adapter = MultiAdapter(
            activity!!,
            data as ArrayList<BuildingTypeItem>
        )
        recycler.adapter = adapter
        box.setOnCheckedChangeListener(null)
        // The select-all box starts checked only when every crop is already selected; its listener
        // was removed first so this does not change any item.
        box.isChecked = data.isNotEmpty() && data.all { it.isChecked }
        rightIcon.setOnClickListener {
            dialog.dismiss()
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke passes the search text to the adapter's filter; the checked flags
            // live on the items themselves.
            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter(cs.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Select-all sets the flag on every crop, then redraws.
        box.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { item ->
                item.isChecked = isChecked
            }
            adapter.notifyDataSetChanged()
        }

        doneIcon.setOnClickListener {
            val selectedItems = data.filter { it.isChecked }.map { it.name }
            personData.q11 = selectedItems

            etCrop.text = if (selectedItems.isEmpty()) {
                ""
            } else {
                "${selectedItems.size} ${activity!!.getString(R.string._selected)}"
            }

            Log.e(TAG, "Selected Crops: $selectedItems")
            Log.e(TAG, "Selected count: ${selectedItems.size}")

            dialog.dismiss()
            notifyDataSetChanged()
        }

        dialog.show()
    }

    /**
     * Stores the head of household's name and rebinds every card so father-name pickers offer it.
     */
    fun setHohName(name: String) {
        this.hohName = name
        this.notifyDataSetChanged()
    }

    /**
     * Stores the head of household's gender and rebinds every card; only row 0's relationship
     * picker reads it.
     */
    fun setHohGender(gender: String) {
        this.hohGender = gender
        this.notifyDataSetChanged()
    }

    /**
     * Appends one member and replaces allowedQues, but notifies only the new row. Existing cards
     * keep their earlier question gating until they are rebound.
     */
    fun addMember(member: PersonData, allowedQues: List<String>, context: Context, screen: BuildingListScreen) {
        this.todosList.add(member)
        this@AddMemberAdapter.allowedQues = allowedQues
        this.notifyItemInserted(this.todosList.size - 1)
    }

    /**
     * Multi-select EA-name dialog. It is pre-checked from the trimmed names in eaName, and Done
     * stores the checked names and shows a count. The rebind that follows sets etEAName to the
     * joined names when the card shows the SHG section and the link answer is "Yes".
     */
    private fun getEAListDialog(
        data: List<BuildingTypeItem>,
        etEA: TextView,
        personData: PersonData
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val text = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val doneIcon = dialog.findViewById<ImageView>(R.id.ivDone)
        val box = dialog.findViewById<CheckBox>(R.id.ivSelectAll)

        headerText.text = activity!!.getString(R.string.select_ea_name)

        val previouslySelected = personData.eaName.map { it.trim() }

        data.forEach { item ->
            item.isChecked = previouslySelected.contains(item.name)
        }

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.setHasFixedSize(true)
        val adapter = MultiAdapter(
            activity!!,
            data as ArrayList<BuildingTypeItem>
        )
        recycler.adapter = adapter
        box.setOnCheckedChangeListener(null)
        box.isChecked = data.isNotEmpty() && data.all { it.isChecked }
        // Toggling select-all marks every EA item and redraws the list.
        box.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { item ->
                item.isChecked = isChecked
            }
            adapter.notifyDataSetChanged()
        }
        rightIcon.setOnClickListener {
            dialog.dismiss()
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter(cs.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        doneIcon.setOnClickListener {
            val selectedItems = data.filter { it.isChecked }.map { it.name }

            personData.eaName = selectedItems

            etEA.text = if (selectedItems.isEmpty()) {
                ""
            } else {
                "${selectedItems.size} ${activity!!.getString(R.string._selected)}"
            }

            personData.eaName = selectedItems
            Log.e(TAG, "Selected EA Names: $selectedItems")
            Log.e(TAG, "Selected count: ${selectedItems.size}")

            dialog.dismiss()
            notifyDataSetChanged()
        }

        dialog.show()
    }

    /**
     * Multi-select community-group dialog. Done stores the checked names and empties the fields of
     * each group left unchecked. For example, dropping "SHG" blanks shg and shgLinkedWithEA and
     * empties eaName. Dropping "Dairy Farmers Association" or "ALC" blanks dfa or alc.
     */
    private fun getMemberGroupList(
        data: List<BuildingTypeItem>,
        tvMemberOfGroup: TextView,
        personData: PersonData
    ) {
        val dialog = Dialog(activity!!)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val text = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val doneIcon = dialog.findViewById<ImageView>(R.id.ivDone)
        val box = dialog.findViewById<CheckBox>(R.id.ivSelectAll)

        headerText.text = activity!!.getString(R.string.select_association)

        val selectedItems = personData.anyCommunityGroup.map { it.trim() }

        data.forEach { item ->
            item.isChecked = selectedItems.contains(item.name)
        }

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.setHasFixedSize(true)
        val adapter = MultiAdapter(
            activity!!,
            data as ArrayList<BuildingTypeItem>
        )
        recycler.adapter = adapter

        rightIcon.setOnClickListener { dialog.dismiss() }

        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter(cs.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        box.setOnCheckedChangeListener(null)
        box.isChecked = data.all { it.isChecked }
        box.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { item -> item.isChecked = isChecked }
            recycler.adapter?.notifyDataSetChanged()
        }

        doneIcon.setOnClickListener {
            val selectedItems = data.filter { it.isChecked }.map { it.name }
            personData.anyCommunityGroup = selectedItems
            if(!selectedItems.contains("Dairy Farmers Association")) {
                personData.dfa = ""
            }
            if(!selectedItems.contains("SHG")) {
                personData.shg = ""
                personData.shgLinkedWithEA = ""
                personData.eaName = emptyList()
            }
            if(!selectedItems.contains("ALC")) {
                personData.alc = ""
            }

            // With no groups picked, the label returns to the select-association prompt rather
            // than being left empty.
            val displayText =
                if (selectedItems.isEmpty()) activity!!.getString(R.string.select_association)
                else "${selectedItems.size} ${activity!!.getString(R.string._selected)}"

            tvMemberOfGroup.text = displayText

            dialog.dismiss()
            // Rebinding every card lets updateMemberGroupUI show or hide the DFA, SHG and ALC
            // fields from the new selection.
            notifyDataSetChanged()
        }

        dialog.show()
    }

    /**
     * Same as addMember: it appends, replaces allowedQues and notifies only the inserted row.
     */
    fun addMemberMainActivity(
        member: PersonData,
        allowedQues: List<String>,
        context: Context,
        screen: MainActivity
    ) {
        todosList.add(member)
        this@AddMemberAdapter.allowedQues = allowedQues
        notifyItemInserted(todosList.size - 1)
    }

    /**
     * Material dialog with one free-text answer. It is prefilled with currentAnswer, and SAVE
     * passes the edited text to onAnswerSaved; CANCEL does nothing.
     */
    private fun showQuestionDialog(
        context: Context,
        question: String,
        currentAnswer: String,
        onAnswerSaved: (String) -> Unit
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_question_input, null)
        val questionView = view.findViewById<TextView>(R.id.tvQuestion)
        val text = view.findViewById<TextInputEditText>(R.id.etAnswer)
        questionView.text = question
        text.setText(currentAnswer)
        MaterialAlertDialogBuilder(context)
            .setView(view)
            .setPositiveButton("SAVE") { _, _ ->
                onAnswerSaved(text.text.toString())
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    /**
     * When the level is "None", compared ignoring case, Q1 is hidden and both its field and
     * data.q1 are emptied. Any other level, including empty, shows Q1 again with the stored value
     * kept.
     */
    fun updateEducationUI(holder: CustomVH, data: PersonData) {
        val level = data.mmEducationalLevel

        if (level.equals("None", true)) {
            if (data.q1.isNotEmpty()) data.q1 = ""
            holder.binding.tilQ1.visibility = View.GONE
            holder.binding.etq1.setText("")
        } else {
            holder.binding.tilQ1.visibility = View.VISIBLE
        }
    }

    /**
     * The item id is the position, so ids shift whenever a member is inserted before another.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position as view type puts every row in its own view pool, so a holder created
     * for one position is only rebound for that same position. onCreateViewHolder ignores the
     * value.
     */
    override fun getItemViewType(position: Int) = position
}
