/*
 * Lets Dagger obtain a WalletStatementModelService through
 * WalletStatementRevenuePresenterModule.provideModelService. get delegates on every call, so each
 * injection receives a newly built service, and a null result becomes a NullPointerException with
 * the message shown; the static proxy calls the module method directly with no null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletStatementModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletStatementRevenuePresenterModule_ProvideModelServiceFactory implements Factory<WalletStatementModelService> {
  private final WalletStatementRevenuePresenterModule module;

  public WalletStatementRevenuePresenterModule_ProvideModelServiceFactory(WalletStatementRevenuePresenterModule module) {
    this.module = module;
  }

  @Override
  public WalletStatementModelService get() {
    return Preconditions.checkNotNull(module.provideModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor; each call builds a new factory.
   */
  public static Factory<WalletStatementModelService> create(WalletStatementRevenuePresenterModule module) {
    return new WalletStatementRevenuePresenterModule_ProvideModelServiceFactory(module);
  }

  /** Proxies {@link WalletStatementRevenuePresenterModule#provideModelService()}. */
  public static WalletStatementModelService proxyProvideModelService(WalletStatementRevenuePresenterModule instance) {
    return instance.provideModelService();
  }
}
