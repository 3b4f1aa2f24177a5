/*
 * Shows the surveys saved in the local database and lets the user delete one, upload one to the
 * server, or reopen its household members in a full-screen dialog to edit and store them again.
 * Saved rows arrive through a LiveData from SurveySaveToLocalDBVM, and the list adapter reports
 * taps through onDataClick with a type code that picks the action. Uploads go through
 * PostSurveyVM, whose response LiveData is observed once from onCreate. Each server result is
 * tallied into counts for a summary dialog, and rows whose status contains "success" are deleted
 * locally. A shared-preferences flag tracks whether any saved survey remains.
 */
package com.tw.dorvodor.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.SurveyListScreenBinding
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.factory.PostSurveyVMF
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.SurveyData
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.SurveyListAdapter
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.vm.PostSurveyVM
import org.json.JSONObject

/**
 * Acts as the click listener for both the survey list rows and the member rows inside the edit
 * dialog.
 */
class SurveyListScreen : AppCompatActivity(), SurveyListAdapter.OnItemClickListener, AddMemberAdapter.OnItemClickListener {
    lateinit var binding:SurveyListScreenBinding
    /**
     * Read once in onCreate and written into every row that the edit dialog stores back.
     */
    lateinit var token : String
    val TAG = this::class.java.simpleName
    private lateinit var mPostSurveyVM: PostSurveyVM
    private lateinit var mAdapter: SurveyListAdapter
    lateinit var sessionManager: SessionManager
    private val mSurveySaveToLocalDBVM: SurveySaveToLocalDBVM by viewModels()
    /**
     * Mirrors the last non-empty list from the database; it is not cleared when the list becomes
     * empty.
     */
    var buildingTableList: MutableList<SurveySaveToLocalTable> = ArrayList()
    /**
     * Holds only the most recent progress dialog, because showProgress replaces this reference on
     * each call and hideProgress dismisses whatever it points to.
     */
    private var dialog: Dialog? = null
    private val mLocationDBVM: LocationDBVM by viewModels()

