/*
 * Tests the attendance history screen, its calendar cells and task dialog, and the regularisation
 * form reached from absent days. Some tests punch in on the confirm screen and open History from
 * the intent its History button started. Others open History directly and step back one month,
 * where the server holds no punches, so every day counts absent. Helpers locate a calendar cell by
 * reading each DayView's date by reflection and confirm TimePickerDialogs. Activity results are
 * handed back explicitly with receiveResult between separately built activities.
 */
package com.tw.dorvodor.ui

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.tw.dorvodor.R
import com.tw.dorvodor.TestServer
import com.tw.dorvodor.response.MyAttendanceResponse
import com.tw.dorvodor.utils.AttendanceSpan
import com.tw.dorvodor.vm.AttendanceVM
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AttendanceHistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.stub
    /**
     * Taken once per test instance, so expected counts and cell dates match the day the punch is
     * made.
     */
    private val today = LocalDate.now()
    /**
     * minusMonths rolls the year back when today is in January.
     */
    private val lastMonth = YearMonth.from(today).minusMonths(1)

    @Before
    fun setUp() {
        // Clears recorded punches, regularisations and tasks, then logs in; GPS is on so a punch
        // can be made.
        freshAttendance()
        logIn("ravi.kumar")
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Punches in on the attendance screen and opens History from it. */
    private fun historyAfterPunch(): AttendanceHistoryActivity {
        // The same extras as the confirm screen's own tests: fixed coordinates and the device id
        // used at login.
        val intent = Intent(app, AttendanceConfirmActivity::class.java)
            .putExtra("lat", "26.8467").putExtra("lng", "80.9462").putExtra("uuid", "test-device")
        val confirm = Robolectric.buildActivity(AttendanceConfirmActivity::class.java, intent).setup().get()
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        // History is opened only once the punch has been recorded, so the month it loads includes
        // today.
        TestServer.waitFor { server.punches.isNotEmpty() }
        confirm.findViewById<View>(R.id.btnHistory).performClick()
        // nextStartedActivity hands over the intent the History button started, so History gets
        // whatever extras the confirm screen put on it.
        return Robolectric.buildActivity(AttendanceHistoryActivity::class.java, shadowOf(confirm).nextStartedActivity).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The shown cell of [day] (the calendar's DayView), as a user sees it. */
    private fun dayCell(activity: Activity, day: LocalDate): CheckedTextView {
        // CalendarDay takes a zero-based month here, so a day in March (monthValue 3) is built
        // with month 2.
        val wanted = CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth)
        // viewsOf walks the whole calendar tree. Only visible cells are compared, and single()
        // fails unless exactly one of them holds the wanted date.
        return viewsOf(activity.findViewById(R.id.calendarView), CheckedTextView::class.java).single {
            // getDate is called by reflection because the cell is only typed as CheckedTextView
            // here.
            it.visibility == View.VISIBLE && it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == wanted
        }
    }

    private fun pickTime(field: View, hour: Int, minute: Int) {
        field.performClick()
        // The cast fails if the click did not leave a TimePickerDialog as the latest dialog.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        // Pressing the positive button applies the time set by updateTime to the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun monthWithAPunchShowsItPresent() {
        val history = historyAfterPunch()

        // The one punch today makes one present day, and absent counts only the days before today.
        // On the 15th, for example, absent is 14.
        TestServer.waitFor { text(history, R.id.tvPresentCount) == "1" }
        assertEquals((today.dayOfMonth - 1).toString(), text(history, R.id.tvAbsentCount))
        val cell = dayCell(history, today)
        val label = cell.text as Spanned
        // Exactly one AttendanceSpan must mark today's label.
        assertEquals(1, label.getSpans(0, label.length, AttendanceSpan::class.java).size)
        // Drawing the mark leaves the day's own text style as it was.
        val size = cell.paint.textSize
        // Drawing into a 200 by 200 bitmap runs the span's drawing code on the cell.
        cell.draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)))
        assertEquals(size, cell.paint.textSize)
    }

    @Test
    fun replyWithoutAttendanceListCountsNothing() {
        // Built without extras, History loads the current month by itself.
        val history = Robolectric.buildActivity(AttendanceHistoryActivity::class.java).setup().get()
        // The current month's reply is waited for first; otherwise it could arrive later and
        // overwrite the value set below.
        TestServer.waitFor { text(history, R.id.tvAbsentCount).isNotEmpty() }

        // A 200 reply whose body has no "data", read as the app's Gson reads it.
        ViewModelProvider(history)[AttendanceVM::class.java].attendanceHistory.value =
            Gson().fromJson("""{"status_code": 200, "message": "No attendance"}""", MyAttendanceResponse::class.java)

        // Both present and absent counts read "0" when the reply carries no list.
        assertEquals(listOf("0", "0"), listOf(text(history, R.id.tvPresentCount), text(history, R.id.tvAbsentCount)))
    }

    /** Opens last month in [history] once the current one has loaded. */
    private fun showLastMonth(history: AttendanceHistoryActivity) {
        // Stepping back before the current month has loaded could let the older reply land last.
        TestServer.waitFor { text(history, R.id.tvAbsentCount).isNotEmpty() }
        history.findViewById<MaterialCalendarView>(R.id.calendarView).goToPrevious()
        // With no punches last month, every day is absent, for example 30 for a 30-day month.
        TestServer.waitFor { text(history, R.id.tvAbsentCount) == lastMonth.lengthOfMonth().toString() }
    }

    @Test
    fun absentDayOpensRegularisationForThatDate() {
        val controller = Robolectric.buildActivity(AttendanceHistoryActivity::class.java).setup()
        val history = controller.get()
        showLastMonth(history)
        // Day 10 exists in every month, so this cell is always found.
        dayCell(history, lastMonth.atDay(10)).performClick()

        val started = shadowOf(history).nextStartedActivity
        assertEquals(AttendanceRegularisationActivity::class.java.name, started.component?.className)
        assertEquals(lastMonth.atDay(10).toString(), started.getStringExtra("date"))

        // Back from the form: the month shown is reloaded, and its absent days still open the form.
        controller.pause().resume()
        // A null latest dialog keeps this waiting, so it requires a dialog to have been shown
        // during the reload and then closed.
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals(lastMonth.lengthOfMonth().toString(), text(history, R.id.tvAbsentCount))
        dayCell(history, lastMonth.atDay(11)).performClick()
        // The intent from the first click was already taken above, so nextStartedActivity now
        // returns the one from this click.
        assertEquals(lastMonth.atDay(11).toString(), shadowOf(history).nextStartedActivity.getStringExtra("date"))
    }

    @Test
    fun dateFieldOfTheFormTakesTheAbsentDayPickedInHistory() {
        // Opened without a date extra, so its date field starts empty.
        val form = Robolectric.buildActivity(AttendanceRegularisationActivity::class.java).setup().get()
        form.findViewById<View>(R.id.et_date).performClick()
        // The date field starts History for a result, and that request intent is reused to build
        // History below.
        val request = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).clearNextStartedActivities()
        val controller = Robolectric.buildActivity(AttendanceHistoryActivity::class.java, request.intent)
        // The calling activity is set before setup, so History already knows during its lifecycle
        // that it was started for a result.
        shadowOf(controller.get()).setCallingActivity(form.componentName)
        val history = controller.setup().get()
        showLastMonth(history)
        dayCell(history, lastMonth.atDay(10)).performClick()

        // Picked for a result, History finishes and does not also open the form.
        assertTrue(history.isFinishing)
        assertEquals(null, shadowOf(history).nextStartedActivity)
        // The result History set is passed back to the form by hand, and the form fills its date
        // field from it.
        shadowOf(form).receiveResult(request.intent, shadowOf(history).resultCode, shadowOf(history).resultIntent)
        assertEquals(lastMonth.atDay(10).toString(), text(form, R.id.et_date))
    }

    @Test
    fun taskAddedForADayIsShownForIt() {
        val history = historyAfterPunch()
        TestServer.waitFor { text(history, R.id.tvPresentCount) == "1" }

        // Clicking today's present cell opens the details dialog, whose task text comes from a
        // server reply.
        dayCell(history, today).performClick()
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTask)?.text == "No task added" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAddTask).performClick()
        // Add Task opens an AlertDialog, and single() requires exactly one EditText in it.
        val input = ShadowDialog.getLatestDialog() as AlertDialog
        viewsOf(input.window!!.decorView, EditText::class.java).single().setText("Surveyed ward 4")
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        TestServer.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTask)?.text == "Surveyed ward 4" }
        assertEquals("Details for $today", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text)
        // The task is recorded against today's ISO date, the same form as LocalDate.toString().
        assertEquals(today.toString(), server.tasks.single().task_date)
    }

    private fun regularisation(date: LocalDate): AttendanceRegularisationActivity {
        // The date is passed as LocalDate.toString(), an ISO yyyy-MM-dd string.
        val intent = Intent(app, AttendanceRegularisationActivity::class.java).putExtra("date", date.toString())
        return Robolectric.buildActivity(AttendanceRegularisationActivity::class.java, intent).setup().get()
    }

    @Test
    fun punchOutBeforePunchInIsRefused() {
        val form = regularisation(lastMonth.atDay(10))

        pickTime(form.findViewById(R.id.et_punchin), 10, 0)
        // A punch-out of 09:00 against a punch-in of 10:00 is earlier, so the form refuses it.
        pickTime(form.findViewById(R.id.et_punchout), 9, 0)

        assertEquals("Punch Out cannot be before Punch In", ShadowToast.getTextOfLatestToast())
        // After the refusal punch-in is empty, so the submit below lacks a required field even
        // with a reason typed.
        assertEquals("", text(form, R.id.et_punchin))
        form.findViewById<EditText>(R.id.et_reason).setText("Forgot to punch")
        form.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Please fill all required fields", ShadowToast.getTextOfLatestToast())
        // A refused submit must send no regularisation.
        assertTrue(server.regularisations.isEmpty())
    }

    @Test
    fun validRegularisationIsAcceptedAndReturnsToHistory() {
        val day = lastMonth.atDay(10)
        val form = regularisation(day)
        pickTime(form.findViewById(R.id.et_punchin), 9, 30)
        // 09:30 to 18:15 is a valid order, and both times are sent as HH:mm.
        pickTime(form.findViewById(R.id.et_punchout), 18, 15)

        // On field, the chosen mode, reads white on its highlight; the location comes from the map
        // picker, which offers the device's location.
        assertEquals(android.graphics.Color.WHITE, form.findViewById<TextView>(R.id.btn_onfield).currentTextColor)
        form.findViewById<View>(R.id.et_location).performClick()
        // The location field starts the map picker for a result, and its intent is kept to build
        // the picker and return its result.
        val pickerIntent = shadowOf(form).nextStartedActivityForResult.intent
        // The permission and the device location are set before the picker is built, so the picker
        // can offer that location when it starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.8467; longitude = 80.9462 })
        val picker = Robolectric.buildActivity(MapPickerActivity::class.java, pickerIntent).setup().get()
        picker.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The form shows the picked coordinates with six decimals.
        assertEquals("26.846700, 80.946200", text(form, R.id.et_location))

        form.findViewById<EditText>(R.id.et_reason).setText("Survey in the field")
        form.findViewById<EditText>(R.id.et_task).setText("Surveyed ward 7")
        form.findViewById<View>(R.id.btn_submit).performClick()

        // This waits for the task record; the assertions below also expect exactly one
        // regularisation already recorded.
        TestServer.waitFor { server.tasks.isNotEmpty() }
        assertEquals("Attendance regularised for $day", ShadowToast.getTextOfLatestToast())
        val saved = server.regularisations.single()
        // Times, work mode and coordinates are checked together in one list, so a mismatch shows
        // every field.
        assertEquals(listOf("09:30", "18:15", "onfield", "26.8467", "80.9462"),
            listOf(saved.punchIn, saved.punchOut, saved.workFrom, saved.lati, saved.longi))
        assertEquals(day.toString(), server.tasks.single().task_date)
        // After a successful submit the form starts History and finishes.
        assertEquals(AttendanceHistoryActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
        assertTrue(form.isFinishing)
    }
}
