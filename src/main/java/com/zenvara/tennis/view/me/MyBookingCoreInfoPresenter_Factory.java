/*
 * Builds MyBookingCoreInfoPresenter instances for Dagger. Each get() takes a view and an
 * ApiService from the stored providers and creates a new presenter, so nothing is cached here. The
 * static create method is a shortcut for the constructor.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingCoreInfoPresenter_Factory implements Factory<MyBookingCoreInfoPresenter>{

    private final Provider<MyBookingCoreContract.View> viewProvider;
    private final Provider<ApiService> apiServiceProvider;

    public MyBookingCoreInfoPresenter_Factory(Provider<MyBookingCoreContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public MyBookingCoreInfoPresenter get() {
        // The providers are read on each call rather than at construction, so each presenter gets
        // whatever the bindings supply at that moment.
        return new MyBookingCoreInfoPresenter(viewProvider.get(),apiServiceProvider.get());
    }

    public static Factory<MyBookingCoreInfoPresenter> create(Provider<MyBookingCoreContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
        return new MyBookingCoreInfoPresenter_Factory(viewProvider, apiServiceProvider);
    }
}
