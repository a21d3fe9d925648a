/*
 * Supplies MainFirstPresenter instances for Dagger: each get() builds a new presenter from the
 * current values of the view and ApiService providers, and the static create() wraps those two
 * providers in a factory.
 */
package com.zenvara.tennis.view.host;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFirstPresenter_Factory implements Factory<MainFirstPresenter> {
  private final Provider<MainFirstContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MainFirstPresenter_Factory(
      Provider<MainFirstContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainFirstPresenter get() {
    // Both providers are asked again on every call, so whether the view or service is shared
    // between presenters depends on those providers, not on this factory.
    return new MainFirstPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<MainFirstPresenter> create(
      Provider<MainFirstContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MainFirstPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
