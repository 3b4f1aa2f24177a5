/*
 * On each text change, rebuilds the BuildingTypeItem list shown by multiAdapter. An empty field
 * gives a copy of all of data; otherwise only items whose name contains the text, ignoring case,
 * are kept.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem

class EAListWatcher(private val data: List<BuildingTypeItem>, private val multiAdapter: MultiAdapter) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var filteredList: ArrayList<BuildingTypeItem> = ArrayList()
        if (s.toString().length == 0) {
            filteredList = ArrayList(data)
            multiAdapter.setData(filteredList)

        } else {
            filteredList = ArrayList()
            for (item in data) {
                // Typing "no" keeps an item named "North"; a single character is enough to filter.
                if (item.name.lowercase().contains(s.toString().lowercase())) {
                    filteredList.add(item)
                }
            }
            multiAdapter.setData(filteredList)
        }


    }

    override fun afterTextChanged(s: Editable?) {
    }

}
