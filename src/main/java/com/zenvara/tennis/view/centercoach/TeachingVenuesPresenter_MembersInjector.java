package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the apiService field on a presenter that has already been constructed.
 */
public final class TeachingVenuesPresenter_MembersInjector implements MembersInjector<TeachingVenuesPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TeachingVenuesPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TeachingVenuesPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TeachingVenuesPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TeachingVenuesPresenter instance) {
    // A null instance fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does not check instance for null.
   */
  public static void injectApiService(TeachingVenuesPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
