/*
 * Sets the apiService field of WalletStatementRevenuePresenter from a Provider.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletStatementRevenuePresenter_MembersInjector
        implements MembersInjector<WalletStatementRevenuePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletStatementRevenuePresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WalletStatementRevenuePresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new WalletStatementRevenuePresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WalletStatementRevenuePresenter instance) {
    // A null target fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // queryStatement depends on this assignment; without it apiService stays null.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant of the same write, without the null check.
   */
  public static void injectApiService(
      WalletStatementRevenuePresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
