/*
 * Fills the @Inject field apiService of a MatchEqualScorePresenter from its provider, asking the
 * provider again on every call. injectMembers rejects a null instance with a NullPointerException
 * before touching it. The static injectApiService assigns the field with no null check.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchEqualScorePresenter_MembersInjector
    implements MembersInjector<MatchEqualScorePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchEqualScorePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchEqualScorePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchEqualScorePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchEqualScorePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchEqualScorePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
