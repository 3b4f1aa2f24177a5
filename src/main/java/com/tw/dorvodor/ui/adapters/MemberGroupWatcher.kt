/*
 * After every text change, filters items by a case-insensitive substring match on name and gives
 * MultiAdapter a new ArrayList copy. Empty text matches every name, so clearing the box restores
 * the whole list.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem

import java.util.Locale

class MemberGroupWatcher(
    private val items: List<BuildingTypeItem>,
    private val mAdapter: MultiAdapter
):TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val filteredlist = items.filter {it.name.lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT))}
        mAdapter.setData(ArrayList(filteredlist))
    }

    override fun afterTextChanged(s: Editable?) {}
}
