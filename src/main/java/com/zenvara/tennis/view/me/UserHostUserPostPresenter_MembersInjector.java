/*
 * Fills apiService on a UserHostUserPostPresenter from apiServiceProvider, either through
 * injectMembers, which the factory calls after construction, or through the static
 * injectApiService helper.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHostUserPostPresenter_MembersInjector
    implements MembersInjector<UserHostUserPostPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public UserHostUserPostPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UserHostUserPostPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new UserHostUserPostPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UserHostUserPostPresenter instance) {
    // Throws for a null instance with an explicit message before asking the provider;
    // injectApiService below does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      UserHostUserPostPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
