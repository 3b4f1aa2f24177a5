/*
 * Looks up a list by a block id through the repository's getGpByBlock call and exposes the result
 * as LiveData for a screen to observe. The request runs on the IO dispatcher. The reply is then
 * checked on the main thread, where a 200 reply posts the GpListResponse body and any other reply
 * posts an error text. Either way, loading ends as false. An exception thrown by the call bypasses
 * that check and reaches onError through the coroutine exception handler.
 */
package com.tw.dorvodor.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.GpListResponse
import com.tw.dorvodor.utils.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Context is used to show the alert dialog; the screen hands in its current instance each time it
 * is created, so a recreated screen does not leave the old one here.
 */
class GpListVM(var context: Context, private val mainRepository: MainRepository) : ViewModel() {


    /**
     * Set to "Error : <message> " for a rejected reply or "Exception handled: <text>" for a thrown
     * exception.
     */
    val errorMessage = MutableLiveData<String>()
    val gpListResponse = MutableLiveData<GpListResponse>()
    /**
     * Overwritten by each getGpByBlock call, so it references only the latest request.
     */
    var job: Job? = null // coroutine

    /**
     * Turns any exception from the launched request into an error message instead of letting it
     * crash the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    /**
     * Every outcome in this class sets it to false; error paths do so both directly and via
     * onError.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Each call starts a new coroutine in viewModelScope and replaces job; clearing the view model
     * cancels every one still running.
     */
    fun getGpByBlock(id: String) {
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.getGpByBlock(id)
            // Moves to the main thread because loading.value can only be assigned there and the
            // alert is shown from here.
            withContext(Dispatchers.Main) {
                Log.e(this::class.java.simpleName, "login code: " + response.code())
                Log.e(this::class.java.simpleName, "login message: " + response.message())
                Log.e(this::class.java.simpleName, "login raw: " + response.raw())
                Log.e(this::class.java.simpleName, "login headers: " + response.headers())
                Log.e(this::class.java.simpleName, "login isSuccessful: " + response.isSuccessful)
                Log.e(this::class.java.simpleName, "login body: " + response.body().toString())

                // A successful 200 reply posts the list. A successful reply with another code
                // raises an alert with the code and message and also posts an error. An
                // unsuccessful reply posts the error without an alert.
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The posted body arrives on a later main-thread pass, after the loading
                        // change on the next line has already been delivered.
                        gpListResponse.postValue(response.body())
                        loading.value = false
                    } else {
                        loading.value = false
                        Constants.showAlertForValidation(context, "Error Code : " + response.code() + "\n" + "msg: " + response.message())
                        onError("Error : ${response.message()} ")
                    }
                }
                else{
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }
            }
        }
    }

    /**
     * postValue lets this run from the exception handler's thread as well as from the main thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)

    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the latest request, the one job still points at.
        job?.cancel()
    }


}
