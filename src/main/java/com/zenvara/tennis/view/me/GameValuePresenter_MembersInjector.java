/*
 * Sets GameValuePresenter's apiService field from a provider, the step the presenter factory runs
 * after construction.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameValuePresenter_MembersInjector implements MembersInjector<GameValuePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public GameValuePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GameValuePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new GameValuePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(GameValuePresenter instance) {
    // A null presenter fails at once with NullPointerException instead of at the first request.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form taking a provider. It has no null check, so a null instance throws on the field
   * write.
   */
  public static void injectApiService(
      GameValuePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
