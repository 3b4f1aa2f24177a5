/*
 * Filters building-type options as the user types and shows the matches in a dialog's
 * RecyclerView. onTextChanged decides whether to filter, filterStateList picks the matches, and
 * resetAdapter shows them. Picking an item stores it in MainActivity, updates the building label
 * and the next button's caption, and closes the dialog.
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
import com.tw.dorvodor.utils.BuildingTypes
import com.tw.dorvodor.utils.Constants

import java.util.ArrayList

class MainActivityBuildingTypeWatcher(private val data: List<TestModel>,
                                      private val activity: MainActivity,
                                      private val plansListRecycler: RecyclerView,
                                      private val tvBuilding: TextView,
                                      private val btnNext: TextView,
                                      private val dialog: Dialog) : TextWatcher{

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters. With zero or one character the recycler keeps
        // whatever list it last showed.
        if (s.toString().length>1){
           if (data.size>0){
               filterStateList(s.toString())
           }else{
               // With no source data, this alert appears again on every change to a query of two
               // or more characters.
               Constants.showAlertForValidation(activity,activity.resources.getString(R.string.no_data_found))
           }
        }
    }

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<TestModel>()
        if (data.size>0){
            for (item in data) {
                // Both sides are lowercased for a substring match, so "ab" keeps an item named
                // "Slab".
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            // An empty result is still passed on, which leaves the recycler with no rows.
            resetAdapter(filteredList)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

     fun resetAdapter(filteredList: ArrayList<TestModel>) {
        // Each filtering change builds a new layout manager and adapter, so the list starts again
        // at the top and the click handler is bound again.
        plansListRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = layoutManager
        val adapter = TestAdapter(filteredList)
        plansListRecycler.adapter = adapter
        adapter.setOnItemClick { model ->
            Log.e(activity.TAG,"selected plotType  "+model.name)
            Log.e(activity.TAG,"selected id  "+model.id)
            activity.buildingType = model.name
            tvBuilding.text = model.name
            // An exact, case-sensitive name match chooses the caption: the residential type gets
            // Next, and any other type gets Submit.
            if (model.name == BuildingTypes.RESIDENTIAL){
                btnNext.text = "Next"
            }else{
                btnNext.text = "Submit"
            }
            // The dialog closes only after the choice has been stored, and then the activity's
            // dialogShownOnce flag is cleared.
            dialog.dismiss()
            activity.dialogShownOnce = false
        }
    }
}
