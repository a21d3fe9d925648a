/*
 * Sets the apiService field of an already constructed MatchManagerRosterInfoPresenter from a
 * provider. injectMembers rejects a null target with a NullPointerException. The static
 * injectApiService has no such check and assigns directly from the provider it is given.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerRosterInfoPresenter_MembersInjector
    implements MembersInjector<MatchManagerRosterInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MatchManagerRosterInfoPresenter_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MatchManagerRosterInfoPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MatchManagerRosterInfoPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MatchManagerRosterInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get() runs on every injection, so whether presenters share one ApiService depends
    // on that provider, not on this class.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MatchManagerRosterInfoPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
