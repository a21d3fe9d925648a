/*
 * Supplies an ApiService created from RetrofitClientMan.instance; each invoke call returns a new
 * Retrofit proxy.
 */
package com.zenvara.tennis.recruit.viewmodel

import com.zenvara.tennis.http.RetrofitClientMan
import com.zenvara.tennis.recruit.http.ApiService

internal object ManServiceInitializer : () -> ApiService {
        override fun invoke() = RetrofitClientMan.instance.create(ApiService::class.java)
}
