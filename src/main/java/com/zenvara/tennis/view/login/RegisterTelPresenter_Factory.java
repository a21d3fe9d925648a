/*
 * Dagger factory for RegisterTelPresenter. create stores the view and ApiService providers. Each
 * get call reads both providers and passes their values to the presenter's injected constructor,
 * so every call builds a new presenter.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterTelPresenter_Factory implements Factory<RegisterTelPresenter> {
  private final Provider<RegisterTelContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RegisterTelPresenter_Factory(
      Provider<RegisterTelContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterTelPresenter get() {
    // The argument order matches the constructor: the view first, then the ApiService.
    return new RegisterTelPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<RegisterTelPresenter> create(
      Provider<RegisterTelContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new RegisterTelPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
