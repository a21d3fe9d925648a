/*
 * Sets WalletActivity's presenter field from a Provider, either through the MembersInjector
 * interface or through a static helper.
 */
package com.zenvara.tennis.view.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector
        implements MembersInjector<WalletActivity> {
  private final Provider<WalletPresenter> presenterProvider;

  public WalletActivity_MembersInjector(Provider<WalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<WalletPresenter> presenterProvider) {
    return new WalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // Rejects a null activity up front with an explicit message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same field write as injectMembers but without the null check, so a null instance
   * throws on the assignment.
   */
  public static void injectPresenter(
      WalletActivity instance, Provider<WalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
