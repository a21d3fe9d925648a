/*
 * Supplies the WalletStatementRevenueContract.View held by a WalletStatementRevenuePresenterModule
 * to Dagger. get() asks the module for the view on every call. It throws a NullPointerException
 * with the message shown when the result is null, because the provider method is not marked
 * @Nullable. create() wraps a module in a new factory, and the static proxy calls the provider
 * method directly.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletStatementRevenueContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletStatementRevenuePresenterModule_ProvideWalletStatementRevenueContractViewFactory
    implements Factory<WalletStatementRevenueContract.View> {
  /**
   * Consulted on every get(); this factory keeps no cached copy of the view.
   */
  private final WalletStatementRevenuePresenterModule module;

  public WalletStatementRevenuePresenterModule_ProvideWalletStatementRevenueContractViewFactory(
      WalletStatementRevenuePresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletStatementRevenueContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideWalletStatementRevenueContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletStatementRevenueContract.View> create(
      WalletStatementRevenuePresenterModule module) {
    return new WalletStatementRevenuePresenterModule_ProvideWalletStatementRevenueContractViewFactory(module);
  }

  /** Proxies {@link WalletStatementRevenuePresenterModule#provideWalletStatementRevenueContractView()}. */
  public static WalletStatementRevenueContract.View proxyProvideWalletStatementRevenueContractView(
      WalletStatementRevenuePresenterModule instance) {
    // Unlike get(), this hands back whatever the module returns, null included.
    return instance.provideWalletStatementRevenueContractView();
  }
}
