package com.zenvara.tennis.http

import com.zenvara.tennis.app.TennisApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One Retrofit for the coroutine ApiService calls on the app's server (TennisApplication.SERVER_BASEURL), built on first use.
 * Callers read it either as `instance` or through getInstance().
 */
object RetrofitClient {

    private var built: Retrofit? = null

    /** Built on first use, and again when the app's base address has changed since. */
    @get:JvmName("retrofit")
    val instance: Retrofit
        get() = built?.takeIf { it.baseUrl().toString() == TennisApplication.SERVER_BASEURL }
            ?: Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build()
                )
                .baseUrl(TennisApplication.SERVER_BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .also { built = it }

    @JvmStatic
    fun getInstance(): Retrofit = instance
}
