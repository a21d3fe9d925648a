/*
 * Sets the presenter field of a WalletWithdrawFragmentDialog from a Provider. It assigns the
 * package-private field directly from this shared package.
 */
package com.zenvara.tennis.view.wallet.fragment;

import com.zenvara.tennis.view.wallet.WalletWithdrawDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletWithdrawFragmentDialog_MembersInjector implements MembersInjector<WalletWithdrawFragmentDialog> {
  private final Provider<WalletWithdrawDialogPresenter> presenterProvider;

  public WalletWithdrawFragmentDialog_MembersInjector(
      Provider<WalletWithdrawDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletWithdrawFragmentDialog> create(
      Provider<WalletWithdrawDialogPresenter> presenterProvider) {
    return new WalletWithdrawFragmentDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletWithdrawFragmentDialog instance) {
    // A null dialog gets a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field setter; it has no null check.
   */
  public static void injectPresenter(WalletWithdrawFragmentDialog instance,
      Provider<WalletWithdrawDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
