/*
 * Filters the TestModel options in data by case-insensitive name match as the user types, and
 * shows the matches in plansListRecycler within dialog. A tap on a match dismisses dialog, sets
 * addMemberAdapter.dialogShownOnce back to false, and copies the name into tvDisabilityType and
 * personData.mmTypeOfDisability. onTextChanged picks when to filter, filterStateList builds the
 * list from data without changing it, and resetAdapter replaces the layout manager and adapter.
 */
package com.tw.dorvodor.ui.adapters

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.utils.Constants

class DisabilityTypeListWatcher(
    private val data: List<TestModel>,
    private val addMemberAdapter: AddMemberAdapter,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog,
    private val tvDisabilityType: TextView,
    private val personData: PersonData
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {

                filterStateList(s.toString())

            } else {
                // Shows an alert instead of filtering when data is empty; this needs
                // addMemberAdapter.activity to be non-null.
                Constants.showAlertForValidation(addMemberAdapter.activity!!, "No Group List is initialized.")
            }
        } else if (before > 0) filterStateList("")
    }

    private fun filterStateList(charSequence: String) {
        val filteredList: ArrayList<TestModel> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {
                // The query "" is passed when text is deleted below two characters. It keeps every
                // item, so the full list returns.
                if (item.name.lowercase().contains(charSequence.lowercase())) {
                    filteredList.add(item)
                }
            }

            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(addMemberAdapter.activity)
        plansListRecycler.setLayoutManager(layoutManager)

        val stateListAdapter = StaticListAdapter(filteredList)

        plansListRecycler.adapter = stateListAdapter

        // Each new adapter gets its own handler; earlier adapters are dropped from
        // plansListRecycler by the assignment above.
        stateListAdapter.setOnItemClick { selected ->
            Log.e(
                javaClass.simpleName,
                " selectedOccupation  " + selected.name
            )
            dialog.dismiss()
            addMemberAdapter.dialogShownOnce = false
            tvDisabilityType.setText(selected.name)
            personData.mmTypeOfDisability = selected.name
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
