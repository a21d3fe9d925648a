/*
 * Builds a WalletWithdrawPresenter by passing the view from viewProvider to its constructor. No
 * members injector is needed because the presenter has no injected fields, and each get() returns
 * a new instance.
 */
package com.zenvara.tennis.view.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletWithdrawPresenter_Factory implements Factory<WalletWithdrawPresenter> {
  private final Provider<WalletWithdrawContract.View> viewProvider;

  public WalletWithdrawPresenter_Factory(Provider<WalletWithdrawContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletWithdrawPresenter get() {  
    return new WalletWithdrawPresenter(viewProvider.get());
  }

  public static Factory<WalletWithdrawPresenter> create(Provider<WalletWithdrawContract.View> viewProvider) {  
    return new WalletWithdrawPresenter_Factory(viewProvider);
  }
}
