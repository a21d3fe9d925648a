/*
 * Supplies WalletThirdAddDialogPresenter instances in two steps. get() first builds the presenter
 * through its constructor with the view taken from viewProvider. It then hands the presenter to
 * the members injector, which fills the field-injected apiService. create() is a static shortcut
 * for the constructor, and each get() call builds a new presenter.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletThirdAddDialogPresenter_Factory implements Factory<WalletThirdAddDialogPresenter> {
  private final MembersInjector<WalletThirdAddDialogPresenter> walletThirdAddDialogPresenterMembersInjector;

  private final Provider<WalletThirdAddDialogContract.View> viewProvider;

  public WalletThirdAddDialogPresenter_Factory(
      MembersInjector<WalletThirdAddDialogPresenter> walletThirdAddDialogPresenterMembersInjector,
      Provider<WalletThirdAddDialogContract.View> viewProvider) {
    this.walletThirdAddDialogPresenterMembersInjector =
        walletThirdAddDialogPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletThirdAddDialogPresenter get() {
    // Construction must come first because apiService can only be set on an existing instance, and
    // it stays null until injectMembers runs.
    return MembersInjectors.injectMembers(
        walletThirdAddDialogPresenterMembersInjector,
        new WalletThirdAddDialogPresenter(viewProvider.get()));
  }

  public static Factory<WalletThirdAddDialogPresenter> create(
      MembersInjector<WalletThirdAddDialogPresenter> walletThirdAddDialogPresenterMembersInjector,
      Provider<WalletThirdAddDialogContract.View> viewProvider) {
    return new WalletThirdAddDialogPresenter_Factory(
        walletThirdAddDialogPresenterMembersInjector, viewProvider);
  }
}
