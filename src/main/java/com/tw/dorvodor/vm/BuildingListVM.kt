/*
 * Sends a RequestBody to MainRepository to load building data and reports the result through
 * LiveData the screen observes. getBuildingData launches a coroutine on the IO dispatcher, then
 * moves to the main thread to log the request and response and to branch on the status. Only an
 * exact 200 reaches buildingsListResponse. Other statuses and thrown exceptions both end in
 * onError, which fills errorMessage and clears loading.
 */
package com.tw.dorvodor.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.BuildingsListResponse
import com.tw.dorvodor.utils.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * The Context is kept for the alert dialog; the screen hands in its current instance each time it
 * is created, so a recreated screen does not leave the old one here.
 */
class BuildingListVM(var context: Context , private val mainRepository: MainRepository) : ViewModel() {
    /**
     * Set only from a 200 response body. postValue delivers it to observers on a later main-thread
     * pass, after loading has already been set to false synchronously.
     */
    val buildingsListResponse = MutableLiveData<BuildingsListResponse>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Receives exceptions escaping the coroutine, for example from the network call, and forwards
     * their localized message to onError. Cancellation does not reach it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    /**
     * Refers to the latest request only; a second call replaces it without cancelling the first.
     */
    var job: Job? = null

    fun getBuildingData(body: RequestBody) {
        // Runs in viewModelScope, so clearing the view model cancels every request still running.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Suspends on the IO dispatcher until the repository returns. Nothing below runs if
            // this throws.
            val response = mainRepository.getBuildingData(body)
            // The switch to Main is needed because loading.value is assigned directly below, and
            // that setter requires the main thread.
            withContext(Dispatchers.Main) {

                // Logs the outgoing RequestBody before the response details, so a log entry can be
                // matched to the request sent.
                Log.e(this.javaClass.simpleName, "login body: $body")
                Log.e(this.javaClass.simpleName, "login code: ${response.code()}")
                Log.e(this.javaClass.simpleName, "login message: ${response.message()}")
                Log.e(this.javaClass.simpleName, "login raw: ${response.raw()}")
                Log.e(this.javaClass.simpleName, "login headers: ${response.headers()}")
                Log.e(this.javaClass.simpleName, "login isSuccessful: ${response.isSuccessful}")
                Log.e(this.javaClass.simpleName, "login body: ${response.body()}")

                // A failed HTTP status resets loading and posts the message to errorMessage.
                if (response.isSuccessful)
                {
                    // A 2xx code other than 200, such as 204, passes isSuccessful but takes the
                    // else branch.
                    if (response.code() ==  200) {
                        buildingsListResponse.postValue(response.body())
                        loading.value = false
                    }
                    else
                    {
                        loading.value = false
                        // The same message is shown as a dialog on the stored Context and also
                        // sent to errorMessage on the next line.
                        Constants.showAlertForValidation(context,"Error Code : ${response.code()}\nmsg: ${response.message()}")
                        onError("Error : ${response.message()} ")
                    }
                }
                else
                {
                    loading.value = false
                    onError("Error : ${response.message()} ")
                }
            }
        }
    }

    /**
     * postValue lets this work from the handler's thread as well as from the main thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * Cancels only the job stored last; viewModelScope itself is cancelled by the base class on
     * clear.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
