/*
 * Keeps a MultiAdapter's rows in step with a search field: every text change rebuilds the shown
 * list from the full data and passes it to the adapter.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.ui.adapters.MultiAdapter

import java.util.ArrayList
import java.util.Locale

class MainActivityGeneralAssetsWatcher(private val data: List<BuildingTypeItem>,
                                                 private val mAdapter: MultiAdapter) : TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A new list is built on each call, so the adapter never receives the constructor's data
        // list object itself.
        val filteredList = ArrayList<BuildingTypeItem>()

        if (s.toString().isEmpty()) { // Show all items if input text is empty
            filteredList.addAll(data) // Add all data
        } else {
            for (item in data) {
                // Lowercasing with Locale.ROOT keeps matching independent of the device language,
                // so "ri" keeps an item named "Brick".
                if (item.name.lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }
            }
        }

        mAdapter.setData(filteredList) // Update adapter with filtered list
    }


    override fun afterTextChanged(s: Editable?) {
    }
}
