/*
 * Lets the user search a list of TestModel choices and shows the matches in a RecyclerView held by
 * a dialog. onTextChanged sets when filtering runs, filterStateList collects the matches, and
 * resetAdapter shows them. A tap closes the dialog, sets adapter.dialogShownOnce to false, and
 * stores the chosen name in tvHospitalVisit3Months and
 * personData.mmNumberOfHospitalVisitsInLast3Months.
 */
package com.tw.dorvodor.ui.adapters

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.utils.Constants

import java.util.Locale

class HospitalVisitWatcher(private val items: List<TestModel>,
                           private val adapter: AddMemberAdapter,
                           private val plansListRecycler: androidx.recyclerview.widget.RecyclerView,
                           private  val dialog: Dialog,
                           private val tvHospitalVisit3Months: TextView,
                           private val personData: PersonData
): TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(
        s: CharSequence, start: Int,
        count: Int, after: Int
    ) {}



    /**
     * Text of two or more characters filters the list. A deletion that leaves fewer characters
     * (before > 0) filters with "" and shows every item. An empty items list triggers an alert on
     * adapter.activity, which must not be null.
     */
    override fun onTextChanged(
        s: CharSequence, start: Int,
        before: Int, count: Int
    ) {
        // filter your list from your input
        if (s.toString().length > 1) {

            if (items.size > 0) filterStateList(s.toString()) else Constants.showAlertForValidation(adapter.activity!!,"No Group List is initialized.")
        } else if (before > 0) filterStateList("")
    }

    /**
     * Uses a case-insensitive substring match on name, lowercasing in Locale.ROOT; "" matches all.
     * Does nothing when items is empty, leaving the current rows in place.
     */
    private fun filterStateList(text: String) {
        val list = ArrayList<TestModel>()
        if (items.size > 0) {

            // running a for loop to compare elements.
            for (item in items) {
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    // add the item in array list
                    list.add(item)
                }
            }
            resetAdapter(list)
        }

    }



    /**
     * Replaces the layout manager and the adapter on every call, so an earlier list's click
     * handler no longer applies once a new list is shown.
     */
    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        val plansListManager = LinearLayoutManager(adapter.activity)
        plansListRecycler.layoutManager = plansListManager
        val staticListAdapter = StaticListAdapter(filteredList)
        plansListRecycler.adapter = staticListAdapter
        staticListAdapter.setOnItemClick { selected ->
            Log.e(javaClass.simpleName, " selectedOccupation  " + selected.name)
            dialog.dismiss()
            adapter.dialogShownOnce = false
            tvHospitalVisit3Months.text = selected.name
            personData.mmNumberOfHospitalVisitsInLast3Months = selected.name
        }
    }


}
