/*
 * Supplies RegisterTelContract.View from RegisterTelModule, checking for null on every request.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterTelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterTelModule_ProvideMainViewFactory implements Factory<RegisterTelContract.View> {
  private final RegisterTelModule module;

  public RegisterTelModule_ProvideMainViewFactory(RegisterTelModule module) {
    this.module = module;
  }

  /**
   * Each get() reaches provideMainView() afresh; null throws NullPointerException carrying the
   * message below.
   */
  @Override
  public RegisterTelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to new RegisterTelModule_ProvideMainViewFactory(module).
   */
  public static Factory<RegisterTelContract.View> create(RegisterTelModule module) {
    return new RegisterTelModule_ProvideMainViewFactory(module);
  }
}
