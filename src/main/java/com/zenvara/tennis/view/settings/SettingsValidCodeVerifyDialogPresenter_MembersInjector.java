/*
 * Sets the dialog presenter's apiService field from a Provider. sendVerifyCode and updatePhone
 * both call through that field, so injection must happen before either runs. injectMembers reads
 * the provider once per call after rejecting a null target, while the static injectApiService does
 * the same without the null check.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsValidCodeVerifyDialogPresenter_MembersInjector
    implements MembersInjector<SettingsValidCodeVerifyDialogPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsValidCodeVerifyDialogPresenter_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsValidCodeVerifyDialogPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new SettingsValidCodeVerifyDialogPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsValidCodeVerifyDialogPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(SettingsValidCodeVerifyDialogPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
