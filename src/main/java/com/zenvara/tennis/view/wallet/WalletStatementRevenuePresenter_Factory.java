/*
 * Supplies WalletStatementRevenuePresenter instances to Dagger, pairing constructor injection of
 * the view with field injection of apiService.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletStatementRevenuePresenter_Factory
        implements Factory<WalletStatementRevenuePresenter> {
  /**
   * Applied to each new presenter to set its apiService.
   */
  private final MembersInjector<WalletStatementRevenuePresenter>
      walletStatementRevenuePresenterMembersInjector;

  /**
   * Read on each get() to supply the view that the constructor needs.
   */
  private final Provider<WalletStatementRevenueContract.View> viewProvider;

  public WalletStatementRevenuePresenter_Factory(
      MembersInjector<WalletStatementRevenuePresenter>
          walletStatementRevenuePresenterMembersInjector,
      Provider<WalletStatementRevenueContract.View> viewProvider) {
    this.walletStatementRevenuePresenterMembersInjector =
        walletStatementRevenuePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletStatementRevenuePresenter get() {
    // The presenter is usable only after this returns, since apiService stays null until the
    // members injector runs.
    return MembersInjectors.injectMembers(
        walletStatementRevenuePresenterMembersInjector,
        new WalletStatementRevenuePresenter(viewProvider.get()));
  }

  public static Factory<WalletStatementRevenuePresenter> create(
      MembersInjector<WalletStatementRevenuePresenter>
          walletStatementRevenuePresenterMembersInjector,
      Provider<WalletStatementRevenueContract.View> viewProvider) {
    // Static helper that only forwards both arguments to the constructor.
    return new WalletStatementRevenuePresenter_Factory(
        walletStatementRevenuePresenterMembersInjector, viewProvider);
  }
}
