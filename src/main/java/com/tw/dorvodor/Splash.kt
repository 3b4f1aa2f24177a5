/*
 * Shows a splash layout, waits a fixed time, then opens one of three screens based on saved login
 * and PIN flags and closes itself. onCreate pads the root view for the system bars, creates the
 * SessionManager and calls navigate, which posts a single delayed task on the main-thread Handler.
 * That Handler is the only state navigate and onDestroy share.
 */
package com.tw.dorvodor

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.tw.dorvodor.ui.LoginScreen
import com.tw.dorvodor.ui.PinScreen
import com.tw.dorvodor.ui.PinSetupScreen
import com.tw.dorvodor.utils.PrefConstants
import com.tw.dorvodor.utils.SessionManager

class Splash : AppCompatActivity() {
    var TAG: String? = Splash::class.java.simpleName
    lateinit var sessionManager: SessionManager

    /**
     * Delay in milliseconds (3.5 s), converted to Long for postDelayed.
     */
    private val SPLASH_TIME_OUT = 3500
    /**
     * Bound to the main looper so the delayed startActivity and finish run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.splash_layout)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // After enableEdgeToEdge the content would otherwise draw under the status and
            // navigation bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Must exist before navigate reads the flags.
        sessionManager = SessionManager(this@Splash)
        navigate()
    }

    // Logged in with a PIN goes to the PIN screen, logged in without one to PIN setup, anything else to login.
    private fun navigate() {
        val status = sessionManager.getLoginStatus()[PrefConstants.ISLOGIN]
        // Missing keys give null, so a logged-in user with no PIN entry (true, null) matches
        // neither branch and goes to login.
        val pinStatus = sessionManager.getIsPinSetup()["key_pin_setup"]
        if (status == true && pinStatus == true) {
            handler.postDelayed({
                startActivity(Intent(this@Splash, PinScreen::class.java))
                // Removing the splash keeps Back on the next screen from returning here.
                finish()
            }, SPLASH_TIME_OUT.toLong())
        } else if (status == true && pinStatus == false) {
            handler.postDelayed({
                startActivity(Intent(this@Splash, PinSetupScreen::class.java))
                finish()
            }, SPLASH_TIME_OUT.toLong())
        } else {
            handler.postDelayed({
                startActivity(Intent(this@Splash, LoginScreen::class.java))
                finish()
            }, SPLASH_TIME_OUT.toLong())
        }
    }

    // Leaving before the delay ends (Back, or the splash destroyed) drops the pending screen change.
    override fun onDestroy() {
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
