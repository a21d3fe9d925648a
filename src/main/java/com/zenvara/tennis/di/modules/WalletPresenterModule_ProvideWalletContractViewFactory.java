/*
 * Adapts WalletPresenterModule to Dagger's Factory so the WalletContract.View it holds can be
 * injected. get reads the view through the module on each call and throws NullPointerException if
 * it is null; the static proxy reads it without that check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletPresenterModule_ProvideWalletContractViewFactory implements Factory<WalletContract.View> {
  private final WalletPresenterModule module;

  public WalletPresenterModule_ProvideWalletContractViewFactory(WalletPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.View get() {
    return Preconditions.checkNotNull(module.provideWalletContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<WalletContract.View> create(WalletPresenterModule module) {
    return new WalletPresenterModule_ProvideWalletContractViewFactory(module);
  }

  /** Proxies {@link WalletPresenterModule#provideWalletContractView()}. */
  public static WalletContract.View proxyProvideWalletContractView(WalletPresenterModule instance) {
    return instance.provideWalletContractView();
  }
}
