package com.tw.dorvodor.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.SurveyData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager
import org.json.JSONArray
import org.json.JSONObject

class BuildingListScreen : AppCompatActivity(), BuildingListAdapter.OnItemClickListener,
    AddMemberAdapter.OnItemClickListener {
    private val TAG = BuildingListScreen::class.java.simpleName
    private lateinit var mAddMemberAdapter: AddMemberAdapter
    private lateinit var membersList: MutableList<PersonData>
    private var buildingType: String? = null
    private var blockType: String? = null
    private var gpType: String? = null
    private var villageType: String? = null
    private var irrigatedOption: String? = null
    private var castCategory: String? = null
    private lateinit var sessionManagerr: SessionManager
    var dialogShownOnce = false

    /**
     * Shows a non-cancelable picker of caste categories; choosing an item stores its name in
     * castCategory and writes it to tvCast.
     */
    private fun getCastCategoryList(tvCast: TextView, data: List<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = "Select Caste Category"
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(this)

        val adapter = TestAdapter(data)
        plansListRecycler.adapter = adapter
        rightHeaderIcon.setOnClickListener { dialog.dismiss()
            dialogShownOnce = true}

        // Typing in the search box hands filtering to the watcher, which receives the full list,
        // the recycler, the target text view and this dialog.
        etSearch.addTextChangedListener(
            CastCategoryWatcher(data, this, plansListRecycler,tvCast,dialog
            )
        )

        adapter.setOnItemClick { item ->

            Log.e(TAG, "selected castCategory  ${item.name}")
            Log.e(TAG, "selected id  ${item.id}")
            castCategory = item.name
            tvCast.text = item.name
            dialog.dismiss()
            // A completed selection resets the flag, while closing with the header icon leaves it
            // set.
            dialogShownOnce = false
        }

        // The dialog is always new here, so this check always passes and the flag is set on every
        // call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Same picker as the caste list, for irrigated options; the choice goes into irrigatedOption
     * and tvIrrigated.
     */
    private fun getIrrigatedList(tvIrrigated: TextView, data: List<TestModel>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plansListRecycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val etSearch = dialog.findViewById<EditText>(R.id.etSearch)
        val rightHeaderIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)

        headerText.text = "Select Irrigated Option"
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(this)

        val adapter = TestAdapter(data)
        plansListRecycler.adapter = adapter
        rightHeaderIcon.setOnClickListener { dialog.dismiss()
            dialogShownOnce = true}

        etSearch.addTextChangedListener(
            IrrigatedOptionWatcher(data, this, plansListRecycler,tvIrrigated,dialog
            )
        )

        adapter.setOnItemClick { item ->
            Log.e(TAG, "selected irrigatedOption  ${item.name}")
            Log.e(TAG, "selected id  ${item.id}")
            irrigatedOption = item.name
            tvIrrigated.text = item.name
            dialog.dismiss()
            dialogShownOnce = false
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Sets the selections to empty strings, not null, so later checks treat them as present but
     * blank.
     */
    private fun clearFirstDialogData() {
        buildingType = ""
        blockType = ""
        gpType = ""
        villageType = ""
    }

    /**
     * Opens the member dialog for a new family; toInt and buildingcode are not read in this
     * method.
     */
    private fun addMemberOnNewFamily(hoh: String,respodent: String, plot: String, buildingcode: String, block: String, gp: String,
                                 village: String, building: String, toInt: Int,hhcode: String,latitude:String,longitude:String,mSurveyData:SurveyData) {
        Log.e(TAG,"plot : "+plot)
        Log.e(TAG,"building : "+building)
        Log.e(TAG,"block : "+block)
        Log.e(TAG,"gp : "+gp)
        Log.e(TAG,"village : "+village)
        Log.e(TAG,"addMemberOnNewFamily 2519")

        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.add_member_existing_building_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        var rcList = dialog.findViewById(R.id.rcList) as RecyclerView
        var btnNext  = dialog.findViewById(R.id.btnNext) as TextView
        var btnSave  = dialog.findViewById(R.id.btnSave) as TextView
        var btnClose  = dialog.findViewById(R.id.btnClose) as TextView
        var btnAdd  = dialog.findViewById(R.id.btnAdd) as ImageView
        var btnRemove  = dialog.findViewById(R.id.btnRemove) as ImageView
        var ivClose  = dialog.findViewById(R.id.ivClose) as ImageView
        var allowedQues : List<String> = emptyList()

        // The first entry is taken as the head of household and gets the given name before the
        // adapter reads it; membersList must hold at least one entry here.
        membersList[0].beneficiaryname = hoh
            // The member editor is built only once the question list for this block, GP and
            // village arrives; if it is null or empty the adapter is never created, and Save or
            // Add would then touch an uninitialised mAddMemberAdapter.
            getMLocationDBVM().getQuestions(block, gp, village).observe(this@BuildingListScreen) { loc ->
                if (loc != null && !loc.no_of_questions.isNullOrEmpty()) {
                    // The stored value is a JSON-like array string; brackets and quotes are
                    // stripped and entries trimmed and lower-cased, so ["SHG", "shgLinkedWithEA"]
                    // becomes [shg, shglinkedwithea] and matches the lower-case keys checked
                    // below.
                    allowedQues = loc.no_of_questions
                        .replace("[", "").replace("]", "").replace("\"", "")
                        .split(",")
                        .map { it.trim().lowercase() }
                    Log.e(TAG, "allowedQues = $allowedQues")
                    val checkQuestions = allowedQues.containsAll(listOf("shg", "shglinkedwithea"))
                    Log.e(TAG, "Both new questions present: $checkQuestions")
                      val adapter = AddMemberAdapter()
                    mAddMemberAdapter = adapter
                    // The cast requires membersList to be an ArrayList at runtime; the adapter
                    // receives the same list object, so removals made on membersList show up after
                    // notifyDataSetChanged.
                    adapter.setAdapterData(membersList as ArrayList<PersonData>, this@BuildingListScreen,
                        this@BuildingListScreen,allowedQues)
                    mAddMemberAdapter.setHohName(hoh)
                    rcList.layoutManager = LinearLayoutManager(this@BuildingListScreen)
                    rcList.adapter = mAddMemberAdapter
                    mAddMemberAdapter.notifyDataSetChanged()
                } else {
                    Log.e(TAG, "No questions received")
                }
            }

        btnSave.setOnClickListener {
            Log.e("Save button onclick","SAVE_CLICK")
                    val dataa= mAddMemberAdapter.getTodosList() as ArrayList<PersonData>
                    if (validationFamily(
                            dataa,
                            rcList
                        )) {
                            // GeoJSON point holding latitude and longitude
                            val coordinates = JSONArray()
                            // Latitude goes in before longitude, and both are stored as strings,
                            // e.g. ["12.97","77.59"].
                            coordinates.put(latitude)
                            coordinates.put(longitude)
                            val geoJsonObject = JSONObject()
                            geoJsonObject.put("type", "Point")
                            geoJsonObject.put("coordinates", coordinates)
                            // The adapter's current rows replace the person data of the survey
                            // before it is serialised, so edits made in the dialog are what get
                            // saved.
                            mSurveyData.persondata= mAddMemberAdapter.todosList

                            // Id 0 is passed for the new row; the saved record pairs a GeoJSON
                            // point string, the session email, and the whole survey as Gson JSON
                            // with a "saved" status.
                            val surveyEntity = SurveySaveToLocalTable(
                                0,
                                geoJsonObject.toString(),
                                sessionManagerr.getEmail().get("key_email").toString(),
                                Gson().toJson(mSurveyData),
                                "saved",
                                isIsChange = false,
                                surveyStatus = "SAVED"
                            )
                            getMSurveySaveToLocalDBVM().insertSurvey(surveyEntity)
                            Constants.showAlertForValidation(this@BuildingListScreen, "Saved successfully.")
                            dialog.dismiss()
                            // Clearing the first dialog's selections after a successful save means
                            // the next building starts with empty building, block, GP and village
                            // values.
                            clearFirstDialogData()
                            dialogShownOnce = true
                    }

        }


        btnAdd.setOnClickListener {
            Log.e("add member","2365")
            val adapter = rcList.adapter as AddMemberAdapter

            val dataa= adapter.getTodosList() as ArrayList<PersonData>
            // A new blank member is appended only when every existing row passes validation, so at
            // most one incomplete row exists at a time.
            if (validationFamily(dataa, rcList)) {
                val newMember = PersonData(0, "", "", "", "", "", "", "", emptyList(), "", "",
                    emptyList(), "", "", "", emptyList(), "", "", "", "", "", "", "", "", "",
                    "", emptyList(), emptyList(), emptyList(),
                    emptyList(), emptyList(), "", "", "", "", "", "", "", "",
                    emptyList(), emptyList(), false, "", "", "", "", "", "", "", "", "", "",
                    emptyList(), "", "", "")
                mAddMemberAdapter.addMember(newMember,allowedQues,this@BuildingListScreen,this@BuildingListScreen)
       // Scrolling waits for the next layout pass so the added row is counted; the inner post
       // waits again so its view holder exists before focus is requested.
       rcList.post {
                val layoutManager = rcList.layoutManager as LinearLayoutManager
                val lastPos = mAddMemberAdapter.itemCount - 1

                layoutManager.scrollToPositionWithOffset(lastPos, 0)
                rcList.post {
                    val vh = rcList.findViewHolderForAdapterPosition(lastPos)
                    // The holder can still be null if the row has not been laid out, in which case
                    // focus is silently skipped.
                    if (vh is AddMemberAdapter.CustomVH) {
                        val tvMemberNo = vh.itemView.findViewById<TextView>(R.id.tvMemberNo)
                        tvMemberNo.isFocusable = true
                        tvMemberNo.isFocusableInTouchMode = true
                        tvMemberNo.requestFocus()
                }
                    }
                }
            }


        }

        btnRemove.setOnClickListener {
            // Removal always takes the last member, so the head of household at index 0 is never
            // removed.
            if (membersList.size > 1) {
                // Don't remove HOH, always keep at least one
                membersList.removeAt(membersList.size - 1)
                mAddMemberAdapter.notifyDataSetChanged()
            } else {
                Constants.showAlertForValidation(
                    this@BuildingListScreen,
                    resources.getString(R.string._unable_to_delete_hoh)
                )
            }
        }

        // Next hands over the same list, coordinates, survey and dialog; closing and dismissing
        // happen there.
        btnNext.setOnClickListener(){
         addMemberOnNewFamilyNext(rcList,latitude,longitude,mSurveyData,dialog,it)
        }

        // Both close controls discard the first dialog's selections without saving.
        ivClose.setOnClickListener(){
            dialog.dismiss()
            clearFirstDialogData()
        }
        btnClose.setOnClickListener(){
            dialog.dismiss()
            clearFirstDialogData()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
