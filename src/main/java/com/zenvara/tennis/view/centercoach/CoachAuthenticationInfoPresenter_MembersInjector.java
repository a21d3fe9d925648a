/*
 * Assigns the presenter's apiService from a Provider. injectMembers throws NullPointerException
 * for a null presenter before calling apiServiceProvider.get(), and the static injectApiService
 * makes the same assignment without that check. The presenter's queries depend on this step having
 * run, because apiService is set only after construction. create wraps a provider in a new
 * injector.
 */
package com.zenvara.tennis.view.centercoach;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachAuthenticationInfoPresenter_MembersInjector
    implements MembersInjector<CoachAuthenticationInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CoachAuthenticationInfoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CoachAuthenticationInfoPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new CoachAuthenticationInfoPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CoachAuthenticationInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      CoachAuthenticationInfoPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
