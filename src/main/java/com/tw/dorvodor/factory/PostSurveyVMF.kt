/*
 * Builds a PostSurveyVM from the held Context and MainRepository for a ViewModelProvider; whatever
 * class is asked for gets it cast to T.
 */
package com.tw.dorvodor.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.vm.PostSurveyVM

class PostSurveyVMF(private val context: Context, private val repository: MainRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PostSurveyVM(context, repository) as T
}
