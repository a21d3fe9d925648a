/*
 * Sets a PartnershipPresenter's apiService field from a Provider, through the injector instance or
 * through the static helper.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnershipPresenter_MembersInjector implements MembersInjector<PartnershipPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public PartnershipPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PartnershipPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new PartnershipPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PartnershipPresenter instance) {
    // A null target fails with a clear message before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form with no null check. The provider is queried on each call.
   */
  public static void injectApiService(PartnershipPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
