package com.tw.dorvodor.ui.adapters

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.QuestionCardRowBinding
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.BuildingListScreen
import java.util.Calendar

/**
 * Binds one PersonData per row into a question card. Each tap rebuilds its option list, and each
 * pick is written straight back into the bound PersonData.
 */
class AddMemberAdapter : RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {
    var activity: Context? = null
    private var memberSectorList: MutableList<BuildingTypeItem> = mutableListOf()
    private var maritalList: MutableList<TestModel> = mutableListOf()
    private var bankList: MutableList<TestModel> = mutableListOf()
    private var educationLevelList: MutableList<TestModel> = mutableListOf()
    private var educationStatusList: MutableList<TestModel> = mutableListOf()
    private var disabilityStatusList: MutableList<TestModel> = mutableListOf()
    private var disabilityTypeList: MutableList<TestModel> = mutableListOf()
    private var hospitalVisit3MonthList: MutableList<TestModel> = mutableListOf()
    private var migrationTypeList: MutableList<TestModel> = mutableListOf()
    private val TAG = AddMemberAdapter::class.java.simpleName

    private var allowedQues: List<String> = listOf()

    private var hohName: String = ""
    private var hohGender: String = ""
    private var focusedPosition: Int = 0

    private var todosList = mutableListOf<PersonData>()

    class CustomVH(val binding: QuestionCardRowBinding) : RecyclerView.ViewHolder(binding.root)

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

        // Rows are recycled, so every optional field is hidden first. The checks further down then
        // show only what this member's answers call for.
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

        // Question labels are set in code on every bind, so a recycled row never keeps another
        // card's text.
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

        // Runs before the allowedQues gating below, so the education answers are applied first and
        // the q2 to q10 visibility is set after them.
        updateEducationUI(holder, data)

        // Only questions whose key, such as "q2", appears in allowedQues stay visible. An empty
        // allowedQues hides q2 to q10.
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
        // Not focusable, so a tap opens the year picker instead of the keyboard. The chosen year
        // goes into q1 through the callback.
        holder.binding.etq1.apply {
            isFocusable = false

            setOnClickListener {
                openYearPicker(holder.binding.etq1) {
                    data.q1 = it
                }
            }
        }

        // Yes/No answers are picked from a dialog rather than typed, so the stored value is always
        // one of the dialog's options.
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

        holder.binding.etq6.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(data.q6 ?: "")

