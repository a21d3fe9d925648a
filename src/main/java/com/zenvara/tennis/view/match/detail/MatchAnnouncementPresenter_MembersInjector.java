/*
 * Writes an ApiService taken from its provider into a MatchAnnouncementPresenter's apiService
 * field. injectMembers throws NullPointerException for a null target before touching the provider,
 * and the static injectApiService skips that check. Both call get() once per injection, so whether
 * presenters share one service depends on the provider behind them.
 */
package com.zenvara.tennis.view.match.detail;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchAnnouncementPresenter_MembersInjector
    implements MembersInjector<MatchAnnouncementPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchAnnouncementPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchAnnouncementPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchAnnouncementPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchAnnouncementPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchAnnouncementPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
