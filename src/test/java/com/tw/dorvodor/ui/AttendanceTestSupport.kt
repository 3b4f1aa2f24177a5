package com.tw.dorvodor.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tw.dorvodor.TestServer
import com.tw.dorvodor.utils.SessionManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Forgets the punches, regularisations and tasks earlier tests left on the stand-in. */
fun freshAttendance() {
    TestServer.stub.punches.clear()
    TestServer.stub.regularisations.clear()
    TestServer.stub.tasks.clear()
}

/** Stores the session LoginScreen stores after [username] logs in. */
fun logIn(username: String, deviceId: String = "test-device") {
    // Throws when no stubbed user has this username. The token stored below is the user's sapid,
    // the same value stored as the id.
    val u = TestServer.stub.users.first { it["username"].asString == username }
    val session = SessionManager(RuntimeEnvironment.getApplication())
    session.createLoginStatus(true)
    session.setUUID(deviceId)
    session.setWorkFrom(u["work_from"].asString)
    session.setName(u["name"].asString)
    session.setEmail(username)
    session.setToken(u["sapid"].asString)
    session.setSapIdOrEmpId(u["sapid"].asString)
    session.setRoleName(u["role_name"].asString)
    session.setRole(u["usertype"].asString)
}

/** The message of the latest dialog, when it is an AlertDialog. */
fun alertMessage(): String? =
    (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/**
 * Collects root and every descendant that is a T, depth first in child order. A view that is not a
 * ViewGroup contributes only itself, and only when it matches.
 */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> =
    listOfNotNull(root.takeIf { type.isInstance(it) }?.let { type.cast(it) }) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())
