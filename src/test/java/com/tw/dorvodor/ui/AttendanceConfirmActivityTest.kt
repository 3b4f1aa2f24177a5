/*
 * Tests the attendance punch screen under Robolectric. Each test logs a user into the session and
 * opens AttendanceConfirmActivity with a fixed latitude, longitude and device id. It then drives
 * the buttons and checks the alert text, the stored attendance status, the button label and the
 * punches recorded on TestServer. setUp clears the recorded attendance and turns GPS on before
 * every test, so tests that need GPS off or no network change that after the screen has opened.
 * Replies arrive asynchronously, so assertions on dialogs wait first with TestServer.waitFor.
 */
package com.tw.dorvodor.ui

import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tw.dorvodor.R
import com.tw.dorvodor.TestServer
import com.tw.dorvodor.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AttendanceConfirmActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = TestServer.stub

    @Before
    fun setUp() {
        freshAttendance()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Returns the started activity; tests that must drive the lifecycle themselves use screen for
     * the controller instead.
     */
    private fun open(username: String) = screen(username).get()

    private fun screen(username: String): ActivityController<AttendanceConfirmActivity> {
        // The session is stored before the activity is built, so it is already in place when
        // setup() runs the activity's lifecycle.
        logIn(username)
        val intent = Intent(app, AttendanceConfirmActivity::class.java)
            .putExtra("lat", "26.8467").putExtra("lng", "80.9462").putExtra("uuid", "test-device")
        // setup() takes the activity through create, start and resume before returning the
        // controller.
        return Robolectric.buildActivity(AttendanceConfirmActivity::class.java, intent).setup()
    }

    /**
     * Yields null when the stored map has no attendance_status entry.
     */
    private fun storedStatus() = SessionManager(app).getAttendanceStatus()["attendance_status"]

    @Test
    fun punchInThenPunchOut() {
        val activity = open("ravi.kumar")
        val punch = activity.findViewById<Button>(R.id.btnConfirm)

        punch.performClick()
        // alertMessage stays null until the latest dialog is an AlertDialog with a message view,
        // so this waits for the first reply.
        TestServer.waitFor { alertMessage() != null }
        assertTrue(alertMessage()!!.startsWith("Punched in at"))
        assertEquals("IN", storedStatus())
        assertEquals("Punch Out", punch.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tvStartTime).text.startsWith("Start Time: "))
        // single() also fails unless exactly one punch was recorded.
        assertEquals("office", server.punches.single().workFrom)

        punch.performClick()
        // The first alert is still the latest dialog, so waiting for a non-null message would pass
        // at once. This waits until the latest message no longer starts with "Punched in at", and
        // a null message keeps it waiting.
        TestServer.waitFor { alertMessage()?.startsWith("Punched in at") == false }
        assertTrue(alertMessage()!!.startsWith("Punched out at"))
        assertEquals("OUT", storedStatus())
        assertEquals("Punch In", punch.text.toString())
        // The order checks that the IN punch was recorded before the OUT punch.
        assertEquals(listOf("IN", "OUT"), server.punches.map { it.status })
    }

    @Test
    fun leavingTheScreenStopsItsClock() {
        val controller = screen("ravi.kumar")
        val clock = controller.get().findViewById<TextView>(R.id.tvTime)
        controller.pause().stop().destroy()
        // The text is cleared after destroy so that any clock update still posted would show up as
        // non-empty text.
        clock.text = ""
        // Advancing the main looper two seconds runs any callbacks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", clock.text.toString())
    }

    @Test
    fun gpsOffAsksToEnableIt() {
        val activity = open("ravi.kumar")
        // GPS is switched off only after the screen opened, so only the click sees it disabled.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        activity.findViewById<Button>(R.id.btnConfirm).performClick()

        // The toast is checked without waiting, and no punch may reach the server.
        assertEquals("Please enable GPS", ShadowToast.getTextOfLatestToast())
        assertTrue(server.punches.isEmpty())
    }

    @Test
    fun noNetworkIsReported() {
        val activity = open("ravi.kumar")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

        activity.findViewById<Button>(R.id.btnConfirm).performClick()
        TestServer.waitFor { alertMessage() != null }

        assertEquals("No Internet Connection", alertMessage())
        assertTrue(server.punches.isEmpty())
    }

    @Test
    fun homeWorkerSeesOnlyWfh() {
        // For this user's stored work_from, the screen hides the punch button and shows only WFH.
        val activity = open("sunita.devi")

        assertEquals(View.GONE, activity.findViewById<Button>(R.id.btnConfirm).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btnWFH).visibility)
    }
}
