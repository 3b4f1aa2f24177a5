/*
 * Runs two repository calls in viewModelScope and reports their results to the UI through
 * LiveData. sendOfflineData keeps a loading flag and an error message around its request.
 * updateAppVersion publishes only a successful response with a non-null body, and logs every other
 * outcome.
 */
package com.tw.dorvodor.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.AppUpdateResponse
import kotlinx.coroutines.launch
import retrofit2.Response

class MainViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Receives the response whatever its HTTP status. Only a thrown exception goes to errorMessage
     * instead.
     */
    val offlineDataResponse = MutableLiveData<Response<Any>>()

    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val updateAppVersionResponse = MutableLiveData<Response<AppUpdateResponse>>()

    fun sendOfflineData(userId: String, buildings: Int, members: Int) {
        Log.d("API_DEBUG", "sendOfflineData called")

        // This uses value, not postValue, so the call must come from the main thread. Both paths
        // below clear the flag.
        loading.value = true

        viewModelScope.launch {
            try {
                Log.d("API_DEBUG", "Before repository call")

                val response =
                    repository.sendOfflineData(userId, buildings, members)

                Log.d("API_SUCCESS", response.body().toString())

                offlineDataResponse.postValue(response)
                loading.postValue(false)

            } catch (e: Exception) {
                loading.postValue(false)
                // If e.message is null, observers receive null.
                errorMessage.postValue(e.message)

                Log.e("API_ERROR", e.toString())
            }
        }
    }
    fun updateAppVersion(sapId: String, version: String) {
        viewModelScope.launch {
            try {
                val response = repository.updateAppVersion(sapId, version)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // The status may come as a Boolean or a number. For example, true or 200
                        // counts as success, while 404 or a string counts as failure.
                        val isSuccess = when (val status = data.status) {
                            is Boolean -> status
                            is Int -> status == 200
                            else -> false
                        }
                        if (isSuccess) {
                            Log.e("API", "Success: ${data.message}")
                        } else {
                            Log.e("API", "Failure: ${data.message}")
                        }
                        // The response is posted even when isSuccess is false. A non-2xx code, a
                        // null body or an exception only logs.
                        updateAppVersionResponse.postValue(response)
                    } else {
                        Log.e("API", "Response body is null")
                    }
                } else {
                    Log.e("API ERROR", response.errorBody()?.string() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Log.e("UpdateAppVersion Exception", e.localizedMessage ?: "Error")
            }
        }
    }
}
