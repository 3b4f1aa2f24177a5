/*
 * On every text change, keeps the items of fullList whose name contains the typed text, ignoring
 * case, and hands them to TestAdapter.filterList. Empty text restores the whole list.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher
import com.tw.dorvodor.response.TestModel

class OccupationSearchWatcher(
    private val adapter: TestAdapter,
    private val fullList: ArrayList<TestModel>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s.toString().lowercase()
        val filteredList = if (query.isNotEmpty()) {
            // Both sides are lowercased, so "Far" matches a name such as "Farmer".
            fullList.filter { it.name.lowercase().contains(query) }
        } else {
            fullList // Show all
        }
        adapter.filterList(filteredList)
    }

    override fun afterTextChanged(s: Editable?) {
        // No-op
    }
}
