/*
 * Fills MatchParticipatePresenter's field-injected apiService from a provider, reading that
 * provider once per injection.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchParticipatePresenter_MembersInjector
    implements MembersInjector<MatchParticipatePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchParticipatePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchParticipatePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchParticipatePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchParticipatePresenter instance) {
    // A null target fails at once with an explicit message instead of a bare dereference error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant that sets only this field. Unlike injectMembers it makes no null check, so a
   * null instance throws on the assignment.
   */
  public static void injectApiService(
      MatchParticipatePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
