/*
 * Sets the presenter field of a WalletReleaseThirdAccountFragmentDialog from a Provider. It can
 * assign the field directly because the field is package-private and both classes share this
 * package.
 */
package com.zenvara.tennis.view.wallet.fragment;

import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletReleaseThirdAccountFragmentDialog_MembersInjector implements MembersInjector<WalletReleaseThirdAccountFragmentDialog> {
  private final Provider<WalletReleaseThirdAccountDialogPresenter> presenterProvider;

  public WalletReleaseThirdAccountFragmentDialog_MembersInjector(Provider<WalletReleaseThirdAccountDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletReleaseThirdAccountFragmentDialog> create(Provider<WalletReleaseThirdAccountDialogPresenter> presenterProvider) {
    return new WalletReleaseThirdAccountFragmentDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletReleaseThirdAccountFragmentDialog instance) {
    // A null dialog is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field form; it has no null check, so a null instance fails at the assignment
   * instead.
   */
  public static void injectPresenter(WalletReleaseThirdAccountFragmentDialog instance,
      Provider<WalletReleaseThirdAccountDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
