/*
 * Dagger Factory that delivers InformationMainContract.InformationMainView by calling the module's
 * provideInformationMainView() on each get().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.information.contract.InformationMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationMainModule_ProvideInformationMainViewFactory implements Factory<InformationMainContract.InformationMainView> {
  private final InformationMainModule module;

  public InformationMainModule_ProvideInformationMainViewFactory(InformationMainModule module) {
    this.module = module;
  }

  /**
   * Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
   * the message, rather than injecting null.
   */
  @Override
  public InformationMainContract.InformationMainView get() {
    return Preconditions.checkNotNull(
        module.provideInformationMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory on each call.
   */
  public static Factory<InformationMainContract.InformationMainView> create(
      InformationMainModule module) {
    return new InformationMainModule_ProvideInformationMainViewFactory(module);
  }
}
