/*
 * On each text change, narrows fullList to items whose name contains the typed text, ignoring case
 * through Locale.ROOT, and passes the result to adapter.filterList. An empty query passes fullList
 * itself, so every item shows again.
 */
package com.tw.dorvodor.ui.adapters

import android.text.Editable
import android.text.TextWatcher

import com.tw.dorvodor.response.TestModel

import java.util.Locale

class GenericListDialogWatcher(
    private val adapter: TestAdapter,
    private val fullList: ArrayList<TestModel>
): TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s.toString().lowercase(Locale.ROOT)
        val filteredList = if (query.isNotEmpty()) {
            fullList.filter { it.name.lowercase(Locale.ROOT).contains(query) }
        } else {
            fullList
        }
        adapter.filterList(filteredList)
    }
}