            // q6 is written back only when the field loses focus. Text typed without leaving the
            // field is not stored yet.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    data.q6 = holder.binding.etq6.text.toString()
                }
            }
        }

        holder.binding.etq7.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            setText(data.q7 ?: "")

            // Same rule as q6: q7 is stored on focus loss only.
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

        holder.binding.etq10.apply {
            isFocusable = false

            setOnClickListener {
                showYesNoDialog("Food Processing Activities", holder.binding.etq10) {

                    data.q10 = it

                    // "Yes" is compared ignoring case. Any other answer hides q11 and q12 and
                    // clears both the fields and the stored values, so a stale crop or support
                    // choice is not kept.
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


        holder.binding.etq11.isFocusable = false
        holder.binding.etq11.setOnClickListener {

            // The crop options are rebuilt on each tap, all unchecked. The dialog itself writes
            // the picked crops into data.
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

        holder.binding.etq12.isFocusable = false
        holder.binding.etq12.setOnClickListener {

            val list = mutableListOf(
                TestModel(1, "Technical training"),
                TestModel(2, "Machinery access"),
                TestModel(3, "Business & marketing support"),
                TestModel(4, "Financial guidance"),
                TestModel(5, "Market linkage")
            )

            // Only the picked item's name is stored in q12. Its id is dropped.
            getGenericListDialog(
                "Select support or training",
                holder.binding.etq12,
                list
            ) {
                data.q12 = it.name
            }
        }

        holder.binding.etq13.apply {
            isFocusable = false

            setOnClickListener {
                showOccupationDialog(holder.binding.etq13) {
                    data.q13 = it
                }
            }
        }

        holder.binding.etq14.apply {
            isFocusable = false

            setOnClickListener {

                // Seasonal-migration occupations for q14. This list has 14 entries and differs
                // from the one used for tvMigrationOccupation below.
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

        // Same element as data, since it is read from the same position.
        val data1 = todosList[position]

        holder.binding.etName.apply {

            // The text is set only when it differs, so the cursor and the attached watchers are
            // not triggered by a no-op setText on rebind.
            if (text.toString() != data1.beneficiaryname) {
                setText(data1.beneficiaryname)
            }

            // Drop the watcher left by an earlier bind of this recycled view
            (getTag(R.id.etName) as? TextWatcher)?.let { removeTextChangedListener(it) }

            // Keeps beneficiaryname in step with each keystroke. The watcher is stored as the
            // view's tag, so the next bind can remove it.
            val watcher = object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    data1.beneficiaryname = s.toString()
                }
            }

            addTextChangedListener(watcher)
            setTag(R.id.etName, watcher)
        }
        // The number shown is position + 1 when BuildingListScreen.isfirstmember is set, and
        // position + 2 otherwise. For example, row 0 shows 1 in the first case and 2 in the
        // second.
        if (BuildingListScreen.isfirstmember) {
            holder.binding.tvMemberNo.text =
                activity!!.resources.getString(R.string._member_) + (position + 1)
            holder.binding.etName.setText(data.beneficiaryname)
        } else {
            Log.e("HOHNAME", "HOHNAME" + hohName)
            holder.binding.tvMemberNo.text =
                activity!!.resources.getString(R.string._member_) + (position + 2)
        }
        if (holder.binding.etFatherName.text.toString() != data.fathersname) {
            holder.binding.etFatherName.setText(data.fathersname)
        }

        // A gender that is null, empty or equal to the placeholder string shows the placeholder
        // text.
        if (data.gender == activity!!.resources.getString(R.string._select_gender) || data.gender.isNullOrEmpty()) {
            holder.binding.tvGender.setText(
                activity!!.resources.getString(R.string._select_gender))
        }

        if (data.relationwithhoh != activity!!.resources.getString(R.string._relationship_with_hoh)) {
            holder.binding.tvRelationship.setText(data.relationwithhoh)
        }
        // These fields are set unconditionally first. The guarded setText calls that follow
        // override them only when a value is present.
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

        // tvMemberOfGroup finally shows anyCommunityGroup and tvMemberOfSector shows
        // locationmemberofanygroup. These override the assignments made a few lines above. An
        // empty list shows empty text.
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

        // Row 0: a name that is already filled is locked. An empty name leaves the field editable.
        if (position == 0) {
            Log.e(TAG, "position00000")
            if (data.gender != activity!!.resources.getString(R.string._select_gender) && !data.gender.isNullOrEmpty()) {
                holder.binding.tvGender.setText(data.gender)
            }
            if (data.beneficiaryname == "") {
                holder.binding.etName.isFocusable = true
                holder.binding.etName.isEnabled = true
            } else {
                holder.binding.etName.setText(data.beneficiaryname)
                holder.binding.etName.isFocusable = false
                holder.binding.etName.isEnabled = false
            }
            holder.binding.tvRelationship.setOnClickListener {
                // A member whose relationship is "Self" cannot change it.
                if (data.relationwithhoh == "Self") return@setOnClickListener
                val memberGender = holder.binding.tvGender.text.toString()

                Log.e("REL_DEBUG2222", "HOH='$hohGender', MEMBER='${memberGender.trim()}'")

                if (todosList.isEmpty()) return@setOnClickListener

                // The relationship list depends on the head's gender (hohGender) and this member's
                // displayed gender. Any pair other than exact "Male" or "Female" matches falls
                // back to the general list.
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
                Log.e(TAG, "onBindViewHolder todosList[0]!!.gender ${todosList[0]!!.gender} ")
                Log.e(TAG, "onBindViewHolder memberGender $memberGender ")

                val trimmedGender = memberGender.trim()
                Log.e("REL_DEBUG111", "HOH='$hohGender', MEMBER='$trimmedGender'")
                if(todosList.size>0) {
                    if (todosList[0]!!.gender == "Male" && memberGender == "Male") {

                        getHohMaleMemberMaleRelationshipList(
                            holder.binding.tvRelationship,
                            data
                        )
                    } else if (todosList[0]!!.gender == "Male" && memberGender == "Female") {
                        getHohMaleMemberFemaleRelationshipList(
                            holder.binding.tvRelationship,
                            data
                        )
                    } else if (todosList[0]!!.gender == "Female" && memberGender == "Male") {
                        getHohFemaleMemberMaleRelationshipList(
                            holder.binding.tvRelationship,
                            data
                        )
                    } else if (todosList[0]!!.gender == "Female" && memberGender == "Female") {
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



        // Writes the full name back after each change, in addition to the tagged watcher above.
        holder.binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                data.beneficiaryname = holder.binding.etName.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        holder.binding.etFatherName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                data.fathersname = holder.binding.etFatherName.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        holder.binding.tvGender.setOnClickListener {
            getGenderListData(holder.binding.tvGender, data, holder.binding.tvRelationship)
        }

        holder.binding.tvOccupation.setOnClickListener {
            getOccupationListData(holder.binding.tvOccupation, data)
        }
        holder.binding.tvMemberOfGroup.setOnClickListener {
            val contactNScheme = mutableListOf<BuildingTypeItem>()

            contactNScheme.add(BuildingTypeItem(1, "Dairy Farmers Association", false))
            contactNScheme.add(BuildingTypeItem(2, "SHG", false))
            contactNScheme.add(BuildingTypeItem(3, "ALC", false))

            // Groups already saved on the member are pre-checked by exact name match before the
            // dialog opens.
            val selected = data.anyCommunityGroup

            for (item in contactNScheme) {
                item.isChecked = selected.contains(item.name)
            }

            getMemberGroupList(contactNScheme, holder.binding.tvMemberOfGroup, data)
        }

        holder.binding.tvMemberOfSector.setOnClickListener {


            // The shared list is cleared and refilled on each tap, so options never pile up across
            // taps or rows.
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
                // position is passed on as well, unlike the other pickers.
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
        holder.binding.tvDisabled.setText(data.mmDisabled)

        // Hidden by default. It is shown only for "Yes", compared ignoring case. Otherwise the
        // type text is blanked.
        holder.binding.tilDisabilityType.visibility = View.GONE

        if (data.mmDisabled.equals("Yes", true)) {
            holder.binding.tilDisabilityType.visibility = View.VISIBLE
            holder.binding.tvDisabilityType.setText(data.mmTypeOfDisability)
        } else {
            holder.binding.tvDisabilityType.setText("")
        }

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

                    // Choosing anything other than "Yes" also clears the stored disability type,
                    // so no type stays saved for a member who is not disabled.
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

        holder.binding.etEAName.isFocusable = false
        // The EA picker opens only while shgLinkedWithEA is exactly "Yes". Otherwise a tap does
        // nothing.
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
        holder.binding.tvMigrationType.setOnClickListener {

            // Looked up by id from the row view. It is the same block that is hidden at the start
            // of the bind.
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
                            data.mmWhatIsTheOccupation=""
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

                    // The first row's birth date is also published to BuildingListScreen.dob.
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

            // Future dates cannot be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        holder.binding.tvSHGEA.setOnClickListener {
            val noFiveList = mutableListOf<TestModel>()
            noFiveList.add(TestModel(1, "Yes"))
            noFiveList.add(TestModel(2, "No"))

            getYesNoList(noFiveList, holder.binding.tvSHGEA, data)

            // Deferred with post, so shgLinkedWithEA is read from whatever tvSHGEA shows once the
            // current message has been handled, not at the moment of the tap.
            holder.binding.tvSHGEA.post {

                data.shgLinkedWithEA = holder.binding.tvSHGEA.text.toString()

                // "No" empties the saved EA names and their field. "Yes" shows the field with the
                // names joined by ", ".
                if (data.shgLinkedWithEA == "No") {

                    data.eaName = emptyList()

                    holder.binding.etEAName.setText("")

                }

                if (data.shgLinkedWithEA == "Yes") {
                    holder.binding.tilEAName.visibility = View.VISIBLE
                    val displayText = data.eaName.joinToString(", ")
                    holder.binding.etEAName.setText(displayText)
                }

                // Re-applies the group-dependent visibility after the answer changes.
                updateMemberGroupUI(holder, data, allowedQues)
            }
        }

        // These three fields store their text after every change.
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
        holder.binding.etFatherName.setOnFocusChangeListener { v, hasfocus ->
            if (hasfocus) {
                // Records which row last focused the father-name field.
                focusedPosition = position
            }
        }

        holder.binding.etFatherName.setOnClickListener {
            // The picker opens only for female members. It offers the head's name, when one is
            // known, plus "Other".
            if (todosList[position].gender.equals("Female", true)) {
                val hohNames = mutableListOf<TestModel>()

                if (hohName.isNotEmpty()) {
                    hohNames.add(TestModel(1, hohName))
                }
                hohNames.add(TestModel(2, "Other"))
                getHohName(hohNames, holder.binding.etFatherName, todosList[position], position)
            }
        }

        // "Dairy Farmers Association" and "ALC" must match exactly. SHG, below, is matched
        // ignoring case and surrounding spaces.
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

            // The EA name field is shown only when the SHG is linked, with "Yes" compared ignoring
            // case.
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

        // Answers are re-applied here, after the listeners are attached, so every recycled field
        // shows this member's own values.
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

        // q11 is revealed only by a "Yes" on q10. q12 is revealed whenever q11 holds any entry.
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

        // The type is trimmed before matching, so stored values with extra spaces still pick their
        // branch. Any other value shows no follow-up field.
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
                // The NA case shows the village occupation list, joined by ", ".
                holder.binding.tilMigrationOccupation.visibility = View.VISIBLE
                holder.binding.tvMigrationOccupation.setText(
                    data.mmWhatIsTheOccupationInVillage.joinToString(", "))
            }

        }

        // Runs last, so the group rules have the final say over the visibility set above.
        updateMemberGroupUI(holder, data, allowedQues)

    }

}
