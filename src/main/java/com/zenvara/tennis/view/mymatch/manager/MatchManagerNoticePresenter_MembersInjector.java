/*
 * Fills the apiService field of an already constructed MatchManagerNoticePresenter from a
 * provider.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerNoticePresenter_MembersInjector implements MembersInjector<MatchManagerNoticePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchManagerNoticePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchManagerNoticePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new MatchManagerNoticePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchManagerNoticePresenter instance) {
    // A null presenter is rejected up front with an explicit message; without this check, the
    // field write below would fail with a less clear error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this static path has no null check, so a null instance fails on the
   * assignment itself.
   */
  public static void injectApiService(
      MatchManagerNoticePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
