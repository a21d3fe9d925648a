/*
 * Sets the apiService field of an existing SettingsSecurityVerifyPresenter from the ApiService
 * provider it keeps; the presenter factory passes each new presenter through injectMembers right
 * after construction.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSecurityVerifyPresenter_MembersInjector implements MembersInjector<SettingsSecurityVerifyPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsSecurityVerifyPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsSecurityVerifyPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new SettingsSecurityVerifyPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsSecurityVerifyPresenter instance) {
    // A null instance fails fast with a NullPointerException instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form that takes the provider per call; a null instance here ends in a
   * NullPointerException from the field assignment.
   */
  public static void injectApiService(SettingsSecurityVerifyPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
