/*
 * Filters a list of house-type options as the user types in a dialog's search field and shows the
 * matches in a RecyclerView. onTextChanged decides when to filter, filterStateList keeps the items
 * whose name contains the query, and resetAdapter attaches a new adapter whose click handler
 * records the choice. The chosen item is written to MainActivity.houseType and shown in
 * tvHouseType, then the dialog is dismissed.
 */
package com.tw.dorvodor.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.R
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.utils.Constants

import java.util.Locale

class HouseTypeTextWatcher(
    private var names: MutableList<TestModel>,
    private var activity: MainActivity,
    private var plansListRecycler: RecyclerView,
    private var tvHouseType: TextView,
    private var dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            // With no options loaded, typing two or more characters shows a no-data alert instead
            // of filtering.
            if (names.size > 0) {
                filterStateList(s.toString())
            } else {
                Constants.showAlertForValidation(
                    activity, activity.resources.getString(R.string.no_data_found)
                )
            }
        } else if (before > 0) filterStateList("")
    }

    override fun afterTextChanged(s: Editable) {

    }

    /**
     * Does nothing when names is empty, so the list shown stays as it was.
     */
    private fun filterStateList(s: String) {
        val filteredList = java.util.ArrayList<TestModel>()
        if (names.size > 0) {
            for (item in names) {
                // Both sides are lowercased with Locale.ROOT, so the match ignores case and the
                // device language. An empty query is contained in every name, so every item is
                // kept. For example, the query "ED" becomes "ed" and matches "Shed".
                if ((item.name).lowercase(
                        Locale.ROOT
                    ).contains(
                        s.lowercase(
                            Locale.ROOT
                        )
                    )
                ) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    /**
     * Each call builds a new layout manager and a new adapter rather than updating the current
     * adapter.
     */
    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(activity)

        var TestAdapter = TestAdapter(filteredList)
        plansListRecycler.adapter = TestAdapter
        TestAdapter.setOnItemClick {
            Log.e(activity.TAG, "selected houseType  " + it.name)
            Log.e(activity.TAG, "selected id  " + it.id)
            activity.houseType = it.name
            tvHouseType.text = it.name
            dialog.dismiss()
            // Clears MainActivity's dialogShownOnce flag after the dialog is dismissed.
            activity.dialogShownOnce = false
        }
    }
}
