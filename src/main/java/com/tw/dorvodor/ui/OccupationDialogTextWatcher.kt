/*
 * Filters the adapter as the user types: each text change lowercases the query and shows only
 * entries of fullList whose lowercased name contains it, or all of fullList when the text is
 * empty; fullList is never changed.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.TestAdapter
import java.util.ArrayList
import java.util.Locale

class OccupationDialogTextWatcher(
    private val adapter: TestAdapter,
    private val fullList: ArrayList<TestModel>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Locale.ROOT keeps lowercasing independent of the device language; for example "Car"
        // becomes "car" and matches "Carpenter".
        val input = s.toString().lowercase(Locale.ROOT)

        if (input.isNotEmpty()) {
            val filteredList = ArrayList<TestModel>()
            for (item in fullList) {
                if (item.name.lowercase(Locale.ROOT).contains(input)) {
                    filteredList.add(item)
                }
            }
            adapter.filterList(filteredList)
        } else {
            adapter.filterList(fullList)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // No action needed
    }
}
