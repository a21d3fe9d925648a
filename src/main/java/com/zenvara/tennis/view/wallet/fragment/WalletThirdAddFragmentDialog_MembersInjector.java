/*
 * Sets the presenter field of a WalletThirdAddFragmentDialog from a Provider, relying on the field
 * being package-private in this shared package.
 */
package com.zenvara.tennis.view.wallet.fragment;

import com.zenvara.tennis.view.wallet.WalletThirdAddDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletThirdAddFragmentDialog_MembersInjector implements MembersInjector<WalletThirdAddFragmentDialog> {
  private final Provider<WalletThirdAddDialogPresenter> presenterProvider;

  public WalletThirdAddFragmentDialog_MembersInjector(
      Provider<WalletThirdAddDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletThirdAddFragmentDialog> create(
      Provider<WalletThirdAddDialogPresenter> presenterProvider) {
    return new WalletThirdAddFragmentDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletThirdAddFragmentDialog instance) {
    // Throws a NullPointerException for a null dialog before using the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field form without the null check.
   */
  public static void injectPresenter(WalletThirdAddFragmentDialog instance,
      Provider<WalletThirdAddDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
