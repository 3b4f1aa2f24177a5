/*
 * Copies etHoh's text into data.familyhead after each edit, so the OfflineTable record follows the
 * field as typed.
 */
package com.tw.dorvodor.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.tw.dorvodor.db.model.OfflineTable

class OpenNewExistingBuildingTextWatcher(
    private val data: OfflineTable,
    private val etHoh: EditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No action needed
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // No action needed
    }

    override fun afterTextChanged(s: Editable) {
        // An emptied field skips the copy, leaving familyhead at its last non-empty value.
        if (s.toString().isNotEmpty()) {
            data.familyhead = etHoh.text.toString()
        }
    }
}
