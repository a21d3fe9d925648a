/*
 * Fills MatchManageEditResultPresenter's apiService field from a Provider once the presenter has
 * been constructed.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManageEditResultPresenter_MembersInjector implements MembersInjector<MatchManageEditResultPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchManageEditResultPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchManageEditResultPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchManageEditResultPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchManageEditResultPresenter instance) {
    // A null presenter raises NullPointerException before apiService is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Same assignment as injectMembers but with no null check, so a null instance fails at the field
   * write instead.
   */
  public static void injectApiService(
      MatchManageEditResultPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
