/*
 * Creates WalletReleaseThirdAccountDialogPresenter instances for Dagger by combining constructor
 * injection and field injection.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletReleaseThirdAccountDialogPresenter_Factory
        implements Factory<WalletReleaseThirdAccountDialogPresenter> {
  /**
   * Supplies the apiService field after the presenter has been constructed.
   */
  private final MembersInjector<WalletReleaseThirdAccountDialogPresenter>
      walletReleaseThirdAccountDialogPresenterMembersInjector;

  /**
   * Supplies the dialog view that the presenter's constructor requires.
   */
  private final Provider<WalletReleaseThirdAccountDialogContract.View> viewProvider;

  public WalletReleaseThirdAccountDialogPresenter_Factory(
      MembersInjector<WalletReleaseThirdAccountDialogPresenter>
          walletReleaseThirdAccountDialogPresenterMembersInjector,
      Provider<WalletReleaseThirdAccountDialogContract.View> viewProvider) {
    this.walletReleaseThirdAccountDialogPresenterMembersInjector =
        walletReleaseThirdAccountDialogPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletReleaseThirdAccountDialogPresenter get() {
    // Builds a fresh presenter from the current view, injects its fields and returns that same
    // instance, so apiService is set before any caller can use it.
    return MembersInjectors.injectMembers(
        walletReleaseThirdAccountDialogPresenterMembersInjector,
        new WalletReleaseThirdAccountDialogPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that only wraps both dependencies in a new factory.
   */
  public static Factory<WalletReleaseThirdAccountDialogPresenter> create(
      MembersInjector<WalletReleaseThirdAccountDialogPresenter>
          walletReleaseThirdAccountDialogPresenterMembersInjector,
      Provider<WalletReleaseThirdAccountDialogContract.View> viewProvider) {
    return new WalletReleaseThirdAccountDialogPresenter_Factory(
        walletReleaseThirdAccountDialogPresenterMembersInjector, viewProvider);
  }
}
