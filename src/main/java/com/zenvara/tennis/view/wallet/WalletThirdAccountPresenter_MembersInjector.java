/*
 * Sets the apiService field of a WalletThirdAccountPresenter from a Provider;
 * WalletThirdAccountPresenter_Factory runs this step right after construction. injectMembers
 * throws NullPointerException for a null presenter. The static injectApiService makes the same
 * assignment without that check.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletThirdAccountPresenter_MembersInjector implements MembersInjector<WalletThirdAccountPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletThirdAccountPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WalletThirdAccountPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new WalletThirdAccountPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WalletThirdAccountPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(WalletThirdAccountPresenter instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
