/*
 * Sets the presenter field of a WalletThirdAccountActivity from a Provider, which is how the
 * activity's @Inject field gets filled. injectMembers throws NullPointerException for a null
 * activity. The static injectPresenter makes the same assignment without that check. Each call
 * asks the provider again, so the provider's scoping decides whether activities share a presenter.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletThirdAccountActivity_MembersInjector implements MembersInjector<WalletThirdAccountActivity> {
  private final Provider<WalletThirdAccountPresenter> presenterProvider;

  public WalletThirdAccountActivity_MembersInjector(
      Provider<WalletThirdAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletThirdAccountActivity> create(
      Provider<WalletThirdAccountPresenter> presenterProvider) {
    return new WalletThirdAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletThirdAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WalletThirdAccountActivity instance,
      Provider<WalletThirdAccountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
