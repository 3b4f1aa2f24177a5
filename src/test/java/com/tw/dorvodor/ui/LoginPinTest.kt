/*
 * Robolectric tests of the sign-in path: username and password login, first PIN setup, PIN unlock
 * and logout from the PIN screen. Each test drives a real screen built with Robolectric and reads
 * the outcome from the next started activity, the latest alert dialog and the preferences behind
 * SessionManager. Calls that go to the server are answered by TestServer.stub, and tests use
 * TestServer.waitFor until their asynchronous results arrive. Tests that begin past the login
 * screen first seed the session with loggedIn, so the PIN screens find a signed-in user.
 */
package com.tw.dorvodor.ui

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import com.tw.dorvodor.R
import com.tw.dorvodor.TestServer
import com.tw.dorvodor.db.db_vm.LocationDBVM
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.Pinview
import com.tw.dorvodor.utils.PrefConstants
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.vm.LocationsVM
import com.tw.dorvodor.vm.LoginVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginPinTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access builds a new SessionManager over the current test application and
     * no instance is kept between tests.
     */
    private val session get() = SessionManager(app)

    @Before
    fun setUp() {
        // The value is discarded; touching the property makes its initialization run before any
        // screen is built.
        TestServer.stub
        // Gives every test the same device id, which the login sends along with the credentials.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    /**
     * Builds the screen through create, start and resume, fills both fields and taps login; it
     * does not wait, so callers wait for whatever result they check.
     */
    private fun login(user: String, pass: String): LoginScreen {
        val screen = Robolectric.buildActivity(LoginScreen::class.java).setup().get()
        screen.mbinding.etUserName.setText(user)
        screen.mbinding.etPassword.setText(pass)
        screen.mbinding.btnLogin.performClick()
        return screen
    }

    /**
     * Null both when no alert dialog has been shown yet and when the latest one has no message.
     */
    private fun latestMessage(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    // What a successful login leaves in the session.
    private fun loggedIn() {
        session.createLoginStatus(true)
        session.setName("Ravi Kumar")
        session.setSapIdOrEmpId("50012")
    }

    /**
     * Puts digit i into child i of the Pinview, so "1234" fills children 0 to 3; the children must
     * be EditTexts in order and at least as many as the digits.
     */
    private fun enter(pinview: Pinview, pin: String) =
        pin.forEachIndexed { i, c -> (pinview.getChildAt(i) as EditText).setText(c.toString()) }

    @Test
    fun goodLoginStoresSessionAndLocationsThenOpensPinSetup() {
        val screen = login("ravi.kumar", "Ravi@123")
        // peek leaves the intent in place, so the nextStartedActivity call below can still consume
        // it.
        TestServer.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(PinSetupScreen::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        assertEquals(true, session.getLoginStatus()[PrefConstants.ISLOGIN])
        assertEquals("Ravi Kumar", session.getName()["key_name"])
        var villages = emptyList<String>()
        // The location rows are written asynchronously, so the test observes the table and waits
        // until a village name arrives.
        LocationDBVM(app).getAllGps.observeForever { rows -> villages = rows.map { it.villagename } }
        TestServer.waitFor { villages.isNotEmpty() }
        assertTrue("Rampur" in villages)
    }

    @Test
    fun goodLoginWithNoLocationsStillOpensPinSetup() {
        val locations = TestServer.stub.locations
        val kept = locations.toList()
        // The stub's location list is shared by all tests, so it is emptied in place and refilled
        // in finally even when an assertion fails.
        locations.clear()
        try {
            val screen = login("ravi.kumar", "Ravi@123")
            TestServer.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            assertEquals(PinSetupScreen::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        } finally {
            locations.addAll(kept)
        }
    }

    @Test
    fun refusedLoginShowsServerMessageAndEmptyFieldShowsError() {
        val screen = login("ravi.kumar", "wrong")
        TestServer.waitFor { latestMessage() != null }
        assertEquals("Invalid username or password", latestMessage())
        // Compared with true because the flag may be absent as well as false after a refused
        // login.
        assertFalse(session.getLoginStatus()[PrefConstants.ISLOGIN] == true)

        val empty = login("", "x")
        // The empty username is rejected before any request, so the error is already set and no
        // wait is needed.
        assertEquals(app.getString(R.string.field_required), empty.mbinding.etUserName.error)
        assertNull(shadowOf(empty).nextStartedActivity)
        screen.finish()
    }

    @Test
    fun recreatedLoginScreenAlertsThroughItsNewSelf() {
        val controller = Robolectric.buildActivity(LoginScreen::class.java).setup()
        // ViewModels survive recreation, so both must now hold the new activity as context, not
        // the destroyed one.
        controller.recreate()
        val screen = controller.get()
        assertSame(screen, ViewModelProvider(screen)[LoginVM::class.java].context)
        assertSame(screen, ViewModelProvider(screen)[LocationsVM::class.java].context)
    }

    @Test
    fun emailWithALongTopLevelDomainIsValid() {
        assertTrue(Constants.isValidEmail("ravi.kumar@survey.info"))
        // A four-letter top-level domain passes and a one-letter one fails.
        assertFalse(Constants.isValidEmail("ravi.kumar@survey.i"))
    }

    @Test
    fun pinSetupRefusesMismatchAndStoresMatchingPin() {
        loggedIn()
        val setup = Robolectric.buildActivity(PinSetupScreen::class.java).setup().get()
        enter(setup.mBinding.pinview, "1234")
        enter(setup.mBinding.cpinview, "4321")
        setup.mBinding.btnSubmit.performClick()
        assertEquals(app.getString(R.string._mismatch_pin), latestMessage())
        assertNull(shadowOf(setup).nextStartedActivity)

        // Only the confirm field is re-entered; the first Pinview still holds 1234, so the two now
        // match.
        enter(setup.mBinding.cpinview, "1234")
        setup.mBinding.btnSubmit.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(setup).nextStartedActivity?.component?.className)
        assertEquals("1234", session.getPin()["key_pin"])
        assertEquals(true, session.getIsPinSetup()["key_pin_setup"])
    }

    @Test
    fun unlockRefusesWrongPinAndOpensHomeWithRightOne() {
        loggedIn()
        session.setPin("2468")
        val pin = Robolectric.buildActivity(PinScreen::class.java).setup().get()
        enter(pin.mBinding.pinview, "1111")
        pin.mBinding.btnSubmit.performClick()
        assertEquals(app.getString(R.string.wrong_pin), latestMessage())
        assertNull(shadowOf(pin).nextStartedActivity)

        enter(pin.mBinding.pinview, "2468")
        pin.mBinding.btnSubmit.performClick()
        TestServer.waitFor { shadowOf(pin).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(pin).nextStartedActivity?.component?.className)
        // After unlocking, the stub has recorded app version 1.0 under the id 50012 that loggedIn
        // stored.
        assertEquals("1.0", TestServer.stub.appVersions["50012"])
    }

    @Test
    fun logoutFromPinScreenClearsSessionAndOpensLogin() {
        loggedIn()
        session.setIsPinSetup(true)
        val pin = Robolectric.buildActivity(PinScreen::class.java).setup().get()
        pin.mBinding.include.rightHeaderIcon.performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the dialog's positive button before the next activity and the
        // session are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginScreen::class.java.name, shadowOf(pin).nextStartedActivity?.component?.className)
        assertEquals(false, session.getLoginStatus()[PrefConstants.ISLOGIN])
        assertEquals(false, session.getIsPinSetup()["key_pin_setup"])
        // Logout leaves the name as an empty string, not null.
        assertEquals("", session.getName()["key_name"])
    }
}
