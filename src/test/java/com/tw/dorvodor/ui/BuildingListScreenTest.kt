/*
 * Tests the building list screen against its Room database. Before each test, the session email,
 * one location row and three downloaded buildings are stored through the view models, and the test
 * waits until all three can be read back. After each test, the database singleton is closed and
 * cleared. Tests open the list, tap a building to open its households dialog, go through Add
 * Family to the member form, and check the alerts shown or the survey row saved. Database and
 * LiveData work is asynchronous, so every check polls with waitFor or await.
 */
package com.tw.dorvodor.ui

import android.app.Application
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.tw.dorvodor.R
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.ui.adapters.BuildingDataAdapter
import com.tw.dorvodor.ui.adapters.BuildingListAdapter
import com.tw.dorvodor.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BuildingListScreenTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Only code, type, head, household code and longitude vary; buildingno is the code's last
     * character ("V010101-B002" gives "2"). lng is the polygon's first and last corner, and the
     * saved point below uses it with latitude 28.51.
     */
    private fun building(code: String, type: String, head: String, hh: String, lng: String) = OfflineTable(
        id = 0, arzcode = "V010101", block_name = "Rampur", buildingcode = code, buildingno = code.takeLast(1),
        buildingtypename = type, district_name = "District One", familyhead = head, hhcode = hh, hhno = "1",
        panchayat_name = "Rampur Khas", plottypename = "Pucca", respondentname = head, roadcode = "R0101",
        st_astext = "MULTIPOLYGON((($lng 28.51, 77.1107 28.51, 77.1107 28.5102, $lng 28.51)))",
        state_name = "State One", survey_d = "2024-11-05", village_name = "Rampur", electricity_connection = "Yes",
        source_of_water_supply = "", sanitation_status = "", source_of_cooking = "", water_storage_tank = "",
        agriculture_land_holding_size = "", annual_income = "120000", prosipus_juliflora_farming = "",
        initial_access_to_health_services = "", type_of_phone = "", mobile_no = "9000000001", family_card_no = "",
        type_of_house = "Pucca", bank_loan_availed_from = "", total_outstanding_loans = "", general_asset = "",
        livestock_asset = "", crops_grown_in_land = "", members = "4", hoh_gender = "Male",
        q1 = "", q2 = "", q3 = "", q4 = "", q5 = "", q6 = "", q7 = "", q8 = "", q9 = "", q10 = "", isSync = false
    )

    private fun waitFor(what: String, check: () -> Boolean) {
        // Each round advances the main looper 100 ms and then sleeps 50 ms of real time so
        // background threads can progress. After 100 failed rounds it throws, naming what was
        // awaited.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Records every value the LiveData emits and returns the latest one once it passes ok.
     */
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        waitFor("a matching value") { last?.let(ok) == true }
        // last cannot be null here, because waitFor returns only after a non-null value passed ok.
        return last!!
    }

    @After
    fun closeDatabase() {
        // Each test gets a fresh application and database file; drop the singleton the last one opened.
        val f = BmmsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as BmmsDatabase?)?.close()
        // f.get(null) reads the static field and is null when no test opened the database.
        f.set(null, null)
    }

    @Before
    fun download() {
        // What a login and a building download leave behind.
        SessionManager(app).setEmail("surveyor@example.org")
        // One location row for the same village code as the buildings, carrying a JSON list of
        // question keys.
        LocationDBVM(app).insertData(listOf(LocationsTable(1, "1", "Rampur", "B01", "Rampur Khas", "G0101",
            "Rampur", "V010101", "[\"q1\",\"q2\"]", false)))
        // Two residential buildings and one shop, with longitudes 77.1105, 77.1110 and 77.1120.
        OfflineDBVM(app).insertData(listOf(
            building("V010101-B001", "RESIDENTIAL", "Ramesh Yadav", "V010101-H001", "77.1105"),
            building("V010101-B002", "RESIDENTIAL", "Kamla Devi", "V010101-H002", "77.1110"),
            building("V010101-B003", "SHOP", "Suresh Gupta", "V010101-H003", "77.1120"),
        ))
        // The inserts must be readable before the list opens, or it could show fewer than three
        // rows.
        OfflineDBVM(app).getAllOfflineData.await { it.size == 3 }
    }

    private fun openList(): BuildingListScreen {
        val activity = Robolectric.buildActivity(BuildingListScreen::class.java).setup().get()
        // The list counts as loaded only when all three seeded buildings are in its adapter.
        waitFor("the list") { activity.mBinding.rcList.adapter?.itemCount == 3 }
        return activity
    }

    /** Taps the building, then Add Family in its households dialog. */
    private fun openAddFamily(activity: BuildingListScreen, position: Int): Dialog {
        val list = activity.mBinding.rcList
        // Measuring and laying out the RecyclerView creates its view holders; without this
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor("the households") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAddFamily) != null }
        val addFamily = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAddFamily)
        // Add Family must be visible before it is clicked.
        assertEquals(View.VISIBLE, addFamily.visibility)
        addFamily.performClick()
        waitFor("the family dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etHoh) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun listShowsDownloadedBuildingsAndSearchNarrowsIt() {
        val activity = openList()
        // tvCount shows the number of listed buildings.
        assertEquals("3", activity.mBinding.tvCount.text.toString())

        val search = activity.mBinding.toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        // A lower-case query is expected to match "Kamla Devi"; false only sets the text and does
        // not submit it.
        search.setQuery("kamla", false)
        waitFor("the filter") { activity.mBinding.rcList.adapter?.itemCount == 1 }
        assertEquals("1", activity.mBinding.tvCount.text.toString())
    }

    @Test
    fun householdRowShownForAShopThenForAResidentialRecordOffersAddMember() {
        val activity = openList()
        val list = activity.mBinding.rcList
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val records = (list.adapter as BuildingListAdapter).todosList
        list.findViewHolderForAdapterPosition(records.indexOfFirst { it.buildingtypename == "SHOP" })!!.itemView.performClick()
        waitFor("the households") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnAddFamily) != null }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcList)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The households list is given the residential record; the row that showed the shop is bound to it.
        (rows.adapter as BuildingDataAdapter).filterList(records.filter { it.buildingtypename == "RESIDENTIAL" }.take(1))
        // Layout runs again so the row is rebound to the new data before its button is read.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnAddMember).visibility)
    }

    @Test
    fun nextWithoutHeadOfHouseholdIsRefused() {
        val activity = openList()
        val dialog = openAddFamily(activity, 2)
        // Only the respondent is filled and the head of household is left empty, so Next must be
        // refused.
        dialog.findViewById<EditText>(R.id.etRespodent).setText("Sunita")
        dialog.findViewById<View>(R.id.btnNext).performClick()
        // Idling the main looper lets the alert dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Please enter Hoh name",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(dialog.isShowing)
        // await { true } returns the first emitted list, which must be empty because nothing was
        // saved.
        assertTrue(SurveySaveToLocalDBVM(app).getAllSurveys.await { true }.isEmpty())
    }

    /** Fills the family dialog and presses Next: the member form opens with the head as its first card. */
    private fun openMemberForm(activity: BuildingListScreen): Pair<Dialog, AddMemberAdapter.CustomVH> {
        // The saved survey below expects position 2 to be the residential building with longitude
        // 77.1105.
        val family = openAddFamily(activity, 2)
        family.findViewById<EditText>(R.id.etHoh).setText("Ramesh Yadav")
        family.findViewById<EditText>(R.id.etRespodent).setText("Sunita Yadav")
        // The caste field opens a list dialog, and pick chooses its row.
        family.findViewById<View>(R.id.tvCasteCatogory).performClick(); pick("OBC")
        family.findViewById<View>(R.id.btnNext).performClick()
        // The member form counts as open once its first card has a view holder.
        waitFor("the member form") {
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcList)
                ?.findViewHolderForAdapterPosition(0) != null
        }
        val form = ShadowDialog.getLatestDialog()
        // The cast exposes the card's binding so its fields can be filled directly.
        return form to form.findViewById<RecyclerView>(R.id.rcList).findViewHolderForAdapterPosition(0) as AddMemberAdapter.CustomVH
    }

    /** Picks the named row of the list dialog a field opened. */
    private fun pick(name: String) {
        // Idling first lets the list dialog the field opened become the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.plans_list_recycler)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.name).text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun familySavedWithSaveIsStoredSavedWithItsMembersAndTheBuildingsLocation() {
        val activity = openList()
        val (form, head) = openMemberForm(activity)
        head.binding.etFatherName.setText("Shyam Yadav")
        head.binding.tvGender.performClick(); pick("Male")
        head.binding.tvOccupation.performClick(); pick("Farmer")
        head.binding.tvDOB.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // updateDate takes a zero-based month, so 0 is January and the stored date is
            // "1980-01-15".
            updateDate(1980, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Save stores the family locally with status SAVED.
        form.findViewById<View>(R.id.btnSave).performClick()

        // await waits for the first non-empty list, and single() requires exactly one saved
        // survey.
        val saved = SurveySaveToLocalDBVM(app).getAllSurveys.await { it.isNotEmpty() }.single()
        assertEquals("SAVED", saved.status)
        assertEquals("surveyor@example.org", saved.surveyorid)
        // The point stores latitude 28.51 before the building's longitude 77.1105, both as
        // strings.
        assertEquals("{\"type\":\"Point\",\"coordinates\":[\"28.51\",\"77.1105\"]}", saved.geom)
        val survey = JsonParser.parseString(saved.datastring).asJsonObject
        assertEquals("RESIDENTIAL", survey["buildtype"].asString)
        assertEquals("Ramesh Yadav", survey["hohname"].asString)
        assertEquals("Sunita Yadav", survey["respondent"].asString)
        // The family's caste is stored with it, and the next family starts without it.
        assertEquals(listOf("OBC", ""), listOf(survey["HhWhatIsYourCasteCategory"].asString, activity.castCategory))
        val member = survey["persondata"].asJsonArray.single().asJsonObject
        assertEquals("Ramesh Yadav", member["beneficiaryname"].asString)
        assertEquals("Shyam Yadav", member["fathersname"].asString)
        assertEquals("Male", member["gender"].asString)
        // The head of household, the form's first card, is saved with relation "Self".
        assertEquals("Self", member["relationwithhoh"].asString)
        assertEquals("1980-01-15", member["dateofbirth"].asString)
        assertEquals("Farmer", member["occupation"].asString)
        assertTrue(!form.isShowing)
    }

    @Test
    fun nextWithAMemberMissingARequiredFieldIsRefusedAndFocusesIt() {
        val (form, head) = openMemberForm(openList())
        // Next is pressed with the head's father name still empty.
        form.findViewById<View>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Please enter member's father name",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The refusal moves focus to the missing field on the head's card.
        assertTrue(head.binding.etFatherName.isFocused)
        assertTrue(form.isShowing)
        // A refused Next must save no survey.
        assertTrue(SurveySaveToLocalDBVM(app).getAllSurveys.await { true }.isEmpty())
    }
}
