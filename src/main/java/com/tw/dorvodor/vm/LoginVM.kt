/*
 * Sends login credentials through MainRepository and exposes the reply as LiveData for the screen.
 * login launches the request on the IO dispatcher, then inspects the Retrofit response on the main
 * thread. For a 2xx HTTP reply, the outcome is judged by the statusCode inside the body. Any other
 * reply shows an alert through the held Context and is reported through onError. Exceptions bypass
 * that path and reach onError through exceptionHandler.
 */
package com.tw.dorvodor.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tw.dorvodor.repos.MainRepository
import com.tw.dorvodor.response.LoginResponse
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
class LoginVM (context: Context, private val mainRepository: MainRepository) : ViewModel() {

    val loginResponse = MutableLiveData<LoginResponse>()
    var context = context
    val errorMessage = MutableLiveData<String>()
    var job: Job? = null
    val loading = MutableLiveData<Boolean>()


    /**
     * Any throwable from the repository call ends up here instead of crashing the app, and its
     * message is posted through onError.
     */
    private val exceptionHandler = object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }
    fun login(
        email: String,
        pass: String,
        uuid: String,
        appStatus: String,
        workFrom: String
    ) {
        // coroutine code will run on IO thread
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = mainRepository.login(
                email,
                pass,
                uuid,
                appStatus,
                workFrom
            )
            withContext(Dispatchers.Main) {
                Log.e(javaClass.simpleName, "login code: " + response.code())
                Log.e(javaClass.simpleName, "login message: " + response.message())
                Log.e(javaClass.simpleName, "login isSuccessful: " + response.isSuccessful)
                if (response.isSuccessful) {
                    // Compares the statusCode field of the body, not the HTTP code. A null body
                    // makes the comparison null, so control falls to the else branch and
                    // loginResponse is set to null.
                    if (response.body()?.statusCode==200) {
                        loginResponse.value = response.body()
                       loading.value= false
                    }else {
                        loginResponse.value = response.body()
                        response.message()
                    }
                } else {
                    // Reached for HTTP codes outside 200..299, for example 401. The alert text
                    // includes the request URL, taken from the raw OkHttp response.
                    Constants.conformationFinishedAlert(context,
                        "Error Code : " + response.code() + "\n"+"msg: "
                        +response.message()+"\n"+"URL:"+response.raw().request.url)
                    onError("Error : ${response.message()} ")
                }
            }
        }

    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }



    /**
     * viewModelScope is also cancelled when the ViewModel is cleared. This cancel targets only the
     * job from the latest login call.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
