/*
 * Fetches the block list for one id through MainRepository and publishes the outcome to the screen
 * through three LiveData fields. getAllBlock starts a coroutine on the IO dispatcher, then
 * switches to the main thread to log the response and choose a branch. An HTTP 200 body goes to
 * blocksListResponse, and any other status ends in errorMessage. Exceptions from the call are
 * routed by the coroutine exception handler into onError, so loading is set to false in each of
 * these outcomes.
 */
package com.tw.dorvodor.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.BlocksListResponse
import com.tw.dorvodor.utils.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds a Context for the alert dialog; the screen hands in its current instance each time it is
 * created, so a recreated screen does not leave the old one here.
 */
class BlocksListVM(var context: Context , private val mainRepository: MainRepository) : ViewModel() {
    /**
     * Receives the parsed body only when the status is exactly 200. Because it is set with
     * postValue, observers see it on a later main-thread pass.
     */
    val blocksListResponse = MutableLiveData<BlocksListResponse>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Catches exceptions thrown inside the launched coroutine, such as a failing repository call,
     * and turns them into an errorMessage. It is not consulted for cancellation.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    /**
     * Holds only the most recent launch, because each call to getAllBlock overwrites it.
     */
    var job: Job? = null

    fun getAllBlock(id:String) {
        // Runs in viewModelScope, so clearing the view model stops every call still running.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // If this throws, the rest of the block is skipped and the exception handler takes
            // over.
            val response =mainRepository.getAllBlock(id)
            // loading.value below may only be set on the main thread, which is why the branching
            // runs here.
            withContext(Dispatchers.Main) {

                Log.e(this.javaClass.simpleName, "login code: ${response.code()}")
                Log.e(this.javaClass.simpleName, "login message: ${response.message()}")
                Log.e(this.javaClass.simpleName, "login raw: ${response.raw()}")
                Log.e(this.javaClass.simpleName, "login headers: ${response.headers()}")
                Log.e(this.javaClass.simpleName, "login isSuccessful: ${response.isSuccessful}")
                Log.e(this.javaClass.simpleName, "login body: ${response.body()}")

                // An unsuccessful response clears loading and posts an error message.
                if (response.isSuccessful)
                {

                    // isSuccessful covers every status from 200 to 299. So a 201 or 204 still
                    // falls to the else branch, which shows an alert and posts an error.
                    if (response.code() ==  200) {
                        blocksListResponse.postValue(response.body())
                        loading.value = false
                    }
                    else
                    {
                        loading.value = false
                        // The dialog uses the Context currently held by this view model.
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
     * Both fields use postValue, so this can be called from the exception handler on any thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * Cancels the last stored job; the base class cancels viewModelScope as well.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
