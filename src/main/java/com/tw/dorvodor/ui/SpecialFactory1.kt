/*
 * Invoking it returns the activity's default ViewModelProvider.Factory, looked up on the activity
 * at each call.
 */
package com.tw.dorvodor.ui

import androidx.activity.ComponentActivity

class SpecialFactory1(private val activity: ComponentActivity) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
