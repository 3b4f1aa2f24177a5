/*
 * Filters building-type items as the user types and pushes each result straight into an existing
 * MultiAdapter through setData. Unlike the option watchers, it filters from the first character.
 * Cleared text restores the full list.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.ui.adapters.MultiAdapter

import java.util.Locale

class LiveAssetsTextWatcher(
    private var names: MutableList<BuildingTypeItem>,
    private var mAdapter: MultiAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
       val filteredList: ArrayList<BuildingTypeItem>
        // Empty text passes a new ArrayList copy of names, so the adapter never receives the names
        // list itself.
        if (s.toString().isEmpty()) {
            filteredList = ArrayList(names)
        } else {
            filteredList = names.filter {

                // The match is case-insensitive under Locale.ROOT.
                it.name.lowercase(
                    Locale.ROOT
                ).contains(
                    s.toString().lowercase(
                        Locale.ROOT
                    )
                )
            }
                .toCollection(ArrayList())
        }
        mAdapter.setData(filteredList)
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
