/*
 * Fills the presenter and modelService fields of a WalletStatementExpensesFragment from two
 * Providers, calling each provider once per injection. The fields are package-private, which lets
 * this class in the same package assign them directly.
 */
package com.zenvara.tennis.view.wallet.fragment;

import com.zenvara.tennis.view.wallet.WalletStatementExpensesPresenter;
import com.zenvara.tennis.view.wallet.WalletStatementModelService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletStatementExpensesFragment_MembersInjector implements MembersInjector<WalletStatementExpensesFragment> {
  private final Provider<WalletStatementExpensesPresenter> presenterProvider;

  private final Provider<WalletStatementModelService> modelServiceProvider;

  public WalletStatementExpensesFragment_MembersInjector(
      Provider<WalletStatementExpensesPresenter> presenterProvider,
      Provider<WalletStatementModelService> modelServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.modelServiceProvider = modelServiceProvider;
  }

  public static MembersInjector<WalletStatementExpensesFragment> create(
      Provider<WalletStatementExpensesPresenter> presenterProvider,
      Provider<WalletStatementModelService> modelServiceProvider) {
    return new WalletStatementExpensesFragment_MembersInjector(presenterProvider, modelServiceProvider);
  }

  @Override
  public void injectMembers(WalletStatementExpensesFragment instance) {
    // A null fragment is rejected with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter is set before modelService, and whatever object each provider returns is stored as
    // is.
    instance.presenter = presenterProvider.get();
    instance.modelService = modelServiceProvider.get();
  }

  /**
   * Single-field setters for injecting one dependency at a time; unlike injectMembers they do not
   * check the instance for null.
   */
  public static void injectPresenter(WalletStatementExpensesFragment instance,
      Provider<WalletStatementExpensesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectModelService(WalletStatementExpensesFragment instance,
      Provider<WalletStatementModelService> modelServiceProvider) {
    instance.modelService = modelServiceProvider.get();
  }
}
