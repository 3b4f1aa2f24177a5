/*
 * Each text change filters fullList by a case-insensitive substring match on name and sends the
 * result to TestAdapter.filterList. Empty text sends the unfiltered list.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher
import com.tw.dorvodor.response.TestModel

class YesNoSearchWatcher(private val adapter: TestAdapter, private val fullList: List<TestModel>) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s.toString().lowercase()
        val filteredList = if (query.isNotEmpty()) {
            // The match runs over the whole fullList each time, not over the previous result, so
            // deleting characters widens the list again.
            fullList.filter { it.name.lowercase().contains(query) }
        } else {
            fullList
        }
        adapter.filterList(filteredList) // Update the adapter
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
