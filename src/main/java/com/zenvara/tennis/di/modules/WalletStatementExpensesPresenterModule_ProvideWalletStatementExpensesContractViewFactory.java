/*
 * Exposes the WalletStatementExpensesContract.View held by WalletStatementExpensesPresenterModule
 * as a Dagger Factory. get reads the view through the module on each call, returning the same
 * stored instance every time, and throws NullPointerException if it is null; the static proxy
 * returns the module's value without that check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletStatementExpensesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletStatementExpensesPresenterModule_ProvideWalletStatementExpensesContractViewFactory implements Factory<WalletStatementExpensesContract.View> {
  /**
   * Fixed at construction; all get calls read from this one module.
   */
  private final WalletStatementExpensesPresenterModule module;

  public WalletStatementExpensesPresenterModule_ProvideWalletStatementExpensesContractViewFactory(WalletStatementExpensesPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletStatementExpensesContract.View get() {
    return Preconditions.checkNotNull(module.provideWalletStatementExpensesContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletStatementExpensesContract.View> create(
      WalletStatementExpensesPresenterModule module) {
    return new WalletStatementExpensesPresenterModule_ProvideWalletStatementExpensesContractViewFactory(module);
  }

  /** Proxies {@link WalletStatementExpensesPresenterModule#provideWalletStatementExpensesContractView()}. */
  public static WalletStatementExpensesContract.View proxyProvideWalletStatementExpensesContractView(
      WalletStatementExpensesPresenterModule instance) {
    return instance.provideWalletStatementExpensesContractView();
  }
}
