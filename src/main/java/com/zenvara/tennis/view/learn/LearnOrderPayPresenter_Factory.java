/*
 * Dagger factory for LearnOrderPayPresenter. get() pulls the view, API service and pay service
 * from their providers and builds a new presenter each time, with no caching here, so any scoping
 * is decided by the providers.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.PingppApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnOrderPayPresenter_Factory implements Factory<LearnOrderPayPresenter> {

    private final Provider<LearnOrderPayContract.View> viewProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<PingppApiService> payServiceProvider;

    public LearnOrderPayPresenter_Factory(Provider<LearnOrderPayContract.View> viewProvider, Provider<ApiService> apiServiceProvider, Provider<PingppApiService> payServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.payServiceProvider = payServiceProvider;
    }

    /**
     * All three providers are asked again on every call, in constructor argument order.
     */
    @Override
    public LearnOrderPayPresenter get() {
        return new LearnOrderPayPresenter(viewProvider.get(), apiServiceProvider.get(), payServiceProvider.get());
    }

    /**
     * Static entry point used to wire this factory into a component.
     */
    public static Factory<LearnOrderPayPresenter> create(Provider<LearnOrderPayContract.View> viewProvider, Provider<ApiService> apiServiceProvider, Provider<PingppApiService> payServiceProvider) {
        return new LearnOrderPayPresenter_Factory(viewProvider, apiServiceProvider, payServiceProvider);
    }
}
