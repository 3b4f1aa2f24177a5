/*
 * Exercises the app's database through its DB view models under Robolectric. Each test begins and
 * ends with the BmmsDatabase singleton closed and cleared, so writes never leak between tests. A
 * test writes through a view model, then polls its LiveData until the expected rows appear,
 * because results arrive asynchronously. The last test creates a version-1 database file by hand
 * and checks that opening it through the app fills the later columns.
 */
package com.tw.dorvodor.db

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import com.tw.dorvodor.db.db_vm.LocationDBVM
import com.tw.dorvodor.db.db_vm.OfflineDBVM
import com.tw.dorvodor.db.db_vm.SurveySaveToLocalDBVM
import com.tw.dorvodor.db.db_vm.ToDoViewModel
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.db.model.Priority
import com.tw.dorvodor.db.model.SurveySaveToLocalTable
import com.tw.dorvodor.db.model.ToDoData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BmmsDatabaseTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // The app keeps one database per process; each test starts from a fresh one.
    private fun resetInstance() {
        // Reflection into the static INSTANCE field. Closing before setting it to null releases
        // the file, so the next access builds a new database.
        val f = BmmsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as BmmsDatabase?)?.close()
        f.set(null, null)
    }

    @Before fun setUp() = resetInstance()
    @After fun tearDown() = resetInstance()

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 s. It returns the first emitted value that
     * passes ok, otherwise it fails showing the last value seen. The observer stays registered
     * afterwards.
     */
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves await itself, not just the current
            // iteration.
            last?.let { if (ok(it)) return it }
            Thread.sleep(25)
        }
        throw AssertionError("no matching value; last: $last")
    }

    /**
     * Only sno, village and questions vary. The fixed "Block A" and "GP One" let getQuestions find
     * a row by block, GP and village name alone.
     */
    private fun location(sno: Int, village: String, questions: String) =
        LocationsTable(sno, "D1", "Block A", "B01", "GP One", "G01", village, "V$sno", questions, false)

    private fun building(code: String, hhcode: String): OfflineTable {
        // Arguments for the 49-parameter constructor: 0, then 47 empty strings, then false. copy
        // then sets just the two fields the tests read.
        val args: List<Any> = listOf(0) + List(47) { "" } + false
        val row = OfflineTable::class.java.constructors.first { it.parameterCount == 49 }.newInstance(*args.toTypedArray()) as OfflineTable
        return row.copy(buildingcode = code, hhcode = hhcode)
    }

    /**
     * Every saved survey passes sno 0. The survey test relies on each insert still giving its own
     * row with a distinct sno.
     */
    private fun savedSurvey(json: String) = SurveySaveToLocalTable(0, "{\"type\":\"Point\"}", "a@b.c", json, "saved", false, "SAVED")

    @Test
    fun loginLocationsAreReadBackAndQuestionsFoundByBlockGpAndVillage() {
        val vm = LocationDBVM(app)
        vm.insertData(listOf(location(1, "Alpha", "[\"shg\"]"), location(2, "Beta", "[\"q1\", \"q2\"]")))
        // The expected order is the insertion order, Alpha at sno 1 before Beta at sno 2.
        assertEquals(listOf("Alpha", "Beta"), vm.getAllGps.await { it.size == 2 }.map { it.villagename })
        val row = vm.getQuestions("Block A", "GP One", "Beta").await { true }
        assertEquals(2, row.sno)
        assertEquals("[\"q1\", \"q2\"]", row.no_of_questions)
    }

    @Test
    fun surveySavedThenSubmittedThenDeletedBySno() {
        val vm = SurveySaveToLocalDBVM(app)
        vm.insertSurvey(savedSurvey("{\"n\":1}"))
        vm.getAllSurveys.await { it.size == 1 }
        vm.insertSurvey(savedSurvey("{\"n\":2}"))
        // Waiting for two rows, then destructuring them. The next assertion pins the first row to
        // the earlier insert.
        val (first, second) = vm.getAllSurveys.await { it.size == 2 }
        assertEquals("{\"n\":1}", first.datastring)

        vm.updateSurvey(first.copy(remark = "updated", status = "SUBMITTED"))
        // The wait checks the status, not the size: the list already had two rows before the
        // update, so a size check could pass on stale data.
        val updated = vm.getAllSurveys.await { it[0].status == "SUBMITTED" }
        assertEquals("updated", updated[0].remark)
        assertEquals("SAVED", updated[1].status)

        vm.deleteSurveyBySno(first.sno)
        assertEquals(listOf(second.sno), vm.getAllSurveys.await { it.size == 1 }.map { it.sno })
    }

    @Test
    fun downloadedBuildingsReadBackByOrderAndBuildingCode() {
        val vm = OfflineDBVM(app)
        vm.insertData(listOf(building("BLD-1", "1"), building("BLD-2", "2")))
        // The descending query returns hhcode "2" before "1", so the later insert comes first.
        assertEquals(listOf("2", "1"), vm.getAllOfflineDataDescending.await { it.size == 2 }.map { it.hhcode })
        assertEquals(listOf("BLD-2"), vm.getOfflineListOnBuildingCodeAsc("BLD-2").await { it.isNotEmpty() }.map { it.buildingcode })
    }

    @Test
    fun logoutDeleteAllEmptiesEveryTable() {
        val locations = LocationDBVM(app)
        val offline = OfflineDBVM(app)
        val surveys = SurveySaveToLocalDBVM(app)
        val todo = ToDoViewModel(app)
        locations.insertData(listOf(location(1, "Alpha", "[]")))
        offline.insertData(listOf(building("BLD-1", "1")))
        surveys.insertSurvey(savedSurvey("{}"))
        todo.insertData(ToDoData(0, "t", Priority.HIGH, "d"))
        locations.getAllGps.await { it.isNotEmpty() }
        offline.getAllOfflineData.await { it.isNotEmpty() }
        surveys.getAllSurveys.await { it.isNotEmpty() }
        assertEquals(Priority.HIGH, todo.getAllData.await { it.isNotEmpty() }[0].priority)

        // Each table is cleared through its own view model. Every query is then awaited until
        // empty, since the deletes complete asynchronously.
        locations.deleteAll()
        offline.deleteAll()
        surveys.deleteAllSurveys()
        todo.deleteAll()
        locations.getAllGps.await { it.isEmpty() }
        offline.getAllOfflineData.await { it.isEmpty() }
        surveys.getAllSurveys.await { it.isEmpty() }
        todo.getAllData.await { it.isEmpty() }
    }

    @Test
    fun versionOneDatabaseOpensAfterMigrating() {
        // Creates the parent directory because the databases folder may not exist yet in a fresh
        // sandbox. The file name must be the one BmmsDatabase opens for the migration to apply.
        val file = app.getDatabasePath("my_bmms_db").apply { parentFile!!.mkdirs() }
        // Version 1: offlinedata without hoh_gender (added in 2), surevysavetolocal without status (added in 3).
        val cols = OfflineTable::class.java.declaredFields.map { it.name }.filter { it !in setOf("id", "isSync", "hoh_gender") }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `priority` TEXT NOT NULL, `description` TEXT NOT NULL)")
            execSQL("CREATE TABLE `locations` (`sno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `districtcode` TEXT NOT NULL, `blockname` TEXT NOT NULL, `blockcode` TEXT NOT NULL, `grampanchayatname` TEXT NOT NULL, `gpcode` TEXT NOT NULL, `villagename` TEXT NOT NULL, `villagecode` TEXT NOT NULL, `no_of_questions` TEXT NOT NULL, `isSync` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `offlinedata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ${cols.joinToString("") { "`$it` TEXT NOT NULL, " }}`isSync` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `surevysavetolocal` (`sno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geom` TEXT NOT NULL, `surveyorid` TEXT NOT NULL, `datastring` TEXT NOT NULL, `remark` TEXT NOT NULL, `isSync` INTEGER NOT NULL)")
            // The survey row has no status column. The later assertion expects the migration to
            // give it "SAVED".
            execSQL("INSERT INTO surevysavetolocal (geom, surveyorid, datastring, remark, isSync) VALUES (?, ?, ?, ?, ?)", arrayOf("g", "a@b.c", "{}", "saved", 0))
            execSQL("INSERT INTO offlinedata (${cols.joinToString()}, isSync) VALUES (${cols.joinToString { "'x'" }}, 1)")
            // Setting version marks the file as version 1, so opening it through the app runs the
            // migrations from 1.
            version = 1
            close()
        }

        val survey = SurveySaveToLocalDBVM(app).getAllSurveys.await { it.isNotEmpty() }.single()
        assertEquals("SAVED", survey.status)
        // The offline row existed before hoh_gender did; after migrating it must read back as an
        // empty string.
        assertEquals("", OfflineDBVM(app).getAllOfflineData.await { it.isNotEmpty() }.single().hoh_gender)
    }
}
