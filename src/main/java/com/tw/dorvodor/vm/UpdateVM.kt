/*
 * Checks through the repository whether an update exists for an app and version, and reports the
 * outcome through three LiveData fields. checkUpdate sets loading on the calling thread, then runs
 * the request in viewModelScope. A usable body goes to updateResponse, anything else goes to
 * errorMessage, and loading is cleared when the coroutine ends.
 */
package com.tw.dorvodor.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.UpdateResponse
import kotlinx.coroutines.launch

class UpdateVM(
    private val repository: MainRepository
) : ViewModel() {

    companion object {
        private const val TAG = "UPDATE_API"
    }

    val updateResponse = MutableLiveData<UpdateResponse>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun checkUpdate(app: String, version: String) {

        Log.e(TAG, "checkUpdate() called")

        Log.e(TAG, "Request → app=$app , version=$version")

        loading.value = true

        viewModelScope.launch {

            try {

                Log.e(TAG, "Calling repository.checkAppUpdate()")

                val response = repository.checkAppUpdate(app, version)

                Log.e(TAG, "HTTP code = ${response.code()}")
                Log.e(TAG, "HTTP success = ${response.isSuccessful}")

                // A successful code with a null body, such as 204, counts as a failure and is
                // reported by its code, e.g. "Update API failed: 204".
                if (response.isSuccessful && response.body() != null) {

                    Log.e(TAG, "Update API SUCCESS")
                    Log.e(TAG, "Response body = ${response.body()}")

                    updateResponse.postValue(response.body())

                } else {

                    // The error body is read only for the log; the posted message carries just the
                    // HTTP code.
                    val errorBody = response.errorBody()?.string()

                    Log.e(TAG, "Update API FAILED")
                    Log.e(TAG, "Error body = $errorBody")

                    errorMessage.postValue("Update API failed: ${response.code()}")
                }

            } catch (e: Exception) {

                Log.e(TAG, "Exception while calling update API", e)

                errorMessage.postValue(e.localizedMessage)

            } finally {

                // This runs after success, failure, an exception or cancellation, so loading is
                // cleared however the request ends.
                loading.postValue(false)

                Log.e(TAG, "checkUpdate() finished")
            }
        }
    }
}
