/*
 * Loads the village list for a block and gp from the repository and publishes it, or an error,
 * through LiveData. Each call starts a coroutine on Dispatchers.IO with exceptionHandler, then
 * switches to the main thread to log the response and decide the outcome. HTTP 200 posts the body.
 * Another successful code shows an alert through Constants.showAlertForValidation and posts an
 * error. An unsuccessful response posts an error only, and a thrown exception reaches onError
 * through exceptionHandler.
 */
package com.tw.dorvodor.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.VillagesListResponse
import com.tw.dorvodor.utils.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Requests run in viewModelScope; job keeps only the most recent one.
 */
class VillagesListVM(var context: Context, private val mainRepository: MainRepository) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val villagesListResponse = MutableLiveData<VillagesListResponse>()
    var job: Job? = null
    /**
     * Receives exceptions thrown inside the launched coroutine; for example, a failure whose
     * message is "timeout" becomes the errorMessage "Exception handled: timeout", and loading is
     * set to false.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    fun getVillagesByBlockAndGp(block: String,gp:String) {
        // viewModelScope is the parent of every call, so earlier calls stop with the view model
        // too, though job points only at the newest one.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.getVillagesByBlockAndGp(block,gp)
            // The main context is needed because loading.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName,"login code: "+response.code())
                Log.e(javaClass.simpleName,"login message: "+response.message())
                Log.e(javaClass.simpleName,"login raw: "+response.raw())
                Log.e(javaClass.simpleName,"login headers: "+response.headers())
                Log.e(javaClass.simpleName,"login isSuccessful: "+response.isSuccessful)
                Log.e(javaClass.simpleName,"login body: "+response.body().toString())
                if (response.isSuccessful) {
                    // isSuccessful covers codes 200 to 299, so a 201 or 204 lands in the alert
                    // branch instead of being posted.
                    if (response.code() == 200) {
                        villagesListResponse.postValue(response.body())
                        loading.value = false
                    } else {
                        loading.value = false
                        Constants.showAlertForValidation(context, "Error Code : " + response.code() + "\nmsg: " + response.message())
                        onError("Error : ${response.message()} ")
                    }
                } else {
                    // A failed response clears loading and posts an errorMessage, with no alert.
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }
            }
        }
    }

    /**
     * postValue lets this run from any thread, including the IO thread that the exception handler
     * may be called on.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels the earlier jobs as well.
        job?.cancel()
    }
}
