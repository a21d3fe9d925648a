/*
 * Provides the network pieces for pay calls as a chain: an OkHttpClient, a Retrofit built on that
 * client against TennisApplication.payBaseUrl, and a PingppApiService made from that Retrofit.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.http.api.PingppApiService;
import com.zenvara.tennis.http.api.StringConverterFactory;
import com.zenvara.tennis.util.tool.EntityUtils;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 服务端 ping++ 支付接口的网络层。payBaseUrl has no trailing "/", which Retrofit needs, so one is added.
 */
@Module
public class PingppPayNetModule {

    /**
     * Builds a new client on each call, with a 10-second connect timeout and a 20-second read
     * timeout.
     */
    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * StringConverterFactory is added before Gson so String return types get the raw body;
     * Retrofit tries converter factories in order, and Gson would otherwise take them.
     */
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(TennisApplication.payBaseUrl + "/")
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(EntityUtils.gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * retrofit.create returns a proxy whose methods run the interface's annotated calls against
     * payBaseUrl.
     */
    @Provides
    public PingppApiService providePingppApiService(Retrofit retrofit) {
        return retrofit.create(PingppApiService.class);
    }
}
