/*
 * Dagger factory for LearnDetailPresenter: create wraps the two providers, and each get()
 * constructs a presenter from the view and ApiService that the providers return at that moment.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnDetailPresenter_Factory implements Factory<LearnDetailPresenter> {
  private final Provider<LearnDetailContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LearnDetailPresenter_Factory(
      Provider<LearnDetailContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LearnDetailPresenter get() {
    // A new presenter is created on every call; any reuse of instances depends on how the
    // providers are scoped.
    return new LearnDetailPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<LearnDetailPresenter> create(
      Provider<LearnDetailContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LearnDetailPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
