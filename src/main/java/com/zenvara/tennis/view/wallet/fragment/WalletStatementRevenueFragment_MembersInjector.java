/*
 * Fills the presenter and modelService fields of a WalletStatementRevenueFragment from two
 * Providers, with one get() call on each per injection. Direct assignment works because those
 * fields are package-private and share this package.
 */
package com.zenvara.tennis.view.wallet.fragment;

import com.zenvara.tennis.view.wallet.WalletStatementModelService;
import com.zenvara.tennis.view.wallet.WalletStatementRevenuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletStatementRevenueFragment_MembersInjector implements MembersInjector<WalletStatementRevenueFragment> {
  private final Provider<WalletStatementRevenuePresenter> presenterProvider;

  private final Provider<WalletStatementModelService> modelServiceProvider;

  public WalletStatementRevenueFragment_MembersInjector(
      Provider<WalletStatementRevenuePresenter> presenterProvider,
      Provider<WalletStatementModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<WalletStatementRevenueFragment> create(
      Provider<WalletStatementRevenuePresenter> presenterProvider,
      Provider<WalletStatementModelService> modelServiceProvider) {
    return new WalletStatementRevenueFragment_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(WalletStatementRevenueFragment instance) {
    // A null fragment throws a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter is assigned first, then modelService; the returned objects are stored without
    // checks.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Per-field static setters; they skip the null check that injectMembers makes.
   */
  public static void injectPresenter(WalletStatementRevenueFragment instance,
      Provider<WalletStatementRevenuePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(WalletStatementRevenueFragment instance,
      Provider<WalletStatementModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
