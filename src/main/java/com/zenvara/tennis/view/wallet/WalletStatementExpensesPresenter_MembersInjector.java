/*
 * Assigns an ApiService from its Provider to the apiService field of
 * WalletStatementExpensesPresenter.
 */
package com.zenvara.tennis.view.wallet;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletStatementExpensesPresenter_MembersInjector
        implements MembersInjector<WalletStatementExpensesPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletStatementExpensesPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WalletStatementExpensesPresenter> create(
      Provider<ApiService> apiServiceProvider) {
    return new WalletStatementExpensesPresenter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WalletStatementExpensesPresenter instance) {
    // Guards against a null target with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this runs, queryStatement would fail on the null apiService.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant with no null check; a null instance fails on the assignment instead.
   */
  public static void injectApiService(
      WalletStatementExpensesPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
