/*
 * Sets the apiService field of an already constructed MatchRosterPresenter from a Provider,
 * implementing Dagger's MembersInjector so a factory can fill the field after construction. Each
 * call asks the provider again.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchRosterPresenter_MembersInjector implements MembersInjector<MatchRosterPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchRosterPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchRosterPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchRosterPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchRosterPresenter instance) {
    // A null target is rejected with a clear message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant without the null check, so a null presenter fails on the field write.
   */
  public static void injectApiService(
      MatchRosterPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
