/*
 * Lets the user narrow a list of TestModel options by typing and pick one for
 * MainActivity.ayushmaanOption. Each qualifying text change runs a case-insensitive filter over
 * data and hands the result to resetAdapter. The click handler set there copies the picked name
 * into both the activity field and tvAyushman before closing the dialog. Apart from its
 * constructor references, the class keeps no state of its own.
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

class MainActivityAyushmaanOptionWatcher(private val data: List<TestModel>, private val mainActivity: MainActivity, private val plansListRecycler: RecyclerView, private val tvAyushman: TextView, private val dialog: Dialog) : TextWatcher {

    // Filtering starts once more than one character has been typed
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                val string: String = mainActivity.resources.getString(R.string.no_data_found)
                // Shown on each such change while data is empty, and the RecyclerView is left
                // untouched.
                Constants.showAlertForValidation(mainActivity, string)
            }
        } else if (before > 0) filterStateList("")
    }

    private fun filterStateList(text: String) {
        val list = ArrayList<TestModel>()
        if (data.size > 0) {
            for (model in data) {
                if (model.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    list.add(model)
                }
            }
            // Called even when nothing matched, so the RecyclerView then shows an empty list
            // rather than rows from an earlier pass.
            resetAdapter(list)
        }
    }

    /**
     * Replaces the adapter and layout manager each time the list is filtered or shown whole again.
     */
    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(mainActivity)
        val adapter = TestAdapter(filteredList)
        plansListRecycler.adapter = adapter
        adapter.setOnItemClick { model ->
            Log.e(mainActivity.TAG, "selected ayushmaanOption  " + model.name)
            Log.e(mainActivity.TAG, "selected id  " + model.id)
            mainActivity.ayushmaanOption = model.name
            tvAyushman.text = model.name
            // The dialog is dismissed before dialogShownOnce is reset, and within this class both
            // happen only through an item click.
            dialog.dismiss()
            mainActivity.dialogShownOnce = false
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
}
