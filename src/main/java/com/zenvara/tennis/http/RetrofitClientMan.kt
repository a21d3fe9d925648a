package com.zenvara.tennis.http

import com.zenvara.tennis.app.TennisApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One Retrofit for the coroutine ApiService calls on the man module's API (TennisApplication.api_Host), built on first use.
 * Callers read it either as `instance` or through getInstance().
 */
object RetrofitClientMan {

    @get:JvmName("retrofit")
    val instance: Retrofit by lazy {
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(TennisApplication.api_Host)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun getInstance(): Retrofit = instance
}
