/*
 * Sends survey data through the repository on a background coroutine and saves a copy of the
 * request body to internal storage first. It then turns the HTTP outcome into an
 * AttendanceResponse on postSurveyResponse. Exceptions thrown inside the coroutine go through a
 * handler that fills errorMessage and clears loading. onCleared cancels the stored job.
 */
package com.tw.dorvodor.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.AttendanceResponse
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds a Context, used here only to reach filesDir; the screen hands in its current instance each
 * time it is created.
 */
class PostSurveyVM(
    var context: Context,
    private val mainRepository: MainRepository
) : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val postSurveyResponse = MutableLiveData<AttendanceResponse>()
    var job: Job? = null
    /**
     * Catches failures inside postSurvey's coroutine, such as a failed file write or network call.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    fun postSurvey(data: String){
        // This uses its own IO scope, not viewModelScope. Only the latest job is kept for
        // onCleared to cancel.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + SupervisorJob()).launch {
            Log.e("postSurvey", "Request Body: $data")
            // Gson serializes the String itself, so the text that is logged and saved is the body
            // as a quoted, escaped JSON string.
            val jsonLog = GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(data)
            Log.d("JSON_REQUEST", jsonLog)
            // Each call overwrites the same file.
            val file = File(context.filesDir, "survey_request.json")
            file.writeText(jsonLog)
            Log.d("JSON_FILE", "Saved at: ${file.absolutePath}")

            val response = mainRepository.postSurvey(data)
            withContext(Dispatchers.Main){
                Log.e("postSurvey", "Response Code: ${response.code()}")
                Log.e("postSurvey", "Response Body: ${response.body()}")
                Log.e(javaClass.simpleName, "login code: "+response.code())
                Log.e(javaClass.simpleName, "login message: "+response.message())
                Log.e(javaClass.simpleName, "login raw: "+response.raw())
                Log.e(javaClass.simpleName, "login headers: "+response.headers())
                Log.e(javaClass.simpleName, "login isSuccessful: "+response.isSuccessful())
                Log.e(javaClass.simpleName, "login body: "+response.body().toString())
                val body = response.body()

                // Any other case is rebuilt from the error body.
                if ((response.code() == 200 || response.code()==207 ||response.code()==400) && body != null) {
                    postSurveyResponse.postValue(body)
                } else {
                    try {
                        val errorBody = response.errorBody()?.string()
                        Log.e("API_ERROR", "Error Body: $errorBody")
                        val gson = GsonBuilder().create()
                        // If the error body is null or empty, fromJson returns null. The !! below
                        // then throws, and the catch posts the fallback.
                        val failureResponse = gson.fromJson(errorBody, AttendanceResponse::class.java)
                        if (failureResponse?.message.isNullOrEmpty()) {
                            failureResponse?.message = "Something went wrong"
                        }
                        postSurveyResponse.postValue(failureResponse!!)
                    } catch (e: Exception) {
                        Log.e("API_ERROR", "Parsing failed: ${e.message}")
                        // The fallback keeps the HTTP code and a fixed message, so observers
                        // always receive a response.
                        postSurveyResponse.postValue(AttendanceResponse(null, null, response.code(), 0, "Something went wrong", "null"))
                    }
                }
            }
        }
    }
    val loading = MutableLiveData<Boolean>()
    private fun onError(msg: String) {
        // postValue works from whatever thread invokes the handler.
        errorMessage.postValue(msg)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }


}
