/*
 * Hands WalletWithdrawPresenterModule's view to Dagger through a Factory. get() calls
 * provideWalletWithdrawContractView(), which yields the module's mView. A null there raises a
 * NullPointerException with the non-@Nullable message. create() makes a factory per module, while
 * the static proxy calls the provider without the null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletWithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletWithdrawPresenterModule_ProvideWalletWithdrawContractViewFactory
    implements Factory<WalletWithdrawContract.View> {
  /**
   * Queried anew on every get(); nothing is cached.
   */
  private final WalletWithdrawPresenterModule module;

  public WalletWithdrawPresenterModule_ProvideWalletWithdrawContractViewFactory(
      WalletWithdrawPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletWithdrawContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideWalletWithdrawContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletWithdrawContract.View> create(
      WalletWithdrawPresenterModule module) {
    return new WalletWithdrawPresenterModule_ProvideWalletWithdrawContractViewFactory(module);
  }

  /** Proxies {@link WalletWithdrawPresenterModule#provideWalletWithdrawContractView()}. */
  public static WalletWithdrawContract.View proxyProvideWalletWithdrawContractView(
      WalletWithdrawPresenterModule instance) {
    return instance.provideWalletWithdrawContractView();
  }
}
