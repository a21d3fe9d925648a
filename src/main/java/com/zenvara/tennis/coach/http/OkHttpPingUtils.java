package com.zenvara.tennis.coach.http;

import com.zenvara.tennis.app.TennisApplication;

import java.util.Map;

import okhttp3.Callback;

/**
 * Form posts to the payment service (TennisApplication.payBaseUrl), e.g. "pay!pay", which answers
 * with a Ping++ charge for Pingpp.createPayment.
 */
public class OkHttpPingUtils {

    public static void doPost(String path, Map params, Callback callback) {
        OkHttpUtils.post(OkHttpUtils.url(TennisApplication.payBaseUrl, path), params, callback);
    }
}
