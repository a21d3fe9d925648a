package com.zenvara.tennis.app

import com.zenvara.tennis.di.components.DaggerPingppPayNetComponent
import com.zenvara.tennis.di.modules.PingppPayNetModule
import com.zenvara.tennis.http.api.ApiService
import com.zenvara.tennis.http.api.PingppApiService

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

    @JvmStatic
    fun getPayApi(): PingppApiService = pingppApi
}
