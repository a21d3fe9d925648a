/*
 * Supplies PasswordLoginContract.View from PasswordLoginModule, with one module call per request
 * and never a null result.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.login.PasswordLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordLoginModule_ProvideMainViewFactory implements Factory<PasswordLoginContract.View> {
  private final PasswordLoginModule module;

  public PasswordLoginModule_ProvideMainViewFactory(PasswordLoginModule module) {
    this.module = module;
  }

  /**
   * checkNotNull turns a null from provideMainView() into a NullPointerException carrying the
   * message below; no view is cached here.
   */
  @Override
  public PasswordLoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordLoginContract.View> create(PasswordLoginModule module) {
    return new PasswordLoginModule_ProvideMainViewFactory(module);
  }
}
