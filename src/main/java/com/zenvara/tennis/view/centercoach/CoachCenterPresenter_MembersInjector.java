/*
 * Fills the apiService field of an already constructed CoachCenterPresenter from the supplied
 * provider. It calls get() on the provider at every injection, so whether presenters share one
 * ApiService is up to the provider.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachCenterPresenter_MembersInjector implements MembersInjector<CoachCenterPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CoachCenterPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CoachCenterPresenter> create(Provider<ApiService> apiServiceProvider) {
      return new CoachCenterPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CoachCenterPresenter instance) {
    // A null target is rejected up front with a NullPointerException instead of failing on the
    // field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(CoachCenterPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
