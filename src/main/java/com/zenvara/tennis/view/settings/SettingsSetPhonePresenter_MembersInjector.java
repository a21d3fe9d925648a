/*
 * Sets the apiService field of an existing SettingsSetPhonePresenter from an ApiService provider,
 * either the one stored at construction through injectMembers or one passed to the static
 * injectApiService.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSetPhonePresenter_MembersInjector implements MembersInjector<SettingsSetPhonePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsSetPhonePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsSetPhonePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new SettingsSetPhonePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsSetPhonePresenter instance) {
    // Rejects null with a NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form that uses the provider passed in rather than the stored one.
   */
  public static void injectApiService(SettingsSetPhonePresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
