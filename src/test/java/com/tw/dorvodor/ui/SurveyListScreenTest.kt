package com.tw.dorvodor.ui

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.EditText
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SurveyListScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val surveys by lazy { SurveySaveToLocalDBVM(app) }

    // The app keeps one database per process; each test starts from a fresh one.
    private fun resetDatabase() {
        val f = BmmsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as BmmsDatabase?)?.close()
        f.set(null, null)
    }

    @Before fun setUp() { resetDatabase(); TestServer.stub }
    @After fun tearDown() = resetDatabase()

    /** A member as the member form starts one (SurveyListScreen's Add), then filled in. */
    private fun member(name: String) = PersonData(
        0, "", "", "", "", null, "", "", emptyList(), null, null,
        emptyList(), null, null, null, emptyList(), null, null, null, null,
        null, null, null, null, null, null, emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), null, null, null,
        null, null, null, null, null, emptyList(), emptyList(), false, "", "",
        "", "", "", "", "", "", "", "", emptyList(), "", "", ""
    ).copy(beneficiaryname = name, gender = "Male", relationwithhoh = "Self", dateofbirth = "1980-01-01")

    /** Stores a survey as the building flows do: the SurveyData JSON in datastring. */
    private fun save(status: String, buildtype: String, vararg members: PersonData) {
        val survey = mapOf("buildtype" to buildtype, "plottype" to "Residential", "blockcode" to "Rampur",
            "gpcode" to "Rampur Khas", "villagecode" to "Rampur", "respondent" to "Ram", "hohname" to "Ram",
            "surveydate" to "2024-05-01", "geom" to "{\"type\":\"Point\"}", "persondata" to members.toList())
        surveys.insertSurvey(SurveySaveToLocalTable(0, "{\"type\":\"Point\"}", "surveyor@example.org",
            Gson().toJson(survey), "remark", true, status))
    }

    private fun stored(): List<SurveySaveToLocalTable> {
        var last: List<SurveySaveToLocalTable>? = null
        surveys.getAllSurveys.observeForever { last = it }
        TestServer.waitFor { last != null }
        return last!!
    }

    private fun open(): SurveyListScreen {
        val screen = Robolectric.buildActivity(SurveyListScreen::class.java).setup().get()
        TestServer.waitFor { screen.binding.plantsListRecycler.childCount > 0 || screen.binding.errorText.visibility == View.VISIBLE }
        return screen
    }

    private fun row(screen: SurveyListScreen, pos: Int): SurveyRowBinding {
        val list = screen.binding.plantsListRecycler
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (list.findViewHolderForAdapterPosition(pos) as com.tw.dorvodor.ui.adapters.SurveyListAdapter.CustomVH).binding
    }

    private fun summaryTitle(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    @Test
    fun uploadOfValidAndInvalidSurveyDeletesOnlyTheValidOne() {
        save("SUBMITTED", "Residential", member("Ram"))
        save("SUBMITTED", "", member("Sita"))
        val (valid, invalid) = stored().also { assertEquals(2, it.size) }
        val screen = open()

        row(screen, 0).btnUpload.performClick()
        TestServer.waitFor { summaryTitle() == "Upload Successful" }
        assertEquals("Upload Successful", summaryTitle())
        TestServer.waitFor { stored().map { it.sno } == listOf(invalid.sno) }
        assertEquals(listOf(invalid.sno), stored().map { it.sno })

        row(screen, 0).btnUpload.performClick()
        TestServer.waitFor { summaryTitle() == "Partial Upload" }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Partial Upload", summaryTitle())
        assertTrue(dialog.findViewById<TextView>(R.id.tvErrors).text.contains("missing building type"))
        assertEquals(listOf(invalid.sno), stored().map { it.sno })
        assertEquals(1, TestServer.stub.surveys.size)
    }

    @Test
    fun deleteAsksForConfirmationThenRemovesTheSurvey() {
        save("SAVED", "Residential", member("Ram"))
        stored()
        val screen = open()

        row(screen, 0).btnDelete.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Are you sure to delete this record!!", org.robolectric.Shadows.shadowOf(alert).message)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestServer.waitFor { screen.binding.errorText.visibility == View.VISIBLE }
        assertEquals(0, stored().size)
        assertEquals(View.GONE, screen.binding.plantsListRecycler.visibility)
    }
}
