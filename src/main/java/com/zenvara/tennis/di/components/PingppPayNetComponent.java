/*
 * Standalone component over PingppPayNetModule that exposes a PingppApiService, an OkHttpClient
 * and a Retrofit for dependent components such as PayComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.PingppPayNetModule;
import com.zenvara.tennis.http.api.PingppApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.Component;

@Component(modules = {PingppPayNetModule.class})
public interface PingppPayNetComponent {
    PingppApiService getPingppApiService();
    OkHttpClient getOkHttp();
    Retrofit getRetrofit();
}
