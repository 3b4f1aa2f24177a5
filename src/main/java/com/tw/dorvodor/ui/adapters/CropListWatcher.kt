/*
 * On every text change, rebuilds the list of BuildingTypeItem entries whose name contains the
 * typed text, ignoring case, and passes it to multiAdapter.setData. One adapter is reused, and
 * filtering starts from the first character with no minimum length.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem

class CropListWatcher(private val data: List<BuildingTypeItem>, private val multiAdapter: MultiAdapter) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var filteredList: ArrayList<BuildingTypeItem> = ArrayList()
        if (s.toString().length == 0) {
            // An empty field passes a fresh copy of all of data rather than data itself.
            filteredList = ArrayList(data)
            multiAdapter.setData(filteredList)

        } else {
            filteredList = ArrayList()
            for (item in data) {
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
