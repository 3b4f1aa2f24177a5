package com.tw.dorvodor

import android.os.Looper
import com.tw.dorvodor.stubs.StubServer
import com.tw.dorvodor.utils.Constants
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stand-in server for the tests, started once per Robolectric sandbox: RetrofitService caches its
 * instance on first use, so the app is pointed at the stand-in before any screen calls the network.
 */
object TestServer {
    /**
     * The first access starts the server. Later accesses reuse it, and both URLs keep pointing at
     * it.
     */
    val stub: StubServer by lazy {
        StubServer().start().also {
            Constants.BASE_URL = it.baseUrl
            Constants.APP_UPDATE_URL = it.baseUrl
        }
    }

    /** Runs the main looper until [done] holds; network replies arrive from IO threads. */
    fun waitFor(done: () -> Boolean) {
        // The wait gives up after 10 s without failing, so the caller's own assertion reports what
        // went wrong.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // idleFor only moves the fake clock. The real sleep gives IO threads time to deliver
            // replies.
            Thread.sleep(20)
        }
        // A final idle runs whatever the last reply posted.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
