/*
 * Fills the apiService field of a SettingsSecurityVerifyDialogPresenter that already exists, using
 * an ApiService taken from the provider held since construction; create is a static shortcut for
 * the constructor.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSecurityVerifyDialogPresenter_MembersInjector implements MembersInjector<SettingsSecurityVerifyDialogPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsSecurityVerifyDialogPresenter_MembersInjector(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsSecurityVerifyDialogPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new SettingsSecurityVerifyDialogPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsSecurityVerifyDialogPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection, so whether instances share one ApiService depends on
    // the provider passed in.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant that fills one instance from a provider given per call, without the stored
   * provider.
   */
  public static void injectApiService(SettingsSecurityVerifyDialogPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
