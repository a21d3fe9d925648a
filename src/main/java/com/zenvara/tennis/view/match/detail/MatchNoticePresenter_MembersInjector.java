/*
 * Sets the apiService field of an already constructed MatchNoticePresenter from a Provider,
 * implementing Dagger's MembersInjector so the field can be filled after construction. Each call
 * asks the provider again, so the presenter gets whatever instance the provider returns at that
 * moment.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchNoticePresenter_MembersInjector implements MembersInjector<MatchNoticePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchNoticePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchNoticePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchNoticePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchNoticePresenter instance) {
    // A null target is rejected with a clear message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant without the null check, so a null target fails on the field write.
   */
  public static void injectApiService(
      MatchNoticePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
