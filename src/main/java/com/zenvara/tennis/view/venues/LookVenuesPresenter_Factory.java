/*
 * Dagger Factory that creates a new LookVenuesPresenter on each get() call, taking the view and
 * the ApiService from their providers.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookVenuesPresenter_Factory implements Factory<LookVenuesPresenter> {
  private final Provider<LookVenuesContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LookVenuesPresenter_Factory(
      Provider<LookVenuesContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Both providers are resolved again on every call; this factory keeps no instance of its own.
   */
  @Override
  public LookVenuesPresenter get() {
    return new LookVenuesPresenter(
        viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and simply wraps the two providers in
   * a new factory.
   */
  public static Factory<LookVenuesPresenter> create(
      Provider<LookVenuesContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new LookVenuesPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
