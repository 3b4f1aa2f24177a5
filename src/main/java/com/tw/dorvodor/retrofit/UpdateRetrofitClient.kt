/*
 * Gives Retrofit access to Constants.APP_UPDATE_URL with the default Gson and client settings.
 */
package com.tw.dorvodor.retrofit

import com.tw.dorvodor.utils.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object UpdateRetrofitClient {
    /**
     * Each read builds a new Retrofit, since nothing is cached.
     */
    val instance: Retrofit
        get() {
            return Retrofit.Builder()
                .baseUrl(Constants.APP_UPDATE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
}
