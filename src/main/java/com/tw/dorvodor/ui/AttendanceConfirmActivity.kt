/*
 * Attendance screen where the user punches in or out, from the office or from home, and sees a
 * live clock and the time worked so far. The coordinates and uuid come in as intent extras. Punch
 * and profile requests go through AttendanceVM, whose LiveData observers write the results into
 * SessionManager. Every redraw goes through loadSession, which reloads attendanceStatus, startTime
 * and workFrom from the session and then sets the labels, buttons and duration text from them. The
 * clock and the duration ticker share one main-thread Handler, which onDestroy clears.
 */
package com.tw.dorvodor.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.ActivityAttendanceConfirmBinding
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.db_vm.ToDoViewModel
import com.tw.dorvodor.factory.AttendanceVMF
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.vm.AttendanceVM

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds punch state in fields that copy the session, so SessionManager is the source of truth and
 * the fields are refreshed on every loadSession.
 */
class AttendanceConfirmActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAttendanceConfirmBinding
    private lateinit var attendanceVM: AttendanceVM
    /**
     * Created by sendAttendance and dismissed only by the attendance observer, so a request with
     * no response leaves it on screen.
     */
    private var progressDialog: Dialog? = null
    private lateinit var sessionManager : SessionManager
    /**
     * Kept so stopDurationTimer can remove the ticker; each startDurationTimer call replaces this
     * reference.
     */
    private var durationRunnable: Runnable? = null
    /**
     * Copy of the session's work_from value, rewritten by loadSession, the profile observer and
     * both visibility getters.
     */
    private var workFrom: String? = null

    // Location
    private var latitude = ""
    /**
     * Both come from intent extras; an empty latitude makes sendAttendance refuse to post.
     */
    private var longitude = ""

    /**
     * Sent with the profile and attendance requests and shown in the app info dialog.
     */
    private var uuid = ""
    /**
     * Runs both the clock and the duration ticker on the main thread; onDestroy removes everything
     * posted to it.
     */
    private val handler = Handler()

    // State
    private var attendanceStatus = "NOT_IN" // NOT_IN / IN / OUT
    /**
     * Held as "yyyy-MM-dd HH:mm" so getDuration can parse it back; empty whenever the status is
     * not IN.
     */
    private var startTime = ""

    /**
     * The binding and sessionManager must be set before any helper runs, because loadSession and
     * the observers use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionManager = SessionManager(this@AttendanceConfirmActivity)

        enableEdgeToEdge()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        loadAppVersion()

        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }

        binding.include.ivHome.setOnClickListener {
            startActivity(Intent(this@AttendanceConfirmActivity, MainActivity::class.java))
        }

        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this@AttendanceConfirmActivity,
                this@AttendanceConfirmActivity.getString(R.string.logout_confirmation)
            )
        }

        val retrofitService = RetrofitService.instance
        val mainRepository = MainRepository(retrofitService)

        // to set which headers to display
        binding.include.title.text = resources.getString(R.string.attendance)
        binding.include.leftHeaderIcon.visibility = View.VISIBLE
        binding.include.ivHome.visibility = View.VISIBLE
        binding.include.rightHeaderIcon.visibility = View.VISIBLE

        // The factory builds the ViewModel with this activity and the repository, and the activity
        // is also set as its context.
        attendanceVM = ViewModelProvider(this, AttendanceVMF(this, mainRepository))[AttendanceVM::class.java].also { it.context = this }
        // A missing extra becomes an empty string, not null.
        latitude = intent.getStringExtra("lat") ?: ""
        longitude = intent.getStringExtra("lng") ?: ""
        uuid = intent.getStringExtra("uuid") ?: ""

        // The profile is requested before its observer is attached further down; LiveData hands
        // the latest value to an observer when it attaches, so a response is still received.
        ProfileAPIcall()
        loadSession()
        // Time update
        handler.post(object : Runnable {
            override fun run() {
                val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                binding.tvTime.text = sdf.format(Date())
                handler.postDelayed(this, 1000)
            }
        })
        binding.tvVersion.setOnClickListener {
            showAppInfoDialog()
        }

        // Observe response
        attendanceVM.attendanceResponse.observe(this) { response ->
            progressDialog?.dismiss()
            val msg = response.message

            // The status is upper-cased, so "in" and "IN" match. Any other value changes no stored
            // state, but the screen is still redrawn and the message shown.
            when (response.attendanceStatus.uppercase()) {
                "IN" -> {
                    // The pattern must match the one getDuration parses, or the duration cannot be
                    // computed later.
                    val nowTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                        .format(Date())

                    sessionManager.setStartTime(nowTime)
                    // The text before the space, the date part of the timestamp, is saved as the
                    // attendance date.
                    sessionManager.setAttendanceDate(nowTime.split(" ")[0])
                    sessionManager.setAttendanceStatus("IN")

                    attendanceStatus = "IN"
                    startTime = nowTime
                }

                "OUT" -> {
                    sessionManager.setAttendanceStatus("OUT")
                    sessionManager.setStartTime("")

                    attendanceStatus = "OUT"
                    startTime = ""
                }
            }
            // Redraws from the session just written, so the labels, buttons and duration agree
            // with the new status.
            loadSession()
            if (attendanceStatus == "IN") {
                startDurationTimer()
            } else {
                stopDurationTimer()
            }
            // ✅ ALWAYS show backend message
            showAlert(msg)

        }
        loadSession()

        // Start timer if IN
        if (attendanceStatus == "IN") {
            startDurationTimer()
        }

        // The argument is sent to the server as the work-from value: "office" here and "home" for
        // the WFH button.
        binding.btnConfirm.setOnClickListener {
            sendAttendance("office")
        }

        binding.btnWFH.setOnClickListener {
            sendAttendance("home")
        }

        binding.btnHistory.setOnClickListener {
            val intent = Intent(this, AttendanceHistoryActivity::class.java)
            startActivity(intent)
        }

        // On status 200 the server's work_from is saved to the session and the screen redrawn, so
        // button visibility follows the profile; any other code only shows the message.
        attendanceVM.profileResponse.observe(this) {
            if (it.status_code == 200) {
                // A null work_from is stored as an empty string, which the visibility getters
                // treat like "office": Punch is shown and WFH is hidden.
                workFrom = it.work_from ?: ""
                Log.e("workfrommApi", "workfrommApi" + workFrom)
                sessionManager.setWorkFrom(workFrom!!)
                loadSession()
            } else {
                showAlert("Profile: ${it.message}")
            }
        }
    }

    /**
     * Sends the stored SAP id, the email and the uuid. A key missing from the session maps becomes
     * the text "null" through toString().
     */
    private fun ProfileAPIcall() {
        val sapId = sessionManager.sapIdOrEmpId["key_sap_id"].toString()
        val email = sessionManager.getEmail()["key_email"].toString()

        attendanceVM.getProfile(sapId, uuid, email)
    }

    /**
     * Every case still falls through to the superclass result, so handled items are not marked as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.btn_back -> {
                finish()
            }

            R.id.action_logout -> {
                logoutConformationAlert(
                    activity = this@AttendanceConfirmActivity,
                    message = resources.getString(R.string.logout_confirmation)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The dialog cannot be cancelled by tapping outside it. OK wipes the four local stores and the
     * login fields, then opens the login screen; Cancel only closes the dialog.
     */
    private fun logoutConformationAlert(activity: Activity, message: String) {
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(activity.getString(R.string.app_name))
        // Use ContextCompat.getDrawable to fetch the Drawable resource
        val iconDrawable = ContextCompat.getDrawable(activity, R.mipmap.ic_launcher)
        dialogBuilder.setIcon(iconDrawable)
        dialogBuilder.setMessage(message)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            val locationDBVM: LocationDBVM by viewModels()
            val offlineDBVM: OfflineDBVM by viewModels()
            val surveySaveToLocalDBVM: SurveySaveToLocalDBVM by viewModels()
            val toDoViewModel: ToDoViewModel by viewModels()

            locationDBVM.deleteAll()
            offlineDBVM.deleteAll()
            surveySaveToLocalDBVM.deleteAllSurveys()
            toDoViewModel.deleteAll()

            // Only these session fields are reset here; the attendance status, start time and
            // work-from keys keep their values.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setIsPinSetup(false)
            sessionManager.setInitialDisclaimer(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            logoutNav(activity)
        }
        dialogBuilder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        dialogBuilder.show()
    }

    private fun logoutNav(activity: Activity) {
        val intent = Intent(activity, LoginScreen::class.java)
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the login screen
        // cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
        activity.startActivity(intent)
        activity.finish()
    }

    // =========================
    // SESSION HANDLING
    // =========================
    private fun loadSession() {
        Log.e("AttendanceDebug","loadSession() called")
        val name = sessionManager.getName()["key_name"].toString()
        Log.e("AttendanceDebug","Name : $name")

        // Missing keys default to "NOT_IN" and empty strings, the not-punched-in state.
        attendanceStatus = sessionManager.getAttendanceStatus()["attendance_status"] ?: "NOT_IN"
        startTime = sessionManager.getStartTime()["start_time"] ?: ""
         workFrom = sessionManager.getWorkFrom()["work_from"] ?: ""

        Log.e("AttendanceDebug","Attendance Status : $attendanceStatus")
        Log.e("AttendanceDebug","Start Time : $startTime")
        Log.e("AttendanceDebug","Work From : $workFrom")
        // Update Punch Buttons
        Log.e("AttendanceDebug","Updating punch button")
        updatePunchButton()
        // Main Message
        val welcomeText = getWelcomeText(name)
        Log.e("AttendanceDebug","Welcome Text : $welcomeText")
        binding.tvMessage.text = welcomeText
        // Start Time
        if (startTime.isNotEmpty()) {
            Log.e("AttendanceDebug","Setting Start Time UI")
            binding.tvStartTime.text = "Start Time: $startTime"
        } else {
            Log.e("AttendanceDebug","Start Time Empty")
            binding.tvStartTime.text = ""
        }

        // Timer
        val duration = getDuration()
        Log.e("AttendanceDebug","Duration : $duration")
        binding.tvDuration.text = duration
        // Button visibility
        Log.e("AttendanceDebug","Setting button visibility")
        setButtonVisibility()
    }

    /**
     * IN prompts for punch out, while NOT_IN and OUT prompt for punch in; any other status gets
     * the greeting alone.
     */
    private fun getWelcomeText(name: String): String {
        return when (attendanceStatus) {
            "IN" -> {
                "Hi $name\n\nPress Punch Out button to capture attendance."
            }

            "NOT_IN","OUT" -> {
                "Hi $name\n\nPress Punch In button to capture attendance."
            }
            else -> "Hi $name"
        }
    }

    /**
     * Both buttons share the verb: while IN they read "Punch Out" and "WFH Out", otherwise "Punch
     * In" and "WFH In".
     */
    private fun updatePunchButton() {
        val status = getStatus()
        binding.btnConfirm.text = "Punch $status"
        binding.btnWFH.text = "WFH $status"
    }

    private fun getStatus(): String {
        return if (attendanceStatus == "IN") "Out" else "In"
    }

    /**
     * The result by work_from: "home" shows only WFH, "both" shows both buttons, and any other
     * value, including empty, shows only Punch.
     */
    private fun setButtonVisibility() {
        val officeVisible = getOfficeButtonVisible()
        binding.btnConfirm.visibility = if (officeVisible) View.VISIBLE else View.GONE

        val wfhVisible = getWfhButtonVisible()
        binding.btnWFH.visibility = if (wfhVisible) View.VISIBLE else View.GONE

    }

    private fun getOfficeButtonVisible(): Boolean {
        workFrom = sessionManager.getWorkFrom()["work_from"].toString()
        Log.e("AttendanceDebug","Work From : $workFrom")
        return workFrom != "home" // hidden only for home-only users
    }

    private fun getWfhButtonVisible(): Boolean {
        workFrom = sessionManager.getWorkFrom()["work_from"].toString()
        Log.e("AttendanceDebug","Work From : $workFrom")
        return workFrom == "both" || workFrom == "home"
    }

    /**
     * Whole minutes, truncated, are split into hours and minutes. Example: a start of 09:00 and a
     * current time of 11:05 give diff 125, shown as "Duration: 2:5". The minutes are not
     * zero-padded.
     */
    private fun getDuration(): String {
        if (attendanceStatus != "IN") return ""
        if (startTime.isEmpty()) return ""

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val start = sdf.parse(startTime)!!
        val now = Date()
        val diff = (now.time - start.time) / 60000
        return "Duration: ${diff / 60}:${diff % 60} (In Hours and Minutes)"
    }

    // =========================
    // API CALL
    // =========================
    private fun sendAttendance(workFrom: String) {
        if (!checkGPS()) return
        if (!isNetworkAvailable()) {
            showAlert("No Internet Connection")
            return
        }
        // Only the latitude is tested; the longitude is sent as it is.
        if (latitude.isEmpty()) {
           showAlert("Please wait and try again...")
            return
        }

        progressDialog = showProgressDialog()
        val sapId = sessionManager.sapIdOrEmpId["key_sap_id"].toString()
        attendanceVM.postAttendance(
            sapId,
            latitude,
            longitude,
            uuid,
            workFrom
        )
    }

    // =========================
    // GPS / NETWORK
    // =========================
    private fun checkGPS(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "Please enable GPS", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * Returns true only for Wi-Fi or cellular transports, so a network with other transports
     * alone, such as Ethernet, returns false.
     */
    private fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    // =========================
    // UI HELPERS
    // =========================
    private fun showAlert(message: String) {
        AlertDialog.Builder(this)
            .setTitle("Attendance")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * The user cannot cancel it, so it stays until the attendance observer dismisses it.
     */
    private fun showProgressDialog(): Dialog {
        // Untitled, transparent, non-cancelable dialog holding the progress layout
        val progressDialog = Dialog(this@AttendanceConfirmActivity)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)

        progressDialog.setContentView(R.layout.progress_bar_layout)
        progressDialog.show()
        return progressDialog
    }

    /**
     * Reads the installed package's versionName for the footer, which also opens the app info
     * dialog when tapped.
     */
    private fun loadAppVersion() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = packageInfo.versionName
        binding.tvVersion.text = "App Version $version"
    }

    /**
     * Redraws the duration every second while the status is IN. When the status leaves IN, the
     * runnable stops posting itself, even if it is never removed.
     */
    private fun startDurationTimer() {
        durationRunnable = object : Runnable {
            override fun run() {
                if (attendanceStatus == "IN") {
                    binding.tvDuration.text = getDuration()
                    handler.postDelayed(this, 1000)
                }
            }
        }
        handler.post(durationRunnable!!)
    }

    /**
     * Removes only the runnable currently held in durationRunnable.
     */
    private fun stopDurationTimer() {
        durationRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    /**
     * Removes the duration ticker, then every other callback on the shared handler, so neither
     * runnable touches the binding after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopDurationTimer()
        // The clock runnable reschedules itself every second; it goes with the screen.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the uuid from the intent, the installed versionName and the label from getBaseLabel.
     * OK or a back press closes it.
     */
    private fun showAppInfoDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_app_info)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
        dialog.show()

        // Inflate the custom layout
        dialog.setContentView(R.layout.dialog_app_info)
        dialog.setCancelable(true)

        // Initialize views
        val tvUUID = dialog.findViewById<TextView>(R.id.tvUUID)
        val tvVersion = dialog.findViewById<TextView>(R.id.tvVersion)
        val tvBase = dialog.findViewById<TextView>(R.id.tvBase)
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)

        // Retrieve and set the values
        tvUUID.text = uuid
        tvVersion.text =
            packageManager.getPackageInfo(packageName, 0).versionName
        tvBase.text = getBaseLabel()
        // Handle OK button click
        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }

    /**
     * Picks the label from whether the configured base URL contains "ubmms"; any other URL gets
     * the second label.
     */
    private fun getBaseLabel(): String {
        return if (Constants.BASE_URL.contains("ubmms")) {
            "T - BMMS"
        } else {
            "P - BMMS"
        }
    }
}
