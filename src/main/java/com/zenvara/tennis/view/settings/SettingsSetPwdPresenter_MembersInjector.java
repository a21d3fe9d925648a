/*
 * Fills the apiService field of a SettingsSetPwdPresenter from a Provider, either through the
 * injectMembers instance method or the static injectApiService helper. Both read the provider once
 * per call, so each injection receives whatever instance the provider hands out at that moment.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSetPwdPresenter_MembersInjector implements MembersInjector<SettingsSetPwdPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsSetPwdPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsSetPwdPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new SettingsSetPwdPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsSetPwdPresenter instance) {
    // A null target fails fast here, before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(SettingsSetPwdPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
