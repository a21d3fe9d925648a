/*
 * Dagger members injector that sets the presenter's apiService field from its provider.
 * injectMembers throws NullPointerException for a null presenter, while the static
 * injectApiService assigns the field without the check. The presenter factory calls injectMembers
 * right after construction, so apiService is set before the presenter leaves the factory.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchAgainstPresenter_MembersInjector implements MembersInjector<MatchAgainstPresenter> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  public MatchAgainstPresenter_MembersInjector(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchAgainstPresenter> create(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    return new MatchAgainstPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchAgainstPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchAgainstPresenter instance, javax.inject.Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
