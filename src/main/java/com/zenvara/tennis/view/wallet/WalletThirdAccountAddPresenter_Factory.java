/*
 * Builds a WalletThirdAccountAddPresenter on each get by taking a view from the provider and
 * passing it to the constructor. create simply wraps the provider in a new factory. Nothing is
 * cached here, so every get returns a new presenter.
 */
package com.zenvara.tennis.view.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletThirdAccountAddPresenter_Factory implements Factory<WalletThirdAccountAddPresenter> {
  private final Provider<WalletThirdAccountAddContract.View> viewProvider;

  public WalletThirdAccountAddPresenter_Factory(
      Provider<WalletThirdAccountAddContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletThirdAccountAddPresenter get() {
    return new WalletThirdAccountAddPresenter(viewProvider.get());
  }

  public static Factory<WalletThirdAccountAddPresenter> create(
      Provider<WalletThirdAccountAddContract.View> viewProvider) {
    return new WalletThirdAccountAddPresenter_Factory(viewProvider);
  }
}
