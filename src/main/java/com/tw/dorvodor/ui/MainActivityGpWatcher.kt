/*
 * Filters the GP options by typed text and shows the matches in a dialog's RecyclerView.
 * onTextChanged gates on query length and data, filterStateList selects matches, and resetAdapter
 * builds the list. Its click handler stores the choice in MainActivity's gpType and the GP label,
 * then dismisses the dialog.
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

class MainActivityGpWatcher(private val data: List<TestModel>,
                            private val activity: MainActivity,
                            private val plansListRecycler: RecyclerView,
                            private val tvGP: TextView,
                            private val dialog: Dialog) : TextWatcher{

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering waits for at least two characters. Shorter input leaves the current list
        // unchanged.
        if (s.toString().length>1){
           if (data.size>0){
               filterStateList(s.toString())
           }else{
               // An empty data list produces this alert instead of any filtering.
               Constants.showAlertForValidation(activity,activity.resources.getString(R.string.no_data_found))
           }
        }
    }

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<TestModel>()
        if (data.size>0){
            for (item in data) {
                // Names are compared in lowercase as substrings, so "ar" matches "Bar".
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

     fun resetAdapter(filteredList: ArrayList<TestModel>) {
        // A fresh layout manager and adapter on each filtering change reset scrolling and rebind
        // the click handler.
        plansListRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = layoutManager
        val adapter = TestAdapter(filteredList)
        plansListRecycler.adapter = adapter
        adapter.setOnItemClick { model ->
            Log.e(activity.TAG,"selected gpType  "+model.name)
            Log.e(activity.TAG,"selected id  "+model.id)
            activity.gpType = model.name
            tvGP.text = model.name
            // Clearing dialogShownOnce comes after the dismissal, once gpType and the label hold
            // the choice.
            dialog.dismiss()
            activity.dialogShownOnce = false
        }
    }
}
