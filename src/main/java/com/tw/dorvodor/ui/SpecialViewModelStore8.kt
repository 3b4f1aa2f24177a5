/*
 * Invoking it returns the activity's ViewModelStore, looked up on the activity at each call.
 */
package com.tw.dorvodor.ui

import androidx.activity.ComponentActivity

class SpecialViewModelStore8(private val activity: ComponentActivity) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
