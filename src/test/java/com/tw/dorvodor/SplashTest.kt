/*
 * Checks Splash's delayed routing under Robolectric. Each case sets up Splash, confirms nothing
 * has started yet, then idles the main looper for 3.5 s and reads which activity was started.
 * SessionManager flags written between calls change the route, so the assertions in
 * routesByLoginAndPinFlags depend on their order.
 */
package com.tw.dorvodor

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tw.dorvodor.ui.LoginScreen
import com.tw.dorvodor.ui.PinScreen
import com.tw.dorvodor.ui.PinSetupScreen
import com.tw.dorvodor.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private fun routeAfterTimer(): String? {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        // The paused looper's clock moves only when idled, so Splash's delayed start can only fire
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun routesByLoginAndPinFlags() {
        // Runs before any session flag is written, so it checks the route with no login recorded.
        assertEquals(LoginScreen::class.java.name, routeAfterTimer())

        val session = SessionManager(RuntimeEnvironment.getApplication())
        session.createLoginStatus(true)
        session.setIsPinSetup(false)
        assertEquals(PinSetupScreen::class.java.name, routeAfterTimer())

        session.setIsPinSetup(true)
        assertEquals(PinScreen::class.java.name, routeAfterTimer())
    }

    @Test
    fun leavingBeforeTheTimerOpensNothing() {
        val controller = Robolectric.buildActivity(Splash::class.java).setup()
        // Destroying before the looper advances checks that the pending delayed start does not
        // open a screen.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
