/*
 * Adapts WalletThirdAccountPresenterModule's provider into a Dagger Factory. get() forwards to
 * provideWalletThirdAccountContractView(), which returns the module's mView field. A null result
 * stops with a NullPointerException instead of being injected. create() pairs a module with a new
 * factory, while the static proxy skips that check and returns the field's value as is.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletThirdAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletThirdAccountPresenterModule_ProvideWalletThirdAccountContractViewFactory
    implements Factory<WalletThirdAccountContract.View> {
  private final WalletThirdAccountPresenterModule module;

  public WalletThirdAccountPresenterModule_ProvideWalletThirdAccountContractViewFactory(
      WalletThirdAccountPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletThirdAccountContract.View get() {  
    // If the module was given a null view, this line throws on each call.
    return Preconditions.checkNotNull(
        module.provideWalletThirdAccountContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletThirdAccountContract.View> create(
      WalletThirdAccountPresenterModule module) {
    return new WalletThirdAccountPresenterModule_ProvideWalletThirdAccountContractViewFactory(module);
  }

  /** Proxies {@link WalletThirdAccountPresenterModule#provideWalletThirdAccountContractView()}. */
  public static WalletThirdAccountContract.View proxyProvideWalletThirdAccountContractView(
      WalletThirdAccountPresenterModule instance) {
    return instance.provideWalletThirdAccountContractView();
  }
}
