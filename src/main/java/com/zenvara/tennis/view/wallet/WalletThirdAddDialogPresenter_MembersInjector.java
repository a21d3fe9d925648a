/*
 * Fills the apiService field of a WalletThirdAddDialogPresenter from apiServiceProvider, asking
 * the provider for a value on every injection.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletThirdAddDialogPresenter_MembersInjector implements MembersInjector<WalletThirdAddDialogPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletThirdAddDialogPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WalletThirdAddDialogPresenter> create(Provider<ApiService> apiServiceProvider) {  
      return new WalletThirdAddDialogPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WalletThirdAddDialogPresenter instance) {  
    // A null instance throws here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant with the same assignment but no null check, so a null instance ends in a
   * NullPointerException from the field write.
   */
  public static void injectApiService(WalletThirdAddDialogPresenter instance, Provider<ApiService> apiServiceProvider) {  
    instance.apiService = apiServiceProvider.get();
  }
}
