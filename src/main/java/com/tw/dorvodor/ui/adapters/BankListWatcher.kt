/*
 * Narrows the TestModel options in data to those whose name contains the typed text, ignoring
 * case, and shows them in plansListRecycler inside dialog. Tapping an option dismisses dialog,
 * writes its name to tvBank and personData.mmBankAcAvailability, and sets
 * addMemberAdapter.dialogShownOnce back to false. onTextChanged decides whether to filter,
 * filterStateList builds the sublist, and resetAdapter installs it along with the click handler.
 * data itself is never changed, so each query starts again from the full list.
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

class BankListWatcher(
    private val data: List<TestModel>,
    private val addMemberAdapter: AddMemberAdapter,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog,
    private val tvBank: TextView,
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
                // Reached only when at least two characters are typed and data is empty; the !!
                // means activity must already be set on addMemberAdapter at this point.
                Constants.showAlertForValidation(addMemberAdapter.activity!!, "No Group List is initialized.")
            }
        } else if (before > 0) filterStateList("")
    }

    private fun filterStateList(charSequence: String) {
        val filteredList: ArrayList<TestModel> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {
                // Both sides are lowercased, so typing "AB" keeps an item named "Cab". An empty
                // query keeps every item, because any string contains "".
                if (item.name.lowercase().contains(charSequence.lowercase())) {
                    filteredList.add(item)
                }
            }

            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        // A new layout manager and adapter are built each time the list is filtered or restored,
        // replacing the old ones rather than updating them.
        val layoutManager = LinearLayoutManager(addMemberAdapter.activity)
        plansListRecycler.setLayoutManager(layoutManager)

        val stateListAdapter = StaticListAdapter(filteredList)

        plansListRecycler.adapter = stateListAdapter

        // The handler is attached to each new adapter on every reset, so selection keeps working
        // after each refilter.
        stateListAdapter.setOnItemClick { selected ->
            Log.e(
                javaClass.simpleName,
                " selectedOccupation  " + selected.name
            )
            dialog.dismiss()
            addMemberAdapter.dialogShownOnce = false
            tvBank.setText(selected.name)
            personData.mmBankAcAvailability = selected.name
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
