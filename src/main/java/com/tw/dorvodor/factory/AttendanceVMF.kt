/*
 * Builds an AttendanceVM from the held Context and MainRepository for a ViewModelProvider; any
 * requested class gets that AttendanceVM cast to T.
 */
package com.tw.dorvodor.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.vm.AttendanceVM

class AttendanceVMF(private val context: Context, private val repository: MainRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AttendanceVM(context, repository) as T
    }
}
