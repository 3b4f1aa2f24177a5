/*
 * Runs the attendance, task, regularisation and profile network calls for the screens that observe
 * this ViewModel. Each public method launches a coroutine on viewModelScope with Dispatchers.IO
 * and the shared exceptionHandler, calls MainRepository, and then switches to the main thread to
 * read the HTTP response. Results go out through the LiveData fields or as Toasts and alerts built
 * from context. All methods share loading, errorMessage and job, and each call replaces job with
 * its own coroutine.
 */
package com.tw.dorvodor.vm

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.AttendanceResponse
import com.tw.dorvodor.response.MyAttendanceResponse
import com.tw.dorvodor.response.ProfileResponse
import com.tw.dorvodor.response.RegularisationResponse
import com.tw.dorvodor.utils.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * context is kept for the ViewModel's whole life because every Toast and the validation alert
 * below are built from it after the request returns.
 */
class AttendanceVM constructor(var context: Context, private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Written by onError, by exceptionHandler with a generic text, and by getProfile when the
     * profile call fails.
     */
    val errorMessage = MutableLiveData<String>()
    val attendanceResponse = MutableLiveData<AttendanceResponse>()
    val attendanceHistory = MutableLiveData<MyAttendanceResponse>()
    val taskResponse = MutableLiveData<String>()
    val sendTaskResponse = MutableLiveData<String>()
    val profileResponse = MutableLiveData<ProfileResponse>()
    val regularisationResponse = MutableLiveData<RegularisationResponse>()
    /**
     * Only postAttendanceRegularisation sets this to true. Most completion paths set it back to
     * false.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Holds the Job from whichever method was called last. An earlier request keeps running when a
     * later call overwrites this field.
     */
    var job: Job? = null
    /**
     * Receives any exception a launched coroutine does not catch itself, such as a failure inside
     * a repository call. It uses postValue because it can run on the IO thread.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("AttendanceVM", "Exception: ${throwable.localizedMessage}")
        loading.postValue(false)
        errorMessage.postValue("Something went wrong")
    }

    @SuppressLint("SuspiciousIndentation")
    fun postAttendance(empid: String, lat: String, longi: String, imei: String, workFrom: String?) {
        // Runs in viewModelScope, so onCleared cancels every request still running, not only the
        // newest one stored in job.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // A null workFrom is sent as an empty string.
            val response = mainRepository.postAttendance(empid, lat, longi, imei, workFrom ?: "")
            withContext(Dispatchers.Main) {
                Log.e("AttendanceVM", "code: ${response.code()}")
                Log.e("AttendanceVM", "message: ${response.message()}")
                Log.e("AttendanceVM", "isSuccessful: ${response.isSuccessful}")

                val body = response.body()
                // A body is published only when the status is successful and a body was parsed.
                // Every other case shows the alert, which is why this runs on Dispatchers.Main.
                if (response.isSuccessful && body != null) {
                    attendanceResponse.postValue(body)
                } else {
                    Constants.showAlertForValidation(context, "Server Error")
                }
                // Reached on both branches, so the spinner stops whether or not the server
                // accepted the punch.
                loading.value = false
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun getAttendance(empid: String, email: String, from: String, to: String) {

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.getAttendance(empid, email, from, to)

            withContext(Dispatchers.Main) {
                Log.e("AttendanceVM", "history code: ${response.code()}")
                Log.e("AttendanceVM", "history message: ${response.message()}")
                Log.e("AttendanceVM", "history body: ${response.body()}")
                Log.e("AttendanceVM", "history error: ${response.errorBody()?.string()}")

                // isSuccessful covers every 2xx code, but only 200 and 201 publish history. For
                // example, a 204 reaches the else branch, which shows "Error Code : 204" and posts
                // the message through onError.
                if (response.isSuccessful) {
                    when (response.code()) {
                        200, 201 -> {
                            attendanceHistory.postValue(response.body())
                            loading.value = false
                        }

                        else -> {
                            loading.value = false
                            Toast.makeText(context, "Error Code : ${response.code()}", Toast.LENGTH_SHORT).show()
                            onError("Error : ${response.message()}")
                        }
                    }
                } else {
                    // A non-2xx response only clears loading and posts no error text.
                    loading.value = false
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun getTask(taskDate: String, email: String) {

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.getTask(taskDate, email)
            withContext(Dispatchers.Main) {
                Log.e("AttendanceVM", "task code: ${response.code()}")
                Log.e("AttendanceVM", "task message: ${response.message()}")

                if (response.isSuccessful) {
                    when (response.code()) {
                        200 -> {
                            // Two cases both post "No task added": a null body, and data that is
                            // null or empty. Otherwise only the first entry's task is published.
                            if (response.body()?.data?.isNotEmpty() == true) {
                                // The !! relies on the non-empty check just above.
                                taskResponse.postValue(response.body()!!.data[0].task)
                            } else {
                                taskResponse.postValue("No task added")
                            }
                        }

                        else -> {
                            Toast.makeText(context, "Error Code : ${response.code()}", Toast.LENGTH_SHORT).show()
                            onError("Error : ${response.message()}")
                        }
                    }
                } else
                    loading.value = false
            }
        }
    }

    fun postAttendanceRegularisation(
        empid: String,
        username: String,
        attDate: String,
        punchIn: String,
        punchOut: String,
        workFrom: String,
        reason: String,
        imei: String,
        lati: String?,
        longi: String?
    ) {

        // Posted before launching, so observers see loading become true before the request
        // completes.
        loading.postValue(true)

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Exceptions here are caught locally, so this method shows "Network Error" instead of
            // reaching exceptionHandler's generic message.
            try {

                val response = mainRepository.postAttendanceRegularisation(
                    empid,
                    username,
                    attDate,
                    punchIn,
                    punchOut,
                    workFrom,
                    reason,
                    imei,
                    lati ?: "",
                    longi ?: ""
                )

                withContext(Dispatchers.Main) {

                    Log.e("AttendanceVM", "regularisation code: ${response.code()}")
                    Log.e("AttendanceVM", "regularisation body: ${response.body()}")

                    if (response.isSuccessful) {

                        val body = response.body()

                        // Success needs both a 2xx status and a body statusCode of 200. For
                        // example, HTTP 200 with statusCode 400 toasts the body's message, or
                        // "Something went wrong" if the message is null, and publishes nothing.
                        if (body != null && body.statusCode == 200) {
                            Toast.makeText(
                                context,
                                body.message ?: "Regularisation Submitted",
                                Toast.LENGTH_SHORT
                            ).show()
                            regularisationResponse.postValue(body)

                        } else {
                            Toast.makeText(
                                context,
                                body?.message ?: "Something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    } else {
                        Toast.makeText(
                            context,
                            "Server Error : ${response.code()}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Runs after all three outcomes above, so loading is cleared whether the
                    // submission succeeded or not.
                    loading.value = false
                }

            } catch (e: Exception) {

                Log.e("AttendanceVM", "API ERROR: ${e.message}")

                withContext(Dispatchers.Main) {
                    loading.value = false
                    Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Publishes the server's message on success. It never touches loading, so the caller handles
     * any progress state.
     */
    fun sendTask(task: String, date: String, email: String, empid: String, imei: String) {

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.sendTask(task, date, email, empid, imei)
            withContext(Dispatchers.Main) {
                Log.e("AttendanceVM", "code: ${response.code()}")
                if (response.isSuccessful) {
                    // The body's success flag decides the outcome, not the status code. With HTTP
                    // 200 and success false, the body's message is toasted, or "Task failed" if
                    // there is none.
                    if (response.body()?.success == true) {
                        sendTaskResponse.postValue(response.body()?.message)
                    } else {
                        Toast.makeText(context, "${response.body()?.message ?: "Task failed"}", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "Error Code : ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Both values use postValue, so this is safe to call from any thread. Here it is called from
     * the main-thread blocks.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels the earlier requests too; job holds only the most recent one.
        job?.cancel()
    }

    /**
     * Publishes the profile body or posts "Profile API failed". Like sendTask, it leaves loading
     * unchanged.
     */
    fun getProfile(empId: String, imei: String, username: String) {

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.getProfile(empId, imei, username)
            withContext(Dispatchers.Main) {
                // Requires a successful status and a non-null body. A 2xx response with no body is
                // treated as a failure.
                if (response.isSuccessful && response.body() != null) {
                    profileResponse.postValue(response.body())
                } else {
                    errorMessage.postValue("Profile API failed")
                }
            }
        }
    }

}
