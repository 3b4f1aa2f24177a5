/*
 * Supplies CreationExtras on each call, preferring the optional producer's result and otherwise
 * using the activity's default extras.
 */
package com.tw.dorvodor.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LogoutAlertCreationExtras12(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        val fn = extrasProducer
        if (fn != null) {
            extras = fn.invoke()
            // A null from the producer also falls through to the activity default.
            if (extras != null) return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
