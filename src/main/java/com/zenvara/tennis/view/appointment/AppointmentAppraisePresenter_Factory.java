/*
 * Dagger factory for AppointmentAppraisePresenter. Each get() takes the current view and
 * ApiService from the two providers and builds a new presenter, so this class keeps no presenter
 * instance. The static create method only wraps the providers, and nothing is resolved until get()
 * is called.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentAppraisePresenter_Factory
  implements Factory<AppointmentAppraisePresenter>
{
  private final Provider<AppointmentAppraiseContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public AppointmentAppraisePresenter_Factory(Provider<AppointmentAppraiseContract.View> viewProvider, Provider<ApiService> apiServiceProvider)
  {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppointmentAppraisePresenter get()
  {
    return new AppointmentAppraisePresenter(this.viewProvider.get(), this.apiServiceProvider.get());
  }

  public static Factory<AppointmentAppraisePresenter> create(Provider<AppointmentAppraiseContract.View> viewProvider, Provider<ApiService> apiServiceProvider)
  {
    return new AppointmentAppraisePresenter_Factory(viewProvider, apiServiceProvider);
  }
}
