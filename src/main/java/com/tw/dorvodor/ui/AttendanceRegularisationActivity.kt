/*
 * Collects an attendance regularisation request and posts it through AttendanceVM: a date,
 * punch-in and punch-out times, a work type, a reason and, for on-field work only, a location
 * picked on a map. The date comes from the launching intent or from AttendanceHistoryActivity
 * through historyLauncher, and the address and coordinates come from MapPickerActivity through
 * mapLauncher. Each time pick feeds calculateWorkDuration, which shows the span or clears both
 * times when punch-out precedes punch-in. When the VM reports status 200 or 201, the task text is
 * sent and the history screen replaces this one; a header button runs a confirmed logout that
 * wipes local data and session fields.
 */
package com.tw.dorvodor.ui

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.ActivityRegularisationBinding
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.db_vm.ToDoViewModel
import com.tw.dorvodor.factory.AttendanceVMF
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.vm.AttendanceVM
import java.util.Calendar

/**
 * Form state lives in the fields below between the picker callbacks, and submitRegularisation
 * reads it back when the request is built.
 */
class AttendanceRegularisationActivity : AppCompatActivity() {
    private lateinit var vm: AttendanceVM
    private var progressDialog: Dialog? = null

    private lateinit var binding: ActivityRegularisationBinding
    private lateinit var sessionManager: SessionManager
    private var latitude = ""
    private var longitude = ""
    /**
     * Both times stay null until picked and go back to null when punch-out comes before punch-in;
     * submit refuses to run while either is null.
     */
    private var punchInTime: Calendar? = null
    private var punchOutTime: Calendar? = null
    /**
     * Holds "office", "home" or "onfield" and is sent as work_from; onCreate immediately switches
     * it to "onfield", so the initial value never reaches a request.
     */
    private var workType: String = "office"

    private var token = ""
    private var email = ""
    private var uuid = ""

    /**
     * Text form of the session's work_from entry, used only to decide whether the home button is
     * shown.
     */
    private var workFrom="null"

