/*
 * Fills the presenter's apiService field from a Provider. The instance method rejects a null
 * presenter first; the static injectApiService assigns without that check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMatchAgainstManagePresenter_MembersInjector
    implements MembersInjector<MyMatchAgainstManagePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public MyMatchAgainstManagePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyMatchAgainstManagePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new MyMatchAgainstManagePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyMatchAgainstManagePresenter instance) {
    if (instance == null) {
      // The check runs before the provider is touched, so a null presenter never triggers get().
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      MyMatchAgainstManagePresenter instance, Provider<ApiService> apiServiceProvider) {
    // The provider is queried on every call, so two injections may hand out different ApiService
    // objects unless the provider caches.
    instance.apiService = apiServiceProvider.get();
  }
}
