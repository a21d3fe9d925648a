/*
 * Sets TVOrderPresenter's field-injected apiService from a provider. injectMembers rejects a null
 * presenter with NullPointerException before assigning; the static injectApiService makes the same
 * assignment without that check. Each call asks the provider again.
 */
package com.zenvara.tennis.view.centervenues;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVOrderPresenter_MembersInjector implements MembersInjector<TVOrderPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TVOrderPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TVOrderPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TVOrderPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TVOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces whatever value the constructor stored.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      TVOrderPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
