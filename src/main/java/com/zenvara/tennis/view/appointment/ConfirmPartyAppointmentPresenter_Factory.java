/*
 * Builds a ConfirmPartyAppointmentPresenter for Dagger from two providers, one for the contract's
 * view and one for the ApiService. Each get() asks both providers again and constructs a new
 * presenter, so no instance is cached here.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPartyAppointmentPresenter_Factory
    implements Factory<ConfirmPartyAppointmentPresenter> {
  private final Provider<ConfirmPartyAppointmentContract.View> viewProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ConfirmPartyAppointmentPresenter_Factory(
      Provider<ConfirmPartyAppointmentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfirmPartyAppointmentPresenter get() {
    // The view is fetched before the ApiService, and both go straight to the presenter's
    // constructor in that order.
    return new ConfirmPartyAppointmentPresenter(viewProvider.get(), apiServiceProvider.get());
  }

  public static Factory<ConfirmPartyAppointmentPresenter> create(
      Provider<ConfirmPartyAppointmentContract.View> viewProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ConfirmPartyAppointmentPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
