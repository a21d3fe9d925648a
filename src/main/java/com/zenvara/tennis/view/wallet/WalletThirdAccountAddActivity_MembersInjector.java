/*
 * Sets the presenter field of a WalletThirdAccountAddActivity from a Provider. injectMembers
 * throws NullPointerException when given a null activity. The static injectPresenter performs the
 * same assignment with no null check. Each call draws from the provider, so whether activities
 * share a presenter depends on how that provider is scoped.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletThirdAccountAddActivity_MembersInjector implements MembersInjector<WalletThirdAccountAddActivity> {
  private final Provider<WalletThirdAccountAddPresenter> presenterProvider;

  public WalletThirdAccountAddActivity_MembersInjector(
      Provider<WalletThirdAccountAddPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletThirdAccountAddActivity> create(
      Provider<WalletThirdAccountAddPresenter> presenterProvider) {
    return new WalletThirdAccountAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletThirdAccountAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WalletThirdAccountAddActivity instance,
      Provider<WalletThirdAccountAddPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
