/*
 * Sets the apiService field of an existing MatchManagerAgainstPresenter from a Provider, the step
 * that follows construction in MatchManagerAgainstPresenter_Factory.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerAgainstPresenter_MembersInjector
    implements MembersInjector<MatchManagerAgainstPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchManagerAgainstPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchManagerAgainstPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchManagerAgainstPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchManagerAgainstPresenter instance) {
    // A null presenter is rejected up front with an explicit NullPointerException instead of
    // failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form of the same assignment. It has no null check of its own, so a null instance fails
   * on the field write.
   */
  public static void injectApiService(
      MatchManagerAgainstPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
