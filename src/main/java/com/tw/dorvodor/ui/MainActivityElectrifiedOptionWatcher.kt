/*
 * Filters the electrification options by the typed text and lists the matches in a dialog's
 * RecyclerView. onTextChanged ignores short queries and warns about empty data, filterStateList
 * collects the matches, and resetAdapter shows them. Tapping an item sets MainActivity's
 * electricOption and the label, then closes the dialog.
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

class MainActivityElectrifiedOptionWatcher(private val data: List<TestModel>,
                                           private val activity: MainActivity,
                                           private val plansListRecycler: RecyclerView,
                                           private val tvElectrified: TextView,
                                           private val dialog: Dialog) : TextWatcher{

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only queries of two or more characters trigger filtering. Shorter text keeps the
        // previous results.
        if (s.toString().length>1){
           if (data.size>0){
               filterStateList(s.toString())
           }else{
               // The alert fires for each change while the data is empty and the query is at least
               // two characters long.
               Constants.showAlertForValidation(activity,activity.resources.getString(R.string.no_data_found))
           }
        }
    }

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<TestModel>()
        if (data.size>0){
            for (item in data) {
                // This is a case-insensitive containment test, so "ye" keeps an item named "Yes".
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            // Passing an empty result clears the visible list.
            resetAdapter(filteredList)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

     fun resetAdapter(filteredList: ArrayList<TestModel>) {
        // Because adapter and layout manager are replaced every time, the list scrolls back to the
        // top.
        plansListRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = layoutManager
        val adapter = TestAdapter(filteredList)
        plansListRecycler.adapter = adapter
        adapter.setOnItemClick { model ->
            Log.e(activity.TAG,"selected electricOption  "+model.name)
            Log.e(activity.TAG,"selected id  "+model.id)
            activity.electricOption = model.name
            tvElectrified.text = model.name
            // The dialog is dismissed after the label and activity field are set, and then the
            // shared dialogShownOnce flag is cleared.
            dialog.dismiss()
            activity.dialogShownOnce = false
        }
    }
}
