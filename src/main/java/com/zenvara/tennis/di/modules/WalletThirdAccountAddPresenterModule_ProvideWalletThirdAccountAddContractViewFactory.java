/*
 * Exposes WalletThirdAccountAddPresenterModule's view binding to Dagger as a Factory. Each get()
 * calls provideWalletThirdAccountAddContractView(), which returns the module's stored mView. So a
 * module constructed with a null view makes every get() throw a NullPointerException. create()
 * builds a factory around a module, and the static proxy reaches the provider method without the
 * null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletThirdAccountAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletThirdAccountAddPresenterModule_ProvideWalletThirdAccountAddContractViewFactory
    implements Factory<WalletThirdAccountAddContract.View> {
  /**
   * The module's mView is read afresh on each get(), not captured here.
   */
  private final WalletThirdAccountAddPresenterModule module;

  public WalletThirdAccountAddPresenterModule_ProvideWalletThirdAccountAddContractViewFactory(
      WalletThirdAccountAddPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletThirdAccountAddContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideWalletThirdAccountAddContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletThirdAccountAddContract.View> create(
      WalletThirdAccountAddPresenterModule module) {
    return new WalletThirdAccountAddPresenterModule_ProvideWalletThirdAccountAddContractViewFactory(module);
  }

  /** Proxies {@link WalletThirdAccountAddPresenterModule#provideWalletThirdAccountAddContractView()}. */
  public static WalletThirdAccountAddContract.View proxyProvideWalletThirdAccountAddContractView(
      WalletThirdAccountAddPresenterModule instance) {
    return instance.provideWalletThirdAccountAddContractView();
  }
}
