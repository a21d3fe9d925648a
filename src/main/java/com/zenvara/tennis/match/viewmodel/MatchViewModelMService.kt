/*
 * Each invocation asks RetrofitClient.instance to build a fresh ApiService implementation through
 * Retrofit.
 */
package com.zenvara.tennis.match.viewmodel

import com.zenvara.tennis.base.ApiService
import com.zenvara.tennis.http.RetrofitClient

internal object MatchViewModelMService : () -> ApiService {
    override fun invoke(): ApiService = RetrofitClient.instance.create(ApiService::class.java)
}
