/*
 * Rebuilds the MultiAdapter data on each text change. Empty text gives a fresh copy of all items,
 * and other text keeps only items whose name contains it, compared in Locale.ROOT lowercase. Each
 * call passes a new ArrayList to setData.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem

import java.util.Locale

class MemberSectorWatcher(
    private val items: List<BuildingTypeItem>,
    private val mAdapter: MultiAdapter
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val filteredlist: ArrayList<BuildingTypeItem> = if (s.toString().isNullOrEmpty()) ArrayList(items)
        else ArrayList(items.filter { it.name.lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT)) })
        mAdapter.setData(filteredlist)
    }

    override fun afterTextChanged(s: Editable?) {}
}
