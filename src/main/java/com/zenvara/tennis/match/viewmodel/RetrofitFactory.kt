package com.zenvara.tennis.match.viewmodel

import com.zenvara.tennis.base.ApiService

/**
 * Hands MatchViewModel its two services: createMService() on the app server's RetrofitClient,
 * createMManService() on RetrofitClientMan. Each call builds a new ApiService proxy.
 */
class RetrofitFactory private constructor() {

    fun createMService(): ApiService = MatchViewModelMService()

    fun createMManService(): ApiService = MatchViewModelMManService()

    companion object {
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }
}
