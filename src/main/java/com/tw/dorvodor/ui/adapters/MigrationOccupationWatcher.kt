/*
 * Refreshes the MultiAdapter on every text change. Empty text passes a copy of all items, and any
 * other text passes a new ArrayList of items whose lowercased name contains the lowercased text,
 * so "far" also finds "Farmer".
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem

import java.util.Locale

class MigrationOccupationWatcher(
    private val items: List<BuildingTypeItem>,
    private val mAdapter: MultiAdapter
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val filteredlist: ArrayList<BuildingTypeItem> = if (s.toString().isNullOrEmpty()) ArrayList(items)
        else {
            ArrayList(items.filter { it.name.lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT)) })
        }
        mAdapter.setData(filteredlist)
    }

    override fun afterTextChanged(s: Editable?) {}
}
