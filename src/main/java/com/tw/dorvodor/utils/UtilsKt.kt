/*
 * Top-level helpers that Java code calls as static methods of UtilsKt: one hides the soft
 * keyboard, the other delivers one LiveData value and then stops listening.
 */
@file:JvmName("UtilsKt")

package com.tw.dorvodor.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun hideKeyboard(activity: Activity) {
    val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    val view: View? = activity.currentFocus
    // With nothing focused there is no window token, so the call is skipped and the keyboard is
    // left as it is.
    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
/**
 * If the LiveData already holds a value, that value is the one delivered once the owner becomes
 * active.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // An anonymous object rather than a lambda, so that this inside onChanged is the wrapper
    // passed to removeObserver; the caller's observer is never registered itself.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(data: T) {
            observer.onChanged(data)
            removeObserver(this)
        }
    })
}
