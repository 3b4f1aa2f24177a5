package com.tw.dorvodor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.tw.dorvodor.ui.LoginScreen
import com.tw.dorvodor.ui.PinSetupScreen
import com.tw.dorvodor.utils.Pinview
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: does the host's part for the app under Robolectric. It starts the stand-in server on
 * loopback and points the app at it, launches Splash as the launcher would, lets its timer run, and
 * opens each screen the app starts. With -Dstart.user, -Dstart.password and -Dstart.pin it logs in
 * and sets the PIN as a new user would. Each screen's visible texts are printed and a PNG of the last
 * one is saved under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Touching stub starts the server and repoints the app's URLs before Splash is built.
        TestServer.stub
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        var screen: Activity = Robolectric.buildActivity(Splash::class.java).setup().get()
        show(screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        // If a screen starts nothing, the run ends here and no PNG is saved.
        screen = next(screen) ?: return
        val user = System.getProperty("start.user")
        if (screen is LoginScreen && user != null) {
            screen.mbinding.etUserName.setText(user)
            screen.mbinding.etPassword.setText(System.getProperty("start.password", ""))
            screen.mbinding.btnLogin.performClick()
            // The login reply arrives on an IO thread. peek leaves the started intent in place for
            // next() to take.
            TestServer.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            screen = next(screen) ?: return
        }
        val pin = System.getProperty("start.pin")
        if (screen is PinSetupScreen && pin != null) {
            // The PIN goes into both the entry and the confirm view. A PIN longer than four digits
            // makes getChildAt return null, and the cast throws.
            listOf(screen.mBinding.pinview, screen.mBinding.cpinview).forEach { enter(it, pin) }
            screen.mBinding.btnSubmit.performClick()
            screen = next(screen) ?: return
        }
        val png = File("target/start.png")
        val root = screen.window.decorView
        // The decor view must already be laid out: createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
    }

    private fun enter(pinview: Pinview, pin: String) =
        pin.forEachIndexed { i, c -> (pinview.getChildAt(i) as EditText).setText(c.toString()) }

    // Opens the activity that [from] started, as the system would.
    private fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null.also { println("No further screen.") }
        // Only explicit intents are followed; an intent without a component throws here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The started intent is passed on, so its extras reach the next screen.
        return Robolectric.buildActivity(cls, intent).setup().get().also { show(it) }
    }

    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        // Button and EditText are TextViews too. Blank text falls back to the hint in brackets,
        // and hidden subtrees are skipped.
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.let { "[$it]" })
        else -> emptyList()
    }
}
