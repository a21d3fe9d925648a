/*
 * Fills the apiService field of a WalletWithdrawDialogPresenter from apiServiceProvider, asking
 * the provider for a value on every injection.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletWithdrawDialogPresenter_MembersInjector implements MembersInjector<WalletWithdrawDialogPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletWithdrawDialogPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WalletWithdrawDialogPresenter> create(Provider<ApiService> apiServiceProvider) {  
      return new WalletWithdrawDialogPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WalletWithdrawDialogPresenter instance) {  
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
  public static void injectApiService(WalletWithdrawDialogPresenter instance, Provider<ApiService> apiServiceProvider) {  
    instance.apiService = apiServiceProvider.get();
  }
}
