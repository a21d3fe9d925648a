/*
 * Creates a LearnIntroPresenter for Dagger by taking the view and the ApiService from two
 * providers on every request.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnIntroPresenter_Factory implements Factory<LearnIntroPresenter> {
    private final Provider<LearnIntroContract.View> viewProvider;

    private final Provider<ApiService> apiServiceProvider;

    public LearnIntroPresenter_Factory(
            Provider<LearnIntroContract.View> viewProvider,
            Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LearnIntroPresenter get() {
        // A new presenter is built on each call. The view and service it gets follow the scoping
        // of their providers.
        return new LearnIntroPresenter(viewProvider.get(), apiServiceProvider.get());
    }

    /**
     * A static shortcut for the constructor that returns the instance typed as a Factory.
     */
    public static Factory<LearnIntroPresenter> create(
            Provider<LearnIntroContract.View> viewProvider,
            Provider<ApiService> apiServiceProvider) {
        return new LearnIntroPresenter_Factory(viewProvider, apiServiceProvider);
    }
}
