/*
 * Builds a MyAppointmentBookingPresenter for the Dagger graph from two Providers, one for the
 * contract View and one for ApiService. Each get() asks both providers again and returns a new
 * presenter, so any sharing depends on how the providers are scoped.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAppointmentBookingPresenter_Factory implements Factory<MyAppointmentBookingPresenter> {
  private final Provider<MyAppointmentBookingContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public MyAppointmentBookingPresenter_Factory(
      Provider<MyAppointmentBookingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyAppointmentBookingPresenter get() {
    return new MyAppointmentBookingPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static creation path that only wraps the two providers in a new factory.
   */
  public static Factory<MyAppointmentBookingPresenter> create(
      Provider<MyAppointmentBookingContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MyAppointmentBookingPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
