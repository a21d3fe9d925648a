/*
 * Sets the presenter's apiService field from a Provider. Both queryQuestions and submitQuestion
 * call through that field, so injection must happen before either runs. injectMembers and the
 * static injectApiService each read the provider once per call.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSetSecurityPresenter_MembersInjector
    implements MembersInjector<SettingsSetSecurityPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsSetSecurityPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsSetSecurityPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new SettingsSetSecurityPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsSetSecurityPresenter instance) {
    // A null presenter throws here, before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(SettingsSetSecurityPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