    /**
     * On RESULT_OK the returned date replaces the field, and a missing extra clears it; a
     * cancelled pick leaves the field unchanged.
     */
    private val historyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (it.resultCode == Activity.RESULT_OK) {

                val date = it.data?.getStringExtra("date") ?: ""
                binding.etDate.setText(date)
            }
        }

    /**
     * Coordinates are stored as text because they are sent as strings; a missing extra defaults to
     * 0.0, which becomes "0.0".
     */
    private val mapLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (it.resultCode == Activity.RESULT_OK) {

                val location = it.data?.getStringExtra("address") ?: ""
                latitude = it.data?.getDoubleExtra("latitude", 0.0).toString()
                longitude = it.data?.getDoubleExtra("longitude", 0.0).toString()
                binding.etLocation.setText(location)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegularisationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val repository = MainRepository(RetrofitService.instance)
        // The factory builds the VM with the repository, and the VM's context is then pointed at
        // this activity.
        vm = ViewModelProvider(this, AttendanceVMF(this, repository)).get(AttendanceVM::class.java).also { it.context = this }

        sessionManager = SessionManager(this)
        loadUserData()
        workFrom = java.lang.String.valueOf(sessionManager.getWorkFrom()["work_from"])
        Log.e("AttendanceDebug", "Work From : $workFrom")
        enableEdgeToEdge()
        // The comparison ignores case, so "Home" or "BOTH" also reveal the home button; any other
        // value, including a missing one, hides it.
        if (workFrom.equals("home",true) || workFrom.equals("both",true)) {
            binding.btnHome.visibility=View.VISIBLE

        } else {
            binding.btnHome.visibility=View.GONE
        }
        // Starts the form in on-field mode, which enables the location field and clears it; this
        // needs the binding inflated above.
        setWorkType("onfield")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.include.title.text = resources.getString(R.string.attendance_history)
        binding.include.leftHeaderIcon.visibility= View.VISIBLE
        binding.include.ivHome.visibility= View.VISIBLE
        binding.include.rightHeaderIcon.visibility= View.VISIBLE
        listeners()
        observeVM()

        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        binding.include.ivHome.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
        binding.include.rightHeaderIcon.setOnClickListener {

            val warning = getString(R.string.logout_confirmation)
            logoutConformationAlert(this@AttendanceRegularisationActivity, warning)

        }

        binding.btnOffice.setOnClickListener {

            setWorkType("office")

        }

        binding.btnHome.setOnClickListener {

            setWorkType("home")

        }

        binding.btnOnfield.setOnClickListener {

            setWorkType("onfield")

        }

        // The caller may pass a date. An empty value leaves the field blank, and submit asks for it.
        val intentDate = intent.getStringExtra("date") ?: ""
        binding.etDate.setText(intentDate)

        // Tapping the date opens the history screen, and the chosen date comes back through
        // historyLauncher.
        binding.etDate.setOnClickListener {
            val i = Intent(this, AttendanceHistoryActivity::class.java)
            historyLauncher.launch(i)
        }

        // A new dialog is created only when none is showing, so repeated true values do not stack
        // dialogs; false dismisses whichever one is current.
        vm.loading.observe(this, Observer {

            if (it == true) {
                if (progressDialog == null || !progressDialog!!.isShowing) {
                    progressDialog = showProgressDialog()
                }
            }
            else { progressDialog?.dismiss() }
        })
    }

    /**
     * Reads the employee id (kept in token and sent as empid), the email and the device id from
     * the session; a missing map entry becomes the text "null".
     */
    private fun loadUserData() {
        token = sessionManager.sapIdOrEmpId["key_sap_id"].toString()
        email = sessionManager.getEmail()["key_email"].toString()
        uuid = sessionManager.getUUID()["device_uuid"].toString()
        Log.e("imeiiii", "imeiiii$uuid")
    }

    private fun listeners() {

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.etPunchin.setOnClickListener {
            showTimePicker(true)
        }

        binding.etPunchout.setOnClickListener {
            showTimePicker(false)
        }

        // Only on-field mode opens the map picker; in the other modes the field is disabled and
        // shows placeholder text.
        binding.etLocation.setOnClickListener {

            if (workType == "onfield") {
                val intent = Intent(this, MapPickerActivity::class.java)
                mapLauncher.launch(intent)
            }
        }

        binding.btnSubmit.setOnClickListener {
            submitRegularisation()
        }
    }
    private fun observeVM() {
        // Other status codes do nothing here. On success the task is sent with the same date,
        // email, id and device id as the request, then the task stack is cleared so Back cannot
        // return to this form.
        vm.regularisationResponse.observe(this) {

            if (it.statusCode == 200 || it.statusCode == 201) {
                val task = binding.etTask.text.toString()
                val date = binding.etDate.text.toString()
                vm.sendTask(task, date, email, token, uuid)
                val intent = Intent(this, AttendanceHistoryActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
    }
    /**
     * Opens a 24-hour picker preset to the current time; each pick builds a Calendar for today
     * with seconds and millis zeroed, so both times share a date and only the clock times decide
     * their difference.
     */
    private fun showTimePicker(isPunchIn: Boolean) {

        val calendar = Calendar.getInstance()

        TimePickerDialog(this, { _, hour, minute ->

            val time = Calendar.getInstance()
            time.set(Calendar.HOUR_OF_DAY, hour)
            time.set(Calendar.MINUTE, minute)
            time.set(Calendar.SECOND, 0)
            time.set(Calendar.MILLISECOND, 0)

            // Zero-pads for display, for example hour 9 and minute 5 show as "09:05".
            val formattedTime = String.format("%02d:%02d", hour, minute)

            if (isPunchIn) {
                punchInTime = time
                binding.etPunchin.setText(formattedTime)
            } else {
                punchOutTime = time
                binding.etPunchout.setText(formattedTime)
            }

            // Runs after every pick; it changes nothing until both times are set.
            calculateWorkDuration()

        },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true).show()
    }
    /**
     * The dialog cannot be dismissed by tapping outside or Back, so the user must press OK or
     * Cancel.
     */
    private fun logoutConformationAlert(context: Activity, message: String) {

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setTitle(context.getString(R.string.app_name))
        alertBuilder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        alertBuilder.setMessage(message)
        alertBuilder.setCancelable(false)
        alertBuilder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            val dbVM: LocationDBVM by viewModels()
            val offlineDBVM: OfflineDBVM by viewModels()
            val surveyDBVM: SurveySaveToLocalDBVM by viewModels()
            val todoDBVM: ToDoViewModel by viewModels()


            // Local tables and session fields are cleared, and the login status is set to false,
            // before the user is sent to LoginScreen.
            dbVM.deleteAll()
            offlineDBVM.deleteAll()
            surveyDBVM.deleteAllSurveys()
            todoDBVM.deleteAll()
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setIsPinSetup(false)
            sessionManager.setInitialDisclaimer(false)
            sessionManager.createLoginStatus(false)

            dialog.dismiss()
            logoutNav(context)
        }
        alertBuilder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->

            dialog.dismiss()
        }
        alertBuilder.show()
    }

    private fun logoutNav(context: Activity) {
        val intent = Intent(context, LoginScreen::class.java)
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from the login screen
        // cannot reopen signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    private fun calculateWorkDuration() {

        if (punchInTime != null && punchOutTime != null) {

            val diff = punchOutTime!!.timeInMillis - punchInTime!!.timeInMillis
            // A negative span, for example in 18:00 and out 09:00, clears both times and their
            // fields so both must be picked again; equal times pass and show 0h 0m.
            if (diff < 0) {
                punchInTime = null
                punchOutTime = null

                binding.etPunchin.setText("")
                binding.etPunchout.setText("")

                binding.tvDuration.text = "Total Work Time : --"


                Toast.makeText(this, "Punch Out cannot be before Punch In", Toast.LENGTH_LONG).show()

                return
            }
            // Integer division truncates. For example, 09:30 to 18:15 is 31,500,000 ms, which
            // gives 8h and 45m. Seconds and millis are cleared when each time is picked, so diff
            // is whole minutes.
            val hours = diff / (1000 * 60 * 60)
            val minutes = (diff / (1000 * 60)) % 60
            binding.tvDuration.text = "Total Work Time : ${hours}h ${minutes}m"
        }
    }

    private fun submitRegularisation() {

        // The location is required only while its field is enabled, which happens in on-field mode
        // only; office and home skip that check.
        if (
            binding.etDate.text.isEmpty() ||
            punchInTime == null ||
            punchOutTime == null ||
            binding.etReason.text.isEmpty() ||
            (binding.etLocation.isEnabled && binding.etLocation.text.isEmpty())
        ) {
            Toast.makeText(this,"Please fill all required fields",Toast.LENGTH_LONG).show()
            return
        }

        val date = binding.etDate.text.toString()
        // The HH:mm values are rebuilt from the Calendars rather than read from the text fields,
        // so they always match the stored times.
        val punchIn = String.format(
            "%02d:%02d",
            punchInTime!!.get(Calendar.HOUR_OF_DAY),
            punchInTime!!.get(Calendar.MINUTE)
        )

        val punchOut = String.format(
            "%02d:%02d",
            punchOutTime!!.get(Calendar.HOUR_OF_DAY),
            punchOutTime!!.get(Calendar.MINUTE)
        )

        // Coordinates are sent only for on-field work; other modes pass empty strings.
        val lat = if(workType == "onfield") latitude else ""
        val lng = if(workType == "onfield") longitude else ""
        val body = HashMap<String,String>()
        body["empid"] = token
        body["username"] = email
        body["att_date"] = date
        body["punch_in_time"] = punchIn
        body["punch_out_time"] = punchOut
        body["work_from"] = workType
        body["reason"] = binding.etReason.text.toString()
        body["imei"] = uuid
        body["punching_app"] = "BMMS"

        if(workType == "onfield"){
            body["lati"] = lat
            body["longi"] = lng
        }

        Log.e("REG_API_BODY", body.toString())
        // The VM takes the values as separate arguments, and its reply arrives through
        // regularisationResponse, which observeVM handles.
        vm.postAttendanceRegularisation(
            token,
            email,
            date,
            punchIn,
            punchOut,
            workType,
            binding.etReason.text.toString(),
            uuid,
            lat,
            lng
        )
    }

    /**
     * All three buttons are reset to the grey border and black text first, so only the chosen one
     * ends up highlighted.
     */
    private fun setWorkType(type: String) {

        workType = type

        binding.btnOffice.setBackgroundResource(R.drawable.round_border_grey)
        binding.btnHome.setBackgroundResource(R.drawable.round_border_grey)
        binding.btnOnfield.setBackgroundResource(R.drawable.round_border_grey)
        binding.btnOffice.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.btnHome.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.btnOnfield.setTextColor(ContextCompat.getColor(this, R.color.black))

        when (type) {

            "office" -> {
                binding.btnOffice.setBackgroundResource(R.drawable.round_border_gradient)
                binding.btnOffice.setTextColor(ContextCompat.getColor(this, R.color.white))
                // Office and home disable the field and fill in placeholder text, which makes
                // submit validation skip the location.
                binding.etLocation.isEnabled = false
                binding.etLocation.setText("Location not required")
                binding.etLocation.setTextColor(ContextCompat.getColor(this, R.color.grey))
            }

            "home" -> {
                binding.btnHome.setBackgroundResource(R.drawable.round_border_gradient)
                binding.btnHome.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.etLocation.isEnabled = false
                binding.etLocation.setText("Location not required")
                binding.etLocation.setTextColor(ContextCompat.getColor(this, R.color.grey))
            }

            "onfield" -> {
                binding.btnOnfield.setBackgroundResource(R.drawable.round_border_gradient)
                binding.btnOnfield.setTextColor(ContextCompat.getColor(this, R.color.white))
                // Switching to on-field clears the placeholder, so a location has to be picked on
                // the map before submit.
                binding.etLocation.isEnabled = true
                binding.etLocation.hint="Location*"
                binding.etLocation.setText("")
                binding.etLocation.setTextColor(ContextCompat.getColor(this, R.color.main_dark))
            }
        }

    }
    /* ================= PROGRESS DIALOG ================= */

    private fun showProgressDialog(): Dialog {

        // Builds a borderless, transparent, non-cancelable dialog and shows it at once; the
        // loading observer keeps the reference so it can dismiss it later.
        val dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.setContentView(R.layout.progress_bar_layout)

        dialog.show()

        return dialog
    }
    override fun onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its window when the
        // activity is destroyed.
        progressDialog?.dismiss()
        super.onDestroy()
    }
}
