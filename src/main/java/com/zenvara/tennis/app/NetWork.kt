package com.zenvara.tennis.app

import com.zenvara.tennis.di.components.DaggerPingppPayNetComponent
import com.zenvara.tennis.di.modules.PingppPayNetModule
import com.zenvara.tennis.http.api.ApiService
import com.zenvara.tennis.http.api.PingppApiService
import com.zenvara.tennis.http.api.StringConverterFactory
import com.zenvara.tennis.util.tool.EntityUtils
import java.net.URI
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit services for code outside Dagger: the server's ApiService (the one the
 * application's NetComponent holds) and the Ping++ payment service.
 */
object NetWork {

    private val pingppApi: PingppApiService by lazy {
        DaggerPingppPayNetComponent.builder().pingppPayNetModule(PingppPayNetModule()).build().pingppApiService
    }

    @JvmStatic
    fun getApi(): ApiService = TennisApplication.getInstance().getNetComponent().apiService

    /**
     * An ApiService for a caller that names its own base address. The named host is not called:
     * the path of [baseUrl] is put under the app's server (TennisApplication.SERVER_BASEURL).
     */
    @JvmStatic
    fun getApi(baseUrl: String): ApiService {
        val path = URI(baseUrl).path.orEmpty().trimStart('/')
        return Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(TennisApplication.SERVER_BASEURL + path)
            .addConverterFactory(StringConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(EntityUtils.gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun getPayApi(): PingppApiService = pingppApi
}
