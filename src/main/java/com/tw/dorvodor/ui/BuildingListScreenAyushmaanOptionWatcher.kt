/*
 * Filters a dialog's TestModel options by what is typed into a search field and stores the chosen
 * option's name as the screen's ayushmaanOption. Each relevant text change rebuilds the matching
 * subset and binds it through resetAdapter to a new TestAdapter. Tapping an entry sets the field
 * and the tvAyushman label and then closes the dialog.
 */
package com.tw.dorvodor.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.dorvodor.R
import com.tw.dorvodor.response.TestModel
import com.tw.dorvodor.ui.adapters.TestAdapter
import com.tw.dorvodor.utils.Constants
import java.util.Locale

class BuildingListScreenAyushmaanOptionWatcher(
    private val plansList: List<TestModel>,
    private val screen: BuildingListScreen,
    private val rv_plansList: RecyclerView,
    private val tvAyushman: TextView,
    private val dialog: Dialog,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Typing a single first character does nothing, because before is 0 and the length is not
     * above one; filtering starts only when the second character arrives.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; deleting back below that shows every option again.
        if (s.toString().length > 1) {
            if (plansList.size > 0) {
                filterStateList(s.toString())
            } else {
                val message: String = screen.resources.getString(R.string.no_data_found)
                // This alert is the only feedback when there are no options; no adapter is set in
                // this case.
                Constants.showAlertForValidation(screen, message)
            }
        } else if (before > 0) filterStateList("")
    }

    override fun afterTextChanged(s: Editable) {
    }

    private fun filterStateList(filterText: String) {
        val filteredList = ArrayList<TestModel>()
        if (plansList.size > 0) {
            for (item in plansList) {
                // Both name and query are lowercased with Locale.ROOT, so "YES" typed as "ye"
                // still matches "Yes".
                if (item.name.lowercase(Locale.ROOT)
                        .contains(filterText.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<TestModel>) {

        // The RecyclerView is fully reconfigured on each filter pass, so nothing from an earlier
        // adapter or its click handler is kept.
        rv_plansList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(screen)
        rv_plansList.layoutManager = layoutManager
        val adapter = TestAdapter(filteredList)
        rv_plansList.adapter = adapter

        adapter.setOnItemClick { model ->
            Log.e(screen.TAG, "selected ayushmaanOption  " + model.name)
            Log.e(screen.TAG, "selected id  " + model.id)

            // Both the screen value and the label take the same name; the dialog is dismissed, and
            // then dialogShownOnce is set to false.
            screen.ayushmaanOption = model.name
            tvAyushman.text = model.name
            dialog.dismiss()
            screen.dialogShownOnce = false
        }

    }
}
