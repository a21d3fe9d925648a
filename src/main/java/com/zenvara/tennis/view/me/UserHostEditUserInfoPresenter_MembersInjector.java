/*
 * Sets apiService on a UserHostEditUserInfoPresenter from apiServiceProvider, used by the factory
 * after construction; injectApiService offers the same field write as a static call on an existing
 * instance.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHostEditUserInfoPresenter_MembersInjector
    implements MembersInjector<UserHostEditUserInfoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public UserHostEditUserInfoPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UserHostEditUserInfoPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new UserHostEditUserInfoPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UserHostEditUserInfoPresenter instance) {
    // Rejects a null target with an explicit NullPointerException message before touching the
    // provider, so the provider is not asked for an instance in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      UserHostEditUserInfoPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
