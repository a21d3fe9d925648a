/*
 * Puts an ApiService from a Provider into the apiService field of a CoachHostPresenter that has
 * already been built. It does this either through the MembersInjector instance or through the
 * static helper.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachHostPresenter_MembersInjector implements MembersInjector<CoachHostPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CoachHostPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CoachHostPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new CoachHostPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CoachHostPresenter instance) {
    // A null target fails here with a clear message, before any field write and before the
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form for callers that hold only the provider. It has no null check, and it queries the
   * provider again on every call.
   */
  public static void injectApiService(CoachHostPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
