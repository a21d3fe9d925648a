/*
 * Fills the apiService field of a MatchInstancePresenter from a provider. The MembersInjector
 * method rejects a null target with a NullPointerException, while the static helper assigns
 * without that check.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchInstancePresenter_MembersInjector
    implements MembersInjector<MatchInstancePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchInstancePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchInstancePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchInstancePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchInstancePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from the provider, so whether presenters share one
    // ApiService depends on the provider's scope.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchInstancePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
