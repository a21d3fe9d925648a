/*
 * Assigns apiService on an existing MatchManagerRosterPresenter from the given provider.
 * injectMembers throws a NullPointerException for a null target. The static injectApiService
 * assigns without that check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerRosterPresenter_MembersInjector
    implements MembersInjector<MatchManagerRosterPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchManagerRosterPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchManagerRosterPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchManagerRosterPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchManagerRosterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new Provider.get() call is made for every injected presenter, so sharing of ApiService is
    // up to the provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchManagerRosterPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
