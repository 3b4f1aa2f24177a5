/*
 * Narrows the TestAdapter to the items of fullList whose name contains the typed text, compared in
 * lowercase, each time the text changes. Clearing the field shows the full list again.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher
import com.tw.dorvodor.response.TestModel

class YesNoFullListWatcher(private val fullList: List<TestModel>, private val adapter: TestAdapter) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s.toString().lowercase()
        // Empty text skips filtering and passes fullList itself to the adapter.
        if (query.isNotEmpty()) {
            val filteredList = fullList.filter { it.name.lowercase().contains(query) }
            adapter.filterList(filteredList)
        } else {
            adapter.filterList(fullList)
        }
    }
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
