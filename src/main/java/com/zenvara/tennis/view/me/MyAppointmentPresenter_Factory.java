/*
 * Dagger factory that builds a MyAppointmentPresenter from two providers, one for the view and one
 * for the API service.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAppointmentPresenter_Factory implements Factory<MyAppointmentPresenter> {
  private final Provider<MyAppointmentContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyAppointmentPresenter_Factory(
      Provider<MyAppointmentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyAppointmentPresenter get() {
    // Both providers are queried at get() time rather than at construction, and each call returns
    // a new presenter.
    return new MyAppointmentPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is requested from them until get().
   */
  public static Factory<MyAppointmentPresenter> create(
      Provider<MyAppointmentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MyAppointmentPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
