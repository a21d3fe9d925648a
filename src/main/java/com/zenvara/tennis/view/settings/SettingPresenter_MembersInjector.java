/*
 * Sets the apiService field of a SettingPresenter from a provider, either through the
 * MembersInjector interface or through a static helper.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new SettingPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null instance fails fast with a message, instead of as an unlabelled NullPointerException
    // at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Skips the null check, so a null instance fails on the field assignment itself.
   */
  public static void injectApiService(
      SettingPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
