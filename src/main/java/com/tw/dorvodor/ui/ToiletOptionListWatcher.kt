/*
 * Filters TestModel options as the user types into a search field, and lets the user pick one
 * inside a dialog. onTextChanged decides when to filter. filterStateList keeps the items whose
 * names contain the typed text, ignoring case. resetAdapter then shows those matches through a new
 * TestAdapter. Picking an item stores its name as the screen's toiletOption, shows it in the
 * TextView and dismisses the dialog.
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

class ToiletOptionListWatcher(
    private val data: List<TestModel>,
    private val screen: BuildingListScreen,
    private val plansListRecycler: RecyclerView,
    private val tvToiletAvailability: TextView,
    private val dialog: Dialog
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // If no options are loaded, typing two or more characters shows a no-data alert
                // instead of filtering.
                Constants.showAlertForValidation(
                    screen,
                    screen.getResources().getString(R.string.no_data_found)
                )
            }
        } else if (before > 0) filterStateList("")
    }

    /**
     * Both sides are lowercased under Locale.ROOT, so typing "AB" keeps an item named "xaby". An
     * empty text keeps every item, because any string contains "".
     */
    private fun filterStateList(text: String) {
        val filteredList = ArrayList<TestModel>()
        if (data.size > 0) {
            for (item in data) {
                // checking if the entered string matched with any item of our recycler view.

                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                ) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item)
                }
            }

            // at last we are passing that filtered
            // list to our adapter class.
            resetAdapter(filteredList as ArrayList<TestModel>)
        }
    }

    /**
     * Each call installs a new layout manager and adapter, so the click handler has to be attached
     * to every new adapter.
     */
    fun resetAdapter(filteredList: ArrayList<TestModel>) {

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(screen)
        plansListRecycler.layoutManager = mLayoutManager

        val testAdapter = TestAdapter(filteredList)
        plansListRecycler.adapter = testAdapter

        testAdapter.setOnItemClick {
            Log.e(
                screen.TAG,
                "selected toiletOption  " + it.name
            )

            Log.e(
                screen.TAG,
                "selected id  " + it.id
            )
            // The screen field and the TextView get the same name, so they stay in step; the id is
            // only logged.
            screen.toiletOption = it.name
            tvToiletAvailability.setText(it.name)
            dialog.dismiss()
            screen.dialogShownOnce = false

        }
    }
}
