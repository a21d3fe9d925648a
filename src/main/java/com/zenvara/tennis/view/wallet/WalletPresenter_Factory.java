/*
 * Builds WalletPresenter instances for Dagger. Each get() constructs one with the view from
 * viewProvider, then lets the members injector fill its apiService field.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private final Provider<WalletContract.View> viewProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletContract.View> viewProvider) {
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletPresenter get() {
    // Constructor injection runs first and field injection second, so the presenter is complete
    // only after this returns; each call yields a new presenter.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector, new WalletPresenter(viewProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletContract.View> viewProvider) {
    return new WalletPresenter_Factory(walletPresenterMembersInjector, viewProvider);
  }
}
