/*
 * Dagger factory that builds a new VenuesInfoPresenter on every get call, taking the view and
 * ApiService from their providers at that moment. create is a static shortcut for the constructor,
 * so each get can still yield a separate presenter unless a scope caches it.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenuesInfoPresenter_Factory implements Factory<VenuesInfoPresenter> {
  private final Provider<VenuesInfoContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public VenuesInfoPresenter_Factory(
      Provider<VenuesInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VenuesInfoPresenter get() {
    return new VenuesInfoPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<VenuesInfoPresenter> create(
      Provider<VenuesInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new VenuesInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
