/*
 * Creates a new VenuesAppointPresenter on every get(), taking the view and the ApiService from
 * their providers at that moment; create is a static shorthand for the constructor.
 */
package com.zenvara.tennis.view.venues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenuesAppointPresenter_Factory implements Factory<VenuesAppointPresenter> {
  private final Provider<VenuesAppointContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public VenuesAppointPresenter_Factory(
      Provider<VenuesAppointContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VenuesAppointPresenter get() {
    return new VenuesAppointPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<VenuesAppointPresenter> create(
      Provider<VenuesAppointContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new VenuesAppointPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
