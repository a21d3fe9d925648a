/*
 * Supplies RegisterSexContract.View by asking RegisterSexModule each time and rejecting null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.RegisterSexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterSexModule_ProvideMainViewFactory implements Factory<RegisterSexContract.View> {
  private final RegisterSexModule module;

  public RegisterSexModule_ProvideMainViewFactory(RegisterSexModule module) {
    this.module = module;
  }

  /**
   * No caching here; a null from provideMainView() becomes a NullPointerException rather than a
   * null view.
   */
  @Override
  public RegisterSexContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<RegisterSexContract.View> create(RegisterSexModule module) {
    return new RegisterSexModule_ProvideMainViewFactory(module);
  }
}
