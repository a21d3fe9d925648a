/*
 * Creates a LearnEvaluatePresenter for Dagger from two providers, one for the view and one for the
 * ApiService.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnEvaluatePresenter_Factory
        implements Factory<LearnEvaluatePresenter> {
    private final Provider<LearnEvaluateContract.View> viewProvider;

    private final Provider<ApiService> apiServiceProvider;

    public LearnEvaluatePresenter_Factory(
            Provider<LearnEvaluateContract.View> viewProvider,
            Provider<ApiService> apiServiceProvider) {
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public LearnEvaluatePresenter get() {
        // Each call to get asks both providers again and builds a new presenter. Whether the same
        // view or service instance comes back depends on how those providers are scoped.
        return new LearnEvaluatePresenter(viewProvider.get(), apiServiceProvider.get());
    }

    /**
     * A static shortcut for the constructor, so callers can treat the result as a plain Factory.
     */
    public static Factory<LearnEvaluatePresenter> create(
            Provider<LearnEvaluateContract.View> viewProvider,
            Provider<ApiService> apiServiceProvider) {
        return new LearnEvaluatePresenter_Factory(viewProvider, apiServiceProvider);
    }
}
