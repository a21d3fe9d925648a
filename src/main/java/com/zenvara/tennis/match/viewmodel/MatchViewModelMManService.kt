/*
 * Each invocation asks RetrofitClientMan.instance to create a new ApiService implementation
 * through Retrofit.
 */
package com.zenvara.tennis.match.viewmodel

import com.zenvara.tennis.base.ApiService
import com.zenvara.tennis.http.RetrofitClientMan

internal object MatchViewModelMManService : () -> ApiService {
    override fun invoke(): ApiService = RetrofitClientMan.instance.create(ApiService::class.java)
}
