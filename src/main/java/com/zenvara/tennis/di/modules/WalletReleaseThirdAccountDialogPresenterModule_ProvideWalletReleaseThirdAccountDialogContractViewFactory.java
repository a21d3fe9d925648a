/*
 * Gives Dagger a Factory for the WalletReleaseThirdAccountDialogContract.View held by
 * WalletReleaseThirdAccountDialogPresenterModule. The factory stores one module; get calls the
 * module's provide method on each request and, as the module returns a stored reference, yields
 * the same view each time.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletReleaseThirdAccountDialogPresenterModule_ProvideWalletReleaseThirdAccountDialogContractViewFactory implements Factory<WalletReleaseThirdAccountDialogContract.View> {
  private final WalletReleaseThirdAccountDialogPresenterModule module;

  public WalletReleaseThirdAccountDialogPresenterModule_ProvideWalletReleaseThirdAccountDialogContractViewFactory(WalletReleaseThirdAccountDialogPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletReleaseThirdAccountDialogContract.View get() {
    // checkNotNull throws NullPointerException with the message shown if the module was given a
    // null view, so the failure shows at injection rather than at later use.
    return Preconditions.checkNotNull(module.provideWalletReleaseThirdAccountDialogContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletReleaseThirdAccountDialogContract.View> create(WalletReleaseThirdAccountDialogPresenterModule module) {
    return new WalletReleaseThirdAccountDialogPresenterModule_ProvideWalletReleaseThirdAccountDialogContractViewFactory(module);
  }

  /** Proxies {@link WalletReleaseThirdAccountDialogPresenterModule#provideWalletReleaseThirdAccountDialogContractView()}. */
  public static WalletReleaseThirdAccountDialogContract.View proxyProvideWalletReleaseThirdAccountDialogContractView(WalletReleaseThirdAccountDialogPresenterModule instance) {
    // Returns the module's value as is, skipping the null check that get applies.
    return instance.provideWalletReleaseThirdAccountDialogContractView();
  }
}
