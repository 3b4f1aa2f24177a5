/*
 * Draws a two-state square box from colours and stroke widths read once from the AnimatedCheckBox
 * styleable attributes, each with a fallback. onDraw chooses between a filled square with a tick
 * and a plain square with a border by isChecked. Assigning isChecked invalidates the view, so the
 * next draw shows the new state.
 */
package com.tw.dorvodor.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tw.dorvodor.R

/**
 * A square check box drawn filled with a tick when checked and as an outlined box when not; its
 * users toggle isChecked from their own click listeners.
 */
class AnimatedCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colorChecked: Int
    private val colorUnchecked: Int
    private val colorUncheckedStroke: Int
    private val colorTick: Int
    private val borderWidth: Float
    private val tickWidth: Float

    /**
     * The setter calls invalidate, so callers only assign the flag and the view repaints itself.
     */
    var isChecked = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedCheckBox)
        colorChecked = a.getColor(R.styleable.AnimatedCheckBox_color_checked, Color.parseColor("#1B5E20"))
        colorUnchecked = a.getColor(R.styleable.AnimatedCheckBox_color_unchecked, Color.WHITE)
        colorUncheckedStroke = a.getColor(R.styleable.AnimatedCheckBox_color_unchecked_stroke, Color.GRAY)
        colorTick = a.getColor(R.styleable.AnimatedCheckBox_color_tick, Color.WHITE)
        // getDimension returns pixels for dimension attributes; the fallbacks 4f and 6f are used
        // as raw pixels.
        borderWidth = a.getDimension(R.styleable.AnimatedCheckBox_border_stroke_width, 4f)
        tickWidth = a.getDimension(R.styleable.AnimatedCheckBox_tick_stroke_width, 6f)
        // Recycled only after every attribute is read; the typed array must not be touched
        // afterwards.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.style = Paint.Style.FILL
        paint.color = if (isChecked) colorChecked else colorUnchecked
        // The whole view is filled with the state colour first, so the tick or border strokes land
        // on top of it.
        canvas.drawRect(0f, 0f, w, h, paint)
        paint.style = Paint.Style.STROKE
        if (isChecked) {
            paint.color = colorTick
            paint.strokeWidth = tickWidth
            // The tick is two segments placed by fractions of the size: on a 100×100 view, (20,50)
            // to (42,72), then on to (80,30).
            canvas.drawLine(w * 0.2f, h * 0.5f, w * 0.42f, h * 0.72f, paint)
            canvas.drawLine(w * 0.42f, h * 0.72f, w * 0.8f, h * 0.3f, paint)
        } else {
            paint.color = colorUncheckedStroke
            paint.strokeWidth = borderWidth
            // Inset by half the stroke width because a stroke is centred on its path: with
            // borderWidth 4 on 100 px, the rect spans 2 to 98 and the whole border stays visible.
            canvas.drawRect(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2, paint)
        }
    }
}
