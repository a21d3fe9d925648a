/*
 * Turns WalletThirdAddDialogPresenterModule's view provider into a Dagger Factory. Every get()
 * goes back to the module, which returns its mView field. Null is rejected with a
 * NullPointerException carrying the non-@Nullable message. create() wraps a module, and the static
 * proxy lets a caller invoke the provider method without the factory and without the check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletThirdAddDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletThirdAddDialogPresenterModule_ProvideWalletThirdAddDialogContractViewFactory
    implements Factory<WalletThirdAddDialogContract.View> {
  /**
   * Looked up on every get(), so reassigning mView in the module changes later results.
   */
  private final WalletThirdAddDialogPresenterModule module;

  public WalletThirdAddDialogPresenterModule_ProvideWalletThirdAddDialogContractViewFactory(
      WalletThirdAddDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletThirdAddDialogContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideWalletThirdAddDialogContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletThirdAddDialogContract.View> create(
      WalletThirdAddDialogPresenterModule module) {
    return new WalletThirdAddDialogPresenterModule_ProvideWalletThirdAddDialogContractViewFactory(module);
  }

  /** Proxies {@link WalletThirdAddDialogPresenterModule#provideWalletThirdAddDialogContractView()}. */
  public static WalletThirdAddDialogContract.View proxyProvideWalletThirdAddDialogContractView(
      WalletThirdAddDialogPresenterModule instance) {
    return instance.provideWalletThirdAddDialogContractView();
  }
}
