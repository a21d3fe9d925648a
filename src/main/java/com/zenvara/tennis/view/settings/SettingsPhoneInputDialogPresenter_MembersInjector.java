/*
 * Writes an ApiService from its provider into a SettingsPhoneInputDialogPresenter's
 * package-visible apiService field, through either injectMembers or the static injectApiService.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPhoneInputDialogPresenter_MembersInjector implements MembersInjector<SettingsPhoneInputDialogPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsPhoneInputDialogPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsPhoneInputDialogPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new SettingsPhoneInputDialogPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsPhoneInputDialogPresenter instance) {
    // Rejects a null target with an explicit message rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Same field write as injectMembers but with no null check, so a null instance throws on the
   * assignment itself.
   */
  public static void injectApiService(
      SettingsPhoneInputDialogPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
