/*
 * Builds a MyAppointmentInfoPresenter for the Dagger graph from a Provider of the contract View
 * and one of ApiService. Each get() pulls both dependencies again and returns a new presenter, so
 * any reuse depends on the providers' scope.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAppointmentInfoPresenter_Factory implements Factory<MyAppointmentInfoPresenter> {
  private final Provider<MyAppointmentInfoContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public MyAppointmentInfoPresenter_Factory(
      Provider<MyAppointmentInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyAppointmentInfoPresenter get() {
    return new MyAppointmentInfoPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static creation path that wraps the two providers without calling them.
   */
  public static Factory<MyAppointmentInfoPresenter> create(
      Provider<MyAppointmentInfoContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MyAppointmentInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
