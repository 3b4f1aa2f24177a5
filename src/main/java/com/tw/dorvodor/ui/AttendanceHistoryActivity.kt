/*
 * Shows a month calendar of the signed-in user's attendance, with present and absent totals, and
 * lets the user view and submit a daily task for present days or move on to regularisation for
 * absent ones. Each request for a month range goes through AttendanceVM, and its attendanceHistory
 * result fills attendanceMap, which drives both the calendar decorations and the date-click
 * branching. A tap on a present day calls getTask, whose taskResponse opens a details dialog.
 * Submitting a task calls sendTask, whose response reloads the task for selectedDate. The
 * progressDialog field is shared by every request and is dismissed by whichever observer fires
 * next.
 */
package com.tw.dorvodor.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.AttendanceHistoryBinding
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.db_vm.ToDoViewModel
import com.tw.dorvodor.factory.AttendanceVMF
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.utils.AttendanceSpan
import com.tw.dorvodor.utils.CalendarBoxDecorator
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.vm.AttendanceVM

import java.util.Calendar

/**
 * The activity holds all screen state itself. The view model only carries requests and results
 * through its LiveData fields, so the observers registered in onCreate must exist before any
 * request is made.
 */
class AttendanceHistoryActivity : AppCompatActivity() {

    private lateinit var binding: AttendanceHistoryBinding

    private lateinit var calendar: MaterialCalendarView

    private lateinit var tvPresent: TextView
    private lateinit var tvAbsent: TextView

    private lateinit var attendanceVM: AttendanceVM
    private lateinit var sessionManager: SessionManager

    /**
     * These are filled from SessionManager in onCreate. The SAP or employee id stored in token
     * goes to getAttendance as its first argument and to sendTask as its fourth.
     */
    private var token: String = ""
    private var email: String = ""
    private var uuid: String = ""
    /**
     * The date of the last present-day tap or task edit, as "yyyy-MM-dd". The task observers use
     * it for the dialog title and for the reload after a send.
     */
    private var selectedDate = ""

    /**
     * Maps "yyyy-MM-dd" to the server's attendance value for the month last loaded. It is cleared
     * on each successful response, so decorations never mix months.
     */
    private val attendanceMap = HashMap<String, String?>()

    private var myTask = ""


    private var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AttendanceHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // ---------------- CALENDAR ----------------
        calendar = binding.calendarView

        // With a transparent selection colour, tapping a day leaves no selection circle drawn over
        // its box and label.
        calendar.setSelectionColor(Color.TRANSPARENT)

        // Disable dates after the end of the current month
        val calendarInstance = Calendar.getInstance()

        // Despite its name, this is the last day of the current month, so the calendar can still
        // page to and show days after today; the date-click listener rejects those separately.
        val today = CalendarDay.from(
            calendarInstance.get(Calendar.YEAR),
            calendarInstance.get(Calendar.MONTH),
            calendarInstance.getActualMaximum(Calendar.DAY_OF_MONTH)
        )

        calendar.state().edit()
            .setMaximumDate(today)
            .commit()

        // Box decorator for every day
        calendar.addDecorator(CalendarBoxDecorator())


        // ---------------- TEXT VIEWS ----------------
        tvPresent = binding.tvPresentCount
        tvAbsent = binding.tvAbsentCount

        // ---------------- SESSION ----------------
        sessionManager = SessionManager(this)

