/*
 * Robolectric tests of the member form that the building list opens for a family. Each test seeds
 * one residential building and a matching location row into a fresh database, opens
 * BuildingListScreen, taps the building and then the family's add-member button, and drives the
 * form's AddMemberAdapter. The database singleton and its file are dropped before and after every
 * test, so no rows carry over between tests. Rows of the list and picker dialogs only exist after
 * layout, so the helpers lay out each RecyclerView before they read or tap it, and they idle the
 * main looper after taps so that posted work has run.
 */
package com.tw.dorvodor.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.db.BmmsDatabase
import com.tw.dorvodor.db.model.LocationsTable
import com.tw.dorvodor.db.model.OfflineTable
import com.tw.dorvodor.ui.adapters.AddMemberAdapter
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/** The member form as the building list opens it for a family of a downloaded building. */
@RunWith(RobolectricTestRunner::class)
class MemberFormTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun resetDatabase() {
        val f = BmmsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as BmmsDatabase?)?.close()
        f.set(null, null)
        // Deleting the file as well as dropping the instance makes the next getDatabase start with
        // empty tables.
        app.deleteDatabase("my_bmms_db")
    }

    @Before fun setUp() = resetDatabase()
    @After fun tearDown() = resetDatabase()

    /**
     * Up to 200 rounds, each advancing the main looper by 50 ms of simulated time and then
     * sleeping 20 ms of real time; when ok never holds, it fails with the text of what.
     */
    private fun waitFor(what: String, ok: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (ok()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun laidOut(rv: RecyclerView): RecyclerView {
        // Zero for both specs means unspecified size; the layout to 1080 by 20000 that follows
        // makes room for every row.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 20000)
        return rv
    }

    /** Seeds one residential household with the given head, opens the building list and the family's form. */
    private fun openForm(hohGender: String): Pair<Dialog, AddMemberAdapter> {
        // One integer, 47 empty strings and false: the 49 arguments of the constructor picked
        // below, giving a blank row to copy from.
        val args: List<Any> = listOf(0) + List(47) { "" } + false
        val empty = OfflineTable::class.java.constructors.first { it.parameterCount == 49 }
            .newInstance(*args.toTypedArray()) as OfflineTable
        val building = empty.copy(buildingcode = "BLD-1", buildingno = "1", buildingtypename = "RESIDENTIAL",
            familyhead = "Ram", hoh_gender = hohGender, hhcode = "HH-1", block_name = "Block A",
            panchayat_name = "GP One", village_name = "Alpha", st_astext = "MULTIPOLYGON(((78.1 9.9, 78.2 9.8)))")
        val db = BmmsDatabase.getDatabase(app)
        runBlocking {
            db.offlineDao().insertOfflineData(listOf(building))
            // The location row carries the same block, GP and village names as the building.
            db.locationsDao().insertGP(listOf(LocationsTable(1, "D1", "Block A", "B01", "GP One", "G01", "Alpha", "V1", "[\"q2\"]", false)))
        }
        val screen = Robolectric.buildActivity(BuildingListScreen::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rcList)
        waitFor("the building row") { list.adapter?.itemCount == 1 }
        laidOut(list).getChildAt(0).performClick()
        waitFor("the family list") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btnAddFamily) != null }
        val families = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rcList))
        families.getChildAt(0).findViewById<TextView>(R.id.btnAddMember).performClick()
        val form = ShadowDialog.getLatestDialog()
        val adapter = form.findViewById<RecyclerView>(R.id.rcList).adapter as AddMemberAdapter
        // The form is ready once its first card is bound and the adapter has its activity.
        waitFor("the questions") { adapter.itemCount == 1 && adapter.activity != null }
        return form to adapter
    }

    private fun row(form: Dialog, position: Int): AddMemberAdapter.CustomVH =
        laidOut(form.findViewById(R.id.rcList)).findViewHolderForAdapterPosition(position) as AddMemberAdapter.CustomVH

    private fun options(): List<String> {
        val rv = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.plans_list_recycler))
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    private fun pick(name: String) {
        val rv = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.plans_list_recycler))
        // The name must be among the listed options, since its index picks the row to tap.
        rv.getChildAt(options().indexOf(name)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun fill(form: Dialog, position: Int, name: String, gender: String, relation: String) {
        val vh = row(form, position)
        vh.binding.etName.setText(name)
        vh.binding.etFatherName.setText("Mohan")
        vh.binding.tvGender.performClick()
        pick(gender)
        vh.binding.tvRelationship.performClick()
        pick(relation)
        vh.binding.tvDOB.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months count from zero, so 4 is May and the stored date reads 1990-05-07.
        picker.updateDate(1990, 4, 7)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The holder is looked up again after the date dialog rather than reusing vh.
        row(form, position).binding.tvOccupation.performClick()
        pick("Farmer")
    }

    /**
     * True only when some part of the view is visible in its window.
     */
    private fun onScreen(view: View) = Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** Lays the form's window out again, as the next frame would after the tests' own layouts of its list. */
    private fun relaid(form: Dialog, position: Int): AddMemberAdapter.CustomVH {
        form.window!!.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the holder without laidOut, so its place is the one the window's own layout gave
        // it.
        return form.findViewById<RecyclerView>(R.id.rcList).findViewHolderForAdapterPosition(position) as AddMemberAdapter.CustomVH
    }

    @Test
    fun memberFilledInIsReadBackFromTheAdapterAndAnotherCanBeAdded() {
        val (form, adapter) = openForm("Male")
        // The form opens with its first card and the + button on screen.
        assertTrue(onScreen(relaid(form, 0).binding.etName) && onScreen(form.findViewById(R.id.btnAdd)))
        fill(form, 0, "Sita", "Female", "Wife")

        val member = adapter.todosList[0]
        assertEquals(listOf("Sita", "Mohan", "Female", "Wife", "1990-05-07", "Farmer"),
            listOf(member.beneficiaryname, member.fathersname, member.gender, member.relationwithhoh, member.dateofbirth, member.occupation))
        // The chosen date is also kept in the static dob of BuildingListScreen.
        assertEquals("1990-05-07", BuildingListScreen.dob)

        form.findViewById<View>(R.id.btnAdd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        // The added card starts with an empty name.
        assertEquals("", adapter.todosList[1].beneficiaryname)

        // A third card is reached by scrolling the list, while Save and Next stay on screen.
        fill(form, 1, "Gita", "Female", "Daughter")
        form.findViewById<View>(R.id.btnAdd).performClick()
        val third = relaid(form, 2)
        // Scrolls the form's ScrollView down to the third card's top edge.
        form.findViewById<ScrollView>(R.id.main).scrollTo(0, third.itemView.top)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onScreen(third.binding.etName))
        assertTrue(onScreen(form.findViewById(R.id.btnSave)) && onScreen(form.findViewById(R.id.btnNext)))
    }

    @Test
    fun removingDropsTheLastMemberButNeverTheFirst() {
        val (form, adapter) = openForm("Male")
        fill(form, 0, "Sita", "Female", "Wife")
        form.findViewById<View>(R.id.btnAdd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)

        form.findViewById<View>(R.id.btnRemove).performClick()
        // Removing takes the last card, so the first member's card remains.
        assertEquals(listOf("Sita"), adapter.todosList.map { it.beneficiaryname })
        form.findViewById<View>(R.id.btnRemove).performClick()
        assertEquals(1, adapter.itemCount)
        // With one card left, the removal is refused with an alert and the count stays 1.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("cannot be removed"))
    }

    @Test
    fun hospitalVisitSearchShowsEveryOptionAgainOnceDeletedBackToOneCharacter() {
        val (form, adapter) = openForm("Male")
        row(form, 0).binding.tvHospitalVisit3Months.performClick()
        val search = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etSearch)
        search.setText("10")
        // The search matches text anywhere in an option, so "10" finds both ranges that contain
        // it.
        assertEquals(listOf("6-10", "10-15"), options())
        search.setText("1")
        // Going back to one character shows the full list of 8 options again.
        assertEquals(8, options().size)
        pick("More than 40")
        assertEquals("More than 40", adapter.todosList[0].mmNumberOfHospitalVisitsInLast3Months)
    }

    @Test
    fun occupationSearchShowsEveryOccupationAgainOnceCleared() {
        val (form, _) = openForm("Male")
        row(form, 0).binding.tvOccupation.performClick()
        val search = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etSearch)
        search.setText("job")
        // The lowercase query matches "Job", so the search ignores case.
        assertEquals(listOf("Private Job", "Govt. Job"), options())
        search.setText("")
        // An empty query shows all 9 occupations again.
        assertEquals(9, options().size)
    }

    @Test
    fun relationshipChoicesFollowTheHeadOfHouseholdsGender() {
        val (form, _) = openForm("Female")
        val vh = row(form, 0)
        vh.binding.tvGender.performClick()
        pick("Male")
        vh.binding.tvRelationship.performClick()
        // With a female head of household the list offers Husband and not Wife.
        val forFemaleHead = options()
        assertTrue(forFemaleHead.contains("Husband"))
        assertFalse(forFemaleHead.contains("Wife"))
    }
}
