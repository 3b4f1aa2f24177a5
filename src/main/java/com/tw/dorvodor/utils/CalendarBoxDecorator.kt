/*
 * Gives every calendar day cell a thin light-gray rounded outline.
 */
package com.tw.dorvodor.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class CalendarBoxDecorator : DayViewDecorator {
    /**
     * Returning true for every day applies the same border whatever the date.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean = true
    override fun decorate(view: DayViewFacade) {
        // A fresh drawable is built on each decorate call, and stroke width 2 is in pixels, not
        // dp.
        val drawable = GradientDrawable()
        drawable.setStroke(2, Color.parseColor("#E0E0E0"))
        drawable.cornerRadius = 6f
        view.setBackgroundDrawable(drawable)
    }
}
