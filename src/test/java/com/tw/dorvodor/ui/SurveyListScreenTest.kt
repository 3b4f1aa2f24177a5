/*
 * Checks the list screen of locally stored surveys: uploading them, which of the edit and upload
 * buttons each row shows, deleting with a confirmation, and the member name check in the edit
 * form. Each test resets the database, stores surveys as Gson-built SurveyData JSON through
 * SurveySaveToLocalDBVM and waits on getAllSurveys until the rows are there. It then opens
 * SurveyListScreen and works on its RecyclerView rows. The upload tests read the result from the
 * summary dialog's title, from the rows left in the table and from what TestServer.stub recorded.
 */
package com.tw.dorvodor.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tw.dorvodor.R
import com.tw.dorvodor.TestServer
import com.tw.dorvodor.databinding.SurveyRowBinding
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.ui.adapters.SurveyListAdapter
import com.tw.dorvodor.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SurveyListScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test object for each test, so this lazy view model is created once per
     * test, on first use after setUp.
     */
    private val surveys by lazy { SurveySaveToLocalDBVM(app) }

    // The app keeps one database per process; each test starts from a fresh one.
    private fun resetDatabase() {
        // Closes whatever database the static INSTANCE field holds, then sets the field to null.
        val f = BmmsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as BmmsDatabase?)?.close()
        f.set(null, null)
    }

    // A surveyor who has logged in: the login stores the token.
    @Before fun setUp() { resetDatabase(); TestServer.stub; SessionManager(app).setToken("50012") }
    @After fun tearDown() = resetDatabase()

    /** A member as the member form starts one (SurveyListScreen's Add), then filled in. */
    private fun member(name: String) = PersonData(
        0, "", "", "", "", null, "", "", emptyList(), null, null,
        emptyList(), null, null, null, emptyList(), null, null, null, null,
        null, null, null, null, null, null, emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), null, null, null,
        null, null, null, null, null, emptyList(), emptyList(), false, "", "",
        "", "", "", "", "", "", "", "", emptyList(), "", "", ""
    ).copy(beneficiaryname = name, gender = "Male", relationwithhoh = "Self", dateofbirth = "01/01/1980",
        fathersname = "Shyam", occupation = "Farmer")

    /** Stores a survey as the building flows do: the SurveyData JSON in datastring. */
    private fun save(status: String, buildtype: String, vararg members: PersonData) {
        // persondata holds PersonData objects, which Gson writes out in the same call as the rest
        // of the map.
        val survey = mapOf("buildtype" to buildtype, "plottype" to "Residential", "blockcode" to "Rampur",
            "gpcode" to "Rampur Khas", "villagecode" to "Rampur", "respondent" to "Ram", "hohname" to "Ram",
            "surveydate" to "2024-05-01", "geom" to "{\"type\":\"Point\"}", "persondata" to members.toList())
        surveys.insertSurvey(SurveySaveToLocalTable(0, "{\"type\":\"Point\"}", "ravi.kumar",
            Gson().toJson(survey), "remark", true, status))
    }

    /** The stored rows once [ready] holds for them (inserts and deletes run on IO). */
    private fun stored(ready: (List<SurveySaveToLocalTable>) -> Boolean = { true }): List<SurveySaveToLocalTable> {
        // Records the table with a forever observer and polls until ready holds for the latest
        // list.
        var last: List<SurveySaveToLocalTable>? = null
        surveys.getAllSurveys.observeForever { last = it }
        TestServer.waitFor { last?.let(ready) == true }
        return last!!
    }

    private fun open(): SurveyListScreen {
        // The wait ends when the list has an adapter or when the error text shows, because an
        // empty table shows the error text instead of a list.
        val screen = Robolectric.buildActivity(SurveyListScreen::class.java).setup().get()
        TestServer.waitFor { screen.binding.plantsListRecycler.adapter != null || screen.binding.errorText.visibility == View.VISIBLE }
        return screen
    }

    /** Lets the next frame lay out what changed. */
    private fun drawFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun row(screen: SurveyListScreen, pos: Int): SurveyRowBinding {
        // A holder for a position exists only after a layout pass has placed it, so a frame is
        // drawn before the lookup.
        drawFrame()
        return (screen.binding.plantsListRecycler.findViewHolderForAdapterPosition(pos) as SurveyListAdapter.CustomVH).binding
    }

    private fun summaryTitle(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    @Test
    fun uploadOfValidAndInvalidSurveyDeletesOnlyTheValidOne() {
        // Each save is awaited before the next one, so the valid survey is stored first and shows
        // in row 0.
        save("SUBMITTED", "Residential", member("Ram"))
        stored { it.size == 1 }
        save("SUBMITTED", "", member("Sita"))
        val invalid = stored { it.size == 2 }[1]
        val screen = open()

        row(screen, 0).btnUpload.performClick()
        TestServer.waitFor { summaryTitle() == "Upload Successful" }
        assertEquals("Upload Successful", summaryTitle())
        // The uploaded row is deleted, and only the invalid survey's row is left.
        assertEquals(listOf(invalid.sno), stored { it.size == 1 }.map { it.sno })

        row(screen, 0).btnUpload.performClick()
        TestServer.waitFor { summaryTitle() == "Partial Upload" }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Partial Upload", summaryTitle())
        assertTrue(dialog.findViewById<TextView>(R.id.tvErrors).text.contains("missing building type"))
        assertEquals(listOf(invalid.sno), stored().map { it.sno })
        // The stub recorded only the first survey, because the second lacks its building type.
        assertEquals(1, TestServer.stub.surveys.size)
        // One summary per upload: the first upload's reply is not shown again for the second.
        assertEquals(listOf("Upload Successful", "Partial Upload"),
            ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() })
    }

    @Test
    fun savedSurveyListedWhereASubmittedOneWasCanBeEditedNotUploaded() {
        save("SUBMITTED", "Residential", member("Ram"))
        stored { it.size == 1 }
        save("SAVED", "Residential", member("Sita"))
        val saved = stored { it.size == 2 }[1]
        val screen = open()
        // A SUBMITTED row hides its edit button.
        assertEquals(View.GONE, row(screen, 0).btnEdit.visibility)

        (screen.binding.plantsListRecycler.adapter as SurveyListAdapter).updateList(arrayListOf(saved))
        assertEquals(listOf(View.VISIBLE, View.GONE), row(screen, 0).let { listOf(it.btnEdit.visibility, it.btnUpload.visibility) })
    }

    @Test
    fun partialUploadKeepsTheSurveyOfTheFailedMember() {
        // The survey with a nameless member uploads only in part and stays in the table, while the
        // other one uploads fully and is removed.
        save("SUBMITTED", "Residential", member("Ram"), member(""))
        val partial = stored { it.size == 1 }[0]
        save("SUBMITTED", "Residential", member("Sita"))
        stored { it.size == 2 }
        val screen = open()

        row(screen, 0).btnUpload.performClick()
        TestServer.waitFor { summaryTitle() == "Partial Upload" }
        row(screen, 1).btnUpload.performClick()
        TestServer.waitFor { summaryTitle() == "Upload Successful" }
        assertEquals(listOf(partial.sno), stored { it.size == 1 }.map { it.sno })
    }

    @Test
    fun deleteAsksForConfirmationThenRemovesTheSurvey() {
        // The alert appears first, and only its positive button deletes the row; when the table is
        // empty the screen shows the error text in place of the list.
        save("SAVED", "Residential", member("Ram"))
        stored { it.size == 1 }
        val screen = open()

        row(screen, 0).btnDelete.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Are you sure to delete this record!!", shadowOf(alert).message)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { screen.binding.errorText.visibility == View.VISIBLE }
        assertEquals(0, stored { it.isEmpty() }.size)
        assertEquals(View.GONE, screen.binding.plantsListRecycler.visibility)
    }

    /** Opens the member form of a saved survey of Ram and a second member without a name. */
    private fun editRamAndNameless(): Dialog {
        // The login stored the locations; the form asks the village's questions.
        LocationDBVM(app).insertData(listOf(LocationsTable(1, "1", "Rampur", "B01", "Rampur Khas", "G0101", "Rampur", "V010101", "[\"q1\",\"q2\"]", false)))
        // The second member has no name, which both edit tests expect the form to refuse.
        save("SAVED", "Residential", member("Ram"), member(""))
        stored { it.size == 1 }
        row(open(), 0).btnEdit.performClick()
        val form = ShadowDialog.getLatestDialog()
        // The form gets its member adapter only after a wait, then a frame lays out the first
        // holders.
        TestServer.waitFor { form.findViewById<RecyclerView>(R.id.rcList).adapter != null }
        drawFrame()
        return form
    }

    @Test
    fun editWithNextRefusesAMemberWithoutNameByNumber() {
        val form = editRamAndNameless()
        val sno = stored()[0].sno
        val members = form.findViewById<RecyclerView>(R.id.rcList)
        // The surveyor scrolls the member list down to the second member.
        members.scrollToPosition(1)
        drawFrame()
        form.findViewById<View>(R.id.btnNext).performClick()
        assertEquals("Enter name for member 2", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isShowing)
        // The refusal leaves the row unchanged and still SAVED.
        assertEquals(listOf(sno to "SAVED"), stored().map { it.sno to it.status })
    }

    @Test
    fun editWithSaveRefusesAMemberBelowTheShownOnes() {
        val form = editRamAndNameless()
        // The second member has no holder at all, yet Save still names it, so the check covers
        // members that are not laid out.
        assertNull(form.findViewById<RecyclerView>(R.id.rcList).findViewHolderForAdapterPosition(1))
        form.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Enter name for member 2", ShadowToast.getTextOfLatestToast())
    }
}
