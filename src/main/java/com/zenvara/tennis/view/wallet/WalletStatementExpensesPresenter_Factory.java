/*
 * Produces WalletStatementExpensesPresenter instances for Dagger. The view comes from a Provider
 * for the constructor, and the members injector then sets apiService.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletStatementExpensesPresenter_Factory
        implements Factory<WalletStatementExpensesPresenter> {
  /**
   * Handles the field half of injection after construction.
   */
  private final MembersInjector<WalletStatementExpensesPresenter>
      walletStatementExpensesPresenterMembersInjector;

  private final Provider<WalletStatementExpensesContract.View> viewProvider;

  public WalletStatementExpensesPresenter_Factory(
      MembersInjector<WalletStatementExpensesPresenter>
          walletStatementExpensesPresenterMembersInjector,
      Provider<WalletStatementExpensesContract.View> viewProvider) {
    this.walletStatementExpensesPresenterMembersInjector =
        walletStatementExpensesPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletStatementExpensesPresenter get() {
    // Each call makes a new presenter; because viewProvider.get() is called here, the view is
    // resolved on each call, not when the factory is built.
    return MembersInjectors.injectMembers(
        walletStatementExpensesPresenterMembersInjector,
        new WalletStatementExpensesPresenter(viewProvider.get()));
  }

  public static Factory<WalletStatementExpensesPresenter> create(
      MembersInjector<WalletStatementExpensesPresenter>
          walletStatementExpensesPresenterMembersInjector,
      Provider<WalletStatementExpensesContract.View> viewProvider) {
    // Static helper that only forwards both arguments to the constructor.
    return new WalletStatementExpensesPresenter_Factory(
        walletStatementExpensesPresenterMembersInjector, viewProvider);
  }
}
