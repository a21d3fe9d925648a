/*
 * Bridges WalletWithdrawDialogPresenterModule's provider to Dagger's Factory interface. get()
 * reads the view through provideWalletWithdrawDialogContractView(), which returns the module's
 * mView. A null result makes get() throw a NullPointerException rather than pass null on. create()
 * builds a factory for a module, and the static proxy returns the provider's result unchecked.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletWithdrawDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletWithdrawDialogPresenterModule_ProvideWalletWithdrawDialogContractViewFactory
    implements Factory<WalletWithdrawDialogContract.View> {
  private final WalletWithdrawDialogPresenterModule module;

  public WalletWithdrawDialogPresenterModule_ProvideWalletWithdrawDialogContractViewFactory(
      WalletWithdrawDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletWithdrawDialogContract.View get() {  
    // The non-@Nullable message shown is the one carried by the NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWalletWithdrawDialogContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletWithdrawDialogContract.View> create(
      WalletWithdrawDialogPresenterModule module) {
    return new WalletWithdrawDialogPresenterModule_ProvideWalletWithdrawDialogContractViewFactory(module);
  }

  /** Proxies {@link WalletWithdrawDialogPresenterModule#provideWalletWithdrawDialogContractView()}. */
  public static WalletWithdrawDialogContract.View proxyProvideWalletWithdrawDialogContractView(
      WalletWithdrawDialogPresenterModule instance) {
    return instance.provideWalletWithdrawDialogContractView();
  }
}
