/*
 * Returns CreationExtras for ViewModel creation, from extrasProducer if one was given, else from
 * the activity's defaults.
 */
package com.tw.dorvodor.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LocationExtrasProvider53(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity) : () -> CreationExtras  {
    operator override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }}
