package com.tw.dorvodor.ui.adapters

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.response.TestModel

/**
 * Filters the relationship options as the user types; a pick fills the label and
 * PersonData.relationwithhoh.
 */
class RelationshipSearchWatcher(
    private val data: List<TestModel>,
    private val addMemberAdapter: AddMemberAdapter,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog,
    private val tvRelationship: TextView,
    private val personData: PersonData
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // As in the sibling watchers, filtering starts from two characters; deleting back below
        // that shows every option again.
        if (s.toString().length > 1 || before > 0) {
            // s.length < 2 is only true after a deletion, and then every item is kept; no-argument
            // lowercase() ignores the device locale.
            val filteredList = data.filter { s.length < 2 || it.name.lowercase().contains(s.toString().lowercase()) }
            plansListRecycler.layoutManager = LinearLayoutManager(addMemberAdapter.activity)
            // A fresh adapter per keystroke, so the click handler is attached again each time.
            val stateListAdapter = StaticListAdapter(filteredList)
            plansListRecycler.adapter = stateListAdapter
            stateListAdapter.setOnItemClick { selected ->
                dialog.dismiss()
                // Cleared so the adapter may show a picker dialog again.
                addMemberAdapter.dialogShownOnce = false
                tvRelationship.text = selected.name
                // Only selected.name is written to relationwithhoh.
                personData.relationwithhoh = selected.name
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
