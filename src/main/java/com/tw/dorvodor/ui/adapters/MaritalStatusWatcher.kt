/*
 * Filters a list of TestModel choices from what the user types and lists the matches in a
 * RecyclerView inside a dialog. onTextChanged chooses when to filter, filterStateList gathers the
 * matching items, and resetAdapter displays them. Choosing a row dismisses the dialog, resets
 * adapter.dialogShownOnce to false, and copies the name into tvMaritalStatus and
 * personData.mmMaritialStatus.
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

import java.util.Locale

class MaritalStatusWatcher(private val items: List<TestModel>,
                           private val adapter: AddMemberAdapter,
                           private val plansListRecycler: androidx.recyclerview.widget.RecyclerView,
                           private  val dialog: Dialog,
                           private val tvMaritalStatus: TextView,
                           private val personData: PersonData
): TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(
        s: CharSequence, start: Int,
        count: Int, after: Int
    ) {}



    /**
     * The list is filtered only once the text is at least two characters long. A deletion that
     * shortens it below that (before > 0) restores every item through the empty filter. If items
     * is empty, an alert is shown, which needs a non-null adapter.activity.
     */
    override fun onTextChanged(
        s: CharSequence, start: Int,
        before: Int, count: Int
    ) {
        // filter your list from your input
        if (s.toString().length > 1) {

            if (items.size > 0) filterStateList(s.toString()) else com.tw.dorvodor.utils.Constants.showAlertForValidation(adapter.activity!!,"No Group List is initialized.")
        } else if (before > 0) filterStateList("")
    }

    /**
     * Matches names by substring after lowercasing both with Locale.ROOT, so "MAR" and "mar" give
     * the same result; "" keeps every item. An empty items list leaves the RecyclerView as it was.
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
     * Sets a fresh layout manager and StaticListAdapter on each call, so each filter pass replaces
     * the earlier list and its click handler.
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
            tvMaritalStatus.text =selected.name
            personData.mmMaritialStatus = selected.name
        }
    }


}
