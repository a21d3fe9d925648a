/*
 * Builds LearnOrderPreparePresenter instances from two javax.inject Providers, one for the
 * screen's view and one for ApiService. It implements dagger.internal.Factory, so the injector
 * calls get() whenever a presenter is needed; create is a static shortcut for the constructor.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnOrderPreparePresenter_Factory implements Factory<LearnOrderPreparePresenter> {
  private final Provider<LearnOrderPrepareContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LearnOrderPreparePresenter_Factory(
      Provider<LearnOrderPrepareContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LearnOrderPreparePresenter get() {
    // Each call asks both providers again and builds a new presenter; whether the view and service
    // are shared instances depends on the providers.
    return new LearnOrderPreparePresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<LearnOrderPreparePresenter> create(
      Provider<LearnOrderPrepareContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LearnOrderPreparePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
