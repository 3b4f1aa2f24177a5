/*
 * A function object that yields the activity's ViewModelStore, scoping looked-up ViewModels to
 * that activity.
 */
package com.tw.dorvodor.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LocationStoreProvider48(
    private val thisViewModels: ComponentActivity) : () -> ViewModelStore  {
    operator override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }}
