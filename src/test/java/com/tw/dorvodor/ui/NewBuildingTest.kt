/*
 * Drives the home screen's building flows under Robolectric and checks the rows they leave in the
 * local survey table. Each test starts from a freshly reset database that setUp seeds with session
 * values, the stub's location rows, one downloaded household and a simulated GPS fix, and teardown
 * resets it again. The helpers open the new building dialog, answer its pickers through the shared
 * list dialog, fill the first member row and save. They then wait on the table's LiveData until
 * the expected rows arrive, and the tests parse the rows' datastring and geom JSON. Every helper
 * reads ShadowDialog.getLatestDialog, so each step must have its dialog open before the next step
 * reads it.
 */
package com.tw.dorvodor.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.tw.dorvodor.R
import com.tw.dorvodor.TestServer
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import com.tw.dorvodor.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A building surveyed from the home screen: a new one placed by the device, or a new family in a downloaded one. */
@RunWith(RobolectricTestRunner::class)
class NewBuildingTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reads BmmsDatabase's static INSTANCE field by reflection, closes any database it holds and
     * sets it to null, so rows stored by one test are not seen by the next.
     */
    private fun resetDatabase() {
        val f = BmmsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as BmmsDatabase?)?.close()
        f.set(null, null)
    }

    /**
     * Records every emitted value with a forever observer, then polls through TestServer.waitFor
     * until ok holds for the latest one. Inserts are not visible at once, so callers use this to
     * wait for their rows.
     */
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        TestServer.waitFor { last?.let(ok) == true }
        return last!!
    }

    /**
     * The reset must come first so the seed rows below go into the fresh database; each insert is
     * then awaited so the activity finds the rows when it starts.
     */
    @Before fun setUp() {
        resetDatabase()
        // The session and the stored locations a login leaves, one downloaded household, and a GPS fix.
        SessionManager(app).apply {
            createLoginStatus(true); setName("Ravi Kumar"); setEmail("ravi.kumar"); setSapIdOrEmpId("50012")
            setToken("50012"); setIsPinSetup(true)
        }
        // This user skipped the offered update, so no prompt comes up over the dialogs.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("UPDATE_SKIPPED", true).commit()
        BuildingListScreen.isfirstmember = false // as the building list's own household flow leaves it
        // Builds one LocationsTable row per stub location, passing the JSON fields by position in
        // constructor order.
        LocationDBVM(app).insertData(TestServer.stub.locations.map {
            LocationsTable(it["sno"].asInt, it["districtcode"].asString, it["blockname"].asString, it["blockcode"].asString,
                it["grampanchayatname"].asString, it["gpcode"].asString, it["villagename"].asString,
                it["villagecode"].asString, it["no_of_questions"].asString, false)
        })
        LocationDBVM(app).getAllGps.await { it.isNotEmpty() }
        // A placeholder argument list for the 49-parameter constructor: 0, then 47 empty strings,
        // then false, which makes 1 + 47 + 1 = 49 values.
        val args: List<Any> = listOf(0) + List(47) { "" } + false
        val empty = OfflineTable::class.java.constructors.first { it.parameterCount == 49 }
            .newInstance(*args.toTypedArray()) as OfflineTable
        // copy keeps every other field blank and sets only what the downloaded-building test reads
        // back: its codes, its type and plot, its place names and its outline.
        OfflineDBVM(app).insertData(listOf(empty.copy(buildingcode = "V010101-B001", buildingno = "1",
            buildingtypename = "RESIDENTIAL", plottypename = "Pucca", familyhead = "Ramesh Yadav", hhcode = "V010101-H001",
            block_name = "Rampur", panchayat_name = "Rampur Khas", village_name = "Rampur",
            st_astext = "MULTIPOLYGON(((77.1105 28.51, 77.1107 28.51, 77.1105 28.51)))")))
        OfflineDBVM(app).getAllOfflineData.await { it.isNotEmpty() }
        // This fix is the point that the new-building test expects in the saved geom, with
        // latitude first.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.8467; longitude = 80.9462 })
    }

    @After fun tearDown() = resetDatabase()

    private fun laidOut(rv: RecyclerView): RecyclerView {
        // Width exactly 1080 and height at most 20000 let the list bind and place every option
        // that fits, so childCount covers a whole picker list and not only its first screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 20000)
        return rv
    }

    /** Taps [field] of [dialog], waits for its picker and taps the option [name]; returns the options shown. */
    private fun pick(dialog: Dialog, field: Int, name: String? = null): List<String> {
        // The dialog that was latest before the tap is kept, and the wait ends only when a
        // different dialog is latest, so the options are read from the new picker and not from the
        // dialog that opened it.
        val before = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(field).performClick()
        TestServer.waitFor { ShadowDialog.getLatestDialog() !== before }
        val rv = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.plans_list_recycler))
        // The options are read from the child views in layout order, which is the order the picker
        // shows them.
        val names = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        if (name != null) rv.getChildAt(names.indexOf(name)).performClick()
        // Runs the work that the click posted to the main looper, so the caller sees the chosen
        // value.
        shadowOf(Looper.getMainLooper()).idle()
        return names
    }

    private fun home(): MainActivity {
        TestServer.stub
        // setup() takes the activity through create, start and resume, so its views and buttons
        // are ready to click.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens the home screen's new building dialog with the names filled in. */
    private fun locationDialog(hoh: String = "Suresh Pal", home: MainActivity = home()): Dialog {
        // When no home screen is passed, the default argument builds a new one; a test that opens
        // two dialogs on the same screen passes the same activity to both calls.
        home.findViewById<View>(R.id.btnAdd).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etHoh).setText(hoh)
        dialog.findViewById<EditText>(R.id.etRespodent).setText("Suresh Pal")
        return dialog
    }

    private fun place(dialog: Dialog, type: String) {
        // The pickers are answered in order from block down to plot, because each place list
        // depends on the choice above it (see gpListFollowsTheChosenBlock).
        pick(dialog, R.id.tvBlock, "Rampur")
        pick(dialog, R.id.tvGP, "Rampur Khas")
        pick(dialog, R.id.tvVillage, "Rampur")
        pick(dialog, R.id.tvBuilding, type)
        pick(dialog, R.id.tvPlotType, "Pucca")
    }

    /**
     * getGlobalVisibleRect returns false when no part of the view is visible; the non-empty check
     * also rejects a zero-sized rectangle.
     */
    private fun onScreen(view: View) = Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** Completes the head of household's row of the member form and saves the family, the [count]th stored. */
    private fun saveFamily(count: Int = 1): SurveySaveToLocalTable {
        val form = ShadowDialog.getLatestDialog()
        val rcList = form.findViewById<RecyclerView>(R.id.rcList)
        // The member list gets its adapter only some time after the form shows, so the holders are
        // read only after this wait.
        TestServer.waitFor { rcList.adapter != null }
        // The form opens with its first card and the + button on screen.
        val first = rcList.findViewHolderForAdapterPosition(0) as AddMemberAdapter.CustomVH
        assertTrue(onScreen(first.binding.etName) && onScreen(form.findViewById(R.id.btnAdd)))
        assertEquals("Member 1", first.binding.tvMemberNo.text.toString())
        // The row is looked up again after every change, with a fresh layout, so each step works
        // on the holder that is bound at that moment.
        val row = { laidOut(rcList).findViewHolderForAdapterPosition(0) as AddMemberAdapter.CustomVH }
        row().binding.etFatherName.setText("Mohan")
        row().binding.tvGender.performClick()
        pickLatest("Male")
        row().binding.tvDOB.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month argument counts from zero, so 0 is January.
        picker.updateDate(1980, 0, 15)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row().binding.tvOccupation.performClick()
        pickLatest("Farmer")
        form.findViewById<View>(R.id.btnSave).performClick()
        // Waits until the table holds exactly count rows, then returns the last row of that list.
        return SurveySaveToLocalDBVM(app).getAllSurveys.await { it.size == count }.last()
    }

    private fun pickLatest(name: String) {
        val rv = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.plans_list_recycler))
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text.toString() == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Goes through the whole residential flow on one screen, then starts a second family on the
     * same screen.
     */
    @Test
    fun residentialNewBuildingIsSavedWithItsPlaceAndTheDeviceLocation() {
        val home = home()
        val dialog = locationDialog(home = home)
        place(dialog, "RESIDENTIAL")
        dialog.findViewById<View>(R.id.btnNext).performClick()
        val family = ShadowDialog.getLatestDialog()
        family.findViewById<EditText>(R.id.etPhone).setText("9000000009")
        pick(family, R.id.tvSmartPhone, "Yes")
        family.findViewById<View>(R.id.btnNext).performClick()

        val saved = saveFamily()
        assertEquals("SAVED", saved.status)
        val survey = JsonParser.parseString(saved.datastring).asJsonObject
        // The block, GP and village keys hold the names picked, and the phone and smartphone
        // answers come from the family dialog.
        assertEquals(listOf("RESIDENTIAL", "Pucca", "Rampur", "Rampur Khas", "Rampur", "9000000009", "Yes"),
            listOf("buildtype", "plottype", "blockcode", "gpcode", "villagecode", "HhPhoneNumber", "HhSmartPhoneAvailability")
                .map { survey[it].asString })
        assertEquals(listOf("Suresh Pal"), survey["persondata"].asJsonArray.map { it.asJsonObject["beneficiaryname"].asString })
        // The coordinates are compared as strings, latitude first, against the fix simulated in
        // setUp.
        val point = JsonParser.parseString(saved.geom).asJsonObject["coordinates"].asJsonArray.map { it.asString }
        assertEquals(listOf("26.8467", "80.9462"), point)

        // The next family on the same screen starts with no answers.
        val next = locationDialog(home = home)
        place(next, "RESIDENTIAL")
        next.findViewById<View>(R.id.btnNext).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNext).performClick()
        // The second family answers no smartphone question, so an empty value shows that the first
        // family's answer was cleared and not carried over.
        assertEquals("", JsonParser.parseString(saveFamily(2).datastring).asJsonObject["HhSmartPhoneAvailability"].asString)
    }

    /**
     * Ticks two assets, then narrows the list with a search before pressing done.
     */
    @Test
    fun assetsTickedBeforeASearchStayTicked() {
        val dialog = locationDialog()
        place(dialog, "RESIDENTIAL")
        dialog.findViewById<View>(R.id.btnNext).performClick()
        val family = ShadowDialog.getLatestDialog()
        family.findViewById<View>(R.id.tvGeneralAssets).performClick()
        pickLatest("Bicycle")
        pickLatest("Fan")
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.etSearch).setText("fan")
        picker.findViewById<View>(R.id.ivDone).performClick()
        // "2 Selected" shows that Bicycle, which the search for "fan" filters out, was still
        // counted as ticked.
        assertEquals("2 Selected", family.findViewById<TextView>(R.id.tvGeneralAssets).text.toString())
        assertEquals(View.VISIBLE, family.findViewById<View>(R.id.tilBicycle).visibility)
    }

    @Test
    fun placeWithoutALocationsRowStillGetsAMemberForm() {
        val dialog = locationDialog()
        place(dialog, "RESIDENTIAL")
        // Another block keeps the GP and village picked for the first: no stored location has all three.
        pick(dialog, R.id.tvBlock, "Sonpur")
        dialog.findViewById<View>(R.id.btnNext).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNext).performClick()

        val survey = JsonParser.parseString(saveFamily().datastring).asJsonObject
        assertEquals(listOf("Sonpur", "Rampur Khas"), listOf(survey["blockcode"].asString, survey["gpcode"].asString))
    }

    /**
     * A SHOP building skips the family steps: the button reads Submit and the survey is stored at
     * once.
     */
    @Test
    fun nonResidentialBuildingIsStoredWithoutAFamily() {
        val dialog = locationDialog()
        place(dialog, "SHOP")
        assertEquals("Submit", dialog.findViewById<TextView>(R.id.btnNext).text.toString())
        dialog.findViewById<View>(R.id.btnNext).performClick()

        val stored = SurveySaveToLocalDBVM(app).getAllSurveys.await { it.isNotEmpty() }.single()
        assertEquals("SUBMITTED", stored.status)
        val survey = JsonParser.parseString(stored.datastring).asJsonObject
        assertEquals(listOf("SHOP", "Rampur"), listOf(survey["buildtype"].asString, survey["villagecode"].asString))
        // The building is stored with no members, and no member form is opened afterwards.
        assertEquals(0, survey["persondata"].asJsonArray.size())
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rcList) == null)
    }

    /**
     * With the head of household left empty, Next shows an alert and keeps the dialog open.
     */
    @Test
    fun nextWithoutHeadOfHouseholdIsRefused() {
        val dialog = locationDialog(hoh = "")
        place(dialog, "RESIDENTIAL")
        dialog.findViewById<View>(R.id.btnNext).performClick()

        assertEquals("Please enter Hoh name", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(dialog.isShowing)
        // await { true } returns the first emitted list, which must be empty because nothing was
        // stored.
        assertTrue(SurveySaveToLocalDBVM(app).getAllSurveys.await { true }.isEmpty())
    }

    @Test
    fun gpListFollowsTheChosenBlock() {
        val dialog = locationDialog()
        // The expected GP list is worked out from the stub's locations for the block, without
        // duplicates and sorted.
        fun gpsOf(block: String) = TestServer.stub.locations.filter { it["blockname"].asString == block }
            .map { it["grampanchayatname"].asString }.distinct().sorted()

        pick(dialog, R.id.tvBlock, "Rampur")
        // The GP picker is closed without a choice, so the next pick opens a fresh block picker.
        assertEquals(gpsOf("Rampur"), pick(dialog, R.id.tvGP).also { ShadowDialog.getLatestDialog().dismiss() })
        pick(dialog, R.id.tvBlock, "Sonpur")
        assertEquals(gpsOf("Sonpur"), pick(dialog, R.id.tvGP))
    }

    /**
     * Takes the add-family path, where the building is chosen from the downloaded rows instead of
     * being placed.
     */
    @Test
    fun newFamilyInADownloadedBuildingKeepsItsCodesAndOutline() {
        TestServer.stub
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btnAddFamily).performClick()
        // Waits for the building list dialog to show, since it appears some time after the tap.
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.plans_list_recycler) != null }
        // The option label joins the building code and the family head of the row inserted in
        // setUp.
        pickLatest("V010101-B001 · Ramesh Yadav")
        val family = ShadowDialog.getLatestDialog()
        family.findViewById<EditText>(R.id.etHoh).setText("Suresh Pal")
        family.findViewById<EditText>(R.id.etRespodent).setText("Suresh Pal")
        family.findViewById<View>(R.id.btnNext).performClick()

        val saved = saveFamily()
        val survey = JsonParser.parseString(saved.datastring).asJsonObject
        assertEquals(listOf("RESIDENTIAL", "Rampur Khas", "V010101-B001", "Suresh Pal"),
            listOf("buildtype", "gpcode", "hhcode", "hohname").map { survey[it].asString })
        val point = JsonParser.parseString(saved.geom).asJsonObject["coordinates"].asJsonArray.map { it.asString }
        // The outline's first vertex is written x then y, "77.1105 28.51", and the saved point
        // holds those same numbers as latitude then longitude: 28.51, then 77.1105.
        assertEquals(listOf("28.51", "77.1105"), point)
    }
}
