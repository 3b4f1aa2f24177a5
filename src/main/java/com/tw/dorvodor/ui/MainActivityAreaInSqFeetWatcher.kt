/*
 * Filters a list of TestModel options as the user types in a search field and shows the matches in
 * a RecyclerView inside a dialog. onTextChanged decides whether to filter, filterStateList builds
 * the matching subset, and resetAdapter installs a new TestAdapter whose click handler writes the
 * chosen name into MainActivity.areaInSqFeet and tvAreaInSqFeet, then dismisses the dialog. This
 * class only reads data and never changes it.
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

import java.util.ArrayList
import java.util.Locale

class MainActivityAreaInSqFeetWatcher(private val data: List<TestModel>, private val mainActivity: MainActivity, private val plansListRecycler: RecyclerView, private val tvAreaInSqFeet: TextView, private val dialog: Dialog) : TextWatcher {

    // Filtering starts once more than one character has been typed
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                val string: String = mainActivity.resources.getString(R.string.no_data_found)
                // With no options at all, this alert appears again on every keystroke that leaves
                // two or more characters.
                Constants.showAlertForValidation(mainActivity, string)
            }
        } else if (before > 0) filterStateList("")
    }

    private fun filterStateList(text: String) {
        val list = ArrayList<TestModel>()
        if (data.size > 0) {
            for (model in data) {
                // Case-insensitive substring match using Locale.ROOT that keeps the original
                // order; for "fl" a name "First Floor" matches, and an empty text matches every
                // name.
                if (model.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    list.add(model)
                }
            }
            resetAdapter(list)
        }
    }

    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(mainActivity)
        val adapter = TestAdapter(filteredList)
        plansListRecycler.adapter = adapter
        adapter.setOnItemClick { model ->
            Log.e(mainActivity.TAG, "selected areaInSqFeet  " + model.name)
            Log.e(mainActivity.TAG, "selected id  " + model.id)
            // Only the name is kept on the activity; the id is just logged.
            mainActivity.areaInSqFeet = model.name
            tvAreaInSqFeet.text = model.name
            dialog.dismiss()
            mainActivity.dialogShownOnce = false
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
}
