/*
 * Copies the EditText's text into the OfflineTable record's familyhead after every edit, once
 * editing has finished.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.tw.dorvodor.db.model.OfflineTable

class HohTextWatcher(private val data: OfflineTable, private val etHoh: EditText) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Clearing the field does not clear familyhead, which keeps its last non-empty value.
        if (s.toString().length > 0) {
            data.familyhead = etHoh.text.toString()
        }
    }
}
