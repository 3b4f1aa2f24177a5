/*
 * Builds four numeric boxes in a row, each limited to one character. Each box's watcher moves
 * focus to the next box once it holds text. The last box reports to the listener instead. value
 * joins the boxes' current texts, so it is shorter than four characters while any box is empty.
 * The listener must be set before the last box is filled, or that event is lost.
 */
package com.tw.dorvodor.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A PIN entry: four masked single-digit boxes; typing a digit moves to the next box.
 */
class Pinview(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface PinViewEventListener {
        fun onDataEntered(pinview: Pinview?, fromUser: Boolean)
    }

    private val boxes = mutableListOf<EditText>()
    private var listener: PinViewEventListener? = null

    /** The digits entered so far. */
    val value: String
        get() = boxes.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 0 until 4) {
            val box = EditText(context)
            box.inputType = InputType.TYPE_CLASS_NUMBER
            // With a one-character cap, any non-empty afterTextChanged means one digit has just
            // been entered in this box.
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.gravity = Gravity.CENTER
            box.minEms = 2
            box.transformationMethod = PinTransformationMethod()
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clearing a box also fires the watcher; returning on empty text leaves focus
                    // where it is.
                    if (s.isNullOrEmpty()) return
                    // The loop index i is captured per box. By the time anyone types, all four
                    // boxes are in the list. fromUser is passed as true on this path.
                    if (i + 1 < boxes.size) boxes[i + 1].requestFocus()
                    else listener?.onDataEntered(this@Pinview, true)
                }
            })
            boxes.add(box)
            addView(box)
        }
    }

    fun setTextColor(color: Int) {
        boxes.forEach { it.setTextColor(color) }
    }

    fun setPinViewEventListener(listener: PinViewEventListener) {
        this.listener = listener
    }
}
