/*
 * Dagger component built from JuHeModule alone, with no dependencies, exposing a JuHeService, an
 * OkHttpClient and a Retrofit.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.JuHeModule;
import com.zenvara.tennis.http.api.JuHeService;

import dagger.Component;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Component(modules = JuHeModule.class)
public interface JuHeComponent {

    JuHeService getJuHeService();
    OkHttpClient getOkHttp();
    Retrofit getRetrofit();
}