        // ⭐ Make content edge-to-edge
        enableEdgeToEdge()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false) // hide default back button

        // Each SessionManager getter returns a map read by a fixed key. toString() turns a missing
        // entry into the text "null" rather than failing.
        val name = sessionManager.getName().get("key_name").toString()
        binding.tvUser.text = "Hi $name, Your attendance in BMMS App"

        binding.include.title.text =
            resources.getString(R.string.attendance_history)
        binding.include.leftHeaderIcon.visibility = View.VISIBLE
        binding.include.ivHome.visibility = View.VISIBLE
        binding.include.rightHeaderIcon.visibility = View.VISIBLE

        token = sessionManager.sapIdOrEmpId.get("key_sap_id").toString()

        email = sessionManager.getEmail().get("key_email").toString()

        uuid = sessionManager.getUUID().get("device_uuid").toString()

        Log.e("imeiiiihistoryy","imeiiii" +uuid)

        // ---------------- VIEWMODEL ----------------
        val api = RetrofitService.instance

        val repo = MainRepository(api)

        // AttendanceVMF builds the view model around the Retrofit-backed repository, and the
        // activity is then given to it as its context.
        attendanceVM = ViewModelProvider(
            this,
            AttendanceVMF(this,repo)
        )[AttendanceVM::class.java].also { it.context = this }


        binding.include.leftHeaderIcon.setOnClickListener{
            finish()
        }
        binding.include.ivHome.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this,
                getString(R.string.logout_confirmation)
            )
        }

        // ---------------- SEND TASK RESPONSE OBSERVER ----------------
        attendanceVM.sendTaskResponse.observe(this) { response ->
            progressDialog?.dismiss()
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show()

            // Reload the task of the selected date after it was sent
            attendanceVM.getTask(selectedDate,email)
        }

        // ---------------- ATTENDANCE RESPONSE OBSERVER ----------------
        attendanceVM.attendanceHistory.observe(this) { response ->
            progressDialog?.dismiss()

            // A non-200 response leaves the map, the decorations and both counts as they were,
            // though the progress dialog is still dismissed above.
            if (response.status_code == 200) {

                // If the list holds two events for the same date, the later one overwrites the
                // earlier in the map.
                attendanceMap.clear()

                response.data?.forEach { event ->
                    attendanceMap[event.date] = event.value
                }

                markCalendarDates()

                var present = 0
                var absent = 0

                // This loop reads the same list as the loop above; a 200 response with null data
                // counts nothing.
                response.data?.forEach { event ->

                    val value = event.value ?: ""

                    // A value of "P" counts as present and "A" as absent. A value containing both
                    // letters counts only as present, and a null value counts as neither. Counts
                    // come from the list, not the map, so a repeated date is counted twice.
                    if (value.contains("P")) present++
                    else if (value.contains("A")) absent++
                }

                Log.e("Attendance", "Present: $present")
                Log.e("Attendance", "Absent: $absent")

                tvPresent.text = present.toString()
                tvAbsent.text = absent.toString()
            }
        }

        // ---------------- MONTH CHANGE ----------------
        calendar.setOnMonthChangedListener { _, date ->

            val year = date.year
            val month = date.month

            val calendar = Calendar.getInstance()
            // Calendar and CalendarDay months both run from 0; for month 1 this sets
            // Calendar.FEBRUARY, so lastDay is 28 or 29 for that year.
            calendar.set(year, month, 1)

            val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            // For month index 1 in a leap year, this gives from as year-02-01 and to as
            // year-02-29.
            val from = String.format("%04d-%02d-01", year, month + 1)
            val to = String.format("%04d-%02d-%02d", year, month + 1, lastDay)

            Log.e("API", "Month Changed -> $from to $to")

            // showProgressDialog reuses a dialog that is already showing, so overlapping requests
            // share one spinner, and the first response to arrive dismisses it.
            progressDialog = showProgressDialog()

            attendanceVM.getAttendance(token, email, from, to)
        }

        // ---------------- DATE CLICK ----------------
        calendar.setOnDateChangedListener { widget, date, selected ->

            val year = date.year
            // Zero padding makes the key match the map's "yyyy-MM-dd" keys; month index 2 and day
            // 5 give "-03-05".
            val month = String.format("%02d", date.month + 1)
            val day = String.format("%02d", date.day)

            val clickedDate ="$year-$month-$day"

            val today = CalendarDay.today()

            // isAfter compares whole days, so today itself passes while any later day in the
            // current month stops here.
            if (date.isAfter(today)) {

                Toast.makeText(this, "Future dates not allowed", Toast.LENGTH_SHORT)
                    .show()

                return@setOnDateChangedListener
            }

            val status = attendanceMap[clickedDate]

            // callingActivity is non-null only when this screen was started for a result, so the
            // absent date goes back to the caller instead of opening a new screen.
            if (status == "A" && callingActivity != null) {
                // Opened from a regularisation form's date field: hand the date back to it
                setResult(RESULT_OK, Intent().putExtra("date", clickedDate))
                finish()
            } else if (status == "A") {
                // Open regularization screen
                val intent = Intent(this, AttendanceRegularisationActivity::class.java)
                intent.putExtra("date", clickedDate)
                startActivity(intent)
            } else if (status != null && status.startsWith("P")) {

                progressDialog = showProgressDialog()

                // This is set before the request so the taskResponse observer can title the dialog
                // with this date.
                selectedDate = clickedDate

                attendanceVM.getTask(clickedDate, email)
            } else {

                AlertDialog.Builder(this)
                    .setTitle("Attendance")
                    .setMessage("No attendance marked for this date")
                    .setPositiveButton("OK", null)
                    .show()
            }
        }

        // ---------------- GET TASK RESPONSE OBSERVER ----------------
        attendanceVM.taskResponse.observe(this) { task ->

            progressDialog?.dismiss()
            myTask = task

            showAttendanceDialog(selectedDate, task)
        }

        // ---------------- INITIAL LOAD ----------------

        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val from = String.format("%04d-%02d-01", year, month)
        val to = String.format("%04d-%02d-%02d", year, month, lastDay)

        Log.e("API", "empid=$token username=$email from=$from to=$to")

        progressDialog = showProgressDialog()

        attendanceVM.getAttendance(token, email, from, to)
    }


    /*Logout alert*/
    private fun logoutConformationAlert(context: Activity, msg: String) {

        // On confirmation, the four local view models are wiped and the session's token, user id,
        // name, role, PIN and disclaimer flags are reset before navigating to login. The view
        // models come from activity-scoped viewModels() delegates created inside the click
        // handler.
        val alertDialog = AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.app_name))
            setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
            setMessage(msg)
            setCancelable(false)
            setPositiveButton(resources.getString(R.string._ok)) { dialogInterface: DialogInterface, _: Int ->

                /*VMS*/

                val locationDBVM: LocationDBVM by viewModels()
                val offlineDBVM: OfflineDBVM by viewModels()
                val surveySaveToLocalDBVM: SurveySaveToLocalDBVM by viewModels()
                val toDoViewModel: ToDoViewModel by viewModels()
                locationDBVM.deleteAll()
                offlineDBVM.deleteAll()
                surveySaveToLocalDBVM.deleteAllSurveys()
                toDoViewModel.deleteAll()

                /*-----------Session Manager -----------*/
                sessionManager.setToken("")
                sessionManager.setUserId("")
                sessionManager.setName("")
                sessionManager.setRoleType("")
                sessionManager.setIsPinSetup(false)
                sessionManager.setInitialDisclaimer(false)
                sessionManager.createLoginStatus(false)
                dialogInterface.dismiss()
                logoutNav(context)
            }
            setNegativeButton(resources.getString(R.string._cancel)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
        }
        // Show the alert dialog
        val alertDialog1 = alertDialog.create()
        alertDialog1.show()
    }

    private fun logoutNav(context: Activity) {

        val intent = Intent(context, LoginScreen::class.java)
        // Together these flags start LoginScreen in a fresh task and clear the back stack, so Back
        // cannot return to signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    private fun markCalendarDates() {

        // removeDecorators also drops the box decorator, so it is added back first to keep every
        // day boxed beneath the text labels.
        calendar.removeDecorators()
        calendar.addDecorator(CalendarBoxDecorator())

        val decorators = mutableListOf<DayViewDecorator>()

        // Keys are "yyyy-MM-dd"; only dates with a non-empty value are decorated
        for ((date, value) in attendanceMap) {

            if (!value.isNullOrEmpty()) {
                // Each key must be three dash-separated integers, or toInt throws; the month is
                // shifted back to the calendar's 0-based index.
                val d = date.split("-")
                val calendarDay = CalendarDay.from(
                    d[0].toInt(),
                    d[1].toInt() - 1,
                    d[2].toInt()
                )
                decorators.add(TextDecorator(calendarDay, value))
            }
        }

        for (decorator in decorators) {
            calendar.addDecorator(decorator)
        }
    }

    private fun showAttendanceDialog(date: String, task: String) {

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_attendance_task)

        // tvTitle, tvTask, tvAttendance and btnAddTask are used without null checks, so the layout
        // must contain those ids; only btnClose is guarded.
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
        dialog.setCancelable(true)

        val tvAttendance = dialog.findViewById<TextView>(R.id.tvAttendance)
        val tvTask = dialog.findViewById<TextView>(R.id.tvTask)
        val btnAddTask = dialog.findViewById<AppCompatButton>(R.id.btnAddTask)
        val btnClose = dialog.findViewById<TextView>(R.id.btnClose)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "Details for $date"

        // Attendance
        tvAttendance.text = "Present"
        tvAttendance.setTextColor(resources.getColor(android.R.color.holo_green_dark))

        // Task
        if (task.isEmpty()) {
            tvTask.text = "No task added"
        } else {
            tvTask.text = task
        }

        // Button
        btnAddTask.setOnClickListener {
            dialog.dismiss()
            // An empty task and the literal text "No task added" both open the input dialog with
            // an empty field and a hint; any other text is prefilled for editing.
            if (task == "No task added") {
                showTaskInputDialog(date, "")
            } else showTaskInputDialog(date, task)

        }

        btnClose?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

        // The size is set after show(), when the window exists. On a 1080-pixel-wide screen, the
        // dialog is 918 pixels wide.
        val window = dialog.window
        window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun showTaskInputDialog(date: String, task: String) {

        // Resetting selectedDate means the reload after sendTask fetches this date's task.
        selectedDate = date

        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(50, 20, 50, 10)


        val input = EditText(this)

        if (task.isEmpty()) {
            input.hint = "Enter Your Task"
        } else {
            input.setText(task)
        }

        input.setPadding(20, 20, 20, 20)

        layout.addView(input)

        AlertDialog.Builder(this)
            .setTitle("Add Task")
            .setView(layout)
            .setPositiveButton("Submit") { _, _ ->

                val taskText = input.text.toString()

                // The text is sent as typed, with no trimming or empty check, along with the
                // session's email, id and device uuid.
                attendanceVM.sendTask(
                    taskText,
                    date,
                    email,
                    token,
                    uuid
                )
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showProgressDialog(): Dialog {

        // Returning the dialog that is already showing keeps more than one spinner from stacking
        // when requests overlap.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return progressDialog!!
        }

        progressDialog = Dialog(this)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        progressDialog!!.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        progressDialog!!.setCanceledOnTouchOutside(false)
        // The spinner can only be closed by code, through a response observer or onDestroy.
        progressDialog!!.setCancelable(false)

        progressDialog!!.setContentView(R.layout.progress_bar_layout)

        progressDialog!!.show()

        return progressDialog!!
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * onResume also runs after onCreate, so the current month is requested twice on first launch;
     * later runs reload the shown month after returning from regularisation.
     */
    override fun onResume() {
        super.onResume()
        refreshAttendance()
    }

    /**
     * This reloads the month the calendar shows (CalendarDay months run from 0).
     */
    private fun refreshAttendance() {

        // Day 1 is set first, so getActualMaximum gives the length of the month the calendar
        // shows, not that of today's month.
        val calendar = Calendar.getInstance()
        calendar.set(this.calendar.currentDate.year, this.calendar.currentDate.month, 1)

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1

        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val from = String.format("%04d-%02d-01", year, month)
        val to = String.format("%04d-%02d-%02d", year, month, lastDay)

        Log.e("API", "Refreshing -> $from to $to")

        progressDialog = showProgressDialog()

        attendanceVM.getAttendance(token, email, from, to)
    }


    /**
     * Paints one date's attendance label. shouldDecorate matches only its own date, and decorate
     * hands the cleaned text and a colour to AttendanceSpan.
     */
    class TextDecorator(private val date: CalendarDay,
                        private val value: String) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean = day == date

        override fun decorate(view: DayViewFacade) {

            // Values beginning with "A" are red, and all others, including present values, are
            // dark green.
            val color = if (value.startsWith("A"))
                Color.RED
            else
                Color.parseColor("#1B5E20")

            var displayValue = value
            // An empty pair of brackets is removed, so "P()" is shown as "P", while brackets with
            // content stay.
            if (displayValue.contains("()")) {
                displayValue = value.replace("()","")
            }
            Log.e("displayValue", "displayValue: $displayValue")
            view.addSpan(AttendanceSpan(displayValue, color))
        }
    }


}
