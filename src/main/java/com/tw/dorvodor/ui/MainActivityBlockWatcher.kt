/*
 * Drives a searchable picker for the block value: text typed into the search field filters data by
 * name, and the RecyclerView is rebuilt with the matches. Picking a row stores its name in
 * MainActivity.blockType, shows it in tvBlock, dismisses the dialog and clears
 * mainActivity.dialogShownOnce. The shared state lives in MainActivity, and this class only reads
 * data and writes those two activity fields.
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

class MainActivityBlockWatcher(private val data: List<TestModel>, private val mainActivity: MainActivity, private val plansListRecycler: RecyclerView, private val tvBlock: TextView, private val dialog: Dialog) : TextWatcher {

    // Filtering starts once more than one character has been typed
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            // An empty data list gets an alert instead of an empty picker.
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                val string: String = mainActivity.resources.getString(R.string.no_data_found)
                Constants.showAlertForValidation(mainActivity, string)
            }
        } else if (before > 0) filterStateList("")
    }

    private fun filterStateList(text: String) {
        // A new list is built on every call, so data itself is never reordered or trimmed.
        val list = ArrayList<TestModel>()
        if (data.size > 0) {
            for (model in data) {
                if (model.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    list.add(model)
                }
            }
            resetAdapter(list)
        }
    }

    /**
     * Each call builds a new layout manager and adapter, so the item click handler is registered
     * again on every filter pass.
     */
    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(mainActivity)
        val adapter = TestAdapter(filteredList)
        plansListRecycler.adapter = adapter
        adapter.setOnItemClick { model ->
            Log.e(mainActivity.TAG, "selected blockType  " + model.name)
            Log.e(mainActivity.TAG, "selected id  " + model.id)
            // Only the name reaches MainActivity, and model.id appears only in the log.
            mainActivity.blockType = model.name
            tvBlock.text = model.name
            dialog.dismiss()
            mainActivity.dialogShownOnce = false
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
}
