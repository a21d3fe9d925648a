/*
 * Dagger factory for AppointVenuesInfoPresenter. Each call to get() asks both providers for their
 * current instances and constructs a new presenter, so this class caches nothing. Whether the view
 * or ApiService is shared across calls depends on the providers passed to create.
 */
package com.zenvara.tennis.view.appointment;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointVenuesInfoPresenter_Factory
  implements Factory<AppointVenuesInfoPresenter>
{
  private final Provider<AppointVenuesInfoContract.View> viewProvider;
  private final Provider<ApiService> apiServiceProvider;

  public AppointVenuesInfoPresenter_Factory(Provider<AppointVenuesInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider)
  {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppointVenuesInfoPresenter get()
  {
    return new AppointVenuesInfoPresenter(this.viewProvider.get(), this.apiServiceProvider.get());
  }

  public static Factory<AppointVenuesInfoPresenter> create(Provider<AppointVenuesInfoContract.View> viewProvider, Provider<ApiService> apiServiceProvider)
  {
    return new AppointVenuesInfoPresenter_Factory(viewProvider, apiServiceProvider);
  }
}