    /**
     * Location filters for the question lookup in openMemberDialog; they stay empty strings until
     * onDataClick type 2 stores the tapped row's values.
     */
    private var block = ""
    private var gp = ""
    private var village = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SurveyListScreenBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under the bars after
        // enableEdgeToEdge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val mainRepository = MainRepository(RetrofitService.instance)
        // The view model gets this activity as its context after it is obtained from the provider.
        mPostSurveyVM = ViewModelProvider(this, PostSurveyVMF(this, mainRepository))[PostSurveyVM::class.java].also { it.context = this }
        sessionManager = SessionManager(this)
        // If the token map has no "key_token" entry, toString() on the null value yields the text
        // "null".
        token = sessionManager.getToken()["key_token"].toString()
        // The list load and the upload observer are both set up here, so an upload response can be
        // handled as soon as one arrives.
        getOfflineSavedSurveys()
        observeLocalDataUpload()
    }

    private fun getOfflineSavedSurveys() {
        val buildingTable = mSurveySaveToLocalDBVM.getAllSurveys
        buildingTable.observe(this) { list ->
            Log.e(TAG, "getOfflineSavedBuildings size: " + list.size)
            Log.e(TAG, "getOfflineSavedBuildings: " + list.map { it.sno })
            // A non-empty list rebuilds a fresh adapter each time; an empty list hides the
            // recycler, shows the error text and dismisses any progress dialog still open, for
            // example after the last row is deleted.
            if (list.size > 0) {
                buildingTableList.clear()
                binding.plantsListRecycler.removeAllViews()
                buildingTableList.addAll(list)
                mAdapter = SurveyListAdapter()
                // The cast needs the runtime list to be an ArrayList, or it throws
                // ClassCastException.
                mAdapter.setAdapterData(list as ArrayList<SurveySaveToLocalTable>, this, this)
                binding.plantsListRecycler.adapter = mAdapter
                // The flag is true whenever at least one saved survey exists, and false once the
                // table is empty.
                setPendingUploadFlag(true)
            } else {
                hideProgress()
                binding.plantsListRecycler.visibility = View.GONE
                binding.errorText.visibility = View.VISIBLE
                setPendingUploadFlag(false)
            }
        }
    }


    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }



    /**
     * The stored datastring is Gson-parsed into SurveyData, and its row number is passed along so
     * the update replaces the same row.
     */
    private fun editSurvey(data: SurveySaveToLocalTable) {
        val surveyData =
            Gson().fromJson(data.datastring, SurveyData::class.java)
        openMemberDialog(surveyData, data.sno)
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; it closes only through the two close
     * controls or Next. Edits go to a copy of the member list and reach surveyData only when Save
     * or Next passes validation.
     */
    private fun openMemberDialog(surveyData: SurveyData, sno: Int) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.add_member_existing_building_dialog)
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.WHITE)
        )
        val btnNext = dialog.findViewById<TextView>(R.id.btnNext)
        val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
        val rcList = dialog.findViewById<RecyclerView>(R.id.rcList)
        val btnAdd = dialog.findViewById<ImageView>(R.id.btnAdd)
        val btnRemove = dialog.findViewById<ImageView>(R.id.btnRemove)
        val btnClose = dialog.findViewById<TextView>(R.id.btnClose)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val adapter = AddMemberAdapter()
        // A copy of the members, so adding or removing rows does not change surveyData.persondata
        // until a save assigns it.
        val membersList = ArrayList<PersonData>(surveyData.persondata)
        val anyCommunityGroup: List<String> = emptyList()
        // The member adapter is attached only when the question result arrives, so the list stays
        // empty until then.
        mLocationDBVM.getQuestions(block = block, gp = gp, village = village)
            .observe(this) { result ->
                Log.e(TAG, "API HIT: ${result.no_of_questions}")
                // Turns the stored text into lowercase names, for example "[\"Q10\", \"q11\"]"
                // becomes ["q10", "q11"].
                val list =
                    result.no_of_questions.replace("[", "").replace("]", "").replace("\"", "")
                        .split(",").map { it.trim().lowercase() }
                adapter.setAdapterData(membersList, this, this, list)
                rcList.layoutManager = LinearLayoutManager(this)
                rcList.adapter = adapter
            }
        btnAdd.setOnClickListener {
            // Appends one blank member at the end of the list.
            membersList.add(
                PersonData(
                    0, "", "", "", "", null, "", "", emptyList(), null, null,
                    emptyList(), null, null, null, emptyList(), null, null, null, null,
                    null, null, null, null, null, null, emptyList(), emptyList(),
                    emptyList(), emptyList(), emptyList(), null, null, null,
                    null, null, null, null, null, emptyList(), emptyList(), false, "", "",
                    "", "", "", "", "", "", "", "", emptyList(), "", "", ""
                )
            )
            adapter.notifyDataSetChanged()
        }
        btnRemove.setOnClickListener {
            // The last row is removed, and at least one member is always kept.
            if (membersList.size <= 1) {
                showToast("At least one member is required")
                return@setOnClickListener
            }
            membersList.removeAt(membersList.size - 1)
            adapter.notifyDataSetChanged()
        }
        // Save validates, writes the edited members into the same row as "saved"/"SAVED", and
        // leaves the dialog open for more edits.
        btnSave.setOnClickListener {
            if (membersList.isEmpty()) {
                showToast("Please add at least one member")
                return@setOnClickListener
            }
            if (!validateMembers(membersList, rcList)) return@setOnClickListener
            surveyData.persondata = membersList
            val json = Gson().toJson(surveyData)
            // Passing sno back keeps the update on the same row; a null geom is stored as an empty
            // string.
            val table = SurveySaveToLocalTable(
                sno,
                surveyData.geom ?: "",
                token,
                json,
                "saved",
                false,
                "SAVED"
            )
            mSurveySaveToLocalDBVM.updateSurvey(table)
            showToast("Saved Successfully")
        }
        // Next runs the same checks as Save but marks the row "updated"/"SUBMITTED", then closes
        // the dialog and reloads the list.
        btnNext.setOnClickListener {
            if (membersList.isEmpty()) {
                showToast("Please add at least one member")
                return@setOnClickListener
            }
            if (!validateMembers(membersList, rcList)) return@setOnClickListener
            surveyData.persondata = membersList
            val json = Gson().toJson(surveyData)
            val table = SurveySaveToLocalTable(
                sno,                      // keep same sno
                surveyData.geom ?: "",
                token,
                json,
                "updated",
                false,
                "SUBMITTED"
            )
            mSurveySaveToLocalDBVM.updateSurvey(table)
            showToast("Updated Successfully")
            dialog.dismiss()
            // Reloads the list so it reflects the stored update.
            getOfflineSavedSurveys()
        }
        btnClose.setOnClickListener { dialog.dismiss() }
        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /*API Post*/
    //Upload Offline data to online
    private fun uploadData(data: SurveySaveToLocalTable, ctx: Context) {
        val mBuildingTableList = ArrayList<SurveySaveToLocalTable>()
        mBuildingTableList.clear()
        mBuildingTableList.add(data)
        Log.e(TAG, "uploadData response1 : ${mBuildingTableList.map { it.sno }} ")
        Log.e(TAG, "uploadData response2 : ${mBuildingTableList.size} ")
        showProgress(ctx)
        val json = Gson().toJson(mBuildingTableList)
        mPostSurveyVM.postSurvey(json)
    }

    private fun observeLocalDataUpload() {
        // Runs for each upload response; a null response gives status code -1 and no results, so
        // the message falls through to "Upload Failed".
        mPostSurveyVM.postSurveyResponse.observe(this) { response ->
            val statusCode = response?.statusCode ?: -1
            var errorList = ArrayList<String>()
            var hasError = false
            var newBuildings = 0
            var newMembers = 0
            var existingMembers = 0

            // Null entries in the results are skipped; each remaining result adds to the counts
            // and may set hasError.
            response?.results?.filterNotNull()?.forEach { result ->
                val status = result.status ?: ""
                val sno = result.index?.sno

                // Building created
                if (status == "success") {
                    // A created building counts once, its successful members add to newMembers,
                    // and any member that did not succeed marks the upload as having errors.
                    newBuildings++

                    result.members?.forEach { member ->
                        if (member.status == "success") newMembers++
                        else hasError = true
                    }
                }

                // Partial success
                if (status == "partial") {
                    // A partial result still counts its successful members, but always marks the
                    // upload as having errors.
                    result.members?.forEach { member ->
                        if (member.status == "success") newMembers++
                    }
                    hasError = true
                }

                // Building exists + members added
                if (status.startsWith("members_")) {
                    // For statuses such as "members_partial", the building already existed; only
                    // successful members count as existingMembers, and a partial status marks an
                    // error.
                    if (status.contains("partial")) hasError = true

                    result.members?.forEach { member ->
                        if (member.status == "success") existingMembers++
                    }
                }

                // Error case
                if (status.contains("failed", true)) {
                    // The failure test ignores case, and a missing reason is listed as "Failed".
                    errorList.add(result.reason ?: "Failed")
                    hasError = true
                }

                // 🔥 Delete local record after server accepted it whole; a partial one stays for
                // its failed members to be sent again
                if (status.contains("success") && sno != null) {
                    // The test is case-sensitive, so "success" and a status such as
                    // "members_success" delete the row, while "partial" and "members_partial" keep
                    // it. A result without an index sno is never deleted.
                    mSurveySaveToLocalDBVM.deleteSurveyBySno(sno)
                }
            }

            // The checks run in order. For example, 200 with no errors gives "Upload Successful",
            // 200 with any error or any 207 gives "Partial Upload", and 500 with no errors gives
            // "Upload Failed".
            val message = when {
                statusCode == 200 && !hasError -> "Upload Successful"
                statusCode == 207 || hasError -> "Partial Upload"
                else -> "Upload Failed"
            }

            // Closes the progress dialog that uploadData opened before the summary is shown.
            hideProgress()
            showUploadSummaryDialog(
                this,
                message,
                newBuildings,
                newMembers,
                existingMembers,
                errorList
            )
        }
    }



    /**
     * Shows the upload title and counts in a non-cancellable dialog that closes only with OK; the
     * error section appears only when there is at least one reason.
     */
    fun showUploadSummaryDialog(
        context: Context,
        title: String,
        newBuildings: Int,
        newMembers: Int,
        existingMembers: Int,
        errors: List<String>
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_upload_summary)
        dialog.setCancelable(false)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvNewBuildings = dialog.findViewById<TextView>(R.id.tvNewBuildings)
        val tvNewMembers = dialog.findViewById<TextView>(R.id.tvNewMembers)
        val tvExistingMembers = dialog.findViewById<TextView>(R.id.tvExistingMembers)
        val tvErrors = dialog.findViewById<TextView>(R.id.tvErrors)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)

        // Width is 90% of the screen, for example 1080 px becomes 972 px, and the height fits the
        // content.
        dialog.window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        tvTitle.text = title
        tvNewBuildings.text = newBuildings.toString()
        tvNewMembers.text = newMembers.toString()
        tvExistingMembers.text = existingMembers.toString()

        if (errors.isNotEmpty()) {
            tvErrors.visibility = View.VISIBLE
            // Each reason goes on its own line behind a bullet character.
            tvErrors.text = "Errors:\n" + errors.joinToString("\n") { "\u2022 $it" }
        } else {
            tvErrors.visibility = View.GONE
        }

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shows a non-cancellable alert whose OK button dismisses it and restarts this screen through
     * refreshScreen.
     */
    private fun showUploadSuccessAlert(context: Context, msg: String) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(context.resources.getString(R.string.app_name))
        alertDialogBuilder.setMessage(msg)
        alertDialogBuilder.setPositiveButton(context.resources.getString(R.string._ok)) { dialogInterface: DialogInterface?, _: Int ->
            dialogInterface?.dismiss()
            refreshScreen(this)
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun refreshScreen(ctx: Context) {
        // The new-task and clear-task flags discard the current task and start a fresh instance of
        // this screen.
        val intent = Intent(this, SurveyListScreen::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }


    /**
     * The progress dialog is shown before the confirmation alert, so both buttons must hide it. OK
     * also deletes the row and reloads the list.
     */
    private fun deleteAlert(data: SurveySaveToLocalTable, ctx: Context) {
        showProgress(this)
        val alertDialogBuilder = AlertDialog.Builder(ctx)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(ctx.resources.getString(R.string.app_name))
        alertDialogBuilder.setMessage("Are you sure to delete this record!!")
        alertDialogBuilder.setPositiveButton(ctx.resources.getString(R.string._ok)) { dialogInterface: DialogInterface?, _: Int ->
            dialogInterface?.dismiss()
            mSurveySaveToLocalDBVM.deleteSurvey(data)
            hideProgress()
            getOfflineSavedSurveys()
        }
        alertDialogBuilder.setNegativeButton(ctx.resources.getString(R.string._cancel)) {
                dialogInterface: DialogInterface?, _: Int ->
            dialogInterface?.dismiss()
            hideProgress()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun showProgress(activity: Context) {
        // Each call creates a new non-cancellable dialog with a transparent background and
        // replaces the stored reference.
        dialog = Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.progress_bar_layout)
        dialog?.show()
    }

    private fun hideProgress() {
        // Dismisses only when a progress dialog exists and is showing, so calling it with none
        // open does nothing.
        if (dialog != null && dialog?.isShowing!!) {
            dialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        // Back leaves for MainActivity with the task cleared, so this screen is not kept on the
        // back stack.
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun setPendingUploadFlag(hasPending: Boolean) {
        // Stored under "HAS_PENDING_UPLOAD" with apply(), which writes in the background.
        prefs.edit().putBoolean("HAS_PENDING_UPLOAD", hasPending).apply()
    }

    override fun onSaveClick(data: PersonData, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onSubmitClick(data: PersonData, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onAddClick(examData: PersonData, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onRemoveClick(examData: PersonData, pos: Int) {
        TODO("Not yet implemented")
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


    /**
     * Checks members in list order and stops at the first failure with a toast naming the 1-based
     * member number. Most values are read from the row's views, while community groups, crops and
     * migration type come from the PersonData model. It returns true only if every member passes.
     */
    private fun validateMembers(
        membersList: ArrayList<PersonData>,
        recView: RecyclerView
    ): Boolean {

        membersList.forEachIndexed { index, data ->
            val memberIndex = index + 1
            // Rows without a bound view holder (scrolled off screen) are bound to a fresh one
            val holder = recView.findViewHolderForAdapterPosition(index) as? AddMemberAdapter.CustomVH
                ?: (recView.adapter as AddMemberAdapter).let { it.createViewHolder(recView, it.getItemViewType(index)).also { vh -> it.bindViewHolder(vh, index) } }

            /* ---------- BASIC DETAILS ---------- */
            val name = holder.binding.etName.text.toString().trim()
            val fatherName = holder.binding.etFatherName.text.toString().trim()
            val gender = holder.binding.tvGender.text.toString().trim()
            val relation = holder.binding.tvRelationship.text.toString().trim()
            val dob = holder.binding.tvDOB.text.toString().trim()
            val occupation = holder.binding.tvOccupation.text.toString().trim()

            // Required basic fields are checked in a fixed order, so only the first empty one is
            // reported.
            if (name.isEmpty()) {
                showToast("Enter name for member $memberIndex")
                return false
            }
            if (fatherName.isEmpty()) {
                showToast("Enter father name for member $memberIndex")
                return false
            }
            if (gender.isEmpty()) {
                showToast("Select gender for member $memberIndex")
                return false
            }
            if (relation.isEmpty()) {
                showToast("Select relation for member $memberIndex")
                return false
            }
            if (dob.isEmpty()) {
                showToast("Select DOB for member $memberIndex")
                return false
            }
            if (occupation.isEmpty()) {
                showToast("Select occupation for member $memberIndex")
                return false
            }

            /* ---------- COMMUNITY GROUP VALIDATION ---------- */
            val dfa = holder.binding.etDFA.text.toString().trim()
            val shg = holder.binding.etSHG.text.toString().trim()
            val shgEa = holder.binding.tvSHGEA.text.toString().trim()
            val eaName = holder.binding.etEAName.text.toString().trim()
            val alc = holder.binding.etALC.text.toString().trim()

            // Group names must match exactly, including case, for the extra field to be required.
            if (data.anyCommunityGroup.contains("Dairy Farmers Association") && dfa.isEmpty()) {
                showToast("Enter DFA for member $memberIndex")
                return false
            }

            if (data.anyCommunityGroup.contains("SHG")) {
                if (shg.isEmpty()) {
                    showToast("Enter SHG for member $memberIndex")
                    return false
                }
                // SHG-EA is required only while its field is shown; an answer of "Yes", in any
                // case, then requires an EA name.
                if (holder.binding.tilSHGEA.visibility == View.VISIBLE && shgEa.isEmpty()) {
                    showToast("Select SHG linked with EA")
                    return false
                }
                if (shgEa.equals("Yes", true) && eaName.isEmpty()) {
                    showToast("Select EA Name")
                    return false
                }
            }

            if (data.anyCommunityGroup.contains("ALC") && alc.isEmpty()) {
                showToast("Enter ALC for member $memberIndex")
                return false
            }

            /* ---------- CROPS ---------- */
            if (data.q10.equals("Yes", true)) {
                if (data.q11.isEmpty()) {
                    showToast("Select crops for member $memberIndex")
                    return false
                }
            }

            /* ---------- DISABILITY ---------- */
            val disabilityStatus =
                holder.binding.tvDisabled.text.toString().trim()
            val disabilityType =
                holder.binding.tvDisabilityType.text.toString().trim()

            // A disability type is required only when the status text is "Yes", ignoring case.
            if (disabilityStatus.equals("Yes", true)) {
                if (disabilityType.isEmpty()) {
                    showToast("Select disability type for member $memberIndex")
                    return false
                }
            }

            /* ---------- MIGRATION ---------- */
            val migrationType = data.mmMigrationType ?: ""

            if (migrationType.equals("Seasonal", true)) {
                val manMonth = holder.binding.etq14.text.toString().trim()
                if (manMonth.isEmpty()) {
                    showToast("Fill migration details for member $memberIndex")
                    return false
                }
            }

            if (migrationType.equals("Regular", true)) {
                val regularOcc = holder.binding.etq13.text.toString().trim()
                if (regularOcc.isEmpty()) {
                    showToast("Enter occupation for member $memberIndex")
                    return false
                }
            }

            // An "NA" migration type requires the village occupation text instead.
            if (migrationType.equals("NA", true)) {
                val VillageOcc = holder.binding.tvMigrationOccupation.text.toString().trim()
                if (VillageOcc.isEmpty()){
                    showToast("Enter village occupation for member $memberIndex")
                    return false
                }
            }


        }

        return true
    }

    /**
     * Type 0 asks to delete, type 1 uploads, type 2 opens the member editor, and any other value
     * does nothing.
     */
    override fun onDataClick(
        data: SurveySaveToLocalTable, pos: Int, type: Int,
        block: String,
        gp: String,
        village: String
    ) {
        when (type) {
            0 -> deleteAlert(data, this)
            1 -> uploadData(data, this)
            2 -> {
                // This parse throws JSONException if datastring is not a JSON object, and that
                // happens before the location fields are stored.
                val responseJsonObject = JSONObject(data.datastring)
                // The location must be stored before editSurvey, because openMemberDialog reads
                // these fields for the question lookup.
                this.block = block
                this.gp = gp
                this.village = village
                Log.e(
                    "LOCATION_PASS",
                    "Block=$block GP=$gp Village=$village"
                )
                editSurvey(data)
            }
        }
    }
}
