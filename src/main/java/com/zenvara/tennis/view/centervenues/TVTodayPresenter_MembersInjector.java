/*
 * Sets the ApiService field of an existing TVTodayPresenter from its provider, either through the
 * MembersInjector method or through the static per-field helper.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVTodayPresenter_MembersInjector implements MembersInjector<TVTodayPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TVTodayPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TVTodayPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TVTodayPresenter_MembersInjector(apiServiceProvider);
  }

  /**
   * Throws NullPointerException for a null presenter before touching the provider; otherwise a
   * single get() call supplies the service.
   */
  @Override
  public void injectMembers(TVTodayPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      TVTodayPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
