/*
 * Robolectric tests of the home screen: logout, attendance, profile, the download dialog with its
 * block, GP, village and building-type pickers, clearing a user's device id, the update prompt,
 * the local pending counts, and the error messages of the list ViewModels. The BmmsDatabase
 * singleton is dropped before and after every test so each test gets its own database instance,
 * and the stub's device list is emptied so device checks start blank. Most tests first seed the
 * session with signIn, build MainActivity and then tap its views. Server replies come from
 * TestServer.stub, and LiveData results are awaited through TestServer.waitFor because the
 * requests and database writes run asynchronously.
 */
package com.tw.dorvodor.ui

import android.app.Dialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.TestServer
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.retrofit.RetrofitService
import com.tw.dorvodor.utils.SessionManager
import com.tw.dorvodor.vm.BlocksListVM
import com.tw.dorvodor.vm.BuildingListVM
import com.tw.dorvodor.vm.ClearUuidVM
import com.tw.dorvodor.vm.GpListVM
import com.tw.dorvodor.vm.LocationsVM
import com.tw.dorvodor.vm.LoginVM
import com.tw.dorvodor.vm.UpdateVM
import com.tw.dorvodor.vm.VillagesListVM
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stub get() = TestServer.stub
    private val session get() = SessionManager(app)

    private fun resetDatabase() {
        // Reaches the private static INSTANCE through reflection; closing it and setting it to
        // null makes the next getDatabase call build a fresh instance.
        val f = BmmsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as BmmsDatabase?)?.close()
        f.set(null, null)
    }

    @Before fun setUp() {
        resetDatabase()
        // The stub keeps track of the device each user logged in from, so clearing it lets
        // logIn("phone-A") bind sunita.devi anew.
        stub.devices.clear()
    }

    @After fun tearDown() = resetDatabase()

    /**
     * Observes forever and waits until the latest value passes ok, then returns that value; the
     * observer is never removed.
     */
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        TestServer.waitFor { last?.let(ok) == true }
        return last!!
    }

    /** The session as LoginScreen leaves it for ravi.kumar. */
    private fun signIn() = session.apply {
        createLoginStatus(true)
        // The id 50012 is also the key under which the stub files this user's app version and
        // offline report.
        setName("Ravi Kumar"); setEmail("ravi.kumar"); setSapIdOrEmpId("50012"); setToken("50012")
        setRoleName("Surveyor"); setRole("Field Staff"); setUUID("home-device"); setIsPinSetup(true)
    }

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads the latest alert dialog without a null check, so it is only called after an alert has
     * been shown.
     */
    private fun alertMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /** Opens a picker of the download screen once its list has arrived, and taps the row named [name]. */
    private fun pick(screen: Dialog, field: Int, name: String? = null): List<String> {
        // The tap opens a picker dialog, which becomes the latest dialog read on the next line.
        screen.findViewById<View>(field).performClick()
        val recycler = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.plans_list_recycler)
        // Measuring at 1000 wide and at most 4000 high and then laying out makes the RecyclerView
        // create its row views; only rows that fit into those 4000 pixels are read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1000, 4000)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.name).text.toString() }
        // With no name the picker is left open and only its names are returned; a name that is not
        // listed gives index -1, and rows[-1] throws.
        if (name != null) rows[names.indexOf(name)].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return names
    }

    private fun downloadScreen(activity: MainActivity): Dialog {
        activity.findViewById<View>(R.id.ivDownload).performClick()
        val screen = ShadowDialog.getLatestDialog()
        // Waits for the block list to arrive so that the block picker has rows when pickPlace
        // opens it.
        TestServer.waitFor { ViewModelProvider(activity)[BlocksListVM::class.java].blocksListResponse.value != null }
        return screen
    }

    private fun pickPlace(activity: MainActivity, screen: Dialog, block: String, gp: String? = null, village: String? = null) {
        // The GP LiveData is fetched before the block is picked so the wait below can check that
        // the reply for this block has come.
        val gps = ViewModelProvider(activity)[GpListVM::class.java].gpListResponse
        pick(screen, R.id.tvBlock, block)
        if (gp == null) return
        // Each level waits until its list holds the name to pick next; a null gp or village ends
        // the walk at that level.
        TestServer.waitFor { gps.value?.gps?.any { it.panchayatName == gp } == true }
        val villages = ViewModelProvider(activity)[VillagesListVM::class.java].villagesListResponse
        pick(screen, R.id.tvGP, gp)
        if (village == null) return
        TestServer.waitFor { villages.value?.villages?.any { it.villageName == village } == true }
        pick(screen, R.id.tvVillage, village)
    }

    @Test
    fun logoutAfterConfirmationClearsSessionAndOpensLogin() {
        signIn()
        val activity = home()
        activity.findViewById<View>(R.id.right_header_icon).performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertFalse(session.getLoginStatus().values.first())
        assertEquals("", session.getName()["key_name"])
        assertFalse(session.getIsPinSetup().values.first())
    }

    @Test
    fun attendanceOpensWithTheDeviceLocationAndId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "home-device")
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 26.8467; longitude = 80.9462 })
        signIn()
        val activity = home()
        activity.findViewById<View>(R.id.ivAttendance).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AttendanceConfirmActivity::class.java.name, started.component?.className)
        assertEquals(listOf("26.8467", "80.9462", "home-device"), listOf("lat", "lng", "uuid").map { started.getStringExtra(it) })
        assertTrue(android.Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun profileShowsTheLoggedInUser() {
        signIn()
        val activity = home()
        activity.findViewById<View>(R.id.fabProfile).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val text = { id: Int -> dialog.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Ravi Kumar", "ravi.kumar", "Surveyor", "50012", "home-device"),
            listOf(R.id.tvName, R.id.tvEmail, R.id.tvRole, R.id.tvSapId, R.id.tvDeviceUUID).map(text))
    }

    @Test
    fun downloadStoresTheVillagesBuildingsOfTheChosenTypeForTheBuildingList() {
        signIn()
        val activity = home()
        activity.findViewById<View>(R.id.btnAddFamily).performClick()
        // Before any download there is nothing to list, so Add Family only raises the no-data
        // alert.
        TestServer.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.no_data_found), alertMessage())
        val screen = downloadScreen(activity)
        pickPlace(activity, screen, "Rampur", "Rampur Khas", "Rampur")
        pick(screen, R.id.tvBuilding, "RESIDENTIAL")
        screen.findViewById<View>(R.id.btnDownload).performClick()

        // The expected codes come from the stub's own buildings, filtered the way the download was
        // chosen: village Rampur, GP Rampur Khas, type RESIDENTIAL.
        val expected = stub.buildings.filter {
            it["villagename"].asString == "Rampur" && it["gpname"].asString == "Rampur Khas" && it["buildtype"].asString == "RESIDENTIAL"
        }.map { it["buildingcode"].asString }
        val rows = OfflineDBVM(app).getAllOfflineData.await { it.isNotEmpty() }
        assertEquals(expected.sorted(), rows.map { it.buildingcode }.sorted())
        assertTrue(rows.all { it.village_name == "Rampur" && it.buildingtypename == "RESIDENTIAL" && it.block_name == "Rampur" })
        // The stub holds exactly two buildings that match those choices.
        assertEquals(2, rows.size)

        // The first Add Family tap after the download lists them.
        activity.findViewById<View>(R.id.btnAddFamily).performClick()
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.plans_list_recycler) != null }
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.plans_list_recycler)
        assertEquals(2, picker.adapter?.itemCount)
        ShadowDialog.getLatestDialog().dismiss()

        // The home screen's Buildings entry lists them.
        activity.findViewById<View>(R.id.ivBuildings).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BuildingListScreen::class.java.name, started.component?.className)
        // Builds the list screen from the intent the home screen started, so it gets the same
        // extras.
        val list = Robolectric.buildActivity(BuildingListScreen::class.java, started).setup().get()
        TestServer.waitFor { list.mBinding.rcList.adapter?.itemCount == 2 }
        assertEquals("2", list.mBinding.tvCount.text.toString())
    }

    @Test
    fun downloadWithoutVillageIsRefused() {
        signIn()
        val activity = home()
        val screen = downloadScreen(activity)
        // Only the block and GP are chosen, so the download is refused with the select-village
        // alert.
        pickPlace(activity, screen, "Rampur", "Rampur Khas")
        pick(screen, R.id.tvBuilding, "SHOP")
        screen.findViewById<View>(R.id.btnDownload).performClick()

        assertEquals(app.getString(R.string.select_village), alertMessage())
    }

    @Test
    fun gpListFollowsTheChosenBlock() {
        signIn()
        val activity = home()
        val screen = downloadScreen(activity)
        // The distinct GP names of a block in the stub's locations, in the order they first
        // appear; the picker must list exactly these.
        fun gpsOf(block: String) = stub.locations.filter { it["blockname"].asString == block }.map { it["grampanchayatname"].asString }.distinct()

        pickPlace(activity, screen, "Rampur", gpsOf("Rampur").first())
        // With no name the picker stays open, so it is dismissed before the block is changed.
        assertEquals(gpsOf("Rampur"), pick(screen, R.id.tvGP).also { ShadowDialog.getLatestDialog().dismiss() })
        pickPlace(activity, screen, "Sonpur", gpsOf("Sonpur").first())
        assertEquals(gpsOf("Sonpur"), pick(screen, R.id.tvGP))
    }

    /** Logs sunita.devi in from the device [device]; true when the server let her in. */
    private fun logIn(device: String): Boolean {
        // The login sends this id, which the stub compares with the device it has on record for
        // the user.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        // Clearing the flag first makes the value read at the end reflect this attempt alone.
        session.createLoginStatus(false)
        val screen = Robolectric.buildActivity(LoginScreen::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_userName).setText("sunita.devi")
        screen.findViewById<EditText>(R.id.et_password).setText("Sunita@123")
        screen.findViewById<View>(R.id.btn_login).performClick()
        // Waits for the reply itself, because a refused login leaves the session unchanged and
        // gives nothing else to wait on.
        TestServer.waitFor { ViewModelProvider(screen)[LoginVM::class.java].loginResponse.value != null }
        return session.getLoginStatus().values.first()
    }

    @Test
    fun clearingTheDeviceIdLetsTheUserLogInFromAnotherDevice() {
        assertTrue(logIn("phone-A"))
        // Once bound to phone-A, sunita.devi is refused on phone-B.
        assertFalse(logIn("phone-B"))

        // The clearing is done from ravi.kumar's home screen for the user typed into the dialog.
        signIn()
        val activity = home()
        activity.findViewById<View>(R.id.ivClearUUID).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etEmail).setText("sunita.devi")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        TestServer.waitFor { ViewModelProvider(activity)[ClearUuidVM::class.java].clearUuidResponse.value != null }
        assertEquals("Device id cleared for sunita.devi", alertMessage())

        assertTrue(logIn("phone-B"))
    }

    @Test
    fun forcedUpdateCannotBeSkipped() {
        // Sets the installed version to 0.9, below the 1.1 that the stub offers, so the update
        // prompt shows as forced.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        signIn()
        val activity = home()
        TestServer.waitFor { ViewModelProvider(activity)[UpdateVM::class.java].updateResponse.value != null }
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        assertTrue(prompt.findViewById<TextView>(R.id.txtVersion).text.contains("1.1"))
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btnSkip).visibility)
        assertFalse(shadowOf(prompt).isCancelable)
    }

    @Test
    fun uploadOpensTheSavedSurveys() {
        signIn()
        val activity = home()
        activity.findViewById<View>(R.id.ivUpload).performClick()
        assertEquals(SurveyListScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun withPendingUploadsTheUpdatePromptLeadsToTheSavedSurveys() {
        // What SurveyListScreen leaves behind while saved surveys wait for upload.
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("HAS_PENDING_UPLOAD", true).commit()
        signIn()
        val activity = home()
        TestServer.waitFor { ViewModelProvider(activity)[UpdateVM::class.java].updateResponse.value != null }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, prompt.findViewById<View>(R.id.txtWarning).visibility)
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btnUpdate).visibility)
        prompt.findViewById<View>(R.id.btnGoToDataUpdate).performClick()
        // Going to the saved surveys closes the prompt as well as opening the list.
        assertFalse(prompt.isShowing)
        assertEquals(SurveyListScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun homeReportsTheLocalPendingCounts() {
        val surveys = SurveySaveToLocalDBVM(app)
        // Builds a row whose JSON has one empty object per member, for example 3 gives
        // {"persondata":[{},{},{}]}; a synced row is marked SUBMITTED and an unsynced one SAVED.
        fun survey(members: Int, sync: Boolean) = SurveySaveToLocalTable(0, "", "ravi.kumar",
            "{\"persondata\":[" + List(members) { "{}" }.joinToString(",") + "]}", "", sync, if (sync) "SUBMITTED" else "SAVED")
        surveys.insertSurvey(listOf(survey(3, true), survey(2, true), survey(4, false)))
        // Waits until all three rows are stored so the home screen counts them when it starts.
        surveys.getAllSurveys.await { it.size == 3 }
        signIn()
        home()

        TestServer.waitFor { stub.offlineReports["50012"]?.get("buildings") == 2 }
        assertEquals(2, stub.offlineReports["50012"]?.get("buildings"))
        // Only the two synced surveys are counted: 3 + 2 members gives 5, and the unsynced one
        // with 4 members is left out.
        assertEquals(5, stub.offlineReports["50012"]?.get("members"))
    }

    @Test
    fun listRequestsTheServerRefusesPostAnError() {
        // Every request made under the gone/ prefix of the stub's base URL is answered with Not
        // Found.
        val gone = Retrofit.Builder().baseUrl(stub.baseUrl + "gone/").addConverterFactory(GsonConverterFactory.create())
            .build().create(RetrofitService::class.java)
        val repo = MainRepository(gone)
        val errors = listOf(
            BlocksListVM(app, repo).apply { getAllBlock("1") }.errorMessage,
            GpListVM(app, repo).apply { getGpByBlock("Rampur") }.errorMessage,
            VillagesListVM(app, repo).apply { getVillagesByBlockAndGp("Rampur", "Rampur Khas") }.errorMessage,
            BuildingListVM(app, repo).apply { getBuildingData("{}".toRequestBody()) }.errorMessage,
            ClearUuidVM(app, repo).apply { clearUUID("sunita.devi") }.errorMessage,
            LocationsVM(app, repo).apply { getLocations("1") }.errorMessage)
        TestServer.waitFor { errors.all { it.value != null } }
        // Each of the six ViewModels posts the same text, including its trailing space.
        assertEquals(List(errors.size) { "Error : Not Found " }, errors.map { it.value })
    }
}
