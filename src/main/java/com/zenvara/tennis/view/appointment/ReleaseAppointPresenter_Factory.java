/*
 * Dagger factory that builds a ReleaseAppointPresenter from a view provider and an API service
 * provider. Each call to get creates a new presenter with whatever the two providers return at
 * that moment.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseAppointPresenter_Factory implements Factory<ReleaseAppointPresenter> {
  private final Provider<ReleaseAppointContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ReleaseAppointPresenter_Factory(
      Provider<ReleaseAppointContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReleaseAppointPresenter get() {
    return new ReleaseAppointPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<ReleaseAppointPresenter> create(
      Provider<ReleaseAppointContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ReleaseAppointPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
