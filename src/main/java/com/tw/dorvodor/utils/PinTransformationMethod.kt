/*
 * Masks a view's text by wrapping it in a character sequence that keeps the source length but
 * returns a bullet at every position. The field shows one dot per entered character while the
 * underlying text stays unchanged.
 */
package com.tw.dorvodor.utils

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PinTransformationMethod : TransformationMethod {

    private val BULLET = '•'

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // Not used
    }

    /**
     * This is an inner class so it can read the enclosing BULLET, and it keeps the source only for
     * its length.
     */
    private inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {

        override val length: Int
            get() {
                return source.length
            }

        override fun get(index: Int): Char {
            return BULLET // Always return filled circle
        }

        /**
         * Slicing wraps the sliced source again, so substrings stay masked too.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return PasswordCharSequence(source.subSequence(startIndex, endIndex))
        }
    }
}
