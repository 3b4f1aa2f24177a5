/*
 * Narrows a list of building type items by name as the user types and shows the matches in a
 * RecyclerView. onTextChanged decides when to filter, filterStateList collects the matches from
 * data, and resetAdapter shows them through a new MultiAdapter.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.R
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.ui.adapters.MultiAdapter
import com.tw.dorvodor.utils.Constants

import java.util.Locale

class BuildingListScreenGeneralAssetsTextWatcher internal constructor(
    private val data: List<BuildingTypeItem>,
    private val screen: BuildingListScreen,
    private val plans_list_recycler: RecyclerView
) : TextWatcher {

    /**
     * The else branch runs only when the text is at most one character and characters were
     * removed. For example, "ab" to "a" gives before = 1 and restores the full list, while typing
     * a first character gives before = 0 and does nothing.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {

            if (data.size > 0) {

                filterStateList(s.toString())
            } else {

                Constants.showAlertForValidation(
                    screen,
                    screen.resources.getString(R.string.no_building_downloaded)
                )
            }


        } else if (before > 0) filterStateList("")

    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Matching is a case-insensitive substring test with root-locale lowercasing, so "AR" matches
     * "Barn". Empty text keeps every item, and empty data leaves the list untouched.
     */
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<BuildingTypeItem> = ArrayList()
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

    /**
     * A new layout manager and adapter are installed on each call rather than the existing adapter
     * being updated.
     */
    fun resetAdapter(filteredList: ArrayList<BuildingTypeItem>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(screen)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = MultiAdapter(screen, filteredList)
        plans_list_recycler.adapter = mAdapter
    }


}
