/*
 * Builds a RegisterSexPresenter for Dagger from a view provider and an ApiService provider. The
 * static create method stores both providers, and neither provider is read until get is called.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSexPresenter_Factory implements Factory<RegisterSexPresenter> {
  private final Provider<RegisterSexContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RegisterSexPresenter_Factory(
      Provider<RegisterSexContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterSexPresenter get() {
    // Both providers are asked again on every call, and each call constructs a new presenter.
    return new RegisterSexPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<RegisterSexPresenter> create(Provider<RegisterSexContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new RegisterSexPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
