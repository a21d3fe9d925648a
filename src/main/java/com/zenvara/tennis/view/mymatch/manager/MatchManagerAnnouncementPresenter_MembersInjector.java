/*
 * Sets the presenter's apiService field from its provider. injectMembers throws a
 * NullPointerException for a null presenter. The static injectApiService assigns the field without
 * that check. Each call takes a value from the provider, replacing any existing service.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerAnnouncementPresenter_MembersInjector implements MembersInjector<MatchManagerAnnouncementPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchManagerAnnouncementPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchManagerAnnouncementPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchManagerAnnouncementPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchManagerAnnouncementPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the constructor, so apiService cannot be used during construction.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchManagerAnnouncementPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
