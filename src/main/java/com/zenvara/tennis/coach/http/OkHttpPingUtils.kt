package com.zenvara.tennis.coach.http

import com.zenvara.tennis.app.TennisApplication

/**
 * Form posts to the payment service (TennisApplication.payBaseUrl), e.g. "pay!pay", which answers
 * with a Ping++ charge for Pingpp.createPayment.
 */
object OkHttpPingUtils {

    @JvmStatic
    fun <T> doPost(url: String, params: Map<out Any?, Any?>?, callback: GsonObjectCallback<out T?>) {
        OkHttpUtils.post(OkHttpUtils.url(TennisApplication.payBaseUrl, url), params, callback)
    }
}
