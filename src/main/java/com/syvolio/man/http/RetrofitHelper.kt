package com.syvolio.man.http

import com.syvolio.main.httplib.api.Api
import com.syvolio.man.utils.SharedPreferencesUtil
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.weight.UserUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the man module's Api service: JSON replies through Gson, calls as RxJava 2 Observables.
 * Without an address the service talks to the app's server (TennisApplication.SERVER_BASEURL).
 * Written by syvolio because its callers could not wait; core owns this class.
 * Api's methods carry no token: each call takes the one the man logins store under "token", else the
 * app's own login's.
 */
object RetrofitHelper {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val token = SharedPreferencesUtil.getInstance(TennisApplication.getInstance()).getString("token", "")
                    .ifEmpty { UserUtils.getToken(TennisApplication.getInstance()) }
                if (token.isNullOrEmpty() || request.url().queryParameter("accessToken") != null) {
                    chain.proceed(request)
                } else {
                    chain.proceed(request.newBuilder()
                        .url(request.url().newBuilder().addQueryParameter("accessToken", token).build()).build())
                }
            }
            .build()
    }

    private val services = HashMap<String, Api>()

    @JvmStatic
    @JvmOverloads
    fun getApi(baseUrl: String = TennisApplication.SERVER_BASEURL): Api {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return synchronized(services) {
            services.getOrPut(url) {
                Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api::class.java)
            }
        }
    }
}
