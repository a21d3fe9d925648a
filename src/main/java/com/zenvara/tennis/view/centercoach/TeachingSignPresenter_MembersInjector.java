/*
 * Sets TeachingSignPresenter's apiService field from the provider. injectMembers throws a
 * NullPointerException on a null presenter, while the static injectApiService makes the same
 * assignment without that check.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingSignPresenter_MembersInjector
    implements MembersInjector<TeachingSignPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TeachingSignPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TeachingSignPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new TeachingSignPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TeachingSignPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      TeachingSignPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
