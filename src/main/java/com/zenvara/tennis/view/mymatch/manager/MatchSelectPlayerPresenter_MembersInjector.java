/*
 * Assigns apiService on an existing MatchSelectPlayerPresenter from the given provider.
 * injectMembers throws a NullPointerException for a null target. The static injectApiService
 * assigns without that check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchSelectPlayerPresenter_MembersInjector
    implements MembersInjector<MatchSelectPlayerPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchSelectPlayerPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchSelectPlayerPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchSelectPlayerPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchSelectPlayerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get() runs once per injected presenter, so whether presenters share an ApiService
    // depends on the provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchSelectPlayerPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
