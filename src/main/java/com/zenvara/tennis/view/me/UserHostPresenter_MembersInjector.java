/*
 * Writes apiService into a UserHostPresenter from apiServiceProvider, either via injectMembers,
 * which the factory calls, or via the static injectApiService helper.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHostPresenter_MembersInjector implements MembersInjector<UserHostPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public UserHostPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UserHostPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new UserHostPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UserHostPresenter instance) {
    // A null instance throws with a clear message before any provider lookup; injectApiService has
    // no such guard.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      UserHostPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
