/*
 * Lets the user narrow a dialog's list of space options by typing and records the one they pick.
 * onTextChanged decides whether to filter, and filterStateList builds a case-insensitive match
 * list. resetAdapter puts a fresh TestAdapter on the shared RecyclerView. Its click handler writes
 * the choice into MainActivity.spaceOption and tvSpaceAvailableHouse, shows or hides the
 * llAreaInSqFeet view to match, and closes the dialog.
 */
package com.tw.dorvodor.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.utils.Constants
import java.util.ArrayList

/**
 * items is the full source list that every filter starts from; nothing here changes it, so
 * deleting text can bring hidden rows back.
 */
class SpaceOptionTextWatcher(
    private val items: List<TestModel>,private val activity: MainActivity,
    private val plansListRecycler: RecyclerView,private val tvSpaceAvailableHouse: TextView,
    private val llAreaInSqFeet: View,private val dialog: Dialog,
) : TextWatcher {
    /**
     * Runs on every edit; before is the number of old characters that were replaced, so before > 0
     * marks a deletion or replacement.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            // With an empty source list, each edit that leaves two or more characters raises the
            // no-data alert again and leaves the list untouched.
            if (items.size > 0) {
                filterStateList(s.toString())
            } else {
                val vMsg = activity.resources.getString(R.string.no_data_found)
                Constants.showAlertForValidation(activity, vMsg)
            }
        } else if (before > 0) filterStateList("")

    }

    override fun afterTextChanged(s: Editable) {
        // After the text is changed

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Before the text is changed

    }

    /**
     * Keeps items whose name contains text ignoring case, in source order, and an empty text keeps
     * them all. Example: "Yes" and "No" with text "ES" keep only "Yes". Nothing is redrawn when
     * items is empty.
     */
    private fun filterStateList(text: String) {
        val filteredList = ArrayList<TestModel>()
        if (items.size > 0) {
            for (item in items) {
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    /**
     * Replaces both the layout manager and the adapter on every call instead of updating the
     * existing ones.
     */
    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plansListRecycler.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = linearLayoutManager
        val testAdapter = TestAdapter(filteredList)
        plansListRecycler.adapter = testAdapter
        testAdapter.setOnItemClick { testModel ->
            Log.e(activity.TAG, "selected spaceOption  " + testModel.name)
            Log.e(activity.TAG, "selected id  " + testModel.id)
            activity.spaceOption = testModel.name
            tvSpaceAvailableHouse.text = testModel.name
            // The comparison is exact and case-sensitive: only a name equal to "Yes" shows the
            // area view. Any other name, including "yes", sets it to GONE so it takes no layout
            // space.
            if(testModel.name=="Yes"){
                llAreaInSqFeet.visibility=View.VISIBLE
            }else{
                llAreaInSqFeet.visibility=View.GONE
            }
            dialog.dismiss()
            activity.dialogShownOnce = false


        }
    }
}
