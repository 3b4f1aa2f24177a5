/*
 * Builds an UpdateVM from the held MainRepository alone, with no Context; any requested class gets
 * that UpdateVM cast to T.
 */
package com.tw.dorvodor.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.vm.UpdateVM

class UpdateVMF(private val repository: MainRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = UpdateVM(repository) as T
}
