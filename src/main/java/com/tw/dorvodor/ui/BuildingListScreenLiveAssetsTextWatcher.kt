/*
 * Filters building type items by name on every text change and hands the result to an existing
 * MultiAdapter through setData, without replacing the adapter.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.ui.adapters.MultiAdapter

import java.util.Locale

class BuildingListScreenLiveAssetsTextWatcher internal constructor(private val data: List<BuildingTypeItem>, private val mAdapter : MultiAdapter) : TextWatcher {




    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


        // There is no minimum length here. Empty text yields a copy of all data, and any other
        // text yields the items whose root-locale lowercased names contain it.
        val listSearch: ArrayList<BuildingTypeItem> = if (s.toString().isEmpty()){
            ArrayList(data)
        } else {

            val filteredList = ArrayList<BuildingTypeItem>()
            for (item in data) {

                if (item.name.lowercase(Locale.ROOT)
                        .contains(s.toString().lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }

            }
            ArrayList(filteredList)
        }


        mAdapter.setData(listSearch)

    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}







}
