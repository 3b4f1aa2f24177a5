/*
 * Filters TestModel options by name as the user types in a selection dialog, and lets the user
 * pick one. onTextChanged decides when to filter, filterStateList collects the matching items, and
 * resetAdapter shows them through a new TestAdapter whose click handler records the choice.
 * Picking an item stores its name in screen.houseAreaOption and tvHouseArea, dismisses the dialog
 * and sets screen.dialogShownOnce back to false.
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

class BuildingListScreenHouseAreaTextWatcher internal constructor(
    private val data: List<TestModel>,
    private val screen: BuildingListScreen,
    private val plans_list_recycler: RecyclerView,
    private val tvHouseArea: TextView,
    private val dialog: Dialog
) : TextWatcher {

    /**
     * The else branch needs text of at most one character with characters removed. For example,
     * "ab" to "a" gives before = 1 and restores the full list, while a first typed character does
     * nothing.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {

            if (data.size > 0) {

                filterStateList(s.toString())
            } else {

                Constants.showAlertForValidation(
                    screen,
                    screen.resources.getString(R.string.no_data_found)
                )
            }


        } else if (before > 0) filterStateList("")

    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Uses a case-insensitive substring match with root-locale lowercasing. Empty text keeps every
     * item, and empty data leaves the shown list as it was.
     */
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<TestModel> = ArrayList()
        if (data.size > 0) {

            for (item in data) {
                // checking if the entered string matched with any item of our recycler view.
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    // if the item is matched we are
                    // adding it to our filtered list.

                    filteredList.add(item)
                }
            }

            resetAdapter(filteredList)
        }

    }


    fun resetAdapter(filteredList: ArrayList<TestModel>) {
        plans_list_recycler!!.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(screen)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TestAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        // The click handler is attached to each new adapter, so a pick made after any amount of
        // filtering still writes back to the screen and closes the dialog.
        mAdapter.setOnItemClick { item ->

            Log.e(screen.TAG,"selected tvHouseArea  "+item.name)
            Log.e(screen.TAG,"selected id  "+item.id)
            screen.houseAreaOption = item.name
            tvHouseArea.text = item.name
            dialog.dismiss()
            screen.dialogShownOnce = false

        }


    }


}
