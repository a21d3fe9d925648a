/*
 * Sets the presenter field of a WalletWithdrawActivity from presenterProvider, asking the provider
 * for a presenter on each injection. injectMembers rejects a null activity with
 * NullPointerException, while the static injectPresenter does the same assignment without that
 * check.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletWithdrawActivity_MembersInjector implements MembersInjector<WalletWithdrawActivity> {
  private final Provider<WalletWithdrawPresenter> presenterProvider;

  public WalletWithdrawActivity_MembersInjector(Provider<WalletWithdrawPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletWithdrawActivity> create(Provider<WalletWithdrawPresenter> presenterProvider) {  
      return new WalletWithdrawActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletWithdrawActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this assignment the activity's presenter field is null.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WalletWithdrawActivity instance, Provider<WalletWithdrawPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
