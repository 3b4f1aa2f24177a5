/*
 * Creates a MainViewModel over the given repository whatever class is requested, so callers must
 * ask for MainViewModel.
 */
package com.tw.dorvodor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.vm.MainViewModel

class MainViewModelFactory(private val repository: MainRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(repository) as T
}
