package com.tw.dorvodor.ui.adapters

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.QuestionCardRowBinding
import com.tw.dorvodor.response.BuildingTypeItem
import com.tw.dorvodor.response.PersonData
import com.tw.dorvodor.ui.BuildingListScreen
import com.tw.dorvodor.ui.MainActivity

class AddMemberAdapter : RecyclerView.Adapter<AddMemberAdapter.CustomVH>() {

    private lateinit var todosList: MutableList<PersonData>
    private lateinit var allowedQues: List<String>
    lateinit var activity: Context
    private lateinit var hohName: String
    private lateinit var hohGender: String
    private lateinit var TAG: String

    private fun getCropListDialog(
        data: List<BuildingTypeItem>,
        etCrop: TextView,
        data1: PersonData
    ) {
        val dialog = Dialog(activity)
        // The dialog is not cancelable, so it closes only through the close icon or the done icon.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        window?.setBackgroundDrawable(ColorDrawable(0))

        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val text = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val doneIcon = dialog.findViewById<ImageView>(R.id.ivDone)
        val box = dialog.findViewById<CheckBox>(R.id.ivSelectAll)

        headerText.text = activity.getString(R.string.select_crops_for_processing)

        val previouslySelected = data1.q11.map { it.trim() }

        // Saved names are trimmed before matching, so a stored " X" still checks the item named
        // "X". The flags are written onto the shared items, so they persist for the next time this
        // list is used.
        data.forEach { item ->
            item.isChecked = previouslySelected.contains(item.name)
        }

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.setHasFixedSize(true)
        val adapter = MultiAdapter(
            activity,
            data as ArrayList<BuildingTypeItem>
        )
        recycler.adapter = adapter
        // The listener is cleared before the initial state is set. Otherwise setting isChecked
        // here would fire the select-all handler and overwrite every item's saved selection.
        box.setOnCheckedChangeListener(null)
        // all() is true on an empty list, so the isNotEmpty guard keeps select-all unchecked when
        // there are no items.
        box.isChecked = data.isNotEmpty() && data.all { it.isChecked }
        rightIcon.setOnClickListener {
            dialog.dismiss()
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {
                adapter.filter(cs.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // The select-all handler is attached after the initial box state, so it reacts only to
        // user taps. It marks all items, not just those left visible by the search.
        box.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { item ->
                item.isChecked = isChecked
            }
            adapter.notifyDataSetChanged()
        }

        doneIcon.setOnClickListener {
            // The selection is read from every item's isChecked flag, not from the search text.
            val selectedItems = data.filter { it.isChecked }.map { it.name }
            data1.q11 = selectedItems

            // With no selection the field is blanked; otherwise it shows a count, such as "3 "
            // followed by the _selected string.
            etCrop.text = if (selectedItems.isEmpty()) {
                ""
            } else {
                "${selectedItems.size} ${activity.getString(R.string._selected)}"
            }

            Log.e(TAG, "Selected Crops: $selectedItems")
            Log.e(TAG, "Selected count: ${selectedItems.size}")

            dialog.dismiss()
            // The outer list is rebound so rows that depend on this answer refresh.
            notifyDataSetChanged()
        }

        dialog.show()
    }

    /**
     * Every row is rebound because any row may display the head-of-household name.
     */
    fun setHohName(name: String) {
        this.hohName = name
        this.notifyDataSetChanged()
    }

    /**
     * Every row is rebound because any row may depend on the head-of-household gender.
     */
    fun setHohGender(gender: String) {
        this.hohGender = gender
        this.notifyDataSetChanged()
    }

    /**
     * The new member is appended, so its position is size - 1 after the add. The allowed questions
     * are replaced for the whole list, not just for this member.
     */
    fun addMember(member: PersonData, allowedQues: List<String>, context: Context, screen: BuildingListScreen) {
        this.todosList.add(member)
        this@AddMemberAdapter.allowedQues = allowedQues
        this.notifyItemInserted(this.todosList.size - 1)
    }

    private fun getEAListDialog(
        data: List<BuildingTypeItem>,
        etEA: TextView,
        data1: PersonData
    ) {
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(0))

        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val text = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val doneIcon = dialog.findViewById<ImageView>(R.id.ivDone)
        val box = dialog.findViewById<CheckBox>(R.id.ivSelectAll)

        headerText.text = activity.getString(R.string.select_ea_name)

        val previouslySelected = data1.eaName.map { it.trim() }

        data.forEach { item ->
            item.isChecked = previouslySelected.contains(item.name)
        }

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.setHasFixedSize(true)
        val adapter = MultiAdapter(
            activity,
            data as ArrayList<BuildingTypeItem>
        )
        recycler.adapter = adapter
        // The listener is cleared first so the initial isChecked assignment does not run the
        // select-all handler and reset each item.
        box.setOnCheckedChangeListener(null)
        // The isNotEmpty guard keeps an empty list from showing select-all as checked, since all()
        // returns true for no elements.
        box.isChecked = data.isNotEmpty() && data.all { it.isChecked }
        box.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { item ->
                item.isChecked = isChecked
            }
            adapter.notifyDataSetChanged()
        }
        rightIcon.setOnClickListener {
            dialog.dismiss()
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {
                adapter.filter(cs.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        doneIcon.setOnClickListener {
            val selectedItems = data.filter { it.isChecked }.map { it.name }

            data1.eaName = selectedItems

            etEA.text = if (selectedItems.isEmpty()) {
                ""
            } else {
                "${selectedItems.size} ${activity.getString(R.string._selected)}"
            }

            data1.eaName = selectedItems
            Log.e(TAG, "Selected EA Names: $selectedItems")
            Log.e(TAG, "Selected count: ${selectedItems.size}")

            dialog.dismiss()
            notifyDataSetChanged()
        }

        dialog.show()
    }

    private fun getMemberGroupList(
        data: List<BuildingTypeItem>,
        tvMemberOfGroup: TextView,
        data1: PersonData
    ) {
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_building)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(0))

        val recycler = dialog.findViewById<RecyclerView>(R.id.plans_list_recycler)
        val headerText = dialog.findViewById<TextView>(R.id.header_text)
        val text = dialog.findViewById<EditText>(R.id.etSearch)
        val rightIcon = dialog.findViewById<ImageView>(R.id.right_header_icon)
        val doneIcon = dialog.findViewById<ImageView>(R.id.ivDone)
        val box = dialog.findViewById<CheckBox>(R.id.ivSelectAll)

        headerText.text = activity.getString(R.string.select_association)

        val selectedItems = data1.anyCommunityGroup.map { it.trim() }

        data.forEach { item ->
            item.isChecked = selectedItems.contains(item.name)
        }

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.setHasFixedSize(true)
        val adapter = MultiAdapter(
            activity,
            data as ArrayList<BuildingTypeItem>
        )
        recycler.adapter = adapter

        rightIcon.setOnClickListener { dialog.dismiss() }

        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {
                adapter.filter(cs.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        // The listener is detached before seeding the box so the initial value does not overwrite
        // each item's isChecked.
        box.setOnCheckedChangeListener(null)
        box.isChecked = data.all { it.isChecked }
        box.setOnCheckedChangeListener { _, isChecked ->
            data.forEach { item -> item.isChecked = isChecked }
            recycler.adapter?.notifyDataSetChanged()
        }

        doneIcon.setOnClickListener {
            val selectedItems = data.filter { it.isChecked }.map { it.name }
            data1.anyCommunityGroup = selectedItems
            // Deselecting a group clears the answers that belong only to it, so stale sub-answers
            // are never kept for a group the member left.
            if(!selectedItems.contains("Dairy Farmers Association")) {
                data1.dfa = ""
            }
            // Removing SHG also clears the linked-EA answer and the EA name list, because those
            // follow from SHG membership.
            if(!selectedItems.contains("SHG")) {
                data1.shg = ""
                data1.shgLinkedWithEA = ""
                data1.eaName = emptyList()
            }
            if(!selectedItems.contains("ALC")) {
                data1.alc = ""
            }

            // An empty selection shows the prompt text again instead of a blank field.
            val displayText =
                if (selectedItems.isEmpty()) activity.getString(R.string.select_association)
                else "${selectedItems.size} ${activity.getString(R.string._selected)}"

            tvMemberOfGroup.text = displayText

            dialog.dismiss()
            notifyDataSetChanged()
        }

        dialog.show()
    }

    fun addMemberMainActivity(
        member: PersonData,
        allowedQues: List<String>,
        context: Context,
        screen: MainActivity
    ) {
        // The member is appended, so notifyItemInserted gets the last index. For example, a list
        // of 2 becomes 3 and index 2 is announced.
        todosList.add(member)
        this@AddMemberAdapter.allowedQues = allowedQues
        notifyItemInserted(todosList.size - 1)
    }

    /**
     * onAnswerSaved runs only on SAVE, with the raw field text. CANCEL leaves the answer
     * unchanged.
     */
    private fun showQuestionDialog(
        context: Context,
        question: String,
        currentAnswer: String,
        onAnswerSaved: (String) -> Unit
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_question_input, null)
        val questionView = view.findViewById<TextView>(R.id.tvQuestion)
        val text = view.findViewById<TextInputEditText>(R.id.etAnswer)
        questionView.text = question
        text.setText(currentAnswer)
        MaterialAlertDialogBuilder(context)
            .setView(view)
            .setPositiveButton("SAVE") { _, _ ->
                onAnswerSaved(text.text.toString())
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    class CustomVH(val binding: QuestionCardRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A level of "None", in any letter case, hides Q1 and wipes both the stored answer and the
     * field, so no stale answer remains for a hidden question.
     */
    fun updateEducationUI(holder: CustomVH, data: PersonData) {
        val level = data.mmEducationalLevel

        if (level.equals("None", true)) {
            // The stored answer is written only when it is non-empty, which avoids a needless
            // assignment.
            if (data.q1.isNotEmpty()) data.q1 = ""
            holder.binding.tilQ1.visibility = View.GONE
            holder.binding.etq1.setText("")
        } else {
            holder.binding.tilQ1.visibility = View.VISIBLE
        }
    }

    interface OnItemClickListener {
        fun onRemoveClick(examData: PersonData, pos: Int)
        fun onAddClick(examData: PersonData, pos: Int)
        fun onSaveClick(data: PersonData, pos: Int)
        fun onSubmitClick(data: PersonData, pos: Int)
    }

    /**
     * Ids equal positions, so an item's id changes if items before it are removed.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position gets its own view type, so a holder is never recycled into a row at a
     * different position.
     */
    override fun getItemViewType(position: Int) = position
}
