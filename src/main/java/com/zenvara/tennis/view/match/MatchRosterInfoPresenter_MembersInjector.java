/*
 * Writes the apiService field of a MatchRosterInfoPresenter from a provider. The instance method
 * throws a NullPointerException for a null presenter before it touches the provider; the static
 * injectApiService skips that check and writes directly.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchRosterInfoPresenter_MembersInjector
    implements MembersInjector<MatchRosterInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchRosterInfoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchRosterInfoPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchRosterInfoPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchRosterInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchRosterInfoPresenter instance, Provider<ApiService> apiServiceProvider) {
    // A null instance here fails on the field write itself, without the descriptive message.
    instance.apiService = apiServiceProvider.get();
  }
}
