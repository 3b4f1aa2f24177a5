/*
 * Filters the TestModel options in data by case-insensitive name match as text is typed, and lists
 * the matches in plansListRecycler inside dialog. Choosing one clears focus from MainActivity's
 * recView when the activity is a MainActivity, dismisses dialog, resets
 * addMemberAdapter.dialogShownOnce, stores the name in tvDisabled and personData.mmDisabled, and
 * then calls onSelect with the chosen item. onTextChanged gates filtering, filterStateList builds
 * the sublist from the unchanged data, and resetAdapter installs a fresh StaticListAdapter each
 * time.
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
import com.tw.dorvodor.ui.MainActivity
import com.tw.dorvodor.utils.Constants

class DisabilityStatusListWatcher(
    private val data: List<TestModel>,
    private val addMemberAdapter: AddMemberAdapter,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog,
    private val tvDisabled: TextView,
    private val personData: PersonData,
    private val onSelect: (TestModel) -> Unit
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
                // Shown when two or more characters are typed but data is empty;
                // addMemberAdapter.activity must be non-null here because of the !!.
                Constants.showAlertForValidation(addMemberAdapter.activity!!, "No Group List is initialized.")
            }
        } else if (before > 0) filterStateList("")
    }

    private fun filterStateList(charSequence: String) {
        val filteredList: ArrayList<TestModel> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {
                // With the query "ta", an item named "Total" is kept, because both sides are
                // lowercased before comparing.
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

        stateListAdapter.setOnItemClick { selected ->
            Log.e(
                javaClass.simpleName,
                " selectedOccupation  " + selected.name
            )
            (addMemberAdapter.activity as? MainActivity)?.recView?.clearFocus()
            dialog.dismiss()
            addMemberAdapter.dialogShownOnce = false
            tvDisabled.setText(selected.name)
            personData.mmDisabled = selected.name
            // onSelect runs last, after the dialog is closed and both tvDisabled and mmDisabled
            // hold the new name, so the callback sees the updated state.
            onSelect(selected)
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
