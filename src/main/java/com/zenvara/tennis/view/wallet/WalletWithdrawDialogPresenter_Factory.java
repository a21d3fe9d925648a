/*
 * Supplies WalletWithdrawDialogPresenter instances in two steps. get() first builds the presenter
 * through its constructor with the view taken from viewProvider. It then hands the presenter to
 * the members injector, which fills the field-injected apiService. create() is a static shortcut
 * for the constructor, and each get() call builds a new presenter.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletWithdrawDialogPresenter_Factory implements Factory<WalletWithdrawDialogPresenter> {
  private final MembersInjector<WalletWithdrawDialogPresenter> walletWithdrawDialogPresenterMembersInjector;

  private final Provider<WalletWithdrawDialogContract.View> viewProvider;

  public WalletWithdrawDialogPresenter_Factory(
      MembersInjector<WalletWithdrawDialogPresenter> walletWithdrawDialogPresenterMembersInjector,
      Provider<WalletWithdrawDialogContract.View> viewProvider) {
    this.walletWithdrawDialogPresenterMembersInjector =
        walletWithdrawDialogPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletWithdrawDialogPresenter get() {
    // Construction must come first because apiService can only be set on an existing instance, and
    // it stays null until injectMembers runs.
    return MembersInjectors.injectMembers(
        walletWithdrawDialogPresenterMembersInjector,
        new WalletWithdrawDialogPresenter(viewProvider.get()));
  }

  public static Factory<WalletWithdrawDialogPresenter> create(
      MembersInjector<WalletWithdrawDialogPresenter> walletWithdrawDialogPresenterMembersInjector,
      Provider<WalletWithdrawDialogContract.View> viewProvider) {
    return new WalletWithdrawDialogPresenter_Factory(
        walletWithdrawDialogPresenterMembersInjector, viewProvider);
  }
}
