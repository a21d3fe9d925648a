package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide network component: the screens' components depend on it for the one ApiService
 * built by NetModule.
 */
@Singleton
@Component(modules = NetModule.class)
public interface NetComponent {
    ApiService getApiService();
}
