/*
 * Builds a LearnAppointmentPresenter for Dagger from a view provider and an ApiService provider.
 * Each get() call asks both providers for values and constructs a new presenter, so any scoping or
 * sharing comes from whatever wraps this factory. create() is a static entry that calls the
 * constructor.
 */
package com.zenvara.tennis.view.learn;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnAppointmentPresenter_Factory implements Factory<LearnAppointmentPresenter> {
  private final Provider<LearnAppointmentContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LearnAppointmentPresenter_Factory(
      Provider<LearnAppointmentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LearnAppointmentPresenter get() {
    return new LearnAppointmentPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<LearnAppointmentPresenter> create(
      Provider<LearnAppointmentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LearnAppointmentPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
