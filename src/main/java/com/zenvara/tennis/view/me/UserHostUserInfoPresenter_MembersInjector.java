/*
 * Assigns apiService on a UserHostUserInfoPresenter from apiServiceProvider, through the
 * injectMembers override that the factory invokes or the static injectApiService helper.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHostUserInfoPresenter_MembersInjector
    implements MembersInjector<UserHostUserInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public UserHostUserInfoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UserHostUserInfoPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new UserHostUserInfoPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UserHostUserInfoPresenter instance) {
    // A null target is rejected up front with a descriptive NullPointerException; the static
    // helper skips this check and just performs the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      UserHostUserInfoPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
