/*
 * Supplies an ApiService created from RetrofitClient.instance; each invoke call returns a new
 * Retrofit proxy.
 */
package com.zenvara.tennis.recruit.viewmodel

import com.zenvara.tennis.http.RetrofitClient
import com.zenvara.tennis.recruit.http.ApiService

internal object ServiceInitializer : () -> ApiService {
        override fun invoke() = RetrofitClient.instance.create(ApiService::class.java)
}
