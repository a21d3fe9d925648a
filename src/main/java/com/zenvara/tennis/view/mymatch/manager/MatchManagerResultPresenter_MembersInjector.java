package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the apiService field of an already constructed MatchManagerResultPresenter from a
 * provider.
 */
public final class MatchManagerResultPresenter_MembersInjector implements MembersInjector<MatchManagerResultPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchManagerResultPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchManagerResultPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new MatchManagerResultPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchManagerResultPresenter instance) {
    // A null presenter is rejected with an explicit message before the provider is asked for an
    // ApiService.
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
      MatchManagerResultPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
