/*
 * Lets the user narrow the TestModel options in data by typing, showing items whose name contains
 * the text, ignoring case, in plansListRecycler inside dialog. Selecting one clears focus from
 * MainActivity's recView when the activity is a MainActivity, dismisses dialog, resets
 * addMemberAdapter.dialogShownOnce, and puts the name in tvEducationLevel and
 * personData.mmEducationalLevel. onTextChanged gates filtering at two characters, filterStateList
 * builds the sublist, and resetAdapter swaps in a new StaticListAdapter each time.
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

class EducationLevelListWatcher(
    private val data: List<TestModel>,
    private val addMemberAdapter: AddMemberAdapter,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog,
    private val tvEducationLevel: TextView,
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
                // Reached with two or more characters typed and data empty; the !! requires
                // addMemberAdapter.activity to be set.
                Constants.showAlertForValidation(addMemberAdapter.activity!!, "No Group List is initialized.")
            }
        } else if (before > 0) filterStateList("")
    }

    private fun filterStateList(charSequence: String) {
        val filteredList: ArrayList<TestModel> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {
                // Typing "Pr" keeps an item named "Primary", because both strings are lowercased
                // before contains is checked.
                if (item.name.lowercase().contains(charSequence.lowercase())) {
                    filteredList.add(item)
                }
            }

            resetAdapter(filteredList)
        }
    }

    /**
     * Public, so it can also be given a list directly. It sets a new LinearLayoutManager and
     * adapter on every call rather than updating the existing adapter.
     */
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
            tvEducationLevel.setText(selected.name)
            // The name is saved to personData only here, on selection; typing alone never changes
            // mmEducationalLevel.
            personData.mmEducationalLevel = selected.name
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
