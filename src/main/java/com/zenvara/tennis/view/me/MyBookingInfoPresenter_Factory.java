/*
 * Builds MyBookingInfoPresenter instances for Dagger. Each get() reads the view and ApiService
 * providers and creates a new presenter without caching it. The static create method wraps the
 * constructor.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingInfoPresenter_Factory implements Factory<MyBookingInfoPresenter>{

    private final Provider<MyBookingInfoContract.View> viewProvider;
    private final Provider<ApiService> apiServiceProvider;

    public MyBookingInfoPresenter_Factory(Provider<MyBookingInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public MyBookingInfoPresenter get() {
        // Both providers are called again for each presenter built, not once when the factory is
        // made.
        return new MyBookingInfoPresenter(viewProvider.get(),apiServiceProvider.get());
    }

    public static Factory<MyBookingInfoPresenter> create(Provider<MyBookingInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        return new MyBookingInfoPresenter_Factory(viewProvider, apiServiceProvider);
    }
}
