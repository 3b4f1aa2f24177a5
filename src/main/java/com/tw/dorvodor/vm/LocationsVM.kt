/*
 * Fetches locations for an id through MainRepository and publishes the result as LiveData: the
 * body goes to locationResponse, failure text goes to errorMessage, and loading is set back to
 * false on every path that finishes. getLocations runs the request on the IO dispatcher, then
 * handles the Retrofit response on the main thread, where it may also show an alert through the
 * held Context. An exception thrown by the call skips that handling and goes through
 * exceptionHandler to onError.
 */
package com.tw.dorvodor.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.LocationResponse
import com.tw.dorvodor.utils.Constants
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses the Context it holds to show alerts from the response handler; the screen hands in its
 * current instance each time it is created, so a recreated screen does not leave the old one here.
 */
class LocationsVM (context: Context, private val mainRepository: MainRepository) : ViewModel() {

    val locationResponse = MutableLiveData<LocationResponse>()
    var context = context
    val errorMessage = MutableLiveData<String>()
    /**
     * Holds only the most recent launch. A second getLocations call replaces this reference, so
     * onCleared cancels only that later job.
     */
    var job: Job? = null
    val loading = MutableLiveData<Boolean>()


    /**
     * Catches anything thrown inside the launched coroutine, such as a failed network call. If
     * localizedMessage is null, the message text reads null.
     */
    private val exceptionHandler = object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }
    fun getLocations(id: String) {
        // coroutine code will run on IO thread
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.getLocations(
               id
            )
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName, "locationsssssss: " + response.code())
                Log.e(javaClass.simpleName, "login code: " + response.code())
                Log.e(javaClass.simpleName, "login message: " + response.message())
                Log.e(javaClass.simpleName, "login raw: " + response.raw())
                Log.e(javaClass.simpleName, "login headers: " + response.headers())
                Log.e(javaClass.simpleName, "login isSuccessful: " + response.isSuccessful)
                Log.e(javaClass.simpleName, "login body: " + response.body())
                if (response.isSuccessful) {
                    // isSuccessful is true for every 2xx code, so a 201 or 204 reply reaches the
                    // else branch below and is reported as an error with an alert.
                    if(response.code()==200) {
                        locationResponse.postValue(response.body())
                        loading.value= false
                    }else{
                        loading.value= false
                        Constants.showAlertForValidation(context,"Error Code : "+response.code()
                        +"\n"+"msg: "+response.message())
                        onError("Error : ${response.message()} ")
                    }
                } else {
                    loading.value= false
                    onError("Error : ${response.message()} ")
                }
            }
        }

    }

    /**
     * Uses postValue, so it works both from the thread exceptionHandler runs on and from the main
     * thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
