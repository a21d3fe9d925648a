/*
 * Builds MyBookingPresenter instances for Dagger. Each get() reads the view and ApiService
 * providers and creates a new presenter, with no caching. The static create method wraps the
 * constructor.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingPresenter_Factory implements Factory<MyBookingPresenter>{

    private final Provider<MyBookingContract.View> viewProvider;
    private final Provider<ApiService> apiServiceProvider;

    public MyBookingPresenter_Factory(Provider<MyBookingContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public MyBookingPresenter get() {
        // The providers are read on each call, so every presenter gets the bindings current at
        // that moment.
        return new MyBookingPresenter(viewProvider.get(),apiServiceProvider.get());
    }

    public static Factory<MyBookingPresenter> create(Provider<MyBookingContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        return new MyBookingPresenter_Factory(viewProvider, apiServiceProvider);
    }
}
