/*
 * Sets the center presenter's API service field from a provider, calling the provider once per
 * injection.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVCenterPresenter_MembersInjector implements MembersInjector<TVCenterPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TVCenterPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TVCenterPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TVCenterPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TVCenterPresenter instance) {
    // A null target is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static helper that assigns the same field without the null check, so a null instance fails on
   * the assignment itself.
   */
  public static void injectApiService(TVCenterPresenter instance, Provider<ApiService> apiService) {
    instance.apiService = apiService.get();
  }
}
