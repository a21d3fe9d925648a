/*
 * Creates a WalletThirdAccountPresenter in two steps on each get. First the constructor runs with
 * a view from viewProvider, then the members injector sets apiService.
 * MembersInjectors.injectMembers returns the instance it filled, so get hands out a presenter that
 * can already make calls. The order is fixed because the constructor has no apiService parameter.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletThirdAccountPresenter_Factory implements Factory<WalletThirdAccountPresenter> {
  private final MembersInjector<WalletThirdAccountPresenter> walletThirdAccountPresenterMembersInjector;

  private final Provider<WalletThirdAccountContract.View> viewProvider;

  public WalletThirdAccountPresenter_Factory(
      MembersInjector<WalletThirdAccountPresenter> walletThirdAccountPresenterMembersInjector,
      Provider<WalletThirdAccountContract.View> viewProvider) {
    this.walletThirdAccountPresenterMembersInjector = walletThirdAccountPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletThirdAccountPresenter get() {
    return MembersInjectors.injectMembers(
        walletThirdAccountPresenterMembersInjector,
        new WalletThirdAccountPresenter(viewProvider.get()));
  }

  public static Factory<WalletThirdAccountPresenter> create(
      MembersInjector<WalletThirdAccountPresenter> walletThirdAccountPresenterMembersInjector,
      Provider<WalletThirdAccountContract.View> viewProvider) {
    return new WalletThirdAccountPresenter_Factory(
        walletThirdAccountPresenterMembersInjector, viewProvider);
  }
}
