/*
 * Forces the light theme app-wide when the process starts, before any activity is created.
 */
package com.tw.dorvodor.utils

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Always light mode
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
