/*
 * Writes the ApiService from its Provider into WalletPresenter's package-visible apiService field.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPresenter_MembersInjector
        implements MembersInjector<WalletPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WalletPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new WalletPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WalletPresenter instance) {
    // Fails fast on a null presenter with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on every call, so whether instances share one ApiService depends on
    // how that provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form of the same write, without the null check.
   */
  public static void injectApiService(
      WalletPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
