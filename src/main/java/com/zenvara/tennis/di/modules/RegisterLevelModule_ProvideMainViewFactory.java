/*
 * Forwards requests for RegisterLevelContract.View to RegisterLevelModule and refuses null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterLevelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterLevelModule_ProvideMainViewFactory implements Factory<RegisterLevelContract.View> {
  private final RegisterLevelModule module;

  public RegisterLevelModule_ProvideMainViewFactory(RegisterLevelModule module) {
    this.module = module;
  }

  /**
   * The module is asked on every call, so whether one view is shared across calls depends on the
   * module; null throws NullPointerException.
   */
  @Override
  public RegisterLevelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterLevelContract.View> create(RegisterLevelModule module) {
    return new RegisterLevelModule_ProvideMainViewFactory(module);
  }
}
