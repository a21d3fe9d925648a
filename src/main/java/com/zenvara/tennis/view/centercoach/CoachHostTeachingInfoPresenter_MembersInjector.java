/*
 * Sets a CoachHostTeachingInfoPresenter's apiService field from a Provider. The presenter factory
 * applies it right after constructing the presenter.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachHostTeachingInfoPresenter_MembersInjector implements MembersInjector<CoachHostTeachingInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CoachHostTeachingInfoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CoachHostTeachingInfoPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new CoachHostTeachingInfoPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CoachHostTeachingInfoPresenter instance) {
    // A null presenter fails here with a clear message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static single-field helper with no null check. It queries the provider on every call.
   */
  public static void injectApiService(CoachHostTeachingInfoPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
