/*
 * Narrows the adapter to entries whose names contain the typed text, ignoring case, and restores
 * the full list when the text is cleared; fullList itself is never changed, as each change builds
 * a new list in the original order.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.TestAdapter
import java.util.ArrayList
import java.util.Locale

class YesNoDialogTextWatcher(
    private val fullList: List<TestModel>,
    private val adapter: TestAdapter
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s.toString().lowercase(Locale.ROOT)
        if (query.isNotEmpty()) {
            val allModel = ArrayList<TestModel>()
            for (model in fullList) {
                // Both sides are lowercased with Locale.ROOT, so "YE" matches "Yes" whatever the
                // device language.
                val name = model.name.lowercase(Locale.ROOT)
                if (name.contains(query)) {
                    allModel.add(model)
                }
            }
            adapter.filterList(allModel)
        } else {
            adapter.filterList(fullList)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // No action needed
    }
}
