/*
 * Dagger factory that builds a RegisterLevelPresenter from two providers, one for the level
 * screen's view and one for the ApiService. Each get() call asks both providers for a value and
 * constructs a new presenter. create() is the static way to wrap the two providers in this
 * factory.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterLevelPresenter_Factory implements Factory<RegisterLevelPresenter> {
  private final Provider<RegisterLevelContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RegisterLevelPresenter_Factory(
      Provider<RegisterLevelContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterLevelPresenter get() {
    // Both providers are queried on every call, so this factory never caches a presenter.
    return new RegisterLevelPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<RegisterLevelPresenter> create(
      Provider<RegisterLevelContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new RegisterLevelPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
