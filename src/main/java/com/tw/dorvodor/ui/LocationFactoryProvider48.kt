/*
 * When invoked, returns the activity's default ViewModelProvider.Factory, for use where a factory
 * producer function is expected.
 */
package com.tw.dorvodor.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LocationFactoryProvider48(
    private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory  {
    operator override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }}
