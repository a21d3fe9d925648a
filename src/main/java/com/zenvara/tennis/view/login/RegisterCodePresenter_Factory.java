/*
 * Builds a RegisterCodePresenter for Dagger from two providers, one for the contract view and one
 * for the ApiService.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCodePresenter_Factory implements Factory<RegisterCodePresenter> {
  private final Provider<RegisterCodeContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public RegisterCodePresenter_Factory(
      Provider<RegisterCodeContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {

    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterCodePresenter get() {
    // Each get() creates a new presenter and asks both providers again, so this factory caches
    // nothing.
    return new RegisterCodePresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<RegisterCodePresenter> create(
      Provider<RegisterCodeContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new RegisterCodePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
