/*
 * Builds the network stack for JuHeService: an OkHttpClient with timeouts feeds a Retrofit
 * instance, which then creates the service proxy. None of the provider methods is scoped, so
 * Dagger calls them again on each request for their type, building a new client and Retrofit each
 * time.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.http.api.JuHeService;
import com.zenvara.tennis.http.api.StringConverterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 聚合数据接口的网络层：OkHttpClient、Retrofit 和 JuHeService。
 * The service answers plain strings, so only the string converter is added.
 */
@Module
public class JuHeModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        // Connects give up after 10 seconds and reads after 20, so a stalled call fails rather
        // than hanging.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public Retrofit provideRetrofit(OkHttpClient client) {
        // The RxJava adapter lets JuHeService methods return Observables; the base URL comes from
        // TennisApplication.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(TennisApplication.SERVER_BASEURL)
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    public JuHeService provideUploadFileService(Retrofit retrofit) {
        return retrofit.create(JuHeService.class);
    }
}
