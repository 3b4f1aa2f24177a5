package com.tw.dorvodor.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.LineBackgroundSpan

class AttendanceSpan(private val value: String, private val color: Int) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int,
        top: Int, baseline: Int, bottom: Int, text: CharSequence,
        start: Int, end: Int, lineNum: Int
    ) {
        // The paint is shared with the line's own text, so everything changed below is saved here
        // and put back at the end.
        val oldColor = paint.color
        val oldTypeface = paint.typeface // old typeface save karein
        val oldTextSize = paint.textSize
        val oldFakeBold = paint.isFakeBoldText
        val oldAlign = paint.textAlign

        val darkGreen = Color.parseColor("#006400") // Dark Green Color

        // 1. Color Selection
        if (value.startsWith("P")) {
            // Any value starting with "P" is drawn dark green and ignores the color passed in.
            paint.color = darkGreen
        } else {
            paint.color = color
        }

        // --- Bold Settings Yahan Hain ---
        paint.textSize = 22f
        paint.typeface = Typeface.DEFAULT_BOLD // Typeface ko Bold set karein
        paint.isFakeBoldText = true            // Fake Bold bhi on karein

        // --- Vertical Position (Niche wala logic) ---
        val extraPadding = 14f
        // The baseline sits 14px below the line's bottom, so the mark draws under the day text,
        // not over it.
        val adjustedBaseline = bottom + extraPadding

        // --- Horizontal Position (Centering) ---
        if (value.length == 1) {
            paint.textAlign = Paint.Align.LEFT
            val textWidth = paint.measureText(value)
            val cellWidth = right - left
            // Example: a 60px cell with 12px-wide text gives centerX = left + 24.
            var centerX = left + (cellWidth - textWidth) / 2.0f

            if (value == "P") {
                // This 2px nudge applies only to a lone "P". Longer values starting with P are
                // centered without it.
                centerX -= 2f // Case: 'P' ko thoda left shift karein
            }
            canvas.drawText(value, centerX, adjustedBaseline, paint)
        } else {
            paint.textAlign = Paint.Align.CENTER
            // Longer values are centered by the paint itself on the cell's midpoint, with no
            // measuring.
            canvas.drawText(value, (left + right) / 2f, adjustedBaseline, paint)
        }

        // Color aur typeface vapas pehle jaisa (Reset) karein
        paint.color = oldColor
        paint.typeface = oldTypeface
        paint.textSize = oldTextSize
        paint.isFakeBoldText = oldFakeBold
        paint.textAlign = oldAlign
    }
}
