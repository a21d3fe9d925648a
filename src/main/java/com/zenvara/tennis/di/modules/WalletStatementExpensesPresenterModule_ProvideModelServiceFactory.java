/*
 * Lets Dagger obtain a WalletStatementModelService through
 * WalletStatementExpensesPresenterModule.provideModelService. Since that method constructs a new
 * object each time, every get call returns a fresh service; a null result would be rejected with
 * NullPointerException, and the static proxy calls the method without the check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletStatementModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletStatementExpensesPresenterModule_ProvideModelServiceFactory implements Factory<WalletStatementModelService> {
  private final WalletStatementExpensesPresenterModule module;

  public WalletStatementExpensesPresenterModule_ProvideModelServiceFactory(WalletStatementExpensesPresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletStatementModelService get() {
    return Preconditions.checkNotNull(module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<WalletStatementModelService> create(WalletStatementExpensesPresenterModule module) {
    return new WalletStatementExpensesPresenterModule_ProvideModelServiceFactory(module);
  }

  /** Proxies {@link WalletStatementExpensesPresenterModule#provideModelService()}. */
  public static WalletStatementModelService proxyProvideModelService(WalletStatementExpensesPresenterModule instance) {
    return instance.provideModelService();
  }
}
