/*
 * Lets the user search a list of TestModel choices and shows the matches in a RecyclerView inside
 * a dialog. onTextChanged decides when to filter, filterStateList builds the matching list, and
 * resetAdapter shows it. Tapping a row closes the dialog, clears adapter.dialogShownOnce, and
 * writes the chosen name to tvEducationStatus and personData.mmEducationalStatus.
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

class EducationStatusWatcher(private val items: List<TestModel>,
                             private val adapter: AddMemberAdapter,
                             private val plansListRecycler: androidx.recyclerview.widget.RecyclerView,
                             private  val dialog: Dialog,
                             private val tvEducationStatus: TextView,
                             private val personData: PersonData
): TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(
        s: CharSequence, start: Int,
        count: Int, after: Int
    ) {}



    /**
     * Filtering starts only at two or more characters, so typing "a" does nothing and "ab"
     * filters. If a deletion leaves zero or one character (before > 0), the empty filter brings
     * back the full list. When items is empty, an alert is shown instead, and adapter.activity
     * must then be non-null.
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
     * Keeps each item whose name contains text, with both sides lowercased in Locale.ROOT so case
     * is ignored; an empty text matches every name. When items is empty, the RecyclerView is left
     * unchanged.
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
     * Each call installs a new layout manager and a new StaticListAdapter, so only the latest
     * filtered list's click handler is live.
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
            tvEducationStatus.text =selected.name
            personData.mmEducationalStatus = selected.name
        }
    }
}
